/*
 * Callback2 for the about-app fragment whose behaviour depends on kind. Kind 0 inflates
 * fragment_about_app into the ViewGroup passed as value and returns an AboutAppBinding, throwing
 * if a required view is absent. Any other kind treats value as text. If the clipboard service
 * exists, it wraps the text, the clipboard and the fragment in an EmbedCallback and requests a
 * push token from the current mobile services implementation, handing the result to that callback.
 * Kind 1 is what DebugMenuConfirmListener passes to MessagingHolder for its entry 6.
 */
package app.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.play.core.appupdate.b_2
import app.news.embed2.EmbedCallback
import app.functions.Callback2
import com.google.firebase.messaging.FirebaseMessaging
import pl.obsalix.news.R
import pl.obsalix.news.settings.AboutAppFragment
import pl.obsalix.news.view.component.ObsalixButton
import pl.obsalix.news.view.component.ObsalixTextView
import app.support.MobileServices
import app.support.PushTokens as MobileServicesSupport
import app.support.TaggedCallback as TaskCallback
import viewbinding.AboutAppBinding

class AboutAppFunction(val fragment: AboutAppFragment, val kind: Int) :
    Callback2 {

    override fun invoke(value: Any?): Any {
        // with(fragment) makes layoutInflater and requireContext resolve against the fragment, and
        // requireContext throws if the fragment is not attached.
        return with(fragment) {

            when (kind) {

                0 -> {
                    // attachToRoot is false, so the parent only supplies layout parameters and the
                    // caller must add the view itself; value must be a ViewGroup or the cast
                    // throws.
                    val root = layoutInflater.inflate(R.layout.fragment_about_app, value as ViewGroup, false)
                    // Binds the inflated layout; fails with the id of the first missing required view
                    var missingId = R.id.actionBarSize
                    // missingId is moved forward before each lookup, so when a lookup returns null
                    // it still names the view that failed; the guideline is only checked for
                    // presence and is not part of the binding.
                    if ((b_2.e(root, R.id.actionBarSize) as Guideline?) != null) {
                        missingId = R.id.btnBack
                        val btnBack = b_2.e(root, R.id.btnBack) as AppCompatImageView?
                        if (btnBack != null) {
                            missingId = R.id.btnContact
                            val btnContact = b_2.e(root, R.id.btnContact) as ObsalixButton?
                            if (btnContact != null) {
                                missingId = R.id.logoView
                                val logoView = b_2.e(root, R.id.logoView) as ImageView?
                                if (logoView != null) {
                                    missingId = R.id.tvAppVersion
                                    val tvAppVersion = b_2.e(root, R.id.tvAppVersion) as ObsalixTextView?
                                    if (tvAppVersion != null) {
                                        missingId = R.id.tvCopyright
                                        val tvCopyright = b_2.e(root, R.id.tvCopyright) as ObsalixTextView?
                                        if (tvCopyright != null) {
                                            // root is cast to ConstraintLayout, so the layout's
                                            // root element must be one.
                                            return AboutAppBinding(
                                                root as ConstraintLayout,
                                                btnBack,
                                                btnContact,
                                                logoView,
                                                tvAppVersion,
                                                tvCopyright
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = root.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }

                else -> {
                    // For kinds other than 0 the value must be a String; a null clipboard service
                    // skips everything, and the method still returns Unit.
                    val text = value as String
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let { service ->
                        val context = requireContext()
                        val callback = EmbedCallback(text, service, fragment)
                        when (MobileServicesSupport.currentImplementation) {
                            // On GMS the Firebase token task completes into a TaggedCallback
                            // tagged 0 around callback; on HMS the token fetch gets the context
                            // and a lambda that forwards its result to callback.
                            MobileServices.GMS -> (FirebaseMessaging.getInstance().token as com.google.android.gms.tasks.Task<Any?>)
                                .addOnCompleteListener(TaskCallback(callback, 0))
                            MobileServices.HMS -> MobileServicesSupport.fetchHuaweiPushToken({ callback(it) }, context)
                        }
                    }
                    Unit
                }

            }
        }

    }


}
