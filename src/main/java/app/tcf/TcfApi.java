/*
 * Retrofit interface with one GET that puts urlPathChunk between /api/ and /v1.0/tcf and emits the
 * TcfConsentData once through a Single.
 */
package app.tcf;

import pl.obsalix.rodo.tcf.TcfConsentData;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface TcfApi {

    @GET("/api/{urlPathChunk}/v1.0/tcf")
    Single<TcfConsentData> fetchTcfConsent(@Path("urlPathChunk") String urlPathChunk);
}
