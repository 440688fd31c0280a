package ir.rallevan.fadakyadak;

import ir.rallevan.fadakyadak.Model.UnderType;

import java.util.ArrayList;
import java.util.List;

/**
 * Build settings of this app. Plain static fields, so a run or a test can point them elsewhere.
 */
public class MainInfo {

    // true: unregistered users sign up with their phone before anything else
    public static boolean qofl = true;
    // multi-branch build: the branch is picked from the list at multi_app_base
    public static boolean multi_app = false;
    /**
     * The address of the branch list used when multi_app is true.
     */
    public static String multi_app_base = "https://shop-backend.example/representations/";
    // under types of the category just chosen, read by ActivityProByCates
    public static List<UnderType> under_types_temp = new ArrayList<>();
    public static boolean motaqayerpro = false;
    // 1: prices only for customers whose token is "yesyes"
    public static int shoprice = 0;

    public static boolean isQofl() {
        return qofl;
    }

    /**
     * Every price string built with getUnit gets this currency word appended.
     */
    public static String getUnit() {
        return "تومان";
    }

    public static boolean isMotaqayerpro() {
        return motaqayerpro;
    }

    /**
     * Only the value 1 has a meaning stated here; 0 is the default.
     */
    public static int getShoprice() {
        return shoprice;
    }
}
