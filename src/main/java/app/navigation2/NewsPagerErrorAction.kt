/*
 * Invokable action on a NewsPagerFragment: kind 0 hides the pager's error view and then reloads
 * the news, while any other kind returns f.viewModel.value.
 */
package app.navigation2

import android.view.View
import app.viewbinding.NewsPagerBinding
import pl.obsalix.news.news.NewsPagerFragment

class NewsPagerErrorAction(private val f: NewsPagerFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val errorView: View = (f.binding!! as NewsPagerBinding).errorView
                // binding!! throws if the fragment no longer holds its view binding.
                errorView.visibility = View.GONE

                f.reloadNews()
                return Unit
            }
            else -> return f.viewModel.value
        }
    }
}
