// Stand-in for Glide's BytesResource as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package byteresources

import heldresources.HeldResource

class ByteArrayResource(private val bytes: ByteArray) : HeldResource {
    override fun get(): Any = bytes

    override fun recycle() {
    }
}
