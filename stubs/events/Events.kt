// Stand-ins for an event source and listener pair that the shrinker renamed (reached only from
// TaggedHolder's register() and TaskRunnable kind 9).
package events

interface EventListener

interface EventSource {
    fun subscribe(query: io.reactivex.internal.operators.flowable.k?)
}
