/*
 * Each field equals the R.string id of the same name, so renaming a string resource means renaming
 * its field here too.
 */
package pl.obsalix.rodo;

/** Mirrors the R.string entries of the consent screen, as ViewIds does for R.id. */
public abstract class StringRes {
    /**
     * Two regulations texts, one worded for accepting and one for turning consents on.
     */
    public static final int pl_obsalix_rodosdk_rodo_accept_regulations = R.string.pl_obsalix_rodosdk_rodo_accept_regulations;
    public static final int pl_obsalix_rodosdk_rodo_turn_on_regulations = R.string.pl_obsalix_rodosdk_rodo_turn_on_regulations;
    public static final int pl_obsalix_rodosdk_rodo_oops = R.string.pl_obsalix_rodosdk_rodo_oops;
    public static final int pl_obsalix_rodosdk_rodo_alterDialogContentText = R.string.pl_obsalix_rodosdk_rodo_alterDialogContentText;
    public static final int pl_obsalix_rodosdk_rodo_tryAgain = R.string.pl_obsalix_rodosdk_rodo_tryAgain;
    public static final int pl_obsalix_rodosdk_rodo_close = R.string.pl_obsalix_rodosdk_rodo_close;
}
