/*
 * Declares a Retrofit service with one form-encoded POST call that sends three string fields and
 * parses the reply into a Login object.
 */
package ir.rallevan.fadakyadak.webService;

import ir.rallevan.fadakyadak.Model.Login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterfaceChecing {
    @FormUrlEncoded
    @POST("vizit0r_l0hgin.php")
    Call<Login> login(@Field("uzermane") String username,
                      @Field("wasport") String password,
                      @Field("an1d") String android_id);


}
