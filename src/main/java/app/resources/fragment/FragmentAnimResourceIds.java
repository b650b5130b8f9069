/*
 * Holds compile-time constant ids for the enter and exit animations of fragment open, close and
 * fade transitions. The class is abstract, so it cannot be instantiated directly.
 */
package app.resources.fragment;

public abstract class FragmentAnimResourceIds {

    public static final int fragment_close_enter = 2130837511;

    public static final int fragment_close_exit = 2130837512;

    public static final int fragment_fade_enter = 2130837513;

    public static final int fragment_fade_exit = 2130837514;

    public static final int fragment_open_enter = 2130837515;

    public static final int fragment_open_exit = 2130837516;

}
