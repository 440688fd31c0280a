/*
 * Lazily builds one shared Retrofit client for the chat base URL with a Gson converter, and keeps
 * related string constants beside it.
 */
package ir.rallevan.fadakyadak.webService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatAPIClient {

    private static Retrofit retrofit;

    public final static String BASE_URL = "https://shop-backend.example/chat/";
    public final static String token = "CHAT_API_TOKEN_PLACEHOLDER";
    public final static String dir = "/ShopChat";

    public static Retrofit GetClient(){

        // The client is built on the first call only; later calls return the same instance, so
        // changing BASE_URL afterwards has no effect.
        if (retrofit==null){
            retrofit=new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
