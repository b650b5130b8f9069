// Stand-in for Glide's Resource as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package heldresources

interface HeldResource {
    fun get(): Any

    fun recycle()
}
