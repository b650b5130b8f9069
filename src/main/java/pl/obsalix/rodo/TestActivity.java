/*
 * A test screen that drives RodoManager and reports what it does. At creation it registers itself
 * as the traffic listener and turns traffic on. It wires buttons to open the regulations URL, show
 * the settings dialog, clear stored data, and pick one of two consent states. The chosen state is
 * kept in private SharedPreferences and reapplied on the next creation. A spinner selects the
 * RodoManager client, and a consent dialog is shown last. Of the listener callbacks, only traffic
 * actions produce output, as a debug log.
 */
package pl.obsalix.rodo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pl.obsalix.news.R;

public class TestActivity extends AppCompatActivity implements TrafficListener {
    /**
     * Both the state buttons and the startup restore call this, so the label always shows the
     * state that was last applied.
     */
    private void updateStateInfo(int state) {
        ((TextView) findViewById(R.id.pl_obsalix_rodosdk_stateInfoTextView)).setText("state = " + state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9999 produces a toast; results for any other request code are ignored.
        if (requestCode == 9999) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Result Ok", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Result NOT Ok", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_obsalix_rodosdk_test);
        // Makes this activity the receiver of onTrafficAction, which logs each traffic event
        // below.
        RodoManager.getInstance(this).setTrafficListener(this);
        RodoManager.getInstance(this).setTrafficEnabled(true);
        // The last chosen state is stored under the key "state". The variable is final so the
        // click listeners can capture it.
        final SharedPreferences prefs = getSharedPreferences("pl_obsalix_rodosdk_testprefs", MODE_PRIVATE);

        Button rodoRegulations = (Button) findViewById(R.id.pl_obsalix_rodosdk_buttonRodoRegulations);
        rodoRegulations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestActivity.this, "Rodo regulations Clicked", Toast.LENGTH_SHORT).show();
                Log.d("TestActivity", "onClick: " + RodoManager.getInstance(TestActivity.this).getRegulationsUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RodoManager.getInstance(TestActivity.this).getRegulationsUrl()));
                startActivity(intent);
            }
        });

        Button rodoSettings = (Button) findViewById(R.id.pl_obsalix_rodosdk_buttonRodoSettings);
        rodoSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestActivity.this, "Rodo settings Clicked", Toast.LENGTH_SHORT).show();
                RodoManager.showSettingsDialog(TestActivity.this, R.color.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor);
            }
        });

        Button clearData = (Button) findViewById(R.id.pl_obsalix_rodosdk_buttonClearData);
        clearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestActivity.this, "Clear Data clicked", Toast.LENGTH_SHORT).show();
                DataCleaner.getInstance(TestActivity.this).clearData();
            }
        });


        ((Button) findViewById(R.id.pl_obsalix_rodosdk_state_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestActivity.this, "state1 clicked", Toast.LENGTH_SHORT).show();
                // apply() writes in the background, so the label and consent below are updated
                // without waiting for the write.
                prefs.edit()
                        .putInt("state", 1)
                        .apply();
                updateStateInfo(1);
                // State 1 always maps to INT_PARTNERS_ANALYTICS and state 2 to ANALYTICS, the same
                // mapping the startup restore uses.
                RodoManager.getInstance(TestActivity.this).setConsent(RodoManager.ConsentType.INT_PARTNERS_ANALYTICS);
            }
        });

        ((Button) findViewById(R.id.pl_obsalix_rodosdk_state2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestActivity.this, "state2 clicked", Toast.LENGTH_SHORT).show();
                prefs.edit()
                        .putInt("state", 2)
                        .apply();
                updateStateInfo(2);
                RodoManager.getInstance(TestActivity.this).setConsent(RodoManager.ConsentType.ANALYTICS);
            }
        });
        // With nothing stored, the default is 1, so a first launch gets partner analytics consent.
        // Any stored value other than 1 takes the state 2 branch.
        if (prefs.getInt("state", 1) == 1) {
            updateStateInfo(1);
            RodoManager.getInstance(this).setConsent(RodoManager.ConsentType.INT_PARTNERS_ANALYTICS);
        } else {
            updateStateInfo(2);
            RodoManager.getInstance(this).setConsent(RodoManager.ConsentType.ANALYTICS);
        }

        final Spinner clientSpinner = (Spinner) findViewById(R.id.pl_obsalix_rodosdk_clientSpinner);
        // The raw ArrayAdapter constructor causes the unchecked warning. The items are the enum
        // constants, shown by their toString.
        @SuppressWarnings("unchecked") final ArrayAdapter<RodoManager.RodoClient> clientArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, RodoManager.RodoClient.values());
        clientArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        clientSpinner.setAdapter(clientArrayAdapter);
        clientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner position equals the enum ordinal because the adapter was filled from
                // the same values() array, in the same order.
                RodoManager.RodoClient selectedClient = RodoManager.RodoClient.values()[position];
                RodoManager.getInstance(getApplicationContext()).setClient(selectedClient);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselects the current client by ordinal. If this fires onItemSelected, the same client
        // is simply set again.
        clientSpinner.setSelection(RodoManager.getInstance(getApplicationContext()).getClient().ordinal());



        // Runs on every onCreate, so the consent dialog reappears whenever the activity is
        // recreated.
        RodoManager.showConsentDialog(this, R.color.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor);
    }

    /**
     * These consent and settings callbacks are left empty; only traffic actions are logged.
     */
    @Override
    public void onConsentDismissed() {

    }

    @Override
    public void onSettingsChanged(int i) {

    }

    @Override
    public void onTrafficAction(String channelClass, String channelId, String screenId) {
        // Logs the channel class, channel id and screen id of each traffic action under the tag
        // "RODO".
        Log.d("RODO", "onTrafficAction: ec1 = " + channelClass + " ec2 = " +channelId + " ec3 = " + screenId);
    }

    @Override
    public void onConsentChanged(int i) {
    }

    @Override
    public void onRodoClosed() {
    }
}
