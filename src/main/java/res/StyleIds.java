/*
 * Holds style resource ids as int constants. Widget_Support_CoordinatorLayout, assigned in the
 * static block, is read from this class at run time, while the other fields are compile-time
 * constants copied into calling classes, so changing them needs those callers recompiled.
 */
package res;

public abstract class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2132083318;
    public static final int TextAppearance_Compat_Notification_Info = 2132083319;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083321;
    public static final int TextAppearance_Compat_Notification_Time = 2132083324;
    public static final int TextAppearance_Compat_Notification_Title = 2132083326;
    public static final int Widget_Compat_NotificationActionContainer = 2132083738;
    public static final int Widget_Compat_NotificationActionText = 2132083739;
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2132084077;
    }
}
