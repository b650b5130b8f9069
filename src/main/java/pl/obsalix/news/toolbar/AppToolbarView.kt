/*
 * A toolbar view that inflates app_toolbar_view, binds its logo, mail and more children, and
 * routes their clicks to ToolbarActionListener. While attached to a window it subscribes to
 * TaskDispatcher events, filtered and mapped through RxStep callbacks, with results passed to a
 * CallbackDispatcher. updateLogo swaps the logo when an install result carries a service. The
 * companion's onMenuItemSelected serves the overflow menu: it posts ToolbarEvent on the EventBus,
 * opens font or theme dialogs, shares or rates the app, or opens terms, consent or notification
 * settings, and every branch except the about and categories-order items first tracks an Analytics
 * event.
 */
package pl.obsalix.news.toolbar

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.h1_2
import app.callbacks.CallbackDispatcher
import app.dialog.ChoiceActionListener
import app.dialog.ChoiceSelectListener
import app.callbacks2.ValueFactory
import app.install.InstallResult
import settings.FontSize as SystemSetup
import app.sync.TaskDispatcher
import app.log.Logger
import app.rx.RxStep
import app.support.TaggedCallback
import app.theme.ColorParser.isDarkMode as isNightMode
import app.toolbar.ThemeFontDialogListener
import app.toolbar.ToolbarActionListener
import app.toolbar.ToolbarEvent
import org.greenrobot.eventbus.EventBus
import app.viewbinding.ListItemBinding
import com.bumptech.glide.c_2
import com.google.android.play.core.appupdate.b_2
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.api.pojo.AAppLogo
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.rodo.RodoConnector

class AppToolbarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned in init only after all three children are found; otherwise the constructor throws,
     * so binding is never read unset.
     */
    val binding: ListItemBinding

    /**
     * Last logo applied; setAppToolbarLogo compares against it to skip reloading an equal logo.
     */
    private var currentLogo: AAppLogo? = null

    /**
     * Kept from onAttachedToWindow until onDetachedFromWindow so the event subscription is
     * disposed when the view leaves the window.
     */
    private var disposable: Disposable? = null

    init {
        // Inflated with attachToRoot false and added by hand, so view is the inflated root rather
        // than this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.app_toolbar_view, this, false)
        addView(view)

        val view1: View = view
        val view2 = b_2.e<AttachmentImageView>(view1, R.id.toolbarLogo)

        // R.id.toolbarMail
        val view3 = b_2.e<AppCompatImageView>(view1, R.id.toolbarMail)

        // R.id.toolbarMore
        val view4 = b_2.e<AppCompatImageView>(view1, R.id.toolbarMore)

        // All three lookups must succeed before binding is built; the clicks use index 1 for the
        // logo, 2 for mail and DEFAULT_INDEX (0) for the more button.
        if (view2 != null && view3 != null && view4 != null) {
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            binding = ListItemBinding(view1 as ConstraintLayout, view2, view3, view4)

            view2.setOnClickListener(ToolbarActionListener(this, 1))
            view3.setOnClickListener(ToolbarActionListener(this, 2))
            view4.setOnClickListener(ToolbarActionListener(this, DEFAULT_INDEX))
        } else {
            // Names the first missing child in the order logo, mail, more; for example, if only
            // mail is missing the message names toolbarMail.
            val missingId = when {
                view2 == null -> {
                    R.id.toolbarLogo
                }

                view3 == null -> {
                    R.id.toolbarMail
                }

                else -> {
                    R.id.toolbarMore
                }
            }
            throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(missingId)}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach creates a new subscription; the second subscribe argument is the error
        // handler, so stream errors go to RxStep(5) instead of the next-item callback.
        disposable = TaskDispatcher.observeEvents()
            .filter(TaggedCallback(RxStep(3), 21))
            .map(TaggedCallback(RxStep(4), 22))
            .subscribe(TaggedCallback(CallbackDispatcher(this, 29), 23), TaggedCallback(RxStep(5), 24))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field after dispose drops the reference so the next attach starts from
        // null.
        disposable?.dispose()
        disposable = null
    }


    /**
     * A null logo forgets the current one and shows the bundled ic_logobar. A logo equal to
     * currentLogo (by equals) is ignored. Otherwise the logo is asked for an attachment id for the
     * current night mode; that id is loaded, or ic_logobar is used when there is none.
     */
    private fun setAppToolbarLogo(newLogo: AAppLogo?) {
        if (newLogo == null) {
            currentLogo = null
            (binding.content as AttachmentImageView).setImageResource(R.drawable.ic_logobar)
        } else if (currentLogo != newLogo) {
            currentLogo = newLogo
            newLogo.getLogoAttachmentId(isNightMode(context))?.let { logoBarImageId ->
                (binding.content as AttachmentImageView).setImage(logoBarImageId, ValueFactory(11))
            } ?: (binding.content as AttachmentImageView).setImageResource(R.drawable.ic_logobar)
        }
    }
    companion object {

        @JvmStatic
        fun onMenuItemSelected(view: AppToolbarView, item: MenuItem) {
            when (item.itemId) {
                R.id.aboutAppNav, R.id.categoriesOrderNav -> {
                    EventBus.getDefault().post(ToolbarEvent(item.itemId))
                }

                R.id.menuFontSize -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_FONT_SETTINGS_CLICK)
                    // Starts as null, and the same instance goes to the choice listener and the OK
                    // listener, so both work on one shared value.
                    val selectedSize = Ref.ObjectRef<SystemSetup?>()
                    AlertDialog.Builder(view.context, R.style.ObsalixAlertDialog)
                        .setTitle(R.string.fontSizeTitle)
                        .setSingleChoiceItems(
                            view.context.resources.getStringArray(R.array.fontSizeTypes),
                            AppPreferences.fontSize.ordinal,
                            ChoiceActionListener(selectedSize, 2)
                        )
                        .setPositiveButton(
                            R.string.fontSizeButtonOk,
                            ThemeFontDialogListener(selectedSize, view, 1)
                        )
                        .create()
                        .show()
                }

                R.id.menuTheme -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_THEME_SETTINGS_CLICK)
                    Logger.tree.debug("Current default night mode ${AppPreferences.nightMode}")
                    // Maps the saved mode to a themeTypes row: MODE_NIGHT_NO gives 0,
                    // MODE_NIGHT_YES gives 1, and any other value, such as follow-system, gives 2;
                    // the IntRef is then shared by both dialog listeners.
                    val selectedIndex = Ref.IntRef().apply {
                        element = when (AppPreferences.nightMode) {
                            MODE_NIGHT_NO -> 0
                            MODE_NIGHT_YES -> 1
                            else -> 2
                        }
                    }
                    AlertDialog.Builder(view.context, R.style.ObsalixAlertDialog)
                        .setTitle(R.string.themeTitle)
                        .setSingleChoiceItems(
                            view.context.resources.getStringArray(R.array.themeTypes),
                            selectedIndex.element,
                            ChoiceSelectListener(selectedIndex, 2)
                        )
                        .setPositiveButton(
                            R.string.themeSizeButtonOk,
                            ThemeFontDialogListener(selectedIndex, view, 0)
                        )
                        .create()
                        .show()
                }

                R.id.menuRecommendApp -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_SHARE_APP_CLICK)
                    val context = view.context
                    val appName = context.resources.getString(R.string.app_name)
                    val title = context.resources.getString(R.string.shareAppTitle, appName)
                    // The message embeds the app name and the c_2.b result built from the
                    // appMarketId string, the same value the rate item uses.
                    val message = context.resources.getString(
                        R.string.shareAppMsg,
                        appName,
                        c_2.b(context, context.getString(R.string.appMarketId))
                    )
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, message)
                        putExtra(Intent.EXTRA_TITLE, title)
                        putExtra(Intent.EXTRA_SUBJECT, title)
                    }
                    // Starting the chooser can throw; any Exception is logged and shown to the
                    // user as a short toast with its message.
                    try {
                        context.startActivity(
                            Intent.createChooser(intent, context.resources.getString(R.string.shareTitle)),
                            null
                        )
                    } catch (exception: Exception) {
                        Logger.tree.logException(exception, "App sharing failed")
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.shareError, exception.message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                R.id.menuRateApp -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_RATE_APP_CLICK)
                    c_2.p(
                        view.context,
                        c_2.b(view.context, view.context.getString(R.string.appMarketId))
                    )
                }

                R.id.menuRegulations -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_REGULATION_CLICK)
                    c_2.q(view.context, "https://terms.example/regulations")
                }

                R.id.menuPrivacyPolicy -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_PRIVACY_POLICY_CLICK)
                    // When h1_2.a gives null nothing happens; API 34 (UPSIDE_DOWN_CAKE) and later
                    // use overrideActivityTransition, and earlier versions fall back to
                    // overridePendingTransition for the same fade pair.
                    h1_2.a(view.context)?.let { activity ->
                        RodoConnector.openSettings(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            activity.overrideActivityTransition(
                                Activity.OVERRIDE_TRANSITION_OPEN,
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        } else {
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }
                }

                R.id.notificationSettingsNav -> {
                    Analytics.trackEvent(AnalyticsEvent.MENU_NOTIFICATION_CLICK)
                    // From API 26 (O) the intent from c_2.f is started, and a missing activity
                    // only logs and toasts; below API 26 a ToolbarEvent with this item's id is
                    // posted for another handler instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            view.context.startActivity(c_2.f(view.context))
                        } catch (exception: ActivityNotFoundException) {
                            Logger.tree.error("handleNotificationsClick ActivityNotFoundException ${exception.message}")
                            Toast.makeText(
                                view.context,
                                view.context.resources.getString(
                                    R.string.startActivityError,
                                    exception.message
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        EventBus.getDefault().post(ToolbarEvent(R.id.notificationSettingsNav))
                    }
                }
            }
        }

        @JvmStatic
        fun updateLogo(view: AppToolbarView, result: InstallResult) {
            with(result) {
                service?.let { acServiceRss ->
                    view.setAppToolbarLogo(acServiceRss.memoryDb.appLogo)
                }
            }
        }

        /**
         * Index the more button passes to ToolbarActionListener.
         */
        const val DEFAULT_INDEX = 0
    }
}
