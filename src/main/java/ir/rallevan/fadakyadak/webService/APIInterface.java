/*
 * Declares the server's endpoints as Retrofit methods, and a proxy made from a Retrofit instance
 * turns each call into an HTTP request whose path is resolved against that instance's base URL.
 * Most methods post a form body in which each @Field argument becomes a key/value pair, a few post
 * multipart bodies built from @PartMap maps, and GetRepresentationList alone uses GET with a query
 * parameter. A returned Call sends nothing until execute or enqueue is called, and it runs only
 * once unless cloned. On a 2xx reply, the body is decoded by the instance's converter into the
 * declared model type.
 */
package ir.rallevan.fadakyadak.webService;

import ir.rallevan.fadakyadak.ChatModel.Mission;
import ir.rallevan.fadakyadak.Model.Banners;
import ir.rallevan.fadakyadak.Model.Brands;
import ir.rallevan.fadakyadak.Model.CartResponse;
import ir.rallevan.fadakyadak.Model.Cate;
import ir.rallevan.fadakyadak.Model.Colors;
import ir.rallevan.fadakyadak.Model.Comments;
import ir.rallevan.fadakyadak.Model.Customer;
import ir.rallevan.fadakyadak.Model.CustomerOrders;
import ir.rallevan.fadakyadak.Model.CustomerStars;
import ir.rallevan.fadakyadak.Model.KateOne;
import ir.rallevan.fadakyadak.Model.KateTwo;
import ir.rallevan.fadakyadak.Model.KoponsResponse;
import ir.rallevan.fadakyadak.Model.MadrakResponse;
import ir.rallevan.fadakyadak.Model.Message;
import ir.rallevan.fadakyadak.Model.Message1;
import ir.rallevan.fadakyadak.Model.Metums;
import ir.rallevan.fadakyadak.Model.Notification;
import ir.rallevan.fadakyadak.Model.OrderDetailes;
import ir.rallevan.fadakyadak.Model.OrderHistoryResponse;
import ir.rallevan.fadakyadak.Model.PAlbums;
import ir.rallevan.fadakyadak.Model.Payments;
import ir.rallevan.fadakyadak.Model.PresaleResponse;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.Model.ProductsByCatLimit;
import ir.rallevan.fadakyadak.Model.PropertiesResponce;
import ir.rallevan.fadakyadak.Model.Representations;
import ir.rallevan.fadakyadak.Model.Shippings;
import ir.rallevan.fadakyadak.Model.ShopKepperProductResponse;
import ir.rallevan.fadakyadak.Model.Sliders;
import ir.rallevan.fadakyadak.Model.Socials;
import ir.rallevan.fadakyadak.Model.StoreLogin;
import ir.rallevan.fadakyadak.Model.StoreResponse;
import ir.rallevan.fadakyadak.Model.Storelistres;
import ir.rallevan.fadakyadak.Model.Stories;
import ir.rallevan.fadakyadak.Model.TickMessages;
import ir.rallevan.fadakyadak.Model.Ticket;
import ir.rallevan.fadakyadak.Model.Vitrin;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit supplies the implementation, for example through
 * APIClient.GetClient().create(APIInterface.class), and it treats overloads that share a name as
 * separate methods.
 */
public interface APIInterface {

    /**
     * Uses the key token where most other form methods use nekot. The int sms is written as
     * decimal text, so 1 is sent as "1", and the tittle argument travels under the key type.
     */
    @FormUrlEncoded
    @POST("str_user_add_ticket.php")
    Call<Message> insertTicket(@Field("token") String token,
                               @Field("an1d") String deviceId,
                               @Field("uid") String userId,
                               @Field("type") String tittle,
                               @Field("message") String message,
                               @Field("sms") int sms
    );

    /**
     * Each entry of body and of file becomes its own form-data part named by its map key. Retrofit
     * throws IllegalArgumentException if either map is null or holds a null key or value.
     */
    @Multipart
    @POST("str_new_question.php")
    Call<Message> insertTicketQuestion(@PartMap Map<String, String> body,
                                       @PartMap Map<String, RequestBody> file
    );

