package pl.obsalix.news.list

import androidx.fragment.app.Fragment

/**
 * Supplies the host activity's default creation extras; requireActivity throws when the fragment
 * is detached.
 */
class ExtrasProvider(private val fragment: Fragment) : () -> Any {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
