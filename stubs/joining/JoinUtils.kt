// Stand-in for Kotlin's string-builder helper the shrinker renamed (renamed by the shrinker; reached only from androidx.room.s_2 roles): prefix, value, suffix.
package joining

object JoinUtils {
    @JvmStatic
    fun join(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