    /**
     * deviceId, userID and productID are ints, so each is sent as decimal text. A caller that
     * holds String ids must parse them first, and parsing throws NumberFormatException on
     * non-numeric text.
     */
    @FormUrlEncoded
    @POST("str_add_favorites.php")
    Call<Message> AddFavorites(@Field("nekot") String nekot,
                               @Field("an1d") int deviceId,
                               @Field("user") int userID,
                               @Field("pid") int productID

    );

    /**
     * Only nekot and an1d are sent, with the int deviceId written as decimal text, for example 42
     * as "42".
     */
    @FormUrlEncoded
    @POST("str_close_tik3t.php")
    Call<Message> CloseTicket(@Field("nekot") String nekot,
                              @Field("an1d") int deviceId
    );

    /**
     * Decoded into TickMessages rather than Ticket, although it sends the same two keys as
     * getTickets.
     */
    @FormUrlEncoded
    @POST("str_get_ticket_messages.php")
    Call<TickMessages> getTicketMessages(@Field("nekot") String nekot,
                                         @Field("an1d") int deviceId
    );

    /**
     * The id is declared String here but int in getTicketMessages; both reach the server as text
     * under the same key.
     */
    @FormUrlEncoded
    @POST("str_get_tickets.php")
    Call<Ticket> getTickets(@Field("nekot") String nekot,
                            @Field("an1d") String deviceId
    );

    /**
     * Every argument except cmid is a String sent unchanged. Swapping two adjacent String
     * arguments, such as userId and productId, still compiles and posts the values under the wrong
     * keys.
     */
    @FormUrlEncoded
    @POST("str_user_add_comment.php")
    Call<Message> insertComment(@Field("token") String token,
                                @Field("an1d") String deviceId,
                                @Field("uid") String userId,
                                @Field("pid") String productId,
                                @Field("comment") String comment,
                                @Field("cmid") int comId
    );

    /**
     * The phone is sent under phoneade. getCustomerRepresentation sends the same three keys to a
     * separate script, and both decode into Customer.
     */
    @FormUrlEncoded
    @POST("str_get_vizitor_customer.php")
    Call<Customer> getCustomer(@Field("nekot") String nekot,
                               @Field("an1d") String deviceId,
                               @Field("phoneade")
                                       String phone);

    @FormUrlEncoded
    @POST("str_chek_4_up_date.php")
    Call<Message> checkForUpdate(@Field("nekot") String nekot,
                                 @Field("an1d") String deviceId
    );

    /**
     * Shares the token and fona keys with SendPhone; the code itself goes under koda.
     */
    @FormUrlEncoded
    @POST("str_cnfrm_kodeaa.php")
    Call<Message> SendCode(@Field("token") String token,
                           @Field("fona") String fona,
                           @Field("koda") String koda);

    /**
     * fona, tell and nucus are separate String fields. An empty string is still sent as a key with
     * no value, while a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("str_3nd_foneaa.php")
    Call<Message> SendPhone(@Field("token") String token,
                            @Field("fona") String fona,
                            @Field("tell") String tell,
                            @Field("nucus") String nucus
    );

    /**
     * The token is carried in the URL query string, percent-encoded, instead of a request body. A
     * null token drops the parameter, and the request goes out with no query.
     */
    @GET("str_representations_list.php")
    Call<Representations> GetRepresentationList(
            @Query("token") String token
    );

    /**
     * Same key set as SendCode but posted to the representation script, so the choice between the
     * two methods changes only the script path.
     */
    @FormUrlEncoded
    @POST("str_cnfrm_kodeaa_representation.php")
    Call<Message> SendCodeRepresentation(@Field("token") String token,
                                         @Field("fona") String fona,
                                         @Field("koda") String koda);

    /**
     * Mirrors SendPhone key for key; only the script path differs.
     */
    @FormUrlEncoded
    @POST("str_3nd_foneaa_representation.php")
    Call<Message> SendPhoneRepresentation(@Field("token") String token,
                                          @Field("fona") String fona,
                                          @Field("tell") String tell,
                                          @Field("nucus") String nucus
    );

    @FormUrlEncoded
    @POST("str_get_customer_representation.php")
    Call<Customer> getCustomerRepresentation(@Field("nekot") String nekot,
                                             @Field("an1d") String deviceId,
                                             @Field("phoneade")
                                                     String phone);

