/*
 * Shows text in a long-duration Snackbar anchored on the given view, with the background colour
 * chosen by type before it is shown.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class ShowMessage {

    /** type: 0 error, 1 success, otherwise a warning. */
    public static void MessageShow(Context context, View view, String text, int type) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(type == 0 ? 0xFFD32F2F : type == 1 ? 0xFF388E3C : 0xFFF57C00);
        snackbar.show();
    }
}
