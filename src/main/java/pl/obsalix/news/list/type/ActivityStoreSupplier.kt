/*
 * Lazily returns the host activity's default ViewModel factory; requireActivity throws when the
 * fragment is detached.
 */
package pl.obsalix.news.list.type

class ActivityStoreSupplier(private val fragment: BaseNewsListFragment) : () -> Any {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
