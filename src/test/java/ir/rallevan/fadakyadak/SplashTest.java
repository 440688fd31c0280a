/*
 * Drives the splash activity under Robolectric and checks where it sends the user: to phone
 * sign-up, to the main screen, or to a branch picker when several branches exist. It also checks
 * the splash's personalised look. Each test starts from the flags and base URLs set in setUp. It
 * then launches the activity through launch, which lets delayed main-thread work run, and reads
 * the next started intent from AppDriver. Tests that need other flags or stored settings change
 * them before launching.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * MainInfo's fields are static, so each test resets them here; otherwise a test that clears
     * qofl or sets multi_app would change the routing seen by the next one. resetRetro comes after
     * setBaseUrl, and the branch test relies on the client's base URL matching userInfo's.
     */
    @Before
    public void setUp() {
        MainInfo.qofl = true;
        MainInfo.multi_app = false;
        MainInfo.multi_app_base = "http://127.0.0.1:9/branches/";
        userInfo.setBaseUrl("http://127.0.0.1:9/app/");
        APIClient.resetRetro();
    }

    /**
     * setup() takes the activity through create, start and resume. idleFor then moves the paused
     * main looper's clock forward five seconds and runs every task that falls due in that time.
     * Anything the splash posts with a delay of up to five seconds has therefore run before the
     * caller looks at started activities.
     */
    private splash launch(Intent intent) {
        splash screen = Robolectric.buildActivity(splash.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return screen;
    }

    /**
     * Only the class name is returned. AppDriver.nextStarted can give null, as the
     * cancelled-picker case expects, and this helper then throws a NullPointerException instead of
     * failing an assertion.
     */
    private String routed(Intent intent) {
        launch(intent);
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    /**
     * With qofl on from setUp and no registered row, the splash must send the user to phone
     * sign-up.
     */
    @Test
    public void unregisteredUserOfQoflBuildSignsUpFirst() {
        assertEquals(ActivityPhone.class.getName(), routed(new Intent()));
    }

    @Test
    public void registeredUserGetsMainScreenWithForwardedExtras() {
        // With customer 7 registered, the main screen is expected. The incoming u value must
        // arrive renamed as shop, while prd, is_link, type and id keep their names.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).Register("7", "09121234567", 0);
        launch(new Intent().putExtra("prd", "5").putExtra("u", "2").putExtra("is_link", true)
                .putExtra("type", "brand").putExtra("id", "1"));
        Intent next = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("prd"));
        assertEquals("2", next.getStringExtra("shop"));
        assertTrue(next.getBooleanExtra("is_link", false));
        assertEquals("brand", next.getStringExtra("type"));
        assertEquals("1", next.getStringExtra("id"));

        // With qofl off and the register table emptied, the main screen is still expected. With no
        // incoming extras, prd and shop must arrive as the text "0" rather than be missing.
        MainInfo.qofl = false;
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("register", null, null);
        next = launchAndNext(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("prd"));
        assertEquals("0", next.getStringExtra("shop"));
    }

    private Intent launchAndNext(Intent intent) {
        launch(intent);
        return AppDriver.nextStarted();
    }

    @Test
    public void multiBranchWithoutBranchWaitsForThePickerAndStartsAgainOnOk() {
        // qofl off, multi_app on and no MULTI_APP_url stored: the splash must ask for a branch
        // through startActivityForResult and stay open while the picker shows.
        MainInfo.qofl = false;
        MainInfo.multi_app = true;
        splash screen = launch(new Intent());
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RepresentationsListActivity.class.getName(), picker.getComponent().getClassName());
        assertFalse(screen.isFinishing());

        // RESULT_OK from the picker must start a fresh splash and finish the current one.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals(splash.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        screen = launch(new Intent());
        picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (AppDriver.nextStarted() != null) ;
        // The loop just above drains every intent queued by the second launch. The null check
        // below therefore proves that a cancelled picker starts nothing and only finishes the
        // splash.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(null, AppDriver.nextStarted());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void multiBranchWithBranchRebuildsTheClientOnTheBranchUrl() {
        MainInfo.qofl = false;
        MainInfo.multi_app = true;
        SettingDB db = new SettingDB(RuntimeEnvironment.getApplication());
        db.SetSetting("MULTI_APP_url", "tehran/");
        APIClient.GetClient();
        assertEquals(MainActivity.class.getName(), routed(new Intent()));
        assertEquals("http://127.0.0.1:9/branches/tehran/", userInfo.getBaseUrl());
        assertEquals(userInfo.getBaseUrl(), APIClient.GetClient().baseUrl().toString());

        db.SetSetting("MULTI_APP_url", "/");
        assertEquals(MainActivity.class.getName(), routed(new Intent()));
        assertEquals("http://127.0.0.1:9/branches/", userInfo.getBaseUrl());
    }

    @Test
    public void personalisedSplashTakesItsColourAndFallsBackToWhite() {
        // A stored splash_pic switches to the personalised layout, and a valid splash_color
        // becomes its background with white version text. launch's idling is not needed here,
        // since only views that are ready right after setup are checked.
        SettingDB db = new SettingDB(RuntimeEnvironment.getApplication());
        db.SetSetting("splash_pic", "img/splash.png");
        db.SetSetting("splash_color", "#123456");
        splash screen = Robolectric.buildActivity(splash.class).setup().get();
        View back = screen.findViewById(R.id.lay_back_personal);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_back_default).getVisibility());
        assertEquals(Color.parseColor("#123456"), ((ColorDrawable) back.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.version_personal)).getCurrentTextColor());

        // An unparsable colour must not stop the screen. The background falls back to white and
        // the version text turns black.
        db.SetSetting("splash_color", "not a colour");
        screen = Robolectric.buildActivity(splash.class).setup().get();
        assertEquals(Color.WHITE, ((ColorDrawable) screen.findViewById(R.id.lay_back_personal).getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) screen.findViewById(R.id.version_personal)).getCurrentTextColor());
    }
}
