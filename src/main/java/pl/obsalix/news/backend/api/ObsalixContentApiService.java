package pl.obsalix.news.backend.api;

import androidx.annotation.Keep;

import pl.obsalix.news.backend.api.converter.factory.GsonResponse;
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

@Keep
public interface ObsalixContentApiService
{
    /**
     * Pobiera zawartość wiadomości dla podanego adresu url.
     *
     * @param fullUrl Adres url zawartości, którą ma uzyskać api.
     * @return Obiekt wiadomości reprezentujący podaną zawartość.
     */
    @GsonResponse
    @GET("v1/contents-by-url")
    Single<AObsalixNativeNewsV3> getNewsContentV3(@Header("INPL-TOKEN") String deviceType, @Query("url") String fullUrl);
}
