package app.spotify

import cookies.HttpClientFactory
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import spotifyapi.SpotifyOEmbedApi

/**
 * The Spotify oEmbed service of the Spotify embeds, built once as GraphApi builds the Graph one;
 * the system property news.backend points it at another host (as ApiClient's base URLs).
 */
object SpotifyApi {
    val api: SpotifyOEmbedApi = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(System.getProperty("news.backend") ?: "https://open.spotify.com/")
        .client(HttpClientFactory.instance)
        .build()
        .create(SpotifyOEmbedApi::class.java)
}
