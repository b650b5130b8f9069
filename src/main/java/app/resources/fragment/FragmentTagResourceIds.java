/*
 * Holds constant ids whose names mark them as view tag keys for fragment containers, special
 * effects controllers and removed fragment views.
 */
package app.resources.fragment;

public abstract class FragmentTagResourceIds {

    public static final int fragment_container_view_tag = 2131362208;

    public static final int special_effects_controller_view_tag = 2131362691;

    public static final int visible_removing_fragment_view_tag = 2131362840;

}
