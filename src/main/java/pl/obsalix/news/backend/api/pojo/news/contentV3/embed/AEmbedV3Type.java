package pl.obsalix.news.backend.api.pojo.news.contentV3.embed;

import androidx.annotation.Keep;

import ce.c_2;

import embed.EmbedTypeLookup;

import java.lang.reflect.Field;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

/**
 * V3 embed node kinds. Most c_2 values equal the constant name, but STRIKETHROUGH carries
 * "STRIKE_THROUGH".
 */
@Convert(EmbedV3TypeConverter.class)
@Keep
public enum AEmbedV3Type {
    @c_2("PARAGRAPH")
    PARAGRAPH,
    @c_2("BOLD")
    BOLD,
    @c_2("LINK")
    LINK,
    @c_2("BREAK")
    BREAK,
    @c_2("UNDERLINE")
    UNDERLINE,
    @c_2("STRIKE_THROUGH")
    STRIKETHROUGH,
    @c_2("SUPERSCRIPT")
    SUPERSCRIPT,
    @c_2("SUBSCRIPT")
    SUBSCRIPT,
    @c_2("ITALIC")
    ITALIC,
    @c_2("TEXT")
    TEXT,
    @c_2("ARTICLELIST")
    ARTICLELIST,
    @c_2("ARTICLE")
    ARTICLE,
    @c_2("HEADER")
    HEADER,
    @c_2("VIDEOEMBED")
    VIDEOEMBED,
    @c_2("VIDEOAUTOEMBED")
    VIDEOAUTOEMBED,
    @c_2("VIDEO")
    VIDEO,
    @c_2("PHOTO")
    PHOTO,
    @c_2("TEXTBOXPHOTO")
    TEXTBOXPHOTO,
    @c_2("CITATION")
    CITATION,
    @c_2("INSTAGRAM")
    INSTAGRAM,
    @c_2("TELEGRAM")
    TELEGRAM,
    @c_2("SPOTIFY")
    SPOTIFY,
    @c_2("PINTEREST")
    PINTEREST,
    @c_2("FACEBOOK_POST")
    FACEBOOK_POST,
    @c_2("FACEBOOK_VIDEO")
    FACEBOOK_VIDEO,
    @c_2("TIKTOK")
    TIKTOK,
    @c_2("TWITTER")
    TWITTER,
    @c_2("UL")
    UL,
    @c_2("OL")
    OL,
    @c_2("LI")
    LI,
    @c_2("HIGHLIGHT")
    HIGHLIGHT,
    @c_2("POLL")
    POLL,
    @c_2("QUIZLIGHT")
    QUIZLIGHT,
    @c_2("PSYCHOLIGHT")
    PSYCHOLIGHT,
    @c_2("LIVESTREAM")
    LIVESTREAM,

    @c_2("TEXTBOX")
    TEXTBOX,
    @c_2("ALBUMPHOTO")
    ALBUMPHOTO,
    @c_2("DWVIDEO")
    DWVIDEO,
    @c_2("")
    UNKNOWN;

    private static final EnumEntries<AEmbedV3Type> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AEmbedV3Type> getEntries() {
        return $ENTRIES;
    }

    /**
     * True only for the six inline text styles. LINK, TEXT, HEADER, HIGHLIGHT and every other kind
     * return false.
     */
    public final boolean isStyledTextEmbed() {
        switch (this) {
            case UNDERLINE:
            case BOLD:
            case ITALIC:
            case STRIKETHROUGH:
            case SUPERSCRIPT:
            case SUBSCRIPT:
                return true;
            default:
                return false;
        }
    }


    public static final EmbedTypeLookup Companion = new EmbedTypeLookup();

    @Override
    public String toString() {
        // Returns the c_2 value rather than name(). For example, STRIKETHROUGH.toString() gives
        // "STRIKE_THROUGH", while name() gives "STRIKETHROUGH". The reflective lookup runs on
        // every call.
        try {
            // Enum constants are public static fields, so getField finds each one by name(). It
            // throws the checked NoSuchFieldException if none matches.
            Field field = AEmbedV3Type.class.getField(name());
            c_2 annotation = field.getAnnotation(c_2.class);
            if (annotation != null) {
                String value = annotation.value();
                if (value != null) {
                    return value;
                }
            }
            // Falls back to the default, which returns name(), when the constant has no c_2
            // annotation.
            return super.toString();
        } catch (Throwable throwable) {
            // Rethrows any failure without wrapping, so callers see the original exception type
            // even though toString declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails. The RuntimeException return type
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
