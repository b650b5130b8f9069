// Stand-in for a WorkManager start-stop token the shrinker renamed (reached only from DispatchTask kind 12).
package androidx.work.impl

class j_2
