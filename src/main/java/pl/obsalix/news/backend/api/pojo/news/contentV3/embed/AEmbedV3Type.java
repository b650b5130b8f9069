/*
 * Lists V3 embed node kinds, read by Gson through SerializedName and by Simple XML through
 * EmbedV3TypeConverter. isStyledTextEmbed picks out the inline text styles. findEmbedType hands
 * string lookup to EmbedTypeLookup. toString reads each constant's SerializedName back through
 * reflection, so its text matches what Gson reads rather than the Java name.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import embed.EmbedTypeLookup;

import java.lang.reflect.Field;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

/**
 * V3 embed node kinds. Most SerializedName values equal the constant name, but STRIKETHROUGH carries
 * "STRIKE_THROUGH".
 */
@Convert(EmbedV3TypeConverter.class)
@Keep
public enum AEmbedV3Type {
    @SerializedName("PARAGRAPH")
    PARAGRAPH,
    @SerializedName("BOLD")
    BOLD,
    @SerializedName("LINK")
    LINK,
    @SerializedName("BREAK")
    BREAK,
    @SerializedName("UNDERLINE")
    UNDERLINE,
    /**
     * The one constant whose Gson name differs from its Java name, which is why toString and
     * name() disagree for it.
     */
    @SerializedName("STRIKE_THROUGH")
    STRIKETHROUGH,
    @SerializedName("SUPERSCRIPT")
    SUPERSCRIPT,
    @SerializedName("SUBSCRIPT")
    SUBSCRIPT,
    @SerializedName("ITALIC")
    ITALIC,
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("ARTICLELIST")
    ARTICLELIST,
    @SerializedName("ARTICLE")
    ARTICLE,
    @SerializedName("HEADER")
    HEADER,
    @SerializedName("VIDEOEMBED")
    VIDEOEMBED,
    @SerializedName("VIDEOAUTOEMBED")
    VIDEOAUTOEMBED,
    @SerializedName("VIDEO")
    VIDEO,
    @SerializedName("PHOTO")
    PHOTO,
    @SerializedName("TEXTBOXPHOTO")
    TEXTBOXPHOTO,
    @SerializedName("CITATION")
    CITATION,
    @SerializedName("INSTAGRAM")
    INSTAGRAM,
    @SerializedName("TELEGRAM")
    TELEGRAM,
    @SerializedName("SPOTIFY")
    SPOTIFY,
    @SerializedName("PINTEREST")
    PINTEREST,
    @SerializedName("FACEBOOK_POST")
    FACEBOOK_POST,
    @SerializedName("FACEBOOK_VIDEO")
    FACEBOOK_VIDEO,
    @SerializedName("TIKTOK")
    TIKTOK,
    @SerializedName("TWITTER")
    TWITTER,
    @SerializedName("UL")
    UL,
    @SerializedName("OL")
    OL,
    @SerializedName("LI")
    LI,
    @SerializedName("HIGHLIGHT")
    HIGHLIGHT,
    @SerializedName("POLL")
    POLL,
    @SerializedName("QUIZLIGHT")
    QUIZLIGHT,
    @SerializedName("PSYCHOLIGHT")
    PSYCHOLIGHT,
    @SerializedName("LIVESTREAM")
    LIVESTREAM,

    @SerializedName("TEXTBOX")
    TEXTBOX,
    @SerializedName("ALBUMPHOTO")
    ALBUMPHOTO,
    @SerializedName("DWVIDEO")
    DWVIDEO,
    @SerializedName("")
    UNKNOWN;

    /**
     * Declaration order here is also the array order that EmbedV3TypeConverter receives, so moving
     * constants changes that order and each ordinal.
     */
    private static final EnumEntries<AEmbedV3Type> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AEmbedV3Type> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns true for exactly six constants: UNDERLINE, BOLD, ITALIC, STRIKETHROUGH, SUPERSCRIPT
     * and SUBSCRIPT. Others that also shape text, such as LINK, HIGHLIGHT and HEADER, return
     * false. A new inline style constant needs its own case here to count.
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


    /**
     * Refers to the same object as EmbedTypeLookup.INSTANCE.
     */
    public static final EmbedTypeLookup Companion = EmbedTypeLookup.INSTANCE;

    /**
     * Hands the string straight to EmbedTypeLookup.findEmbedType. What an unmatched or null string
     * yields is decided there.
     */
    public static AEmbedV3Type findEmbedType(String embedType) {
        return EmbedTypeLookup.findEmbedType(embedType);
    }

    @Override
    public String toString() {
        // Returns the SerializedName value rather than name(). For example, STRIKETHROUGH.toString() gives
        // "STRIKE_THROUGH", while name() gives "STRIKETHROUGH". The reflective lookup runs on
        // every call.
        try {
            // Each enum constant is a public static field named by name(), so getField finds it
            // for every constant. The checked NoSuchFieldException still has to be caught, hence
            // the try block.
            Field field = AEmbedV3Type.class.getField(name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            if (annotation != null) {
                String value = annotation.value();
                if (value != null) {
                    return value;
                }
            }
            // Falls back to the default, which returns name(), when the constant has no SerializedName
            // annotation.
            return super.toString();
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including a checked one, without wrapping it. The
            // RuntimeException return type only lets this line read as a throw, so the method
            // needs no return after it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original object is
        // thrown as it is.
        throw (T) thrown;
    }
}
