/*
 * Observes a lifecycle to connect one result key to its callback in the registry. On ON_START it
 * registers the contract and callback under the key, then delivers any result that is already
 * waiting, in parsed or raw form. ON_STOP removes only the callback mapping. ON_DESTROY
 * unregisters the key entirely.
 */
package result.launcher

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import contract.ResultContract
import util.BundleHelper

class ResultLauncherObserver<O, I>(
    val registry: ResultRegistry,
    val key: String,
    val callback: ResultCallback<O>,
    val contract: ResultContract<I, O>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val keyToCallback = registry.keyToCallback

        if (Lifecycle.Event.ON_START == event) {
            val pendingResult = registry.pendingResults
            val parsedPendingResults = registry.parsedPendingResults
            // The record is stored before any pending result is delivered.
            keyToCallback[key] = CallbackRecord(contract, callback)
            if (parsedPendingResults.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                val o = parsedPendingResults[key] as O
                // The parsed result is removed before the callback runs, so it is delivered only
                // once.
                parsedPendingResults.remove(key)
                callback.onActivityResult(o)
            }
            // A raw ActivityResult goes through contract.parseResult. If both a parsed and a raw
            // result are waiting, the callback fires twice in one ON_START.
            val activityResult = BundleHelper.getParcelable(pendingResult, key) as ActivityResult?
            if (activityResult != null) {
                pendingResult.remove(key)
                callback.onActivityResult(contract.parseResult(activityResult.resultCode, activityResult.data))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
