package pl.obsalix.rodo;

/** Mirrors the R.color entries of the consent screen, as ViewIds does for R.id. */
public abstract class ColorRes {
    public static final int pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor = R.color.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor;
}
