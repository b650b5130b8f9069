package pl.obsalix.news.backend.api.converter.factory;

import androidx.appcompat.app.j0;

import com.google.gson.j_2;
import com.google.gson.k;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import app.tagged.TaggedWrapper;

import pl.obsalix.news.backend.api.converter.v3.CoverEmbedDeserializerV3;
import pl.obsalix.news.backend.api.converter.v3.EmbedsDeserializerV3;
import pl.obsalix.rodo.TaggedHolder;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import xmlconverter.XmlConverterFactory;

/**
 * Fabryka wybierająca konwerter odpowiedzi na podstawie adnotacji metody.
 */
public final class ObsalixConverterFactory extends Converter.Factory
{
    public ObsalixConverterFactory()
    {
        final j0 builder = new j0();
        new HashMap<>();
        builder.e = new TaggedHolder(9);
        builder.c = true;
        TaggedWrapper taggedAdapter = new TaggedWrapper(builder, 11);
        xmlFactory = new XmlConverterFactory(taggedAdapter);
        // gson is already built at this point, because the static block runs before any
        // constructor.
        gsonFactory = GsonConverterFactory.create(gson);
    }

    public static final Persister xmlPersister = new Persister(new AnnotationStrategy());

    public final XmlConverterFactory xmlFactory;

    public final ScalarsConverterFactory scalarsFactory = ScalarsConverterFactory.create();

    public final GsonConverterFactory gsonFactory;

    /**
     * Built once in the static block and shared by all instances; the deserializers apply only to
     * exactly List<AEmbedV3> and ACoverEmbedV3.
     */
    public static final j_2 gson;
    static
    {
        k gsonBuilder = new k();

        gsonBuilder.b(new EmbedListTypeToken().getType(), new EmbedsDeserializerV3());
        gsonBuilder.b(new CoverEmbedTypeToken().getType(), new CoverEmbedDeserializerV3());
        gson = gsonBuilder.a();
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        // Request bodies always go through Gson, whatever annotations the method carries.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        // With no matching annotation the scalars converter is used, so Gson or XML must be
        // requested explicitly.
        Converter.Factory converterFactory = scalarsFactory;
        // When both annotations are present, the one later in the array wins.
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