    /**
     * Uses token and uid, like insertTicket, rather than nekot and an1d, and decodes into
     * MadrakResponse.
     */
    @FormUrlEncoded
    @POST("str_get_my_madrak.php")
    Call<MadrakResponse> GetMyMadrak(@Field("token") String token,
                                     @Field("uid") String userId
    );

    /**
     * No product or user key is sent; the an1d value is the only identifier passed.
     */
    @FormUrlEncoded
    @POST("str_get_comments.php")
    Call<Comments> getComments(@Field("nekot") String nekot,
                               @Field("an1d") String deviceId
    );

    /**
     * an1d is an int here but a String in GetShipping and GetColors. Both forms reach the server
     * as text, so only the callers' types differ.
     */
    @FormUrlEncoded
    @POST("str_get_payments.php")
    Call<Payments> GetPayments(@Field("nekot") String nekot,
                               @Field("an1d") int deviceId
    );

    @FormUrlEncoded
    @POST("str_get_shipping.php")
    Call<Shippings> GetShipping(@Field("nekot") String nekot,
                                @Field("an1d") String deviceId
    );

    @FormUrlEncoded
    @POST("str_get_colors.php")
    Call<Colors> GetColors(@Field("nekot") String nekot,
                           @Field("an1d") String deviceId
    );

    /**
     * userId is an int sent under user. StoreGetCates decodes into the same Cate model from
     * another script and sends no user key.
     */
    @FormUrlEncoded
    @POST("str_get_kateOne.php")
    Call<Cate> getCates(@Field("nekot") String nekot,
                        @Field("an1d") String deviceId,
                        @Field("user") int userId);

    @FormUrlEncoded
    @POST("str_get_kategoryOne.php")
    Call<KateOne> getKateOne(@Field("nekot") String nekot,
                             @Field("an1d") String deviceId,
                             @Field("user") int userId);

    /**
     * The only method that sends a single field and no nekot or token key; random is sent as
     * given.
     */
    @FormUrlEncoded
    @POST("str_get_music.php")
    Call<Mission> GetMusic(@Field("random") String random);

    /**
     * Unlike getKateOne, the an1d value here is an int.
     */
    @FormUrlEncoded
    @POST("str_get_kategoryTwo.php")
    Call<KateTwo> getKateTwo(@Field("nekot") String nekot,
                             @Field("an1d") int deviceId,
                             @Field("user") int userId);

    @FormUrlEncoded
    @POST("str_get_socials.php")
    Call<Socials> GetSocials(@Field("nekot") String nekot,
                             @Field("an1d") String deviceId);

    /**
     * storeID is sent as s_id, the key also used by GetMyStoreProducts, GetSingleStore and
     * GetStoreProducts, while GetMyStore uses c_id.
     */
    @FormUrlEncoded
    @POST("str_get_store_data.php")
    Call<Metums> GetStoreData(@Field("nekot") String nekot,
                              @Field("s_id") int storeID);

    @FormUrlEncoded
    @POST("str_get_one_0rd3r.php")
    Call<OrderDetailes> getOrder(@Field("nekot") String nekot,
                                 @Field("an1d") String deviceId
    );

    /**
     * Posts the same three keys as GetStory but decodes into Message. The key is upper-case PID,
     * and form keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("str_get_stories_header.php")
    Call<Message> GetStoryIcon(@Field("nekot") String nekot,
                               @Field("an1d") String deviceId,
                               @Field("PID") String productId);

    @FormUrlEncoded
    @POST("str_get_stories.php")
    Call<Stories> GetStory(@Field("nekot") String nekot,
                           @Field("an1d") String deviceId,
                           @Field("PID") String productId);

    /**
     * an1d is an int here, while GetStory sends a String under the same key.
     */
    @FormUrlEncoded
    @POST("str_story_seen.php")
    Call<Message> SeenStory(@Field("nekot") String nekot,
                            @Field("an1d") int deviceId,
                            @Field("PID") String productId);

