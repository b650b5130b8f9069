/*
 * Holds a cancellation token source for the mobile services implementation that PushTokens
 * reports, passed with the value 1 to EventWrapper.
 */
package app.callbacks

import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens
import callbacks.TaskCallback as TokenWrapper
import com.google.android.gms.tasks.CancellationTokenSource

class CancellationHolder : EventWrapper(
    when (PushTokens.currentImplementation) {
        MobileServices.GMS -> CancellationTokenSource()
        MobileServices.HMS -> createHmsSource()
    },
    1
) {
    // Works only under HMS; under GMS the stored value is a GMS source and this cast throws.
    fun getSource(): com.huawei.hmf.tasks.CancellationTokenSource =
        value as com.huawei.hmf.tasks.CancellationTokenSource

    val awaitable = lazy(DispatchingSupplier(this, 0))

    companion object {
        fun createHmsSource(): Any =
            com.huawei.hmf.tasks.CancellationTokenSource()

        fun hmsToken(holder: CancellationHolder) =
            TokenWrapper(holder.getSource().token, 1)

        // Like hmsToken, it goes through getSource and so needs an HMS source.
        fun cancelSource(holder: CancellationHolder) {
            holder.getSource().cancel()
        }
    }
}
