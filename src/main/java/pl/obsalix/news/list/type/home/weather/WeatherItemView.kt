/*
 * Shows one forecast window as a temperature, a day label and a weather icon. Construction
 * inflates the layout and verifies four required children in order, throwing with the first
 * missing id. setData then fills the three bound views from a ForecastWindow. The day label
 * compares the window's date with a date captured when the view is created.
 */
package pl.obsalix.news.list.type.home.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.WebBinding
import weather.ForecastWindow
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WeatherItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM")
    /**
     * Fixed at construction, so a view kept past midnight still labels days relative to the day it
     * was created.
     */
    private val today = LocalDate.now()
    private val binding: WebBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.weather_item_view, this, false)
        addView(view)
        // missingId is moved forward before each lookup; llTemp is only checked for presence and
        // is not kept in the binding.
        var missingId = R.id.imgWeather
        val imgWeather = b_2.e(view, R.id.imgWeather) as AttachmentImageView?
        if (imgWeather != null) {
            missingId = R.id.llTemp
            if ((b_2.e(view, R.id.llTemp) as LinearLayout?) != null) {
                missingId = R.id.tvTemp
                val tvTemp = b_2.e(view, R.id.tvTemp) as TextView?
                if (tvTemp != null) {
                    missingId = R.id.tvTime
                    val tvTime = b_2.e(view, R.id.tvTime) as TextView?
                    if (tvTime != null) {
                        return@run WebBinding(view as ConstraintLayout, imgWeather, tvTemp, tvTime, 4)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setData(data: ForecastWindow) {
        // links gets temperatureMax formatted by the string resource, web gets the day label, and
        // layout gets an icon named "ic_weather_" plus temperatureMin, e.g. 3 gives ic_weather_3.
        // getIdentifier returns 0 when no drawable has that name.
        with(binding) {
            (links as TextView).text = context.getString(R.string.weather_temperature, data.temperatureMax)

            (web as TextView).text = with(data.date!!) {
                // A null date throws at the !! before any branch is tried; today and tomorrow get
                // fixed titles, and any other date falls to the else branch.
                when {
                    this == today -> context.getString(R.string.chart_title_today)
                    this == today.plusDays(1L) -> context.getString(R.string.chart_title_tomorrow)
                    else -> {
                        val shortDayNames = context.resources.getStringArray(R.array.shortDayNames)
                        // dayOfWeek.ordinal runs from 0 for Monday to 6 for Sunday, so
                        // shortDayNames must start at Monday and hold at least seven entries. The
                        // date part that follows is day then month, two digits each.
                        shortDayNames[dayOfWeek.ordinal] +
                                ", " + format(dateFormatter)
                    }
                }
            }
            (layout as AttachmentImageView).setImageResource(
                resources.getIdentifier(
                    "ic_weather_" + data.temperatureMin,
                    "drawable",
                    context.packageName
                )
            )
        }
    }
}
