package config

import app.navigation.NavigationTab

/**
 * The tabs of the bottom navigation, in the order of the bar; the last one is the default tab.
 */
class NavigationConfig(val pages: List<NavigationTab>)