    /**
     * mojudi, omkhor and user are ints written as decimal text, so a value of 0 is sent as "0"
     * rather than omitted. Only null objects are dropped, and ints can never be null.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_benner.php")
    Call<Products> ProductsByBanner(@Field("nekot") String nekot,
                                    @Field("an1d") int deviceId,
                                    @Field("mojudi") int mojudi,
                                    @Field("omkhor") int OnlyMe,
                                    @Field("user") int UserID

    );

    /**
     * Sends no user key, unlike ProductsByBanner and ProductsByOff, so no user id reaches the
     * script through this call.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_sells.php")
    Call<Products> ProductsBySells(@Field("nekot") String nekot,
                                   @Field("an1d") String deviceId,
                                   @Field("mojudi") int mojudi,
                                   @Field("omkhor") int omk
    );

    @FormUrlEncoded
    @POST("str_get_products_by_offf.php")
    Call<Products> ProductsByOff(@Field("nekot") String nekot,
                                 @Field("an1d") String deviceId,
                                 @Field("mojudi") int mojudi,
                                 @Field("omkhor") int OnlyMe,
                                 @Field("user") int UserID

    );

    @FormUrlEncoded
    @POST("str_get_products_by_views.php")
    Call<Products> ProductsByViews(@Field("nekot") String nekot,
                                   @Field("an1d") String deviceId,
                                   @Field("mojudi") int mojudi,
                                   @Field("omkhor") int omk
    );

    /**
     * Sends omkhor and user but no mojudi key.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_id.php")
    Call<Products> ProductsByID(@Field("nekot") String nekot,
                                @Field("an1d") String deviceId,
                                @Field("omkhor") int omkhor,
                                @Field("user") int UserID

    );

    /**
     * The search text goes under sherchofmi and is percent-encoded by the form encoder, so spaces
     * and non-ASCII letters arrive intact. The two category ints use the lower-case keys kate and
     * kote, unlike the Kate and Kote of GetProductsByCategory.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_searchh.php")
    Call<Products> ProductsBySearch(@Field("nekot") String nekot,
                                    @Field("sherchofmi") String search,
                                    @Field("mojudi") int mojudi,
                                    @Field("kate") int kate2,
                                    @Field("kote") int kate3,
                                    @Field("omkhor") int OnlyMe,
                                    @Field("user") int UserID

    );

    /**
     * Two overloads post to the same script and differ only in the types of kate and kote. Passing
     * int values selects this one, where 5 is sent as "5".
     */
    @FormUrlEncoded
    @POST("str_get_productsbycates.php")
    Call<Products> GetProductsByCategory(@Field("nekot") String nekot,
                                         @Field("an1d") String deviceId,
                                         @Field("sort") int sort,
                                         @Field("undertype") int undertype,
                                         @Field("Kate") int kate,
                                         @Field("Kote") int kote,
                                         @Field("omkhor") int omkhor,
                                         @Field("user") int UserID
    );

    /**
     * Passing Strings selects this overload. A null String compiles here, and Retrofit then leaves
     * that key out of the body, which the int overload cannot do.
     */
    @FormUrlEncoded
    @POST("str_get_productsbycates.php")
    Call<Products> GetProductsByCategory(@Field("nekot") String nekot,
                                         @Field("an1d") String deviceId,
                                         @Field("sort") int sort,
                                         @Field("undertype") int undertype,
                                         @Field("Kate") String kate,
                                         @Field("Kote") String kote,
                                         @Field("omkhor") int omkhor,
                                         @Field("user") int UserID
    );

    /**
     * Only nekot and the int order id, under oid, are sent.
     */
    @FormUrlEncoded
    @POST("str_get_order_history.php")
    Call<OrderHistoryResponse> GetOrderHistory(@Field("nekot") String nekot,
                                               @Field("oid") int orderId
    );

    /**
     * brand, omkhor, user, id and page are five adjacent ints, so a misordered call still compiles
     * and posts values under the wrong keys. Page 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("str_get_products_by_brands.php")
    Call<Products> ProductsByBrands(@Field("nekot") String nekot,
                                    @Field("brand") int brand,
                                    @Field("omkhor") int omkhor,
                                    @Field("user") int UserID,
                                    @Field("id") int id,
                                    @Field("page") int page
    );

    /**
     * current is a String sent unchanged, unlike the int fields around it, so callers must format
     * it themselves.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_sells_by_limitt.php")
    Call<Products> ProductsBySellsLimited(@Field("nekot") String nekot,
                                          @Field("an1d") int deviceId,
                                          @Field("omkhor") int omkhor,
                                          @Field("user") int UserID,
                                          @Field("current") String current
    );

    /**
     * The whole cart is one String field. The form encoder percent-encodes characters such as
     * braces, quotes and ampersands, so any cart text arrives as a single value.
     */
    @FormUrlEncoded
    @POST("str_check_basket_online.php")
    Call<CartResponse> CheckBasket(@Field("token") String token,
                                   @Field("user") int userId,
                                   @Field("cart") String cart
    );


