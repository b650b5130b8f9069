/*
 * Lazily returns the host activity's ViewModelStore, so view models obtained through it are scoped
 * to the activity.
 */
package pl.obsalix.news.list.type

class ActivityViewModelStoreSupplier(private val fragment: BaseNewsListFragment) : () -> Any {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
