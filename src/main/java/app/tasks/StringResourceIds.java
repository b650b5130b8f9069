/*
 * Holds named int constants that other code reads statically; no methods or state live here, and
 * only the values matter.
 */
package app.tasks;

/**
 * Declared abstract, so it cannot be instantiated directly; the constants are reached through the
 * class name.
 */
public abstract class StringResourceIds {

    public static final int common_google_play_services_enable_button = 2132017296;
    public static final int common_google_play_services_enable_text = 2132017297;
    public static final int common_google_play_services_enable_title = 2132017298;
    public static final int common_google_play_services_install_button = 2132017299;
    public static final int common_google_play_services_install_text = 2132017300;
    public static final int common_google_play_services_install_title = 2132017301;
    public static final int common_google_play_services_notification_channel_name = 2132017302;
    public static final int common_google_play_services_notification_ticker = 2132017303;
    public static final int common_google_play_services_unknown_issue = 2132017304;
    public static final int common_google_play_services_unsupported_text = 2132017305;
    public static final int common_google_play_services_update_button = 2132017306;
    public static final int common_google_play_services_update_text = 2132017307;
    public static final int common_google_play_services_update_title = 2132017308;
    public static final int common_google_play_services_updating_text = 2132017309;
    public static final int common_google_play_services_wear_update_text = 2132017310;
    public static final int common_open_on_phone = 2132017311;
    public static final int common_signin_button_text = 2132017312;
    public static final int common_signin_button_text_long = 2132017313;
    /**
     * Unlike its neighbours, this field gets its value in the static initializer, so Java does not
     * treat it as a compile-time constant: other classes read it once this class loads instead of
     * copying the value in, and it cannot serve as a switch case label.
     */
    public static final int gemius_sdk_placeholder_app_id;
    public static final int status_bar_notification_info_overflow = 2132017661;

    /**
     * s1 to s7 hold seven consecutive values, each one greater than the last.
     */
    public static final int s1 = 2132017642;
    public static final int s2 = 2132017643;
    public static final int s3 = 2132017644;
    public static final int s4 = 2132017645;
    public static final int s5 = 2132017646;
    public static final int s6 = 2132017647;
    public static final int s7 = 2132017648;

    static {
        gemius_sdk_placeholder_app_id = 2132017403;
    }

}
