package ir.rallevan.fadakyadak.webService;

import ir.rallevan.fadakyadak.ChatModel.Avatars;
import ir.rallevan.fadakyadak.ChatModel.ChatMessages;
import ir.rallevan.fadakyadak.ChatModel.Chats;
import ir.rallevan.fadakyadak.ChatModel.Mission;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Every call here posts its token field, normally ChatAPIClient.token; paths resolve against
 * ChatAPIClient.BASE_URL.
 */
public interface ChatAPIInterface {

    //get all chats that belong to one user
    @FormUrlEncoded
    @POST("str_get_chatlist.php")
    Call<Chats> GetChatList(@Field("token") String token,
                            @Field("userid") int userid);

    //get messages of a chat
    @FormUrlEncoded
    @POST("str_get_chat_messages.php")
    Call<ChatMessages> GetChatMessages(@Field("token") String token,
                                       @Field("chatid") int chatid,
                                       @Field("mesid") int mesid);

    //send a new message, with optional file parts
    @Multipart
    @POST("str_new_message.php")
    Call<Mission> SendMessage(@PartMap Map<String , String> params,
                              @PartMap Map<String , RequestBody> files);

    //delete a chat
    @FormUrlEncoded
    @POST("str_del_chat.php")
    Call<Mission> DelChat(@Field("token") String token,
                          @Field("chatid") int chatid);

    //send like state of a message to server
    @FormUrlEncoded
    @POST("str_set_message_like.php")
    Call<Mission> LikeMessage(@Field("token") String token,
                              @Field("mesid") int mesid,
                              @Field("like") int like);

    //get list of admins
    @FormUrlEncoded
    @POST("str_get_adminlist.php")
    Call<Chats> GetAdminList(@Field("token") String token);

    //send token of firebase cloud message to server
    @FormUrlEncoded
    @POST("str_send_firebase_token.php")
    Call<Mission> SendTokenToServer(@Field("token") String token,
                                    @Field("userid") int userid,
                                    @Field("firetoken") String firetoken);

    //get one admin for a new chat
    @FormUrlEncoded
    @POST("str_get_admin_for_new_chat.php")
    Call<Chats> GetOneAdmin(@Field("token") String token,
                            @Field("user") int user,
                            @Field("admin") int admin);

    //remove firebase token from server on logout
    @FormUrlEncoded
    @POST("str_logout_firebase_token.php")
    Call<Mission> LogoutFirebaseToken(@Field("token") String token,
                                      @Field("firetoken") String firetoken);

    //delete one messages from server
    @FormUrlEncoded
    @POST("str_del_message.php")
    Call<Mission> DelMessage(@Field("token") String token,
                             @Field("mesid") int mesid);

    //update seen message to server
    @FormUrlEncoded
    @POST("str_set_message_seen.php")
    Call<Mission> SetSeen(@Field("token") String token,
                          @Field("chatid") int chatid,
                          @Field("mesid") int mesid,
                          @Field("sender") int sender_id);

    //get list of avatars
    @FormUrlEncoded
    @POST("str_get_avatars.php")
    Call<Avatars> GetAvatars(@Field("token") String token);

    //set avatar of a user
    @FormUrlEncoded
    @POST("str_set_avatar.php")
    Call<Mission> SetAvatar(@Field("token") String token,
                            @Field("avatar") String avatar,
                            @Field("userid") int userId);

    //send a firebase notification for a message
    @FormUrlEncoded
    @POST("str_send_firebase_notif.php")
    Call<Mission> SendNotification(@Field("token") String token,
                                   @Field("userid") int userId,
                                   @Field("mesid") int mesid);

    //get number of new messages of a user
    @FormUrlEncoded
    @POST("str_get_num_new_messages.php")
    Call<Chats> CheckNewMessages(@Field("token") String token,
                                   @Field("user") int userId);
}
