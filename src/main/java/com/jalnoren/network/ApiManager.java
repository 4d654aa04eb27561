/*
 * Builds one Retrofit service on first use and shares it. Its only call fetches any full url and
 * returns the body as a String through the scalars converter.
 */
package com.jalnoren.network;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Description : 网络请求 <br>
 */
public class ApiManager {

    public interface ApiService {
        /**
         * GETs the full url and answers the body as text.
         */
        @GET
        Call<String> request(@Url String url);
    }

    private static ApiService service;

    public static synchronized ApiService getService() {
        // synchronized keeps two threads from building two services.
        if (service == null) {
            // Every request names its full url; the base url is only a required placeholder.
            service = new Retrofit.Builder().baseUrl("http://localhost/")
                    .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiService.class);
        }
        return service;
    }
}
