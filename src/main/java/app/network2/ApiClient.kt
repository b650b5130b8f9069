/*
 * One process-wide Retrofit ApiService, built with RxJava2 call adapters, Gson conversion and the
 * shared HttpClientFactory client, resolves every request path against the fixed base URL; the
 * private constructor leaves shared as the only ApiClient instance.
 */
package app.network2

import app.api.ApiService
import com.google.gson.GsonBuilder
import cookies.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {
    companion object {
        val shared = ApiClient()
        val api: ApiService = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .baseUrl("https://api.example/")
            .client(HttpClientFactory.instance)
            .build().create(ApiService::class.java)
    }
}
