package pl.obsalix.news.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of the home tab's pages: it follows the pager's view, but steps down to CREATED
 * just before the view saves its state (beforeSaveState), so the pager adds or removes no page
 * fragments after that.
 */
class ListLambdaR(viewLifecycle: Lifecycle) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        viewLifecycle.addObserver(LifecycleEventObserver { _, event -> registry.handleLifecycleEvent(event) })
    }

    fun beforeSaveState() {
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }
}
