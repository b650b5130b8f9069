/*
 * Carries the task whose playback was paused, for EventBus subscribers.
 */
package audio

import androidx.fragment.app.k

data class OnPlaybackTaskPause(val task: k)
