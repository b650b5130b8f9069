package blending;

/** The blend modes a tint is drawn with. */
public enum BlendModeKind {
    SRC_IN
}
