package w7

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * ExoPlayer's progressive media source as the shrinker left its constructor (private in the
 * library): built through ProgressiveMediaSource.Factory with the same parts.
 */
fun o0(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int
): ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
    .setDrmSessionManagerProvider { drmSessionManager }
    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
    .createMediaSource(mediaItem)
