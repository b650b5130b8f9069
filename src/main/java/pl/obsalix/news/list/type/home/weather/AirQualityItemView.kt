/*
 * Shows one air-quality reading as a coloured label with a matching icon. Construction inflates
 * the layout and checks three required children in order, throwing with the first missing id.
 * setData maps the index's CAQI level to a string, colour and drawable. Any unmatched level falls
 * back to an "unknown" set, so repeated calls simply refresh the same view.
 */
package pl.obsalix.news.list.type.home.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.backend.inmemorydb.weather.CAQILevel
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.ListItemBinding
import weather.AirQualityIndex

class AirQualityItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ListItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.weather_item_smog_view, this, false)
        addView(view)
        // missingId is moved forward before each lookup; llAirQuality is only checked for presence
        // and is not passed into the binding.
        var missingId = R.id.imgAirQuality
        val imgAirQuality = b_2.e(view, R.id.imgAirQuality) as AttachmentImageView?
        if (imgAirQuality != null) {
            missingId = R.id.llAirQuality
            if ((b_2.e(view, R.id.llAirQuality) as LinearLayout?) != null) {
                missingId = R.id.tvValue
                val tvValue = b_2.e(view, R.id.tvValue) as TextView?
                if (tvValue != null) {
                    return@run ListItemBinding(view as ConstraintLayout, imgAirQuality, tvValue, 15)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads the label through binding.icon and the image through binding.content, so these casts
     * depend on the argument order used when the binding was built. Each branch sets text, colour
     * and image together, so nothing from an earlier call survives.
     */
    fun setData(caqiIndex: AirQualityIndex) {
        with(binding) {
            val valueView = icon as TextView
            val imageView = content as AttachmentImageView
            // The five named levels, from VERY_HIGH down to VERY_LOW, each get their own string,
            // colour and drawable.
            when (caqiIndex.level) {
                CAQILevel.VERY_HIGH -> {
                    valueView.setText(R.string.air_quality_lbl_very_high)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_very_high))
                    imageView.setImageResource(R.drawable.ic_air_quality_very_high)
                }

                CAQILevel.HIGH -> {
                    valueView.setText(R.string.air_quality_lbl_high)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_high))
                    imageView.setImageResource(R.drawable.ic_air_quality_high)
                }

                CAQILevel.MEDIUM -> {
                    valueView.setText(R.string.air_quality_lbl_medium)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_medium))
                    imageView.setImageResource(R.drawable.ic_air_quality_medium)
                }

                CAQILevel.LOW -> {
                    valueView.setText(R.string.air_quality_lbl_low)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_low))
                    imageView.setImageResource(R.drawable.ic_air_quality_low)
                }

                CAQILevel.VERY_LOW -> {
                    valueView.setText(R.string.air_quality_lbl_very_low)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_very_low))
                    imageView.setImageResource(R.drawable.ic_air_quality_very_low)
                }

                else -> {
                    // Any level outside the five named ones lands here and gets the unknown label,
                    // its colour and the default icon.
                    valueView.setText(R.string.air_quality_lbl_unknown)
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.indicator_unknown))
                    imageView.setImageResource(R.drawable.ic_air_quality_default)
                }
            }

        }
    }

}
