/*
 * The constructor inflates the view's own layout and wires the WebView client and the button, so
 * the host only assigns activity, viewType and boardData and then calls loadContent(url). A
 * main-frame load error goes back to the host through showErrorDialog. accept writes consents
 * through ConsentStorage's preferences, then ends the screen with RESULT_OK.
 */
package pl.obsalix.rodo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import pl.obsalix.rodo.dynamic.BoardData;
import pl.obsalix.rodo.dynamic.pref.BoardPref;

/**
 * The consent board: the board's page, a progress bar while it loads (a failed load offers the
 * activity's retry dialog), and the accept button, which gives every consent the board lists,
 * records an accepted dynamic board, and closes the board.
 */
public class RodoView extends FrameLayout {
    public final Context context;
    public final WebView contentWebView;
    public final ProgressBar progressBar;
    public final Button acceptButton;
    public final ConsentStorage storage;
    /**
     * Assigned by the hosting screen; accept needs it, while the load-error handler skips the
     * dialog while it is still null.
     */
    public RodoActivity activity;
    public int themeColor;
    public RodoViewType viewType;
    /**
     * Read only on a DYNAMIC_VIEW board, where accept casts it to BoardData to record its version.
     */
    public Parcelable boardData;
    public String url;

    public RodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pl_obsalix_rodosdk_rodo_view, this, true);
        contentWebView = findViewById(ViewIds.contentWebView);
        progressBar = findViewById(ViewIds.progressBar);
        acceptButton = findViewById(ViewIds.acceptButton);
        storage = new ConsentStorage(context);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself offers a retry; a failed image or script
                // leaves the board as it is.
                if (request.isForMainFrame() && activity != null) activity.showErrorDialog();
            }
        });
        acceptButton.setOnClickListener(v -> accept());
    }

    public void loadContent(String url) {
        this.url = url;
        // The bar shows again for each load and onPageFinished hides it; with a null url nothing
        // loads, so it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        if (url != null) contentWebView.loadUrl(url);
    }

    private void accept() {
        SharedPreferences.Editor editor = storage.preferences.edit();
        // Every ConsentType is turned on, not just those the board shows; for example ANALYTICS
        // and ADS_PARTNERS both become true, so RodoConnector.isAnalyticsEnabled then answers
        // true.
        for (ConsentType type : RodoConnector.INSTANCE.obtainCheckboxesList()) {
            editor.putBoolean(type.getPrefName(), true);
        }
        editor.apply();
        if (viewType == RodoViewType.DYNAMIC_VIEW && boardData != null) {
            BoardPref.INSTANCE.setPrefBoardDataAcceptedId(((BoardData) boardData).getVersion());
        }
        // RESULT_OK reaches a caller that started the board for a result.
        activity.setResult(Activity.RESULT_OK);
        activity.closeScreen();
    }
}
