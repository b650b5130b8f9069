package app.prefs

import androidx.fragment.app.k
import com.chibatching.kotpref.e_2
import com.chibatching.kotpref.f_2
import reflect.Executable
import settings.FontSize
import java.io.Serializable
import kotlin.reflect.KClass

class STKotpref : k {
    val kind: Int
    val defaultOrEntries: Serializable?
    val keyOrDefault: Any?

    constructor(default: String, key: String) : super(7, false) {
        kind = 1
        defaultOrEntries = default
        keyOrDefault = key
    }

    constructor(enumClass: KClass<out Enum<*>>, default: FontSize) : super(7, false) {
        kind = 0
        keyOrDefault = default
        defaultOrEntries = enumClass.java.enumConstants
    }

    override fun I(property: Executable, value: Any?, preference: f_2) {
        when (kind) {
            0 -> {
                val enumValue = value as Enum<*>
                val editor = preference.edit() as e_2
                // Only the constant's name is written, so renaming a constant makes previously
                // stored values unreadable.
                editor.b.putString(l(), enumValue.name).apply()
            }
            else -> {
                val stringValue = value as String
                val editor = preference.edit() as e_2
                editor.b.putString(l(), stringValue).apply()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(property: Executable, preference: f_2): Any? {
        when (kind) {
            0 -> {
                val stringValue = preference.a.getString(l(), (keyOrDefault as Enum<*>).name)
                // The stored name is matched against the constants; first throws
                // NoSuchElementException if none matches, for example a name that no longer
                // exists.
                val value = (defaultOrEntries as Array<out Enum<*>>?)!!.first { it.name == stringValue }
                return value
            }
            else -> {
                val stringValue = preference.a.getString(l(), defaultOrEntries as String)
                // requireNotNull throws IllegalArgumentException if the read yields null.
                val value = requireNotNull(stringValue)
                return value
            }
        }
    }

    /**
     * Kind 0 always uses "fontSize", and kind 1 uses the key given to its constructor.
     */
    override fun k(): String = when (kind) {
        0 -> "fontSize"
        else -> keyOrDefault as String
    }
}
