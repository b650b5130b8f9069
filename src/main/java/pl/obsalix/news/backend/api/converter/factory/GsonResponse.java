package pl.obsalix.news.backend.api.converter.factory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Oznacza, że ciało odpowiedzi api ma być przetworzone konwerterem Gson w {@link ObsalixConverterFactory}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonResponse
{
}
