package ir.rallevan.fadakyadak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStub;

/**
 * The host's part for tests and the start: runs the backend stand-in, points the app at it, opens
 * the screens the app starts, waits for the web answers, and reads or renders what a screen shows.
 */
public class AppDriver {

    /**
     * Messages are forgotten before the stub starts, so no earlier test's Snackbar holds back this
     * test's one.
     */
    public static ShopStub startStub() throws Exception {
        forgetMessages();
        ShopStub stub = ShopStub.start();
        userInfo.setBaseUrl(stub.root() + "app/");
        MainInfo.multi_app_base = stub.root() + "branches/";
        // The reset comes after both base addresses point at the stub, so anything it rebuilds
        // reads them.
        APIClient.resetRetro();
        return stub;
    }

    /** Forgets the Snackbar a former test left showing: its manager is one for the whole process. */
    public static void forgetMessages() throws ReflectiveOperationException {
        // This reaches private members by reflection, so a renamed field in the Material library
        // fails with NoSuchFieldException.
        Method getInstance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object manager = getInstance.invoke(null);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
    }

    /** Runs the main looper until no web call of the app's client is in flight. */
    public static void settle() {
        // Runs at most 300 rounds of about 20 ms. An idle client ends the loop only after three
        // rounds, so calls that a callback starts are caught.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = (OkHttpClient) APIClient.GetClient().callFactory();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0 && i > 2)
                break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // A last idle delivers answers posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so two calls give two different screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen of the intent as Android would, and waits for its first answers. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The texts of the visible TextViews (buttons too), one a line. */
    public static String texts(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Draws the screen into target/screens/name.png. */
    public static File render(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a screen not yet laid out can have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
