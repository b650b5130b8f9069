package savestate

import pl.obsalix.news.list.ListLambdaR

/** Runs before a view saves its state: kind 17 steps the home tab pages' lifecycle down (ListLambdaR). */
class SaveStateHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as ListLambdaR).beforeSaveState()
    }
}
