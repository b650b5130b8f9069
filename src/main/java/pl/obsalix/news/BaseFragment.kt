package pl.obsalix.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.callbacks.CallbackDispatcher
import app.functions.Callback2
import app.install.InstallResult
import app.install.InstallState
import app.install.NewsService
import app.sync.TaskDispatcher
import event.Event
import io.reactivex.disposables.CompositeDisposable

/**
 * The screens' base: builds the screen's view binding from its inflater (called with the container),
 * and hands the installed news service to the screen (onReady), or the install's error (handleError),
 * starting the install when it has not run yet.
 */
abstract class BaseFragment<Binding : ViewBinding> : Fragment {
    lateinit var binding: Binding
    lateinit var service: NewsService
    val disposables = CompositeDisposable()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    open val screenConfig: Callback2? = null

    open fun createBindingInflater(): Callback2? = null

    open val showsToolbar: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        binding = (screenConfig ?: createBindingInflater() ?: return super.onCreateView(inflater, container, savedInstanceState)!!).invoke(container) as Binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val installed = CallbackDispatcher(this, 19)
        // The events start with the latest one; a screen that has the service already takes no other.
        disposables.add(TaskDispatcher.observeEvents().subscribe { if (it is Event && _service == null) installed.invoke(it.result) })
        if (NewsService.instance.state == InstallState.INSTALLED) {
            installed.invoke(InstallResult(NewsService.instance, null))
        } else {
            TaskDispatcher.installService()
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun requireService(): NewsService = service

    /** The service once it is installed here, else null. */
    val _service: NewsService?
        get() = if (::service.isInitialized) service else null

    open fun onReady() {}

    open fun handleError(error: Throwable) {}
}
