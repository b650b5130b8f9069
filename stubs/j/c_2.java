// Stand-in for appcompat's shrunk R.color (library insides): the status guard colours.
package j;

public final class c_2 {
    public static final int abc_decor_view_status_guard = androidx.appcompat.R.color.abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light = androidx.appcompat.R.color.abc_decor_view_status_guard_light;
}
