/*
 * Copies one day's date, temperature range and icon id out of an AWindowDaily.
 */
package weather

import java.time.LocalDate
import pl.obsalix.news.backend.api.pojo.weather.pogoda.AWindowDaily

class ForecastWindow(wwr: AWindowDaily)
{
    val date: LocalDate = wwr.date
    val temperatureMax: Int? = wwr.maxTemp
    val temperatureMin: Int? = wwr.minTemp
    val weatherId: Int? = wwr.iconId
}
