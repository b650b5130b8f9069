/*
 * Declares four GET calls for Retrofit to implement; each sends the api key as a query parameter
 * and returns an RxJava Single, which emits one parsed response or fails, and sends nothing until
 * subscribed.
 */
package weather

import io.reactivex.Single
import pl.obsalix.news.backend.api.converter.factory.GsonResponse
import pl.obsalix.news.backend.api.pojo.weather.place.ADataPlaceResponse
import pl.obsalix.news.backend.api.pojo.weather.pogoda.ADataWeatherWindowsResponse
import pl.obsalix.news.backend.api.pojo.weather.pollution.ADataPollutionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather service: places by location or id, daily weather windows and air pollution.
 */
interface WeatherApi {
    @GsonResponse
    @GET("weather/v1/place/by-location")
    fun getPlaceByLocation(
        @Query("apiKey") apiKey: String,
        @Query("lat") lat: Float,
        @Query("lon") lon: Float
    ): Single<ADataPlaceResponse>

    @GsonResponse
    @GET("weather/v1/place")
    fun getPlaceById(@Query("apiKey") apiKey: String, @Query("id") id: Long): Single<ADataPlaceResponse>

    /**
     * Retrofit leaves a null days out of the query string, while the other four parameters are
     * always sent.
     */
    @GsonResponse
    @GET("weather/v1/windows")
    fun getWeatherWindows(
        @Query("apiKey") apiKey: String,
        @Query("id") cityId: Long,
        @Query("days") days: String?,
        @Query("type") type: Int,
        @Query("tz") tz: String
    ): Single<ADataWeatherWindowsResponse>

    @GsonResponse
    @GET("weather/v1/pollution")
    fun getPollution(@Query("apiKey") apiKey: String, @Query("id") cityId: Long): Single<ADataPollutionResponse>
}
