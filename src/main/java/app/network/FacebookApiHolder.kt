/*
 * Creates a single process-wide Retrofit implementation of the API interface the first time the
 * object is accessed. It uses RxJava2 call adapters, Gson conversion and the shared HTTP client.
 */
package app.network

import com.google.gson.GsonBuilder
import cookies.HttpClientFactory
import facebook.FacebookApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FacebookApiHolder {

    @JvmField
    val api: FacebookApi

    init {
        val retrofitBuilder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .baseUrl(System.getProperty("news.backend") ?: "https://graph.facebook.com")

        api = retrofitBuilder.client(HttpClientFactory.instance).build()
            .create(FacebookApi::class.java)
    }

}
