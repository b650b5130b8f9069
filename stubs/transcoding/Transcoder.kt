// Stand-in for Glide's ResourceTranscoder as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package transcoding

import heldresources.HeldResource
import loadoptions.LoadOptions

interface Transcoder {
    fun transcode(resource: HeldResource, options: LoadOptions): HeldResource
}
