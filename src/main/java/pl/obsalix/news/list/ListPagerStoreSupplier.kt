/*
 * Lazily returns the host activity's default ViewModel factory; requireActivity throws when the
 * fragment is detached.
 */
package pl.obsalix.news.list

class ListPagerStoreSupplier(private val fragment: ListPagerFragment) : () -> Any {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
