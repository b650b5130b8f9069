package pl.obsalix.news.list

import app.navigation2.EventWrapper

/**
 * The "more areas" row was clicked: the areas order screen opens.
 */
class MoreAreasEvent(value: Any?, kind: Int) : EventWrapper(value, kind)
