/*
 * Shows the personalization step of onboarding with a fade-in and no bottom menu. The view fills
 * the shared info layout with this step's icon and texts, and binds the accept and decline buttons
 * to PersonalizeInfoAction with arguments 0 and 1.
 */
package pl.obsalix.news.info

import android.os.Bundle
import android.view.View
import info.BaseInfoFragment
import info.PersonalizeInfoAction
import android.transition.Fade
import pl.obsalix.news.R

class PersonalizeAppInfoFragment : BaseInfoFragment() {

    override fun isBottomMenuVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = Fade()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondInfo.setIcon(R.drawable.ic_info_personalize)
        binding.secondInfo.setTexts(R.string.info_personalize_title, R.string.info_personalize_desc)
        setActionButton(R.string.info_personalize_ok, PersonalizeInfoAction(this, 0))
        showActionButton(R.string.info_personalize_cancel, PersonalizeInfoAction(this, 1))
    }
}
