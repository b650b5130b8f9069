package weather

import pl.obsalix.news.backend.api.pojo.weather.place.APlace

/** The place a weather lookup (by location or by id) found, whose forecast the weather view shows. */
class PlaceForecast(val place: APlace)
