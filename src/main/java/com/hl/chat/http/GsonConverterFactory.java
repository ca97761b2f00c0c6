/*
 * One Gson, made in create, is shared by every converter this factory hands out. Retrofit asks
 * factories in the order they were added, and this one accepts every type, so a factory added
 * after it never gets a chance.
 */
package com.hl.chat.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters of the app: answers go through {@link GsonResponseBodyConverter} (code check
 * included), request parts are written as JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * The content type given to every request body written here.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No type is refused, and the annotations are not consulted.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialising with the declared type keeps generic parameters, so a List<Foo> is written
        // by its declared type rather than by the runtime class.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
