// Stand-ins for the saved-state library's owner and observer; reached only from
// app.callbacks.DispatchingSupplier kind 19, which no app code creates.
package restore

import androidx.lifecycle.v_2

interface StateRegistryOwner : v_2

class StateObserver(@JvmField val owner: v_2, @JvmField val kind: Int)
