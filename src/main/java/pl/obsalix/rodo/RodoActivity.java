/*
 * Hosts the consent screen: a RodoView whose web content depends on a RodoViewType sent in the
 * launching intent. onCreate enables edge-to-edge drawing, inflates the layout, binds rodoView and
 * reports a page view, then handleIntent reads the extras. onNewIntent repeats handleIntent, so a
 * reused activity reloads for the new type. handleIntent tints the progress bar, turns the color
 * resource into a hex string, sets up the accept button and tracking per type, then builds or
 * takes a URL and loads it. Back presses, the error dialog and closeScreen decide when the screen
 * finishes.
 */
package pl.obsalix.rodo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.work.k0_2;

import blending.BlendModeKind;
import compat.ContextColors;
import edge.BarStyle;
import edge.EdgeToEdgeHelper;
import edge.IndexedCallback;
import filters.BlendFilters;
import functions.IndexedFunction;
import ids.IDHelper;
import app.log.Logger;
import pl.obsalix.news.ObsalixNewsApplication;
import pl.obsalix.rodo.dynamic.BoardData;
import styles.BarStyleFactory;
import app.tracking.IwaTracker;
import util.WebViewHelper;

import java.util.ArrayList;

public class RodoActivity extends AppCompatActivity {
    public static final int NO_RESULT_CODE = 0;
    /**
     * Bound in onCreate before handleIntent runs, because handleIntent writes this view's fields
     * directly.
     */
    public RodoView rodoView;
    /**
     * Set from the intent on every handleIntent call. onBackPressed calls equals on it, so it must
     * be set before the first back press.
     */
    public RodoViewType viewType;
    /**
     * Only assigned for DYNAMIC_VIEW and never cleared. A later intent of another type therefore
     * leaves the earlier board data in place and still passes it to rodoView.
     */
    public Parcelable boardData;
    /**
     * Created on the first showErrorDialog call and reused afterwards.
     */
    public AlertDialog errorDialog;

    /**
     * Ends the page view opened in onCreate, passing zero values, then finishes the activity.
     */
    public final void closeScreen() {
        RodoConnector.INSTANCE.getAppInterface();
        IwaTracker tracker = IwaTracker.INSTANCE;
        Logger.debug("onEndPageView()");
        tracker.endPageView(0.0F, 0.0F, 0.0F);
        finish();
    }

    /**
     * Never calls super, so the system back action does not finish the activity by itself. In
     * SETTINGS_VIEW a press steps back through the web history, and closes the screen once no
     * history is left or no view exists. In every other type it only steps back, so on the first
     * page the press does nothing.
     */
    @Override
    public final void onBackPressed() {
        if (viewType.equals(RodoViewType.SETTINGS_VIEW)) {
            if (rodoView == null) {
                closeScreen();
            } else {
                if (rodoView.contentWebView == null || !rodoView.contentWebView.canGoBack()) {
                    closeScreen();
                } else {
                    if (rodoView.contentWebView != null && rodoView.contentWebView.canGoBack()) {
                        rodoView.contentWebView.goBack();
                    }
                }
            }
        } else {
            if ((rodoView != null && rodoView.contentWebView != null) && rodoView.contentWebView.canGoBack()) {
                rodoView.contentWebView.goBack();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window is prepared for drawing behind the system bars,
        // with a bar style picked automatically from the helper's default light and dark scrims.
        EdgeToEdgeHelper.enable(this, new BarStyle(0, 0, 1, new IndexedFunction(7)),
                BarStyleFactory.autoStyle(EdgeToEdgeHelper.defaultLightScrim, EdgeToEdgeHelper.defaultDarkScrim));

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_pl_obsalix_rodosdk_rodo);

        // The view keeps a back-reference to this activity.
        rodoView = (RodoView) findViewById(ViewIds.pl_obsalix_rodosdk_rodoContentView);
        rodoView.activity = this;
        RodoConnector.INSTANCE.getAppInterface();
        IwaTracker tracker = IwaTracker.INSTANCE;
        Logger.debug("onPageView(pageName: %s)", "Obsalix_rodo");
        // Opens the page view that closeScreen later ends.
        tracker.pageView("Obsalix_rodo", null, false);

        // Must follow the rodoView binding, since handleIntent writes its fields.
        handleIntent(getIntent());

        ViewCompat.setOnApplyWindowInsetsListener(rodoView, new IndexedCallback(22));

        // The contrast call exists only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(true);
        }
    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleIntent(newIntent);
    }

