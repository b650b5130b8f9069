/*
 * Handles the two answers to the personalize prompt, chosen by caseIndex: 0 for OK and any other
 * value for cancel. Both answers mark the question shown in AppPreferences and send their own
 * analytics event. They then set the main activity's bottom menu to true or false. Finally they
 * post a DeferredAction to the bottom navigation view, carrying whether the answer was OK.
 */
package info;

import functions.Action;

import pl.obsalix.news.DeferredAction;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.info.PersonalizeAppInfoFragment;

import ads.tracking.Analytics;
import ads.tracking.AnalyticsEvent;

import fragments.CoroutineStarter;

import kotlin.Unit;

public final class PersonalizeInfoAction implements Action {
    public final int caseIndex;
    public final PersonalizeAppInfoFragment fragment;

    public PersonalizeInfoAction(PersonalizeAppInfoFragment personalizeAppInfoFragment, int i) {
        this.caseIndex = i;
        this.fragment = personalizeAppInfoFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PersonalizeAppInfoFragment personalizeAppInfoFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                appPreferences.getClass();
                appPreferences.setPersonalizeQuestionShowed(true);
                Analytics.INSTANCE.trackEvent(AnalyticsEvent.INFO_PERSONALIZE_OK, null, null);
                // The bottom menu flag follows the answer: true for OK, false for cancel.
                CoroutineStarter.getMainActivity(personalizeAppInfoFragment).updateBottomMenu(true);
                break;
            default:
                AppPreferences preferences = AppPreferences.INSTANCE;
                preferences.getClass();
                preferences.setPersonalizeQuestionShowed(true);
                Analytics.INSTANCE.trackEvent(AnalyticsEvent.INFO_PERSONALIZE_CANCEL, null, null);
                CoroutineStarter.getMainActivity(personalizeAppInfoFragment).updateBottomMenu(false);
                break;
        }
        // This was the last question: once the switch to the tabs has run, the start of
        // MainActivity is finished, and OK (caseIndex 0) opens the areas editor.
        MainActivity mainActivity = CoroutineStarter.getMainActivity(personalizeAppInfoFragment);
        // Posting to the view puts the action on the UI thread's queue after pending work instead
        // of running it inside this click handler.
        mainActivity.getBottomNavigation().post(new DeferredAction(0, mainActivity, this.caseIndex == 0));
        return unit;
    }
}
