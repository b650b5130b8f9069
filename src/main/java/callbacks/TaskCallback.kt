package callbacks

import app.navigation2.EventWrapper

/**
 * A cancellation token of the current mobile services (a GMS or an HMS one) that a location
 * request can be cancelled through; kind is the tag of the shrinker's merged wrapper.
 */
class TaskCallback(token: Any?, kind: Int) : EventWrapper(token, kind)
