/*
 * By extending ContinuationImpl, these lambdas inherit cached interception. toString renders the
 * lambda through Reflection only while completion is null, and otherwise uses the inherited text.
 */
package coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import coroutine.internal.e_2

/** Base class for suspend lambdas with a fixed arity. */
abstract class SuspendLambda2(
    final override val arity: Int,
    completion: e_2<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    final override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else
            super.toString()
}
