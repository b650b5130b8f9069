package session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.Logger

/**
 * An auto-refresh session: task (a MainPageTask) runs again each time the app comes back to the
 * foreground, so the main page, channels, latest and weekly lists and reels are fresh in a new
 * session. The first start is the install's own load, which needs no refresh.
 */
class SessionHolder(private val task: () -> Any?) : DefaultLifecycleObserver {

    private var started = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (started) {
            Logger.debug("New session: refresh")
            task()
        }
        started = true
    }

    /** The SQLite in-memory database of a library branch (DispatchingSupplier kind 4); the app opens none. */
    fun open(name: String): Any? = null
}
