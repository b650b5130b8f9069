// An RxJava Consumer handing each value to a function; used only by app.callbacks2.ActionDispatcher
// kind 10, which no app code creates.
package common

import io.reactivex.functions.Consumer

class ConsumerAdapter(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
