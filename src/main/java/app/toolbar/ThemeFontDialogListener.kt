/*
 * Applies the choice made in a theme or font dialog; selectionType 0 means theme and any other
 * value means font. The selection arrives as a mutable Ref holder, and its element is read when
 * the click happens. For themes, element 0 maps to light, 1 to dark and anything else to
 * follow-system; the mode is saved in AppPreferences.nightMode and applied for the whole app. For
 * fonts, a non-null value is saved and recreate() is called on the non-null result of h1_2.a.
 */
package app.toolbar

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.h1_2
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import settings.FontSize as SystemSetup
import java.io.Serializable
import kotlin.jvm.internal.Ref
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.toolbar.AppToolbarView

// selectionType 0: theme choice, otherwise: font choice
class ThemeFontDialogListener constructor(
    private val selection: Serializable?,
    private val toolbar: AppToolbarView,
    val selectionType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (selectionType) {
            0 -> {
                val type: Ref.IntRef = selection as Ref.IntRef
                // For example, element 1 gives MODE_NIGHT_YES, while 2 or 7 both give
                // MODE_NIGHT_FOLLOW_SYSTEM.
                val theme: Int = when (type.element) {
                    0 -> AppCompatDelegate.MODE_NIGHT_NO
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }

                var appPreferences = AppPreferences
                appPreferences.nightMode = theme
                // Applies the value read back from AppPreferences, not the local theme variable.
                AppCompatDelegate.setDefaultNightMode(
                    AppPreferences.nightMode
                )
                // The label indexes themeTypes with the raw element, so the element must be within
                // that array's bounds even when it mapped to follow-system.
                Analytics.trackEvent(
                    AnalyticsEvent.MENU_THEME_SELECTED_CLICK,
                    toolbar.context.getResources()
                        .getStringArray(R.array.themeTypes)[type.element]
                )
            }
            else -> {
                // A null element skips saving, recreation and tracking alike.
                val font: Ref.ObjectRef<*> = selection as Ref.ObjectRef<*>
                (font.element as SystemSetup?)?.let { it ->
                    var appPreferences = AppPreferences
                    appPreferences.fontSize = it
                    h1_2.a(toolbar.context)?.recreate()
                    Analytics.trackEvent(
                        AnalyticsEvent.MENU_FONT_SELECT_CLICK,
                        it.name
                    )
                    Unit
                }
            }
        }
    }
}
