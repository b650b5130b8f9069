package pl.obsalix.rodo;

/** Mirrors the R.layout entries of the consent screen, as ViewIds does for R.id. */
public abstract class LayoutRes {
    public static final int activity_pl_obsalix_rodosdk_rodo = R.layout.activity_pl_obsalix_rodosdk_rodo;
}
