/*
 * Builds the consent SDK's TestActivity and checks four things in order. Setup starts the consent
 * board for result with the consent request code. A state button updates the label and a test
 * preference. The client spinner changes the client that RodoManager reports. Clear data removes
 * the stored client.
 */
package pl.obsalix.rodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pl.obsalix.news.R;

/** The consent SDK's developer screen opens the consent board and switches state and client. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensTheConsentBoardAndSwitchesStateAndClient() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        // Setup alone launched the board, so it is the next activity started for result.
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RodoManager.CONSENT_REQUEST_CODE, board.requestCode);
        assertEquals("pl.obsalix.rodo.RodoActivity", board.intent.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.intent.getSerializableExtra("view_type_key"));
        TextView state = activity.findViewById(R.id.pl_obsalix_rodosdk_stateInfoTextView);
        assertEquals("state = 1", state.getText().toString());

        activity.findViewById(R.id.pl_obsalix_rodosdk_state2).performClick();
        assertEquals("state = 2", state.getText().toString());
        // The default of 1 in getInt means a missing key fails the check instead of passing it.
        assertEquals(2, activity.getSharedPreferences("pl_obsalix_rodosdk_testprefs", 0).getInt("state", 1));

        ((Spinner) activity.findViewById(R.id.pl_obsalix_rodosdk_clientSpinner)).setSelection(1);
        // The spinner's selection callback is posted to the main looper, so the looper is idled
        // before the client is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(RodoManager.RodoClient.MOBIEM, RodoManager.getInstance(activity).getClient());

        activity.findViewById(R.id.pl_obsalix_rodosdk_buttonClearData).performClick();
        // The stored client key must be gone after clear data, not merely set to another value.
        assertFalse(RodoManager.preferences(activity).contains("rodo_client"));
    }
}
