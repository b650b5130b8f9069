package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of a widget screen: the widget's type (pogoda is the weather widget, the weather tab's
 * default) and whether it opens expanded (the city search).
 */
data class WidgetArgs(
    val widgetType: String = "pogoda",
    val isExpanded: Boolean = false
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("widgetType", widgetType)
        putBoolean("isExpanded", isExpanded)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WidgetArgs = WidgetArgs(
            bundle.getString("widgetType") ?: "pogoda",
            bundle.getBoolean("isExpanded", false)
        )
    }
}