    /**
     * Expects the extras to hold a RodoViewType under "view_type_key". The board data, result flag
     * and color are optional.
     */
    public final void handleIntent(Intent intent) {
        Bundle data = intent.getExtras();
        viewType = (RodoViewType) data.getSerializable("view_type_key");

        if (viewType == RodoViewType.DYNAMIC_VIEW) {
            boardData = data.getParcelable("dynamic_board_data");
        }
        // When the caller started this screen for a result, RESULT_OK is set up front, so any
        // later finish reports OK.
        if (data.getBoolean("is_started_for_result", false)) {
            setResult(Activity.RESULT_OK);
        }
        // Falls back to the default accept-button color resource when the intent carries none.
        int colorRes = data.getInt("view_color_key", ColorRes.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor);
        rodoView.themeColor = colorRes;
        // tint the progress indicator with the theme color
        try {
            int themeColor = ContextColors.getColor(rodoView.context, colorRes);
            Drawable indeterminateDrawable = rodoView.progressBar.getIndeterminateDrawable();
            BlendModeKind blendModeKind = BlendModeKind.SRC_IN;
            ColorFilter filter = null;
            // API 29 and later build a blend-mode filter. Older releases use a
            // PorterDuffColorFilter with the mode k0_2.t returns for SRC_IN. If either step yields
            // null, filter stays null and setColorFilter clears any tint.
            if (Build.VERSION.SDK_INT >= 29) {
                Object blendMode = BlendFilters.toBlendMode(blendModeKind);
                if (blendMode != null) {
                    filter = BlendFilters.createFilter(themeColor, blendMode);
                }
            } else {
                PorterDuff.Mode mode = k0_2.t(blendModeKind);
                if (mode != null) {
                    filter = new PorterDuffColorFilter(themeColor, mode);
                }
            }
            indeterminateDrawable.setColorFilter(filter);
        } catch (IllegalArgumentException e) {
            Logger.tree.error(e, "Invalid format of color. Please use R.color.name");
        }

        // The color text is reduced to six hex digits. For example, "#FF2599B9" loses '#' to give
        // "FF2599B9"; that has eight characters, so "FF" is dropped to give "2599B9".
        String color = getResources().getString(colorRes);
        IDHelper rand = new IDHelper();
        rand.color = "2599b9";
        // strip the leading '#' and the alpha channel
        if (color.startsWith("#")) {
            color = color.substring(1);
        }
        // A six-digit value passes unchanged, as does any other length except eight.
        if (color.length() == 8) {
            color = color.substring(2);
        }
        // The stripped value replaces the default on the IDHelper that builds the URL below.
        rand.color = color;
        if (WebViewHelper.debugEnabled) {
            Logger.tree.debug("setColor: %s", color);
        }

        TaggedHolder uniqueID = TaggedHolder.getInstance(this);

        // Handed over before loadContent so the view knows which board it shows.
        rodoView.viewType = viewType;
        rodoView.boardData = boardData;
        // Sets up the accept button and the per-type state and tracking. SETTINGS_VIEW hides the
        // button; the other listed types show it with their own label.
        switch (viewType) {
            // The splash board also stores "first_time_display" as true and reports a display
            // event to the application.
            case SPLASH_COOKIES_VIEW:
                rodoView.acceptButton.setVisibility(View.VISIBLE);
                rodoView.acceptButton.setText(StringRes.pl_obsalix_rodosdk_rodo_accept_regulations);
                ((SharedPreferences) rodoView.storage.preferences).edit().putBoolean("first_time_display", true).apply();
                ((ObsalixNewsApplication) RodoConnector.INSTANCE.getAppInterface())
                        .onRodoEvent("wyswietlenie", "plansza_po_splashu");
                break;
            case SETTINGS_VIEW:
                rodoView.acceptButton.setVisibility(View.GONE);
                ((ObsalixNewsApplication) RodoConnector.INSTANCE.getAppInterface())
                        .onRodoEvent("wyswietlenie", "ustawienia_prywatnosci");
                break;
            // Stores the display time in whole seconds, so 5,999 ms becomes 5. It also sends a
            // tracker event listing the currently active consents.
            case SPLASH_ENABLE_ALL_VIEW:
                rodoView.acceptButton.setVisibility(View.VISIBLE);
                rodoView.acceptButton.setText(StringRes.pl_obsalix_rodosdk_rodo_turn_on_regulations);
                ((SharedPreferences) rodoView.storage.preferences).edit()
                        .putLong("view_splash_enable_all_board_timestamp", System.currentTimeMillis() / 1000L)
                        .apply();
                RodoConnector.INSTANCE.getAppInterface();
                ArrayList activeConsents = rodoView.storage.obtainActiveConsents();
                IwaTracker.INSTANCE.sendEvent(activeConsents, "rodo", "wyswietlenie", "plansza");
                break;
            case DYNAMIC_VIEW:
                rodoView.acceptButton.setVisibility(View.VISIBLE);
                rodoView.acceptButton.setText(StringRes.pl_obsalix_rodosdk_rodo_accept_regulations);
                break;
            default:
                break;
        }

        String url = null;
        // Splash and settings boards build the URL from the full checkbox list, and the enable-all
        // board from only the active checkboxes. The last argument comes from the view type, and
        // the dynamic board uses its own URL.
        switch (viewType) {
            case SPLASH_COOKIES_VIEW:
            case SETTINGS_VIEW:
                url = rand.buildUrl(
                        uniqueID,
                        RodoConnector.INSTANCE.obtainCheckboxesList(),
                        RodoConnector.INSTANCE.getRodoClient(),
                        RodoConnector.INSTANCE.getConfig(),
                        viewType.isEverythingOnClicked()
                );
                break;
            case SPLASH_ENABLE_ALL_VIEW:
                url = rand.buildUrl(
                        uniqueID,
                        RodoConnector.INSTANCE.obtainActiveCheckboxesArrayList(),
                        RodoConnector.INSTANCE.getRodoClient(),
                        RodoConnector.INSTANCE.getConfig(),
                        viewType.isEverythingOnClicked()
                );
                break;
            case DYNAMIC_VIEW:
                // The cast relies on the intent having supplied a BoardData under
                // "dynamic_board_data" for this type.
                url = ((BoardData) boardData).getUrl();
                break;
        }
        rodoView.loadContent(url);
    }

