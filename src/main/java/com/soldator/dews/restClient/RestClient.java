/*
 * Gives each caller a fresh Retrofit ApiInterface that uses Gson for bodies.
 */
package com.soldator.dews.restClient;

import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.app_utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service on every call, so a base URL changed in SetBaseUrl counts from the next
 * request on.
 */
public class RestClient {

    public static ApiInterface get() {
        // The stored server address comes first and Constants.APP_BASE_URL after it; Retrofit
        // rejects a base URL that does not end in a slash, so the joined string must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppPrefrences.getBaseUrl() + Constants.APP_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
