/*
 * Retrofit converter factory whose response converter parses every body into the type Retrofit
 * asks for, using one Gson instance shared by all converters.
 */
package com.zaldedex.commonlib.http.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns each answer's JSON into the declared type, usually BaseBean&lt;T&gt;.
 */
public class BaseConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static BaseConverterFactory create() {
        return new BaseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return value -> {
            try {
                return gson.fromJson(value.charStream(), type);
            } finally {
                value.close();
            }
        };
    }
}
