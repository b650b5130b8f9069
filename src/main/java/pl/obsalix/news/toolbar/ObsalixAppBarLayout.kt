/*
 * An AppBarLayout that inflates the toolbar layout into itself, requires an AppToolbarView inside
 * it, and exposes the inflated root as its Toolbar. On configuration changes it sets the toolbar's
 * height from a value computed for the current context and lays itself out again.
 */
package pl.obsalix.news.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.view.h1_2
import app.location.Dimensions.toPx as toolbarHeight
import app.viewbinding.PartViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R

class ObsalixAppBarLayout(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs, 0) {

    private val binding: PartViewBinding

    private val toolbar: Toolbar

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.toolbar, this, false)
        addView(inflate)
        // R.id.appToolbarView
        if (b_2.e<AppToolbarView>(inflate, R.id.appToolbarView) != null) {
            binding = PartViewBinding(inflate as Toolbar, inflate, 21)
            toolbar = inflate
        } else {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.appToolbarView)}")
        }
    }

    fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        (binding.toolbar as Toolbar).let { toolbar ->
            toolbar.layoutParams.height = toolbarHeight(h1_2.d(context))
            requestLayout()
        }
    }
}
