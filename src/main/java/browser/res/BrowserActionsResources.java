/*
 * Holds two int constants, one for the browser actions context menu's maximum width and one for
 * its minimum padding.
 */
package browser.res;

// Dimension resource ids
public abstract class BrowserActionsResources {
    public static final int browser_actions_context_menu_max_width = 2131165275;
    public static final int browser_actions_context_menu_min_padding = 2131165276;
}
