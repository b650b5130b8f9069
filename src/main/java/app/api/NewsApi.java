/*
 * Declares Retrofit endpoints that fetch the main page, channel list, menu, a paged feed and paged
 * category news, each as an RxJava Single of a response type read with Gson. Every method sends
 * the user token in the INPL-TOKEN header. Retrofit puts each @Path value into the URL template
 * and adds @Query values as query parameters.
 */
package app.api;

import pl.obsalix.news.backend.api.converter.factory.GsonResponse;
import pl.obsalix.news.backend.api.pojo.AMainPageResponse;
import pl.obsalix.news.backend.api.pojo.channel.AChannelsList;
import pl.obsalix.news.backend.api.pojo.menu.AMenu;
import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse;
import pl.obsalix.news.backend.api.pojo.news.response.ANewsEntriesListResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface NewsApi {

    /**
     * The int version fills the placeholder after a literal v, so version 3 requests
     * v1/mainpage/v3.
     */
    @GET("v1/mainpage/v{version}")
    @GsonResponse
    Single<AMainPageResponse> getMainPage(
            @Header("INPL-TOKEN") String userToken,
            @Path("version") final int version
    );

    @GET("v1/app/{appName}/{version}")
    @GsonResponse
    Single<AChannelsList> getChannels(
            @Header("INPL-TOKEN") String userToken,
            @Path("appName") String appName,
            @Path("version") String version
    );

    @GET("v1/menu/{appName}/v{version}")
    @GsonResponse
    Single<AMenu> getMenu(
            @Header("INPL-TOKEN") String userToken,
            @Path("appName") String appName,
            @Path("version") int version
    );

    /**
     * Path values are bound by name, not by argument order, so version and feedId may come in
     * either order; packNo and packSize become, for example, ?packNo=2&packSize=20.
     */
    @GET("v1/feed/{feedId}/{version}")
    @GsonResponse
    Single<ANewsEntriesListResponse> getFeed(
            @Header("INPL-TOKEN") String userToken,
            @Path("version") String version,
            @Path("feedId") String feedId,
            @Query("packNo") final int packNo,
            @Query("packSize") final int packSize);

    @GET("v1/category/v{version}")
    @GsonResponse
    Single<ACategoryNewsEntriesListResponse> getCategoryNews(
            @Header("INPL-TOKEN") String userToken,
            @Path("version") final int version,
            @Query("categoryUrl") final String categoryUrl,
            @Query("packNo") final int packNo,
            @Query("packSize") final int packSize);
}
