package com.apps.maji.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance every screen uses. BASE_URL is the one setting for the backend's
 * address; by default it is the stand-in backend from stubs/ on this machine.
 */
public class AppConfig {

    /**
     * Not final because tests point it at their local server before calling getRetrofit.
     */
    public static String BASE_URL = "http://localhost:8080/";

    public static Retrofit getRetrofit() {
        // A new Retrofit on each call, so a BASE_URL change applies to the next call.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
