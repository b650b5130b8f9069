package audio

import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * The audio attributes a player plays with (content type, flags, usage, allowed capture policy,
 * spatialization behavior), as ExoPlayer takes them.
 */
fun AudioOptions(
    contentType: Int,
    flags: Int,
    usage: Int,
    allowedCapturePolicy: Int,
    spatializationBehavior: Int,
): AudioAttributes = AudioAttributes.Builder()
    .setContentType(contentType)
    .setFlags(flags)
    .setUsage(usage)
    .setAllowedCapturePolicy(allowedCapturePolicy)
    .setSpatializationBehavior(spatializationBehavior)
    .build()
