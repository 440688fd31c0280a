/*
 * Builds and caches the Retrofit instances used to reach the server, each decoding JSON replies
 * with Gson. The default and long-timeout instances are made on first request from
 * userInfo.getBaseUrl() and then reused. GetClientByMyAddress overwrites the default instance, and
 * resetRetro clears it so that the next GetClient call rebuilds it from the current base URL.
 */
package ir.rallevan.fadakyadak.webService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static final String BASE_URL = "https://parts-shop.example/app/";


    private static Retrofit retrofit = null;
    private static Retrofit retrofitlong = null;


    /**
     * Retrofit rejects a base URL whose path does not end in "/", so the address from userInfo
     * must keep its trailing slash.
     */
    public static Retrofit GetClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(userInfo.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Replaces the shared client with one pointing at the given address
    public static Retrofit GetClientByMyAddress(String MyAddress) {
        retrofit = new Retrofit.Builder()
                .baseUrl(MyAddress)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    // Client with extended timeouts for slow requests
    public static Retrofit GetClientLong() {
        if (retrofitlong == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(52, TimeUnit.SECONDS)
                    .build();
            retrofitlong = new Retrofit.Builder()
                    .baseUrl(userInfo.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofitlong;
    }

    /**
     * Only the default instance is cleared; retrofitlong keeps the address it was built with.
     */
    public static void resetRetro() {
        retrofit = null;
    }

}
