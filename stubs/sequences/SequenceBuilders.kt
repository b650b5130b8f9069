// Stand-in for the Kotlin library's sequence generator as the shrinker named it; reached only from
// app.callbacks2.ActionDispatcher kind 11, which no app code creates.
package sequences

object SequenceBuilders {
    @Suppress("UNCHECKED_CAST")
    fun generate(seed: Any?, next: (Any?) -> Any?): Sequence<Any> =
        generateSequence(seed) { next(it) } as Sequence<Any>
}