    /**
     * Sends nekot and an int id, and decodes the reply into Message.
     */
    @FormUrlEncoded
    @POST("str_get_send_date.php")
    Call<Message> GetSendDate(@Field("nekot") String nekot,
                              @Field("id") int id
    );

    /**
     * Same two keys and reply type as GetBrand; only the script differs.
     */
    @FormUrlEncoded
    @POST("str_get_brand1.php")
    Call<Message1> GetBrand1(@Field("nekot") String nekot,
                             @Field("an1d") int deviceId
    );

    @FormUrlEncoded
    @POST("str_get_brand.php")
    Call<Message1> GetBrand(@Field("nekot") String nekot,
                            @Field("an1d") int deviceId
    );

    /**
     * vitrin is an int and current is a String, both sent with the user and omkhor ints. The reply
     * decodes into Vitrin rather than Products.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_vitrin_new.php")
    Call<Vitrin> ProductsByVitrin(@Field("nekot") String nekot,
                                  @Field("an1d") int deviceId,
                                  @Field("omkhor") int omkhor,
                                  @Field("user") int UserID,
                                  @Field("current") String current,
                                  @Field("vitrin") int vitrin

    );


    @FormUrlEncoded
    @POST("str_get_chatlink.php")
    Call<Message> GetChatLink(@Field("nekot") String nekot,
                              @Field("an1d") String deviceId
    );

    /**
     * PID is an int here, though GetStory and GetStoryIcon send PID as a String. The reply shares
     * the Metums model with GetStoreData.
     */
    @FormUrlEncoded
    @POST("str_get_products_metatags.php")
    Call<Metums> GetPMetas(@Field("nekot") String nekot,
                           @Field("an1d") String deviceId,
                           @Field("PID") int pid,
                           @Field("user") int user_id

    );

    /**
     * aydih carries lastid, the last id already loaded, and kate and kote are Strings here but
     * ints in ProductsBySearch.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_cat_by_limitt.php")
    Call<ProductsByCatLimit> ProductsByCatLimited(@Field("nekot") String nekot,
                                                  @Field("kate") String kat1,
                                                  @Field("kote") String kat2,
                                                  @Field("aydih") String lastid,
                                                  @Field("omkhor") int omkhor,
                                                  @Field("user") int userId
    );

    /**
     * Unlike ProductsByCatLimited, this sends no aydih, kate or kote key; sort, omkhor and user
     * are ints.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_cates_by_limitt.php")
    Call<Products> ProductsByCatesLimited(@Field("nekot") String nekot,
                                          @Field("an1d") String deviceId,
                                          @Field("sort") int sort,
                                          @Field("omkhor") int omkhor,
                                          @Field("user") int userId
    );


    @FormUrlEncoded
    @POST("str_get_products_pr0p3rties.php")
    Call<PropertiesResponce> GetProperties(@Field("nekot") String nekot,
                                           @Field("an1d") int deviceId,
                                           @Field("user") int user_id
    );

    /**
     * Sends omkhor and user but no kpon field; Koponing is the method that posts a kpon value.
     */
    @FormUrlEncoded
    @POST("str_get_kopons.php")
    Call<KoponsResponse> GetKopons(@Field("nekot") String nekot,
                                   @Field("an1d") int deviceId,
                                   @Field("omkhor") int omkhor,
                                   @Field("user") int UserID

    );

    @FormUrlEncoded
    @POST("str_get_banners.php")
    Call<Banners> GetBanners(@Field("nekot") String nekot,
                             @Field("an1d") String deviceId
    );

    /**
     * The int id goes under id, not under user or uid.
     */
    @FormUrlEncoded
    @POST("str_get_customer_starts.php")
    Call<CustomerStars> getCustomerStars(@Field("nekot") String nekot,
                                         @Field("id") int id
    );

