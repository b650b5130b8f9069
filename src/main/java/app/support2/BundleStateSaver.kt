/*
 * Saves the owner fragment's registered state properties into a Bundle for the saved-state
 * registry, reading each property from the owner and storing it under its registry key.
 */
package app.support2

import android.os.Bundle
import state.CardHolder
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import app.util.collections.UnsupportedStateException
import io.reactivex.internal.operators.single.e_2
import pl.obsalix.news.BaseTabFragment

class BundleStateSaver(val store: CardHolder, val owner: BaseTabFragment<*>) : SavedStateProvider {
    override fun saveState(): Bundle {
        return Bundle().also { bundle ->
            ((store.registry as e_2).r as LinkedHashMap<String, StateProperty>).forEach { (key, value) ->
                val state = value.property.get(owner)
                // Null values are skipped, so their keys are absent from the Bundle. A non-null
                // value of any type other than String or Int throws UnsupportedStateException.
                if (state != null) {
                    when (value.type) {
                        String::class -> bundle.putString(key, state as String)
                        Int::class -> bundle.putInt(key, state as Int)
                        else -> throw UnsupportedStateException("Write property state unsupported for $key")
                    }
                }
            }
        }
    }
}
