/*
 * Base for tab screens that keeps the bottom navigation bar in step with the screen and can
 * restore chosen String and Int properties when the fragment is recreated. onAttach registers a
 * back-press callback tied to the fragment lifecycle. onCreate restores the properties listed in
 * savedStateConfig and then builds tabBarState. onViewCreated makes this fragment the bar's owner
 * before applying that state. tabBarState is lateinit, so reading it before onCreate fails, and
 * subclasses change behaviour by overriding hasMultipleTabs, handleBackPressed or isBackHandled.
 */
package pl.obsalix.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.y0
import androidx.viewbinding.ViewBinding
import app.log.Logger
import navigation.FragmentHost
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView
import state.CardHolder
import app.support2.BundleStateSaver
import app.support2.StateProperty

abstract class BaseTabFragment<Binding: ViewBinding> : BaseFragment<Binding> {
    /**
     * Read once per instance when the fragment is constructed; with a single configured page this
     * is false and the bar starts GONE.
     */
    private val multipleTabs = ObsalixBottomNavigationView.navigationConfig.pages.size > 1
    private val backHandled = true
    private val backPressCallback = y0(2, this, false)
    lateinit var tabBarState: TabBarState
    var previousTabBarState: TabBarState? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Null skips the whole restore block in onCreate; when set, its r is read as the property map
     * and its e as the registry key.
     */
    open val savedStateConfig: io.reactivex.internal.operators.single.e_2? = null

    open val hasMultipleTabs: Boolean get() = multipleTabs

    open fun handleBackPressed(): Boolean {
        Logger.tree.d("onBackPressed ${this::class.java.canonicalName}")
        return false
    }

    /** What back does on this screen when handleBackPressed leaves it (the article screens go up). */
    open val backCallback: app.functions.Callback2? = null

    open fun refreshContent() { Logger.tree.d("refreshed ${this::class.java.canonicalName}") }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner ties the callback to the fragment, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    open fun isBackHandled(): Boolean = backHandled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = savedStateConfig
        if (config != null) {
            // Restores the configured properties from the saved state registry and fills unset ones with their defaults.
            val properties = config.r as LinkedHashMap<String, StateProperty>
            val key = config.e as String
            val holder = CardHolder(config)
            holder.provider = BundleStateSaver(holder, this)
            val provider = holder.provider as BundleStateSaver?
            savedStateRegistry.registerSavedStateProvider(key, provider!!)
            // Null on a first creation; the registry hands out a restored bundle only once per
            // key.
            val restored = savedStateRegistry.consumeRestoredStateForKey(key)
            if (restored != null) {
                val keys = restored.keySet()
                if (keys != null) {
                    for (name in keys) {
                        // A saved key with no matching entry in the property map makes the !!
                        // throw.
                        val stateProperty = properties[name]!!
                        val property = stateProperty.property
                        val type = stateProperty.type
                        if (type == String::class) {
                            property.set(this, restored.getString(name))
                            continue
                        }
                        // Only String and Int are read back; any other type ends onCreate with
                        // UnsupportedStateException.
                        if (type != Int::class) {
                            throw app.util.collections.UnsupportedStateException("Read property state unsupported for $name")
                        }
                        property.set(this, restored.getInt(name))
                    }
                }
            }
            // Runs even when nothing was restored, so each property still null gets its default,
            // while restored values stay as they are.
            for (entry in properties.entries) {
                if (entry.value.property.get(this) == null) {
                    entry.value.property.set(this, entry.value.defaultValue.invoke())
                }
            }
        }
        // Built after restoring and starts untranslated; the bar is visible only with more than
        // one tab, unless a subclass overrides hasMultipleTabs.
        tabBarState = TabBarState(if (hasMultipleTabs) View.VISIBLE else View.GONE, 0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentHost.of(this).bottomNavigation().setOwner(this)
        applyTabBarState(tabBarState)
    }

    /**
     * Visibility changes at once, while translationY is animated from the bar's current position.
     */
    fun applyTabBarState(state: TabBarState) = with(FragmentHost.of(this).bottomNavigation()) {
        val visibility = state.visibility
        val translationY = state.translationY
        setVisibility(visibility)
        animate().translationY(translationY).start()
    }
}
