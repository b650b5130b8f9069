/*
 * Holds integer ids for dimension resources used by compat buttons and notification layouts. Every
 * entry is a compile-time constant except the notification large icon maximum height and width.
 * Those two are blank finals that are assigned in a static initializer instead.
 */
package app.resources.attr;

public abstract class DimenResourceIds {

    public static final int compat_button_inset_horizontal_material = 2131165301;

    public static final int compat_button_inset_vertical_material = 2131165302;

    public static final int compat_button_padding_horizontal_material = 2131165303;

    public static final int compat_button_padding_vertical_material = 2131165304;

    public static final int compat_control_corner_material = 2131165305;

    /**
     * This field and the next get their values in the static block below, not at declaration.
     */
    public static final int compat_notification_large_icon_max_height;

    public static final int compat_notification_large_icon_max_width;

    public static final int notification_action_icon_size = 2131166325;

    public static final int notification_action_text_size = 2131166326;

    public static final int notification_big_circle_margin = 2131166327;

    public static final int notification_content_margin_start = 2131166328;

    public static final int notification_large_icon_height = 2131166329;

    public static final int notification_large_icon_width = 2131166330;

    public static final int notification_main_column_padding_top = 2131166331;

    public static final int notification_media_narrow_margin = 2131166332;

    public static final int notification_right_icon_size = 2131166333;

    public static final int notification_right_side_padding_top = 2131166334;

    public static final int notification_small_icon_background_padding = 2131166335;

    public static final int notification_small_icon_size_as_large = 2131166336;

    public static final int notification_subtext_size = 2131166337;

    public static final int notification_top_pad = 2131166338;

    public static final int notification_top_pad_large_text = 2131166339;

    static {
        // These two are not constant expressions, so code that reads them triggers this class's
        // initialization. The other fields are copied into calling code when it is compiled, so
        // changing one of them only takes effect in callers once they are recompiled.
        compat_notification_large_icon_max_height = 2131165306;
        compat_notification_large_icon_max_width = 2131165307;
    }

}
