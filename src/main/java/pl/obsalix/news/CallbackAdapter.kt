/*
 * Wraps a one-argument function as an androidx Observer and calls it with each value delivered to
 * onChanged. kind picks the cast applied to the function in every member: 0 to 2 name fixed types,
 * 3 uses the function as it is, and any other value treats it as EmbedCallback. A function that is
 * not of the selected type fails with ClassCastException the first time a member casts it.
 */
package pl.obsalix.news

import androidx.lifecycle.Observer
import app.news.embed2.EmbedCallback
import pl.obsalix.news.list.ListPagerFunction
import pl.obsalix.news.list.type.ListViewHandler
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; kind selects the function's concrete type.
class CallbackAdapter<T>(val function: Function1<T, Any?>, val kind: kotlin.Int): Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        when(kind) {
            0 -> (function as MainActivityHandler)
            1 -> (function as ListPagerFunction)
            2 -> (function as ListViewHandler)
            3 -> function
            else -> (function as EmbedCallback)
        }

    override fun onChanged(value: T) {
        when(kind) {
            0 -> (function as MainActivityHandler).invoke(value)
            1 -> (function as ListPagerFunction).invoke(value)
            2 -> (function as ListViewHandler).invoke(value)
            3 -> function.invoke(value)
            else -> (function as EmbedCallback).invoke(value)
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals the wrapped
     * function, so two adapters around the same function match whatever their kind.
     */
    override fun equals(other: Any?) = when(kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (function as MainActivityHandler) == (other as FunctionAdapter).getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && (function as ListPagerFunction) == (other as FunctionAdapter).getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && (function as ListViewHandler) == (other as FunctionAdapter).getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && (function as EmbedCallback) == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Hashes only the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): kotlin.Int {
        return when(kind) {
            0 -> (function as MainActivityHandler).hashCode()
            1 -> (function as ListPagerFunction).hashCode()
            2 -> (function as ListViewHandler).hashCode()
            3 -> function.hashCode()
            else -> (function as EmbedCallback).hashCode()
        }
    }
}
