/*
 * Translates each AEmbedV3Type constant into a case number from 1 to 39, stored at that constant's
 * ordinal, so code switching over embed types can dispatch on an int array lookup. The table is
 * built once, when the class is first initialized, and afterwards is only read through the public
 * static array. Each assignment is guarded on its own, so a constant absent from the enum at run
 * time loses only its own entry, not the whole table.
 */
package app.embed3;

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3Type;

public abstract class EmbedTypeSwitchMap
{
    /**
     * Indexed by AEmbedV3Type.ordinal(); holds that constant's case number, or 0 when no
     * assignment below set it.
     */
    public static final int[] $SwitchMap$pl$obsalix$news$backend$api$pojo$news$contentV3$embed$AEmbedV3Type;

    static
    {
        // Length comes from values() at run time, so every ordinal of the loaded enum is a valid
        // index even if the enum has more constants than are listed here; the extra ones read 0.
        int[] is = new int[AEmbedV3Type.values().length];
        // Catching NoSuchFieldError keeps a missing enum constant from failing class
        // initialization, which would make every later use of this class throw.
        try
        {
            // Case numbers follow the order of these statements, not the enum's ordinals: if
            // PARAGRAPH had ordinal 5, is[5] would become 1.
            is[AEmbedV3Type.PARAGRAPH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.BOLD.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.LINK.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.BREAK.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.UNDERLINE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.ITALIC.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.STRIKETHROUGH.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.SUPERSCRIPT.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.SUBSCRIPT.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            // Numbers run 1 to 39 with no gaps or repeats, so each listed constant maps to a
            // distinct case.
            is[AEmbedV3Type.TEXT.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.CITATION.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.HEADER.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.HIGHLIGHT.ordinal()] = 13;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.TEXTBOXPHOTO.ordinal()] = 14;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.TEXTBOX.ordinal()] = 15;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.UL.ordinal()] = 16;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.OL.ordinal()] = 17;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.LI.ordinal()] = 18;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.ARTICLE.ordinal()] = 19;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.ARTICLELIST.ordinal()] = 20;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.INSTAGRAM.ordinal()] = 21;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.TIKTOK.ordinal()] = 22;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.TELEGRAM.ordinal()] = 23;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.SPOTIFY.ordinal()] = 24;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.TWITTER.ordinal()] = 25;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.PINTEREST.ordinal()] = 26;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.FACEBOOK_POST.ordinal()] = 27;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.FACEBOOK_VIDEO.ordinal()] = 28;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.VIDEOEMBED.ordinal()] = 29;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.VIDEOAUTOEMBED.ordinal()] = 30;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.VIDEO.ordinal()] = 31;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.DWVIDEO.ordinal()] = 32;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.LIVESTREAM.ordinal()] = 33;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.ALBUMPHOTO.ordinal()] = 34;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.PHOTO.ordinal()] = 35;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.POLL.ordinal()] = 36;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.QUIZLIGHT.ordinal()] = 37;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[AEmbedV3Type.PSYCHOLIGHT.ordinal()] = 38;
        }
        catch (NoSuchFieldError e)
        {
        }
        // UNKNOWN takes the last number, 39; a constant added to the enum without a line here
        // stays at 0 and is not mapped to UNKNOWN's number.
        try
        {
            is[AEmbedV3Type.UNKNOWN.ordinal()] = 39;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Class initialization finishes before any other thread can read this field, so readers
        // always see the fully filled array.
        $SwitchMap$pl$obsalix$news$backend$api$pojo$news$contentV3$embed$AEmbedV3Type = is;
    }
}
