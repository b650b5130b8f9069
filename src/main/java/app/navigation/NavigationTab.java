/*
 * Defines the bottom navigation tabs, each binding a menu item id, a navigation graph resource, a
 * tag string and a MenuIcon. The getters only return these constructor values, which are final and
 * never change after creation.
 */
package app.navigation;

import layout.MenuIcon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import pl.obsalix.news.R;

public enum NavigationTab {
    /**
     * Every tag is the bottomNavigation# prefix plus a per-tab name; REELS uses videoroll, which
     * matches its graph resource rather than its constant name.
     */
    HOME(R.id.homeNav, R.navigation.home, "bottomNavigation#home", MenuIcon.HOME),
    REELS(R.id.reelsNav, R.navigation.videoroll, "bottomNavigation#videoroll", MenuIcon.REELS),
    LATEST(R.id.latestNav, R.navigation.latest, "bottomNavigation#latest", MenuIcon.CLOCK),
    WEEKLY(R.id.weeklyNav, R.navigation.weekly, "bottomNavigation#weekly", MenuIcon.BOOK),
    WEATHER(R.id.weatherNav, R.navigation.weather, "bottomNavigation#weather", MenuIcon.WEATHER);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final int navigationResId;
    private final String tag;
    private final MenuIcon menuIcon;

    NavigationTab(int id, int navigationResId, String tag, MenuIcon menuIcon) {
        this.id = id;
        this.navigationResId = navigationResId;
        this.tag = tag;
        this.menuIcon = menuIcon;
    }

    public final int getId() {
        return id;
    }

    public final MenuIcon getMenuIcon() {
        return menuIcon;
    }

    public final int getNavigationResId() {
        return navigationResId;
    }

    public final String getTag() {
        return tag;
    }
}
