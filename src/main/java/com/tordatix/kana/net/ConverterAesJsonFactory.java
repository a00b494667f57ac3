package com.tordatix.kana.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response through AesGsonResponseBodyConverter, which decrypts the envelope's data.
 */
public class ConverterAesJsonFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static ConverterAesJsonFactory create() {
        return new ConverterAesJsonFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new AesGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
