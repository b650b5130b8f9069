package pl.obsalix.news.list

import app.navigation2.EventWrapper

/** The weather card asks for the weather screen. */
object ShowWeatherDetails : EventWrapper(Unit, 0)

/** The weather card asks to choose the weather's place. */
object ShowWeatherLocation : EventWrapper(Unit, 0)

/** The weather card was closed. */
object HideWeather : EventWrapper(Unit, 0)