    /**
     * Like AddFavorites, this sends int an1d and user values, here alongside omkhor and with no
     * product id.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_favorites.php")
    Call<Products> ProductsByFavorites(@Field("nekot") String nekot,
                                       @Field("an1d") int deviceId,
                                       @Field("omkhor") int omkhor,
                                       @Field("user") int UserID

    );

    @FormUrlEncoded
    @POST("str_get_CusNofits.php")
    Call<Notification> getNotifs(@Field("nekot") String nekot,
                                 @Field("an1d") String deviceId,
                                 @Field("user") int userId);

    @FormUrlEncoded
    @POST("str_get_customer_sliders.php")
    Call<Sliders> getSliders(@Field("nekot") String nekot,
                             @Field("an1d") String deviceId
    );

    @FormUrlEncoded
    @POST("str_shopkeeper_get_kategories.php")
    Call<Cate> StoreGetCates(@Field("nekot") String nekot,
                             @Field("an1d") String deviceId);

    /**
     * Sends pid and sid as ints with nekot and no an1d. The key sid differs from the s_id key used
     * by the store listing methods.
     */
    @FormUrlEncoded
    @POST("str_shopkeeper_get_one_product.php")
    Call<ShopKepperProductResponse> ShopGetOneProduct(@Field("nekot") String nekot,
                                                      @Field("pid") int productId,
                                                      @Field("sid") int store_id
    );

    /**
     * All four values are Strings, including the user id under c_1d, so numeric ids must be turned
     * into text by the caller. A null state leaves that key out.
     */
    @FormUrlEncoded
    @POST("str_get_my_orders.php")
    Call<CustomerOrders> getMyOrders(@Field("nekot") String nekot,
                                     @Field("rnd") String random,
                                     @Field("c_1d") String userId,
                                     @Field("state") String state);

    @FormUrlEncoded
    @POST("str_get_my_store.php")
    Call<StoreResponse> GetMyStore(@Field("nekot") String nekot,
                                   @Field("c_id") int store_id
    );

    @FormUrlEncoded
    @POST("str_get_my_store_products.php")
    Call<Products> GetMyStoreProducts(@Field("nekot") String nekot,
                                      @Field("s_id") int store_id,
                                      @Field("page") int page
    );

    /**
     * The only multipart method with a single map, so its request carries only String parts and no
     * RequestBody map.
     */
    @Multipart
    @POST("str_shopkeeper_edit_product.php")
    Call<Message> ShopEditProduct(@PartMap Map<String, String> body
    );

    /**
     * Both maps go into one multipart body in the order they are declared, with the body entries
     * before those from file.
     */
    @Multipart
    @POST("str_shopkeeper_add_product_album.php")
    Call<Message> ShopAddProductAlbum(@PartMap Map<String, String> body,
                                      @PartMap Map<String, RequestBody> file
    );


    /**
     * Takes twenty-five positional fields. The doubles of, ex, 3ndpr1se, prepayment, lat and lng
     * are written with Double.toString, so 1500 becomes "1500.0" and 12000000 becomes "1.2E7",
     * while prise and kass are Strings sent as given. Several String parameters sit side by side,
     * so a misordered call still compiles.
     */
    @FormUrlEncoded
    @POST("str_buy_0rd3rr.php")
    Call<Message> buyorder(@Field("nekot") String nekot,
                           @Field("an1d") String deviceId,
                           @Field("date") String DeliveryDate,
                           @Field("v1zitor") String UserID,
                           @Field("kass") String Cash,
                           @Field("prise") String prise,
                           @Field("of") double off,
                           @Field("ex") double ex,
                           @Field("3ndpr1se") double endPrice,
                           @Field("prepayment") double prepayment,
                           @Field("paytyp") String Paytyp,
                           @Field("cm") String Comment,
                           @Field("lat") double lat,
                           @Field("lng") double lng,
                           @Field("emer") int ambulance,
                           @Field("json") String json,
                           @Field("ndid") String node,
                           @Field("localed") int localed,
                           @Field("address") String address,
                           @Field("name") String name,
                           @Field("mobile") String mobile,
                           @Field("senddate") String senddate,
                           @Field("city") int city,
                           @Field("version") int version,
                           @Field("extraname") String extraname
    );

