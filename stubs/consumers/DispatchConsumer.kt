// An RxJava error Consumer handing the error to a function; used only by
// app.callbacks2.ActionDispatcher kind 10, which no app code creates.
package consumers

import io.reactivex.functions.Consumer

class DispatchConsumer(private val function: (Any?) -> Any?, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        function(error)
    }
}
