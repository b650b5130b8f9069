/*
 * Shows a weather card on the home list: three forecast windows, an air-quality panel in the
 * colder months, and a location icon for the current mode. After inflation, bind must supply the
 * event listener and service; it then registers with LocationTracker and either replays the
 * tracker's last event or shows weather for the stored city. Location events pick what happens
 * next: a spinner, a fetch by coordinates or city, or a redraw from service.memoryDb. Every fetch
 * runs on the io scheduler and renders on the main thread. Successful lookups write the resolved
 * city back to AppPreferences.
 */
package pl.obsalix.news.list.type.home.weather

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import app.install.NewsService
import app.log.Logger
import app.navigation2.NewsEventListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.viewbinding.WeatherViewBinding
import app.weather.WeatherLocationMode
import java.time.LocalDate
import java.time.LocalDateTime
import location.LocationEventType
import location.LocationListener
import location.LocationTracker
import location.WeatherUpdateEvent
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.list.ShowWeatherDetails
import weather.PlaceForecast
import weather.AirQualityIndex
import weather.ForecastWindow

class WeatherView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), LocationListener, View.OnClickListener {

    /**
     * Set only by bind; every click listener wired in init reads it, so a click before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventListener: NewsEventListener

    lateinit var service: NewsService

    private val binding: WeatherViewBinding
    /**
     * Holds the weather-window subscriptions so onDetachedFromWindow can dispose them; clear()
     * leaves the container usable if the view is bound again.
     */
    val disposables = CompositeDisposable()

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.weather_view, this, false)
        addView(v)
        binding = WeatherViewBinding.bind(v)
        binding.btnMore.setOnClickListener { eventListener.onEvent(ShowWeatherDetails) }

        binding.weatherItem1.setOnClickListener(this)
        binding.weatherItem2.setOnClickListener(this)
        binding.weatherItem3.setOnClickListener(this)
        binding.smogItem.setOnClickListener(this)

        binding.tvLocation.setOnClickListener { eventListener.onEvent(ShowWeatherDetails) }
        binding.ivLocation.setOnClickListener { eventListener.onEvent(ShowWeatherDetails) }

        // Picks the starting icon from the preference alone, before any location event arrives.
        if (AppPreferences.isLocalizationForWeatherEnabled) {
            setWeatherIcon(WeatherLocationMode.WEATHER_BY_LOCATION)
        } else {
            setWeatherIcon(WeatherLocationMode.WEATHER_NO_LOCATION)
        }
    }

    /**
     * Shared by the three forecast items and the smog item; unlike the location and "more"
     * listeners, it also logs an analytics event.
     */
    override fun onClick(v: View) {
        Analytics.trackEvent(AnalyticsEvent.WEATHER_CLICK_LAYOUT)
        eventListener.onEvent(ShowWeatherDetails)
    }

    /**
     * Clears subscriptions and unregisters from the tracker before the superclass detaches; after
     * re-attaching, bind must run again to receive events.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        LocationTracker.removeListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Call once per attach, before any user interaction, since both lateinit fields are first
     * assigned here.
     */
    fun bind(eventListener: NewsEventListener, service: NewsService) {
        this.eventListener = eventListener
        this.service = service

        LocationTracker.addListener(this)

        // With localization on, replaying lastEvent lets a location already resolved or in
        // progress drive the first render.
        if (AppPreferences.isLocalizationForWeatherEnabled) {
            onLocationStateChanged(LocationTracker.lastEvent)
        } else {
            getUpdatedWeatherFromService()
        }
    }

    /**
     * Prefers the in-memory forecast; only with nothing cached does it go to the network for the
     * stored city.
     */
    private fun getUpdatedWeatherFromService() {
        val cachedWeather = service.memoryDb.sections
        if (cachedWeather != null) {
            showWeatherItems(cachedWeather, false)
        } else {
            loadWeatherForCity(AppPreferences.weatherCityId, AppPreferences.weatherCityRegion)
        }
    }

    /**
     * Each LocationEventType branch is handled independently; states not listed are ignored.
     */
    override fun onLocationStateChanged(event: WeatherUpdateEvent) {
        Logger.log("Location state changed: $event")
        if (event.state === LocationEventType.FETCHING_LOCATION) {
            if (AppPreferences.isLocalizationForWeatherEnabled) {
                showLoading()
                binding.tvLoading.setText(R.string.weather_location_updating)
            }
        } else if (event.state === LocationEventType.LOCATION_UPDATED) {
            if (AppPreferences.isLocalizationForWeatherEnabled) {
                AppPreferences.isLocationResolved = true
                loadWeather(event.location)
                setWeatherIcon(WeatherLocationMode.WEATHER_BY_LOCATION)
            }
        } else if (event.state === LocationEventType.LOCATION_UPDATE_FAILED) {
           // A failed fix with localization on shows the "no lock" icon, then falls back to cached
           // or city weather.
           if (AppPreferences.isLocalizationForWeatherEnabled) {
                setWeatherIcon(WeatherLocationMode.WEATHER_WITHOUT_LOCATION)
            } else {
                setWeatherIcon(WeatherLocationMode.WEATHER_NO_LOCATION)
            }
            getUpdatedWeatherFromService()
        } else if (event.state === LocationEventType.WEATHER_UPDATED) {
            if (AppPreferences.isLocalizationForWeatherEnabled) {
                setWeatherIcon(WeatherLocationMode.WEATHER_BY_LOCATION)
            } else {
                setWeatherIcon(WeatherLocationMode.WEATHER_NO_LOCATION)
            }
            getUpdatedWeatherFromService()
        } else if (event.state === LocationEventType.POLLUTION_UPDATE_FAILED) {
            val cachedWeather = service.memoryDb.sections
            if (cachedWeather != null) {
                showWeatherItems(cachedWeather, true)
            }
        } else if (event.state === LocationEventType.WEATHER_UPDATE_FAILED) {
            val cachedWeather = service.memoryDb.sections
            if (cachedWeather != null) {
                showWeatherItems(cachedWeather, true)
            }
            if (AppPreferences.isLocalizationForWeatherEnabled) {
                setWeatherIcon(WeatherLocationMode.WEATHER_WITHOUT_LOCATION)
            } else {
                setWeatherIcon(WeatherLocationMode.WEATHER_NO_LOCATION)
            }
        } else if (event.state === LocationEventType.WEATHER_CITY_UPDATED) {
           // Loads by the stored city id only, with no coordinates.
           loadWeather(cityId = AppPreferences.weatherCityId)
        }
    }

    /**
     * Uses either coordinates or a city id; both default to null.
     */
    fun loadWeather(location: Location? = null, cityId: String? = null) {
        // The first call resolves a place, whose id, name and timezone are saved before the
        // forecast windows are requested for that id.
        service.fetchWeather(cityId, location?.latitude?.toFloat(), location?.longitude?.toFloat())
            .flatMap { (it as PlaceForecast).place.run {
                // The located place becomes the card's city.
                AppPreferences.weatherCityId = id.toString(); AppPreferences.weatherCityName = name; AppPreferences.weatherZoneId = timezone
                service.fetchWeatherWindows(id.toString(), null, timezone) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Track the subscription so it is disposed when the view is detached
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ data ->
                @Suppress("UNCHECKED_CAST") showWeatherItems(data as List<ForecastWindow>, false)
            }, { getUpdatedWeatherFromService() })
    }

    /**
     * Returns without subscribing when cityId is null, leaving the current display unchanged.
     */
    fun loadWeatherForCity(cityId: String?, region: String?) {
        // With no stored zone, an empty string is sent as the timezone.
        service.fetchWeatherWindows(cityId ?: return, null, AppPreferences.weatherZoneId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ data ->
                @Suppress("UNCHECKED_CAST") showWeatherItems(data as List<ForecastWindow>, false)
            }, { service.memoryDb.sections?.let { showWeatherItems(it, true) } ?: setContentVisible(false) })
    }

    /**
     * The three modes are location in use, localization off, and localization on but no usable
     * fix.
     */
    private fun setWeatherIcon(weatherLocationMode: WeatherLocationMode) {
        val iconId = when (weatherLocationMode) {
            WeatherLocationMode.WEATHER_BY_LOCATION -> R.drawable.ic_weather_location_on
            WeatherLocationMode.WEATHER_NO_LOCATION -> R.drawable.ic_weather_location_off
            WeatherLocationMode.WEATHER_WITHOUT_LOCATION -> R.drawable.ic_weather_location_nolock
        }
        binding.ivLocation.setImageResource(iconId)
    }

    /**
     * The result is not rendered here; the subscription is not added to disposables.
     */
    fun loadAirQuality(cityId: String?) {
        service.fetchPollution(cityId ?: return)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Writes the stored city name, switches to the weather panel, then may swap in the air-quality
     * panel.
     */
    fun showWeatherItems(data: List<ForecastWindow>, shouldAirQualityReload: Boolean) {
        val binding = binding
        binding.tvLocation.text = AppPreferences.weatherCityName
        setContentVisible(false)
        // Needs at least three windows; for a list of 5 only indices 0 to 2 are shown, and shorter
        // lists leave the items with their previous data.
        if (data.size > 2) {
            binding.weatherItem1.setData(data[0])
            binding.weatherItem2.setData(data[1])
            binding.weatherItem3.setData(data[2])
        }
        // Air quality is only shown from September to March
        val month = LocalDate.now().monthValue
        // For October (10) the block runs; for May (5) it is skipped and the weather panel stays
        // visible.
        if (month in 1..3 || LocalDate.now().monthValue in 9..12) {
            val airQuality = service.memoryDb.airQuality
            if (airQuality != null) {
                setUpAirQualityData(airQuality)
            } else if (!shouldAirQualityReload) {
                loadAirQuality(AppPreferences.weatherCityId)
            }
        }
    }

    /**
     * Also hides weatherItem1, which setContentVisible shows again.
     */
    fun showLoading() {
        val binding = binding
        binding.weatherItem1.setVisibility(GONE)
        binding.weatherView.setVisibility(GONE)
        binding.smogView.setVisibility(GONE)
        binding.loadingView.setVisibility(VISIBLE)
    }

    /**
     * The weather and smog panels are mutually exclusive; the loading view becomes INVISIBLE, so
     * it still takes up layout space.
     */
    fun setContentVisible(airQualityVisible: Boolean) {
        val binding = binding
        binding.weatherItem1.setVisibility(VISIBLE)
        binding.weatherView.setVisibility(if (airQualityVisible) GONE else VISIBLE)
        binding.smogView.setVisibility(if (airQualityVisible) VISIBLE else GONE)
        binding.loadingView.setVisibility(INVISIBLE)
    }

    /**
     * The smog view is filled before it is made visible.
     */
    private fun setUpAirQualityData(item: AirQualityIndex) {
        binding.smogItem.setData(item)
        setContentVisible(true)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
