package pl.obsalix.news.list

import androidx.fragment.app.Fragment

/**
 * Supplies the host activity's view-model store; requireActivity throws when the fragment is
 * detached.
 */
class StoreProvider(private val fragment: Fragment) : () -> Any {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