    /**
     * Same two-map shape as ShopAddProductAlbum, posted to a different script.
     */
    @Multipart
    @POST("str_shopkeeper_edit_product_image.php")
    Call<Message> ShopEditProductImage(@PartMap Map<String, String> body,
                                       @PartMap Map<String, RequestBody> file
    );

    @Multipart
    @POST("str_shopkeeper_add_product.php")
    Call<Message> ShopNewProduct(@PartMap Map<String, String> body,
                                 @PartMap Map<String, RequestBody> file
    );

    /**
     * The media type of each RequestBody becomes the Content-Type of its part, so callers set it
     * when they build the body.
     */
    @Multipart
    @POST("str_upload_madrak.php")
    Call<Message> UploadMadrak(@PartMap Map<String, String> body,
                               @PartMap Map<String, RequestBody> file
    );


    /**
     * Uploads as multipart, yet decodes the reply into Products like the form-based product
     * queries.
     */
    @Multipart
    @POST("str_get_products_by_image.php")
    Call<Products> ProductsByImage(@PartMap Map<String, String> body,
                                   @PartMap Map<String, RequestBody> file);

    @Multipart
    @POST("str_new_store_request.php")
    Call<Message> SendNewStoreRequest(@PartMap Map<String, String> body,
                                      @PartMap Map<String, RequestBody> file);

    /**
     * video is a String sent with nekot; no an1d is sent.
     */
    @FormUrlEncoded
    @POST("str_video_views.php")
    Call<Message> GetViews(@Field("nekot") String nekot,
                           @Field("video") String video
    );

    /**
     * Sends only nekot and the int an1d.
     */
    @FormUrlEncoded
    @POST("str_cancel_order_by_customer.php")
    Call<Message> CancelOrder(@Field("nekot") String nekot,
                              @Field("an1d") int deviceId
    );

    /**
     * storeId is an int under s_id, while userID is a String under s_usr.
     */
    @FormUrlEncoded
    @POST("str_get_single_store.php")
    Call<StoreResponse> GetSingleStore(@Field("nekot") String nekot,
                                       @Field("s_id") int storeId,
                                       @Field("s_usr") String userID
    );

    /**
     * count is an int sent as text, so 0 goes out as "0".
     */
    @FormUrlEncoded
    @POST("str_get_stores.php")
    Call<Storelistres> GetStores(@Field("nekot") String nekot,
                                 @Field("user") int userId,
                                 @Field("count") int count
    );

    @FormUrlEncoded
    @POST("str_get_presalse_list.php")
    Call<PresaleResponse> GetPreSaleList(@Field("nekot") String nekot,
                                         @Field("user") int userId
    );

    /**
     * The storeId argument is sent under the presale key, and the reply decodes into Products
     * rather than PresaleResponse.
     */
    @FormUrlEncoded
    @POST("str_get_presale_products.php")
    Call<Products> GetPreSaleProducts(@Field("nekot") String nekot,
                                      @Field("presale") int storeId,
                                      @Field("user") int userId
    );

    /**
     * No nekot or token key is sent. The three Strings go as given, and a null firebase value
     * drops that key from the body.
     */
    @FormUrlEncoded
    @POST("str_loohgin.php")
    Call<StoreLogin> Login(@Field("uzermane") String uzermane,
                           @Field("wasport") String wasport,
                           @Field("firebase") String firebase
    );

    @FormUrlEncoded
    @POST("str_get_products_by_store.php")
    Call<Products> GetStoreProducts(@Field("nekot") String nekot,
                                    @Field("s_id") int storeId
    );

    /**
     * Two overloads share this script. This one sends nekot and an1d, the other sends brand,
     * omkhor and user ints, and the number of arguments picks between them.
     */
    @FormUrlEncoded
    @POST("str_get_brands.php")
    Call<Brands> GetBrands(@Field("nekot") String nekot,
                           @Field("an1d") String userId
    );

    @FormUrlEncoded
    @POST("str_get_brands.php")
    Call<Brands> GetBrands(@Field("nekot") String nekot,
                           @Field("brand") int brandID,
                           @Field("omkhor") int onlyMe,
                           @Field("user") int User
    );


