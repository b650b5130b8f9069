// Stand-in for the Kotlin string-concatenation helper the shrinker renamed (reached only from
// TaskRunnable kind 22): prefix, first value, separator, second value.
package strings

object TextConcat {
    @JvmStatic
    fun pair(first: Int, second: Int, prefix: String, separator: String): String = prefix + first + separator + second
}
