package app.feed

import layout.Area

/**
 * One row of the areas order list: a home page area and whether the user keeps it on the home page.
 */
data class AreaItem(var subscribed: Boolean, val area: Area)
