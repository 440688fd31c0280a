/*
 * Robolectric tests for sign-in and profile screens, run against a local stub whose sign-up
 * endpoints keep the code issued for each phone. signUp walks the whole chain from a splash opened
 * with a product id: phone entry, code confirmation, a profile form for new customers, then the
 * next screen. It passes each screen's result back to the screen that started it with
 * receiveResult. The remaining tests open the confirmation or profile screen directly to check
 * input rules, server errors, editing and how birth dates are sent. setUp turns on MainInfo.qofl
 * and turns off multi_app; a test that needs several branches sets multi_app after setUp.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.fadakyadak.Model.Customer;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.MyDate;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import shopstub.ShopStub;
import shopstub.SignUpEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    ShopStub stub;

    @Before
    public void setUp() throws Exception {
        // A fresh stub per test, stopped in tearDown, so customers created or edited here do not
        // reach other tests.
        stub = AppDriver.startStub();
        MainInfo.qofl = true;
        MainInfo.multi_app = false;
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    static String texts(Activity a) {
        // Joins the text of every view in the window, so messages shown over the layout can be
        // matched by substring.
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits for the web answers and for a Snackbar to replace the one shown before. */
    static void settle() {
        AppDriver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(Activity a, int id) {
        // Settling after the click lets the server answer and any message appear before the test
        // asserts.
        a.findViewById(id).performClick();
        settle();
    }

    /** From a product link's splash: phone, the printed code, the profile if new, then registered and the link's screen. */
    Activity signUp(String phone, boolean newCustomer) throws Exception {
        Robolectric.buildActivity(splash.class, new Intent().putExtra("prd", "5")).setup();
        // Five seconds of looper time let the splash move on. The next screen must be the phone
        // screen, since no customer is registered yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity phoneScreen = AppDriver.open(AppDriver.nextStarted());
        assertTrue(phoneScreen instanceof ActivityPhone);
        // A short number in Persian digits is rejected with a message and starts nothing.
        type(phoneScreen, R.id.txtphone, "۰۹۱۲۳۴");
        click(phoneScreen, R.id.btn_send);
        assertTrue(texts(phoneScreen).contains("شماره موبایل را درست وارد کنید"));
        assertNull(AppDriver.nextStarted());

        type(phoneScreen, R.id.txtphone, phone);
        click(phoneScreen, R.id.btn_send);
        ShadowActivity phoneShadow = shadowOf(phoneScreen);
        // The confirmation screen is started for a result; the res extra is "100" for a new
        // customer and "200" for a known one.
        Intent toConfirm = phoneShadow.getNextStartedActivityForResult().intent;
        assertEquals(newCustomer ? "100" : "200", toConfirm.getStringExtra("res"));
        Activity confirm = AppDriver.open(toConfirm);
        // Two minutes of looper time run the resend countdown down to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertTrue(texts(confirm).contains("0:0 تا دریافت مجدد کد"));
        // The code is sent on typing alone, with no button press; the right code is read from the
        // stub's map for this phone.
        type(confirm, R.id.txtcode, SignUpEndpoints.codes.get(phone));
        AppDriver.settle();
        if (newCustomer) {
            // For a new customer, confirmation starts the profile form for a result. Sex index 1
            // and city index 4 are picked before the name, family and birth are typed.
            Intent toProfile = shadowOf(confirm).getNextStartedActivityForResult().intent;
            Activity profile = AppDriver.open(toProfile);
            ((MaterialSpinner) profile.findViewById(R.id.spinSex)).setSelectedIndex(1);
            ((MaterialSpinner) profile.findViewById(R.id.spinCity)).setSelectedIndex(4);
            type(profile, R.id.txtname, "مریم");
            type(profile, R.id.txtfamily, "کریمی");
            type(profile, R.id.txtBirth, "1375/01/20");
            click(profile, R.id.btnOK);
            assertTrue(profile.isFinishing());
            shadowOf(confirm).receiveResult(toProfile, shadowOf(profile).getResultCode(), null);
        }
        assertTrue(confirm.isFinishing());
        // Confirmation's result code and intent are handed back to the phone screen. It then
        // starts splash when multi_app is on, otherwise the main screen, still carrying prd "5".
        phoneShadow.receiveResult(toConfirm, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        AppDriver.settle();
        Intent next = AppDriver.nextStarted();
        assertEquals((MainInfo.multi_app ? splash.class : MainActivity.class).getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("prd"));
        assertTrue(phoneScreen.isFinishing());
        return phoneScreen;
    }

    @Test
    public void newCustomerSignsUpWithProfile() throws Exception {
        Activity a = signUp("09351112233", true);
        MyDatabaseHelper db = new MyDatabaseHelper(a);
        JsonObject c = stub.find("customers", "mobile", "09351112233");
        assertTrue(db.HaveRegister());
        // The local registration row holds the id the stub gave the new customer, and the name is
        // saved both in the session and on the server.
        assertEquals(c.get("id").getAsString(), db.GetId());
        assertEquals(0, db.GetOmKhor());
        assertEquals("مریم کریمی", userInfo.getName());
        assertEquals("09351112233", userInfo.get_mobile());
        assertEquals("1375/01/20", userInfo.getBirth());
        // City index 4 picked in the spinner is stored as city 4.
        assertEquals(4, userInfo.getCity());
        assertEquals("مریم کریمی", c.get("name").getAsString());
    }

    @Test
    public void knownCustomerSignsInWithCodeOnlyAndMultiBranchBuildPicksBranchNext() throws Exception {
        // With multi_app on, signUp expects the splash to come next, where the branch is picked,
        // not the main screen.
        MainInfo.multi_app = true;
        Activity a = signUp("09121234567", false);
        assertEquals("7", new MyDatabaseHelper(a).GetId());
        assertEquals("7", userInfo.getId());
        assertEquals("علی رضایی", userInfo.getName());
        assertEquals("yesyes", userInfo.getToken());
    }

    Activity confirmation() throws Exception {
        // Opens confirmation directly as for a known customer, skipping the phone screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityConfirmation.class);
        i.putExtra("phone", "09121234567").putExtra("res", "200");
        return AppDriver.open(i);
    }

    @Test
    public void wrongCodeShowsServerTextAndReEnablesButton() throws Exception {
        Activity a = confirmation();
        // The stub rejects "0000". Its message is shown and the send button is enabled again for
        // another try.
        type(a, R.id.txtcode, "0000");
        settle();
        assertTrue(texts(a).contains("کد وارد شده صحیح نیست"));
        assertTrue(a.findViewById(R.id.btn_send).isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void shortCodeSendsNothing() throws Exception {
        Activity a = confirmation();
        // Three digits are refused before any request: the message shows and the progress circle
        // stays hidden.
        type(a, R.id.txtcode, "123");
        click(a, R.id.btn_send);
        assertTrue(texts(a).contains("کد را بررسی کنید"));
        assertEquals(View.GONE, a.findViewById(R.id.progress_cir).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void profileChecksSendNothing() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityCompletInfo.class);
        // Opened without the edit extra, as for a new customer 7. Missing sex and then missing
        // city each stop the save with their own message.
        Activity a = AppDriver.open(i.putExtra("cid", "7").putExtra("phone", "09121234567"));
        MaterialSpinner sex = a.findViewById(R.id.spinSex), city = a.findViewById(R.id.spinCity);
        type(a, R.id.txtname, "رضا");
        type(a, R.id.txtfamily, "نوری");
        click(a, R.id.btnOK);
        assertTrue(texts(a).contains("جنسیت را انتخاب کنید."));
        sex.setSelectedIndex(2);
        click(a, R.id.btnOK);
        assertTrue(texts(a).contains("استان را انتخاب کنید."));
        city.setSelectedIndex(3);
        // Each pass fills both names, then replaces one of them with two single letters and a
        // space, which is refused.
        for (int field : new int[]{R.id.txtname, R.id.txtfamily}) {
            type(a, R.id.txtname, "رضا");
            type(a, R.id.txtfamily, "نوری");
            type(a, field, "ر ض");
            click(a, R.id.btnOK);
            assertTrue(texts(a).contains("موارد ستاره دار را مشخص کنید."));
        }
        assertEquals(View.GONE, a.findViewById(R.id.progress_cir).getVisibility());
        assertFalse(a.isFinishing());
        // The server name is unchanged, which shows that none of these checks sent a request.
        assertEquals("علی رضایی", stub.find("customers", "id", "7").get("name").getAsString());
    }

    Activity editProfile() throws Exception {
        // Loads customer 7 from the stub into the session; the edit extra makes the form prefill
        // from that session.
        ActivityPhone.FillUserInfo(new Gson().fromJson(stub.find("customers", "id", "7"), Customer.class));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityCompletInfo.class);
        return AppDriver.open(i.putExtra("edit", true));
    }

    @Test
    public void editShowsStoredProfileAndSavesIt() throws Exception {
        Activity a = editProfile();
        assertEquals("علی", ((TextView) a.findViewById(R.id.txtname)).getText().toString());
        assertEquals("رضایی", ((TextView) a.findViewById(R.id.txtfamily)).getText().toString());
        assertEquals("1370/05/12", ((TextView) a.findViewById(R.id.txtBirth)).getText().toString());
        assertEquals("02144556677", ((TextView) a.findViewById(R.id.txttell)).getText().toString());
        type(a, R.id.txtBirth, "1403/12/30");
        // Tapping the birth field opens a date dialog; confirming it keeps the typed date.
        click(a, R.id.txtBirth);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1403/12/30", ((TextView) a.findViewById(R.id.txtBirth)).getText().toString());
        // The stored profile selects sex index 2 and city index 8.
        assertEquals(2, ((MaterialSpinner) a.findViewById(R.id.spinSex)).getSelectedIndex());
        assertEquals(8, ((MaterialSpinner) a.findViewById(R.id.spinCity)).getSelectedIndex());
        type(a, R.id.txtfamily, "احمدی");
        // A postal code typed in Persian digits is saved in the session and on the server as ASCII
        // digits.
        type(a, R.id.txtpostal, "۱۱۱۱۱۲۲۲۲۲");
        click(a, R.id.btnOK);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("علی احمدی", userInfo.getName());
        assertEquals("1111122222", userInfo.getPostal());
        JsonObject c = stub.find("customers", "id", "7");
        assertEquals("علی احمدی", c.get("name").getAsString());
        assertEquals("1403/12/30", c.get("birth").getAsString());
        assertEquals("1111122222", c.get("postal").getAsString());
        // Reopening the edit form shows the new birth date, so the session was updated.
        Activity again = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ActivityCompletInfo.class).putExtra("edit", true));
        assertEquals("1403/12/30", ((TextView) again.findViewById(R.id.txtBirth)).getText().toString());
    }

    @Test
    public void serverErrorStatusShowsMessageAndReEnablesButtons() throws Exception {
        // Handlers that throw make both requests fail, so each screen shows its error text and
        // re-enables its button.
        stub.on("str_cnfrm_kodeaa.php", req -> { throw new IllegalStateException("down"); });
        stub.on("str_3elf_3ditt.php", req -> { throw new IllegalStateException("down"); });
        Activity a = confirmation();
        type(a, R.id.txtcode, "1234");
        settle();
        assertTrue(texts(a).contains("خطا در ثبت کد دوباره تلاش کنید...!"));
        assertTrue(a.findViewById(R.id.btn_send).isEnabled());
        a = editProfile();
        click(a, R.id.btnOK);
        assertTrue(texts(a).contains("سفارش ثبت نشد...!"));
        assertTrue(a.findViewById(R.id.btnOK).isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void todayOrShortBirthDateIsSentEmpty() throws Exception {
        // Today's date and a date with unpadded month and day are both sent as an empty birth. The
        // record is reset on each pass so the check reflects only that pass.
        for (String birth : new String[]{MyDate.getCurrentShamsidate(), "1370/5/1"}) {
            stub.find("customers", "id", "7").addProperty("birth", "1370/05/12");
            Activity a = editProfile();
            type(a, R.id.txtBirth, birth);
            click(a, R.id.btnOK);
            assertTrue(a.isFinishing());
            assertEquals("", stub.find("customers", "id", "7").get("birth").getAsString());
        }
    }
}
