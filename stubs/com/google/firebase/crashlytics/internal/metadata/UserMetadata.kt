// Stand-in for Firebase Crashlytics' UserMetadata (Crashlytics is not served here): the rollouts
// list it keeps.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    @JvmField
    val rollouts = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun b(metadata: UserMetadata, rollouts: List<*>) {
            metadata.rollouts.clear()
            metadata.rollouts.addAll(rollouts)
        }
    }
}