    /**
     * Builds the dialog once. RodoDialogListener handles its retry button as index 0 and its close
     * button as index 1.
     */
    public final void showErrorDialog() {
        if (errorDialog == null) {
            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(this)
                            .setTitle(StringRes.pl_obsalix_rodosdk_rodo_oops)
                            .setMessage(StringRes.pl_obsalix_rodosdk_rodo_alterDialogContentText)
                            .setPositiveButton(
                                    StringRes.pl_obsalix_rodosdk_rodo_tryAgain,
                                    new RodoDialogListener(this, 0)
                            )
                            .setNegativeButton(
                                    StringRes.pl_obsalix_rodosdk_rodo_close,
                                    new RodoDialogListener(this, 1)
                            );
            errorDialog = dialogBuilder.create();
        }
        // Skips showing while the activity is finishing or the dialog is already up. A
        // BadTokenException from an invalid window token is logged instead of crashing.
        if (!isFinishing() && !errorDialog.isShowing()) {
            try {
                errorDialog.show();
            } catch (WindowManager.BadTokenException e) {
                Logger.tree.error(e, null);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        RodoConnector.INSTANCE.getAppInterface();
        // Keyed by this instance's hash code, the same value onResume passes, so the tracker can
        // match each pause with its resume.
        IwaTracker.INSTANCE.appState.pause(hashCode());
    }

    @Override
    public final void onResume() {
        super.onResume();
        RodoConnector.INSTANCE.getAppInterface();
        IwaTracker.INSTANCE.appState.resume(hashCode());
    }
}
