/*
 * Carries the task whose playback started, for EventBus subscribers.
 */
package audio

import androidx.fragment.app.k

data class OnPlaybackTaskPlay(val task: k)
