package pl.obsalix.rodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The consent SDK's manager as its developer screen (TestActivity) drives it: the board's client
 * and consent set, the traffic listener, and the consent and settings boards (RodoActivity).
 */
public final class RodoManager {
    /** The request code TestActivity reads the consent board's result under. */
    public static final int CONSENT_REQUEST_CODE = 9999;

    /** The set of consents the board asks for. */
    public enum ConsentType {
        INT_PARTNERS_ANALYTICS(pl.obsalix.rodo.ConsentType.ADS_OBSALIX, pl.obsalix.rodo.ConsentType.ADS_PARTNERS,
                pl.obsalix.rodo.ConsentType.ANALYTICS),
        ANALYTICS(pl.obsalix.rodo.ConsentType.ANALYTICS);

        public final pl.obsalix.rodo.ConsentType[] consents;

        ConsentType(pl.obsalix.rodo.ConsentType... consents) {
            this.consents = consents;
        }
    }

    /** The publisher the board is shown for (as Publisher names them). */
    public enum RodoClient {
        OBSALIX,
        MOBIEM
    }

    private static RodoManager instance;
    private final Context context;
    private TrafficListener trafficListener;
    private boolean trafficEnabled;
    private ConsentType consent = ConsentType.INT_PARTNERS_ANALYTICS;

    private RodoManager(Context context) {
        this.context = context;
    }

    public static synchronized RodoManager getInstance(Context context) {
        if (instance == null) {
            instance = new RodoManager(context.getApplicationContext());
        }
        return instance;
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("pl_obsalix_rodosdk", Context.MODE_PRIVATE);
    }

    public void setTrafficListener(TrafficListener listener) {
        trafficListener = listener;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public String getRegulationsUrl() {
        return "https://terms.example/regulations";
    }

    public void setConsent(ConsentType consent) {
        this.consent = consent;
    }


    public void setClient(RodoClient client) {
        preferences(context).edit().putString("rodo_client", client.name()).apply();
    }

    public RodoClient getClient() {
        return RodoClient.valueOf(preferences(context).getString("rodo_client", RodoClient.OBSALIX.name()));
    }

    /** Reports a board display to the traffic listener while traffic is enabled. */
    void trafficAction(String channelId, String screenId) {
        if (trafficEnabled && trafficListener != null) {
            trafficListener.onTrafficAction("rodo", channelId, screenId);
        }
    }

    private static Intent boardIntent(Activity activity, RodoViewType viewType, int colorRes) {
        return new Intent().setClassName(activity, "pl.obsalix.rodo.RodoActivity")
                .putExtra("view_type_key", viewType)
                .putExtra("view_color_key", colorRes);
    }

    /** Opens the consent board for a result under {@link #CONSENT_REQUEST_CODE}. */
    public static void showConsentDialog(Activity activity, int colorRes) {
        getInstance(activity).trafficAction("wyswietlenie", "plansza_po_splashu");
        activity.startActivityForResult(boardIntent(activity, RodoViewType.SPLASH_COOKIES_VIEW, colorRes)
                .putExtra("is_started_for_result", true), CONSENT_REQUEST_CODE);
    }

    /** Opens the privacy settings board. */
    public static void showSettingsDialog(Activity activity, int colorRes) {
        getInstance(activity).trafficAction("wyswietlenie", "ustawienia_prywatnosci");
        activity.startActivity(boardIntent(activity, RodoViewType.SETTINGS_VIEW, colorRes));
    }
}
