/*
 * Lazily returns creation extras from extrasProducer when that yields a non-null value, and
 * otherwise the host activity's default creation extras.
 */
package pl.obsalix.news.list.type

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(private val fragment: BaseNewsListFragment) : () -> Any {
    private val extrasProducer: (() -> Any?)? = null
    override operator fun invoke() = extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
}
