/*
 * Restricted suspend lambda base with a fixed arity: while completion is null, toString renders
 * the lambda through Reflection, otherwise g_2's text.
 */
package coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import coroutine.internal.e_2
import coroutines.g_2

abstract class RestrictedSuspendLambda(
    final override val arity: Int,
    completion: e_2<Any?>?
) : g_2(completion), FunctionBase<Any?> {
    final override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
