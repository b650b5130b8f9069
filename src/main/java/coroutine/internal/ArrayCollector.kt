/*
 * Fold step that stores each context element at the shared counter's position in the array, then
 * advances the counter.
 */
package coroutine.internal

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.IntRef

class ArrayCollector(val elements: Array<CoroutineContext>, val index: IntRef) : (Unit, CoroutineContext.Element) -> Unit {
    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        elements[index.element++] = element
    }
}
