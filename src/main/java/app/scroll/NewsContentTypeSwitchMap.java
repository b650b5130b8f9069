/*
 * Gives NEWS, IMG_GALLERY and VIDEO_GALLERY the case numbers 1, 2 and 3 at their ordinals, built
 * once at class initialization for switches over NewsContentType.
 */
package app.scroll;

import pl.obsalix.news.backend.api.pojo.news.NewsContentType;

public abstract class NewsContentTypeSwitchMap
{
    public static final int[] $SwitchMap$pl$obsalix$news$backend$api$pojo$news$NewsContentType;

    static
    {
        // Sized to the runtime enum, so constants beyond these three read 0 rather than indexing
        // past the end.
        int[] is = new int[NewsContentType.values().length];
        try
        {
            is[NewsContentType.NEWS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[NewsContentType.IMG_GALLERY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            is[NewsContentType.VIDEO_GALLERY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$pl$obsalix$news$backend$api$pojo$news$NewsContentType = is;
    }
}
