/*
 * Puts a comma after each digit that is followed by a multiple of three digits.
 */
package ir.rallevan.fadakyadak.myClasses;

public class PriceDecor {

    /** "1500000" -> "1,500,000". */
    public static String progress(String price) {
        return price.replaceAll("(\\d)(?=(\\d{3})+(?!\\d))", "$1,");
    }
}
