/*
 * Holds the current user's profile and session values in static fields, so all callers in the
 * process share one copy and read or write it through plain getters and setters. Nothing here
 * validates or persists values; each setter simply overwrites the field. getBirth and
 * resetBlacklist are the only methods with logic beyond a plain read or write.
 */
package ir.rallevan.fadakyadak.webService;

public class userInfo {

    /**
     * resetBlacklist restores blacklist to this value, which is the same 0 an unset int field
     * starts with.
     */
    private static final int def_blacklist=0;
    /**
     * Not final, so setBaseUrl can replace it at runtime; read it through getBaseUrl instead of
     * keeping a copy.
     */
    private static String BASE_URL = "https://shop-backend.example/app/";

    /**
     * The id is held as a string and starts as "0" rather than null.
     */
    private static String _id="0";
    private static String _name="";
    /**
     * _img, _phone and payment have no initializer, so their getters return null until set, while
     * most other string fields start empty.
     */
    private static String _img;
    private static String _phone;
    private static String _mobile="";
    private static String _address="";
    /**
     * Starts as a single space, not an empty string, and setToken replaces it.
     */
    private static String _token= " ";
    /**
     * Defaults to 2 until setSeek changes it.
     */
    private static int seek=2;
    private static String birth="";
    private static int sex;
    private static int city;
    private static String postal ="";
    private static String payment;
    private static String user="";
    private static String pass="";
    private static String merchantId="";
    private static int order_id;
    /**
     * Starts at -1, while the other int fields start at 0.
     */
    private static int moaref=-1;
    private static int blacklist;
    /**
     * Unlike _token, this value is a constant and has no setter.
     */
    public static final String TOKEN = "APP_API_TOKEN_PLACEHOLDER";


    /**
     * setBirth accepts null, so this check maps null to an empty string and callers can use the
     * result without a null test.
     */
    public static String getBirth() {
        if (birth==null)
            return "";
        return birth;
    }



    public static void setBirth(String birth) {
        userInfo.birth = birth;
    }



    public static int getSex() {
        return sex;
    }

    public static void setSex(int sex) {
        userInfo.sex = sex;
    }

    public static int getCity() {
        return city;
    }

    public static void setCity(int city) {
        userInfo.city = city;
    }

    public static String getPostal() {
        return postal;
    }

    public static void setPostal(String postal) {
        userInfo.postal = postal;
    }

    public static int getSeek() {
        return seek;
    }

    public static void setSeek(int seek) {
        userInfo.seek = seek;
    }

    public static String getPayment() {
        return payment;
    }

    public static void setPayment(String payment) {
        userInfo.payment = payment;
    }

    public static String getUser() {
        return user;
    }

    public static void setUser(String user) {
        userInfo.user = user;
    }

    public static String getPass() {
        return pass;
    }

    public static void setPass(String pass) {
        userInfo.pass = pass;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantId) {
        userInfo.merchantId = merchantId;
    }

    public static int getOrderid() {
        return order_id;
    }

    /**
     * Writes the order_id field; the accessor names leave out the underscore.
     */
    public static void setOrderid(int orderid) {
        order_id = orderid;
    }

    public static int getMoaref() { return moaref; }

    public static void setMoaref(int moaref) {userInfo.moaref = moaref; }

    public static int getBlacklist() { return blacklist; }

    public static void setBlacklist(int blacklist) { userInfo.blacklist = blacklist; }

    /**
     * After this call getBlacklist returns def_blacklist, 0, just as it did before any
     * setBlacklist call.
     */
    public static void resetBlacklist() { blacklist=def_blacklist; }

    public static String get_phone() {
        return _phone;
    }

    public static void set_phone(String phone) {
        userInfo._phone = phone;
    }

    public static String get_mobile() {
        return _mobile;
    }

    public static void set_mobile(String mobile) {
        userInfo._mobile = mobile;
    }

    public static String getToken() {
        return _token;
    }

    public static void setToken(String token) {
        userInfo._token = token;
    }

    public static String getId() {
        return _id;
    }

    public static void setId(String id) {
        userInfo._id = id;
    }

    public static String getName() {
        return _name;
    }

    public static void setName(String name) {
        userInfo._name = name;
    }

    public static String getImg() {
        return _img;
    }

    public static void setImg(String img) {
        userInfo._img = img;
    }

    public static String getAddress() {
        return _address;
    }

    public static void setAddress(String address) {
        userInfo._address = address;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Every later getBaseUrl call sees the new URL; a value read before this call keeps the old
     * URL.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }


}
