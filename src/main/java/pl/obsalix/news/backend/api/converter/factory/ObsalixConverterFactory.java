/*
 * Retrofit converter factory that always serializes request bodies with Gson and picks the
 * response converter per method: XML for @XmlResponse, Gson for @GsonResponse, and scalars
 * otherwise. The shared Gson is built once in a static block with custom deserializers for embed
 * lists and cover embeds. The Gson and XML sub-factories wrap the static Gson and Persister.
 */
package pl.obsalix.news.backend.api.converter.factory;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import pl.obsalix.news.backend.api.converter.v3.CoverEmbedDeserializerV3;
import pl.obsalix.news.backend.api.converter.v3.EmbedsDeserializerV3;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Fabryka wybierająca konwerter odpowiedzi na podstawie adnotacji metody.
 */
public final class ObsalixConverterFactory extends Converter.Factory
{
    /**
     * Static fields are initialized when the class loads, so gson and xmlPersister are already set
     * when this constructor wraps them.
     */
    public ObsalixConverterFactory()
    {
        xmlFactory = SimpleXmlConverterFactory.create(xmlPersister);
        gsonFactory = GsonConverterFactory.create(gson);
    }

    public static final Persister xmlPersister = new Persister(new AnnotationStrategy());

    public final SimpleXmlConverterFactory xmlFactory;

    public final ScalarsConverterFactory scalarsFactory = ScalarsConverterFactory.create();

    public final GsonConverterFactory gsonFactory;

    public static final Gson gson;
    static
    {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Registration matches the exact type, so only values declared as List<AEmbedV3> or
        // ACoverEmbedV3 use these deserializers; other types keep Gson's default handling.
        gsonBuilder.registerTypeAdapter(new EmbedListTypeToken().getType(), new EmbedsDeserializerV3());
        gsonBuilder.registerTypeAdapter(new CoverEmbedTypeToken().getType(), new CoverEmbedDeserializerV3());
        gson = gsonBuilder.create();
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        // Annotations are ignored here, so every request body is written as JSON.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        Converter.Factory converterFactory = scalarsFactory;
        // The last matching annotation in the array decides. With neither annotation the scalars
        // factory is used, which handles only String, primitives and their boxes, and returns null
        // for anything else so that Retrofit tries other factories.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == XmlResponse.class) {
                converterFactory = xmlFactory;
            } else if (annotation.annotationType() == GsonResponse.class) {
                converterFactory = gsonFactory;
            }
        }
        return converterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
