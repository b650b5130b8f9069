/*
 * Retrofit interface for polls: a GET fetches a poll's question by poll id and service id, and a
 * POST sends an answer. Both responses go through the Gson converter because of @GsonResponse.
 */
package pl.obsalix.news.backend.api;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

import pl.obsalix.news.backend.api.converter.factory.GsonResponse;
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse;
import pl.obsalix.news.backend.api.pojo.poll.ASendPollAnswerRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Keep
public interface ObsalixQuizApiService
{
    /**
     * Both ids are written into one comma-separated path segment; for example pollId 5 and service
     * 2 give poll/get-question,qId,5,srv,2.
     */
    @GsonResponse
    @GET("poll/get-question,qId,{pollId},srv,{service}")
    Single<APollDataResponse> getPollAnswers(@Path("pollId") String pollId, @Path("service") String serviceId);

    /**
     * The body is serialized by ObsalixConverterFactory.requestBodyConverter, which always uses
     * Gson.
     */
    @GsonResponse
    @POST("poll/response")
    Single<JsonElement> sendPollAnswer(@Body ASendPollAnswerRequest body);
}
