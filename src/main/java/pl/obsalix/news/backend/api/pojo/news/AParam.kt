/*
 * Holds one parameter entry that Gson fills from JSON: an ident, string and boolean values, a
 * secondary value, light and dark colours, a background colour, a label type and a gadget.
 * Equality, hashing and toString are written by hand over all nine raw fields, and getters expose
 * eight of them. rawValueBool has no getter and is read only inside those three methods, so it
 * still affects comparison and hashing.
 */
package pl.obsalix.news.backend.api.pojo.news

import com.google.gson.annotations.SerializedName

class AParam(
    @SerializedName("ident")
    private val rawId: String?,

    @SerializedName("valueString")
    private val rawValueString: String?,

    @SerializedName("valueBool")
    private val rawValueBool: Boolean?,

    @SerializedName("value2")
    private val rawValue2: String?,

    @SerializedName("colorLight")
    private val rawColorLight: String?,

    @SerializedName("colorDark")
    private val rawColorDark: String?,

    @SerializedName("backgroundColor")
    private val rawBackgroundColor: String?,

    @SerializedName("labelType")
    private val rawLabelType: String?,


    @SerializedName("gadget")
    private val rawGadgetType: String?
) {

    val id: String?
        get() = rawId

    val valueString: String?
        get() = rawValueString

    val value2: String?
        get() = rawValue2

    val colorLight: String?
        get() = rawColorLight

    val colorDark: String?
        get() = rawColorDark

    val backgroundColor: String?
        get() = rawBackgroundColor

    val labelType: String?
        get() = rawLabelType

    val gadgetType: String?
        get() = rawGadgetType

    /**
     * Two instances are equal only when their runtime classes match exactly, so a subclass
     * instance never equals a plain AParam. All nine raw fields must also compare equal, and a
     * null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AParam

        if (rawId != other.rawId) return false
        if (rawValueString != other.rawValueString) return false
        if (rawValueBool != other.rawValueBool) return false
        if (rawValue2 != other.rawValue2) return false
        if (rawColorLight != other.rawColorLight) return false
        if (rawColorDark != other.rawColorDark) return false
        if (rawBackgroundColor != other.rawBackgroundColor) return false
        if (rawLabelType != other.rawLabelType) return false
        if (rawGadgetType != other.rawGadgetType) return false

        return true
    }

    /**
     * Folds the same nine fields that equals compares, using the multiplier 31 and counting null
     * as 0, so equal objects always hash alike. For example, with only rawId set, the result is
     * rawId.hashCode() multiplied by 31 eight times, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawValueString?.hashCode() ?: 0)
        result = 31 * result + (rawValueBool?.hashCode() ?: 0)
        result = 31 * result + (rawValue2?.hashCode() ?: 0)
        result = 31 * result + (rawColorLight?.hashCode() ?: 0)
        result = 31 * result + (rawColorDark?.hashCode() ?: 0)
        result = 31 * result + (rawBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (rawLabelType?.hashCode() ?: 0)
        result = 31 * result + (rawGadgetType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the raw field names and every value, with null fields shown as "null", so a log shows
     * exactly what was deserialized.
     */
    override fun toString(): String {
        return "AParam(" +
                "rawId=$rawId, " +
                "rawValueString=$rawValueString, " +
                "rawValueBool=$rawValueBool, " +
                "rawValue2=$rawValue2, " +
                "rawColorLight=$rawColorLight, " +
                "rawColorDark=$rawColorDark, " +
                "rawBackgroundColor=$rawBackgroundColor, " +
                "rawLabelType=$rawLabelType, " +
                "rawGadgetType=$rawGadgetType" +
                ")"
    }

}
