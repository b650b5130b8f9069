/*
 * Handles the two error dialog buttons. Index 0 dismisses the dialog and reloads the view's stored
 * URL, or closes the screen when no view exists; any other index closes the screen.
 */
package pl.obsalix.rodo;

import android.content.DialogInterface;

/**
 * Listener for the error dialog buttons in {@link RodoActivity},
 * saves {@link RodoActivity} reference
 * */
public final class RodoDialogListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final RodoActivity activity;

    public RodoDialogListener(RodoActivity activity, int whichButton) {
        this.buttonIndex = whichButton;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Branches on the index given at construction, not on the which argument.
        switch (buttonIndex) {
            case 0:
                // retry loading the last url
                if (activity.rodoView != null) {
                    dialog.dismiss();
                    // Reloads the last URL the view kept.
                    activity.rodoView.loadContent(activity.rodoView.url);
                } else {
                    activity.closeScreen();
                }
                break;
            case 1:
            default:
                activity.closeScreen();
                break;
        }
    }
}
