/*
 * Handles clicks on the about-app screen: action 0 calls navigateUp on what b_2.f returns for the
 * fragment's view, and any other action opens an email composer addressed to the app's contact
 * address.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.settings.AboutAppFragment

class AboutAppClickListener(val fragment: AboutAppFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> b_2.f(fragment.requireView()).navigateUp()
            else -> {
                // SENDTO with an empty mailto: URI limits the handlers to email apps; recipients
                // go in EXTRA_EMAIL as an array, and the subject is a format string filled with
                // the app name.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(fragment.getString(R.string.appContactEmail))
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.getString(
                            R.string.appContactEmailSubject,
                            fragment.getString(R.string.app_name)
                        )
                    )
                    data = Uri.parse("mailto:")
                }

                // With no matching app the click does nothing, instead of startActivity throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
        }


    }

}
