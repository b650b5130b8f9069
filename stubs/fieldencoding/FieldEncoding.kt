// Stand-ins for protobuf field-encoding insides the shrinker renamed (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package fieldencoding

enum class NumberEncoding { DEFAULT, SIGNED, FIXED }

class TaggedField(@JvmField val tag: Int, @JvmField val encoding: NumberEncoding)
