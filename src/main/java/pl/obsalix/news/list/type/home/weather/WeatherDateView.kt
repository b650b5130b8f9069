/*
 * A small constraint layout that inflates the weather date row into itself on construction and
 * writes the given string into its date text view.
 */
package pl.obsalix.news.list.type.home.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.news.R

class WeatherDateView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.weather_date_item_view, this, true)
    }

    fun setDate(data: String) {
        findViewById<TextView>(R.id.tvDate).text = data
    }

}