    /**
     * The mobile number is a String under moarefmobile. The reply decodes into Message1, unlike
     * setMoaref, which returns Message.
     */
    @FormUrlEncoded
    @POST("str_chk_moaref.php")
    Call<Message1> checkMoaref(@Field("nekot") String nekot,
                               @Field("moarefmobile") String moarefMobile);

    /**
     * Both ids are ints, sent under cdi and moaref.
     */
    @FormUrlEncoded
    @POST("str_3t_moaref.php")
    Call<Message> setMoaref(@Field("nekot") String nekot,
                            @Field("cdi") int customerId,
                            @Field("moaref") int moaref);

    /**
     * lat and lng are Strings here, so the caller's formatting is sent unchanged, whereas buyorder
     * takes doubles and writes them with Double.toString. city and sex are the only int fields.
     */
    @FormUrlEncoded
    @POST("str_3elf_3ditt.php")
    Call<Message> completeInfo(@Field("nekot") String nekot,
                               @Field("mane") String name,
                               @Field("3hn") String shopName,
                               @Field("dell") String tell,
                               @Field("lat") String lat,
                               @Field("lng") String lng,
                               @Field("adr3") String address,
                               @Field("rnd") String random,
                               @Field("mobl") String mobile,
                               @Field("andid") String androidId,
                               @Field("cid") String cid,
                               @Field("city") int cityId,
                               @Field("sex") int sex,
                               @Field("postal") String postalCode,
                               @Field("birth") String birthDay
    );

    /**
     * Mirrors completeInfo key for key across all fifteen fields; only the script path differs.
     */
    @FormUrlEncoded
    @POST("str_3elf_3ditt_representation.php")
    Call<Message> completeInfoRepresentation(@Field("nekot") String nekot,
                                             @Field("mane") String name,
                                             @Field("3hn") String shopName,
                                             @Field("dell") String tell,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng,
                                             @Field("adr3") String address,
                                             @Field("rnd") String random,
                                             @Field("mobl") String mobile,
                                             @Field("andid") String androidId,
                                             @Field("cid") String cid,
                                             @Field("city") int cityId,
                                             @Field("sex") int sex,
                                             @Field("postal") String postalCode,
                                             @Field("birth") String birthDay
    );

    /**
     * Posts the same uzermane and wasport keys as Login, without firebase, to a different script.
     */
    @FormUrlEncoded
    @POST("str_get_bbmess.php")
    Call<Message> getMess(@Field("uzermane") String uzermane,
                          @Field("wasport") String wasport
    );

    /**
     * The product id key here is pId with a lower-case p, unlike the PID used by the story and
     * meta methods.
     */
    @FormUrlEncoded
    @POST("str_get_Album.php")
    Call<PAlbums> getAlbum(@Field("nekot") String Key,
                           @Field("an1d") String deviceId,
                           @Field("pId") String PID
    );

    /**
     * price is a double written with Double.toString, so 250000 is sent as "250000.0". The code
     * goes under kpon, and a second device string goes under andid beside an1d.
     */
    @FormUrlEncoded
    @POST("str_koponing.php")
    Call<Message> Koponing(@Field("nekot") String nekot,
                           @Field("an1d") String deviceId,
                           @Field("price") double price,
                           @Field("kpon") String code,
                           @Field("andid") String andid
    );

    /**
     * Uses notek as its token key, unlike the nekot used elsewhere. amount follows
     * Double.toString, so 50000 is sent as "50000.0" and 12000000 as "1.2E7" rather than as plain
     * digits.
     */
    @FormUrlEncoded
    @POST("str_pay_with_wallet.php")
    Call<Message> WalletPay(@Field("notek") String token,
                            @Field("amount") double amount,
                            @Field("id") int id
    );

    /**
     * Same keys as WalletPay, posted to a different script.
     */
    @FormUrlEncoded
    @POST("str_set_payed_with_wallet.php")
    Call<Message> WalletPaySave(@Field("notek") String token,
                                @Field("amount") double amount,
                                @Field("id") int id
    );

    /**
     * Sends koten as the token key.
     */
    @FormUrlEncoded
    @POST("str_change_order_payment.php")
    Call<Message> changeOrderPayment(@Field("koten") String token,
                                     @Field("id") int id
    );

}
