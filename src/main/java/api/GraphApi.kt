/*
 * Builds one shared Retrofit client for the Graph service that returns RxJava 2 call types, parses
 * JSON with Gson and sends requests through the client from HttpClientFactory.
 */
package api

import com.google.gson.GsonBuilder
import cookies.HttpClientFactory
import graph.GraphService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object GraphApi {

    /**
     * Built once, on first access to the object. The base URL is the news.backend system property
     * when it is set, otherwise the public Graph endpoint.
     */
    val service: GraphService = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(System.getProperty("news.backend") ?: "https://graph.facebook.com/")
        .client(HttpClientFactory.instance)
        .build()
        .create(GraphService::class.java);
}
