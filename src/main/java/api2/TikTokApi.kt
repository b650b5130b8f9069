/*
 * Builds one shared Retrofit client for TikTokService, with RxJava2 call adapters and Gson
 * parsing, sending every request through HttpClientFactory.instance.
 */
package api2

import com.google.gson.GsonBuilder
import cookies.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tiktok.TikTokService

object TikTokApi {

    val api: TikTokService = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(System.getProperty("news.backend") ?: "https://www.tiktok.com")
        .client(HttpClientFactory.instance)
        .build()
        .create(TikTokService::class.java)

}
