/*
 * Converts digits between ASCII and Persian forms, gives the fixed list of provinces for pickers,
 * and rounds to one decimal place.
 */
package ir.rallevan.fadakyadak.myClasses;

public class PersianNumber {

    public static String ChangeToEnglish(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '۰' && chars[i] <= '۹') {
                // Shifts by the gap between the two zero characters, so ۷ becomes 7; Arabic-Indic
                // digits get the same shift from their own zero.
                chars[i] -= '۰' - '0';
            } else if (chars[i] >= '٠' && chars[i] <= '٩') {
                chars[i] -= '٠' - '0';
            }
        }
        return new String(chars);
    }

    public static String ChangeToPersian(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                chars[i] += '۰' - '0';
            }
        }
        return new String(chars);
    }

    public static String[] GetCities() {
        // Index 0 is a prompt, not a province, and each call returns a new array.
        return new String[]{"استان را انتخاب کنید", "آذربایجان شرقی", "آذربایجان غربی", "اردبیل", "اصفهان",
                "البرز", "ایلام", "بوشهر", "تهران", "چهارمحال و بختیاری", "خراسان جنوبی", "خراسان رضوی",
                "خراسان شمالی", "خوزستان", "زنجان", "سمنان", "سیستان و بلوچستان", "فارس", "قزوین", "قم",
                "کردستان", "کرمان", "کرمانشاه", "کهگیلویه و بویراحمد", "گلستان", "گیلان", "لرستان",
                "مازندران", "مرکزی", "هرمزگان", "همدان", "یزد"};
    }

    public static float myRound(float number) {
        // For example, 2.36f becomes 23.6, rounds to 24 and returns 2.4.
        return Math.round(number * 10) / 10f;
    }
}
