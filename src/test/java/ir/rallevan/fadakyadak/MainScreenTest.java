/*
 * Robolectric tests that drive the main screen and the branch picker against a local stub shop
 * server. They check what each screen shows and which screen each tap or forwarded extra opens,
 * with its extras. Each test gets a fresh stub in setUp, and tearDown stops it. setUp also resets
 * the static MainInfo and userInfo fields, since they outlive any one activity. The private
 * helpers open the activity and return its binding, tap a view and drain the main looper, scroll a
 * list so a holder exists, and compare a started intent's component class name.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Model.UnderType;
import ir.rallevan.fadakyadak.databinding.ActivityMainBinding;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStub;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    ShopStub stub;

    @Before
    public void setUp() throws Exception {
        // A new stub per test keeps record edits, such as the birth field added to customer 7,
        // from leaking into later tests.
        stub = AppDriver.startStub();
        // These statics are shared by every test and productCardRules changes shoprice, token and
        // blacklist, so each run starts single-branch, with shoprice 0 and no registered customer.
        MainInfo.multi_app = false;
        MainInfo.shoprice = 0;
        MainInfo.motaqayerpro = false;
        userInfo.setId("0");
        userInfo.setName("");
        userInfo.set_mobile("");
        userInfo.setToken(" ");
        userInfo.setBlacklist(0);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private ActivityMainBinding open(Intent extras) throws Exception {
        // Builds an explicit MainActivity intent, copies the given extras onto it and returns the
        // opened activity's view binding.
        MainActivity main = (MainActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras));
        return main.binding;
    }

    private Intent click(View view) {
        view.performClick();
        // performClick runs the listener at once, but work it posts to the main looper only runs
        // on idle. The result is the next started intent, or null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return AppDriver.nextStarted();
    }

    private void assertOpens(Class<?> screen, Intent started) {
        // A null intent throws here, so asserting an open also asserts that something was started.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registeredUserGetsProfileFromSessionAfterRestart() throws Exception {
        // Only the local registration row for id 7 is written; the name checked below must come
        // from the stub's customer 7 record, loaded while the screen opens.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).Register("7", "09121234567", 0);
        ActivityMainBinding b = open(new Intent());
        assertEquals("7", userInfo.getId());
        assertEquals("علی رضایی", b.txtname.getText().toString());
        assertEquals("09121234567", b.mobile.getText().toString());
        assertEquals(View.VISIBLE, b.layProfile.getVisibility());
        assertEquals(View.GONE, b.layNotlogin.getVisibility());
        assertEquals(View.GONE, b.layRepresentation.getVisibility());
        // A plain intent with no forwarded extras must not start any other screen.
        assertNull(AppDriver.nextStarted());

        Intent edit = click(b.editProfile);
        assertOpens(ActivityCompletInfo.class, edit);
        assertTrue(edit.getBooleanExtra("edit", false));
        assertOpens(ActivityMyOrders.class, click(b.btnMyorders));
        Intent shop = click(b.btnShop);
        assertOpens(ActivityProLists.class, shop);
        // The shop button opens the list screen with code "105".
        assertEquals("105", shop.getStringExtra("code"));
        assertOpens(MyBasket.class, click(b.floatingActionButton));

        // Changing the stub record and reopening proves the profile is fetched again on each open,
        // not kept from the first load.
        stub.find("customers", "id", "7").addProperty("birth", "1371/01/01");
        open(new Intent());
        assertEquals("1371/01/01", userInfo.getBirth());
    }

    @Test
    public void unregisteredUserGetsLogin() throws Exception {
        ActivityMainBinding b = open(new Intent());
        assertEquals(View.GONE, b.layProfile.getVisibility());
        assertEquals(View.VISIBLE, b.layNotlogin.getVisibility());
        assertOpens(ActivityPhone.class, click(b.btnLogin));
    }

    @Test
    public void bannerTapOpensItsProducts() throws Exception {
        ActivityMainBinding b = open(new Intent());
        // The stub serves two banners; the second child is tapped and its code, banner number and
        // title are forwarded.
        assertEquals(2, b.recyclerBanner.getAdapter().getItemCount());
        Intent started = click(b.recyclerBanner.getChildAt(1));
        assertOpens(ActivityProLists.class, started);
        assertEquals("103", started.getStringExtra("code"));
        assertEquals("2", started.getStringExtra("bnr"));
        assertEquals("پرفروش ها", started.getStringExtra("title"));
    }

    @Test
    public void bestSellerCardBroadcastsRelatproThatOpensProductPage() throws Exception {
        // Built directly instead of through open so the controller is kept and the activity can be
        // destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle();
        RecyclerView sells = controller.get().binding.recyclerBySells;
        assertEquals(4, sells.getAdapter().getItemCount());
        Intent started = click(card(sells, 2));
        assertOpens(ActivityProSingle.class, started);
        assertEquals("1", started.getStringExtra("id"));
        assertEquals("لنت ترمز جلو", started.getStringExtra("name"));
        assertEquals(405000.0, started.getDoubleExtra("endprice", 0), 0);
        assertEquals("1", started.getStringExtra("min"));

        // After destroy, a "relatpro" local broadcast must start nothing, so the receiver must be
        // unregistered during teardown.
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("relatpro"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.nextStarted());
    }

    private View card(RecyclerView list, int position) {
        // Scrolling then idling lays the list out. Without this, an offscreen position has no view
        // holder and the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void productCardRules() throws Exception {
        // Card 2 is discounted and card 0 is not. Off and MainPrice turn INVISIBLE, not GONE, on a
        // card with no discount, so the card keeps its layout.
        RecyclerView sells = open(new Intent()).recyclerBySells;
        View brakes = card(sells, 2);
        assertEquals("۱۰%", ((TextView) brakes.findViewById(R.id.off)).getText().toString());
        assertEquals(View.VISIBLE, brakes.findViewById(R.id.off).getVisibility());
        assertEquals(View.VISIBLE, brakes.findViewById(R.id.MainPrice).getVisibility());
        // Tapping a card passes its stock as a float extra: 5 for card 2 and 30 for card 0.
        assertEquals(5f, click(brakes).getFloatExtra("stack", 0), 0);

        View filter = card(sells, 0);
        assertEquals(30f, click(filter).getFloatExtra("stack", 0), 0);
        assertEquals(View.INVISIBLE, filter.findViewById(R.id.off).getVisibility());
        assertEquals(View.INVISIBLE, filter.findViewById(R.id.MainPrice).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.priceoff).getVisibility());

        // The adapter must rebind after each static change; card re-fetches the view because
        // rebinding may reuse a different holder.
        MainInfo.shoprice = 1;
        sells.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, card(sells, 2).findViewById(R.id.priceoff).getVisibility());
        // A token together with blacklist 1 hides every price view and the add-to-basket button.
        userInfo.setToken("yesyes");
        userInfo.setBlacklist(1);
        sells.getAdapter().notifyDataSetChanged();
        View hidden = card(sells, 2);
        for (int id : new int[]{R.id.priceoff, R.id.MainPrice, R.id.pricehiden, R.id.addtobasket})
            assertEquals(View.GONE, hidden.findViewById(id).getVisibility());
    }

    @Test
    public void categoryChoiceFillsUnderTypesAndOpensCategory() throws Exception {
        ActivityMainBinding b = open(new Intent());
        // The stub yields five top-level categories. performItemClick is called with a null view
        // on position 0.
        assertEquals(5, b.spinnerCat1.getItems().size());
        b.spinnerCat1.getListView().performItemClick(null, 0, 0);
        Intent started = AppDriver.nextStarted();
        assertOpens(ActivityProByCates.class, started);
        assertEquals(1, started.getIntExtra("kate1", 0));
        assertEquals(11, started.getIntExtra("kate2", 0));
        assertEquals("قطعات موتوری", started.getStringExtra("title1"));
        assertEquals("ترمز و جرقه", started.getStringExtra("title2"));
        // Choosing the category also fills the shared under-type list with that category's two
        // entries.
        assertEquals(2, MainInfo.under_types_temp.size());
        assertEquals("شمع", MainInfo.under_types_temp.get(1).getName());
    }

    @Test
    public void forwardedExtrasOpenTheirScreens() throws Exception {
        Intent started;
        // A prd other than "0" opens the product page with that id.
        open(new Intent().putExtra("prd", "3").putExtra("shop", "0"));
        started = AppDriver.nextStarted();
        assertOpens(ActivityProSingle.class, started);
        assertEquals("3", started.getStringExtra("id"));

        // A shop other than "0" opens the list screen with code "104" and passes the shop value
        // on.
        open(new Intent().putExtra("prd", "0").putExtra("shop", "2"));
        started = AppDriver.nextStarted();
        assertOpens(ActivityProLists.class, started);
        assertEquals("104", started.getStringExtra("code"));
        assertEquals("2", started.getStringExtra("shop"));

        open(link("product", "4"));
        started = AppDriver.nextStarted();
        assertOpens(ActivityProSingle.class, started);
        assertEquals("4", started.getStringExtra("id"));

        // Seeding one entry proves that opening a category link empties the shared under-type
        // list.
        MainInfo.under_types_temp = Arrays.asList(new UnderType());
        open(link("category", "motor/brake"));
        assertTrue(MainInfo.under_types_temp.isEmpty());
        started = AppDriver.nextStarted();
        assertOpens(ActivityProByCates.class, started);
        assertEquals("motor", started.getStringExtra("katebylink1"));
        assertEquals("brake", started.getStringExtra("katebylink2"));
        assertEquals("", started.getStringExtra("title2"));
        // A category link with one segment sends an empty second segment.
        open(link("category", "motor"));
        assertEquals("", AppDriver.nextStarted().getStringExtra("katebylink2"));

        open(link("brand", "2"));
        started = AppDriver.nextStarted();
        assertOpens(ProductsByBrand.class, started);
        assertEquals(2, started.getIntExtra("id", 0));
    }

    private Intent link(String type, String id) {
        // prd and shop are "0", so neither of the other forwarded branches runs. is_link with type
        // picks the link handling.
        return new Intent().putExtra("prd", "0").putExtra("shop", "0").putExtra("is_link", true).putExtra("type", type).putExtra("id", id);
    }

    @Test
    public void branchChangeRestartsSplashOnOk() throws Exception {
        // The representation bar shows only with multi_app on, and it takes its label from the
        // stored MULTI_APP_NAME.
        MainInfo.multi_app = true;
        new SettingDB(RuntimeEnvironment.getApplication()).SetSetting("MULTI_APP_NAME", "تهران");
        MainActivity main = (MainActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(View.VISIBLE, main.binding.layRepresentation.getVisibility());
        assertEquals("تهران", main.binding.txtRepresentation.getText().toString());

        Intent picker = click(main.binding.btnRepresentationChange);
        assertOpens(RepresentationsListActivity.class, picker);
        // A cancelled pick leaves the main screen open. An OK result restarts the splash and
        // finishes the main screen.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(click(main.binding.btnRepresentationChange), Activity.RESULT_OK, null);
        assertOpens(splash.class, AppDriver.nextStarted());
        assertTrue(main.isFinishing());
    }

    @Test
    public void branchListRetriesAndStoresThePickedBranch() throws Exception {
        String base = MainInfo.multi_app_base;
        // The base address is swapped for one the stub does not serve, so the first load fails and
        // the retry panel shows. It is restored before tapping retry.
        MainInfo.multi_app_base = "http://127.0.0.1:9/branches/";
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), RepresentationsListActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_again).getVisibility());
        MainInfo.multi_app_base = base;
        list.findViewById(R.id.btnAgain).performClick();
        AppDriver.settle();
        assertEquals(View.GONE, list.findViewById(R.id.lay_again).getVisibility());
        RecyclerView rec = list.findViewById(R.id.rec_list);
        assertTrue(AppDriver.texts(rec).contains("شعبه: مشهد"));

        SettingDB db = new SettingDB(RuntimeEnvironment.getApplication());
        // Picking item 0 with this url already stored finishes with RESULT_CANCELED and writes no
        // branch name.
        db.SetSetting("MULTI_APP_url", "tehran/");
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertEquals("", db.GetSetting("MULTI_APP_NAME"));

        list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), RepresentationsListActivity.class));
        ((RecyclerView) list.findViewById(R.id.rec_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking item 1 returns RESULT_OK and stores the branch's code, name, address,
        // coordinates and url in settings.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("M1", db.GetSetting("MULTI_APP_CODE"));
        assertEquals("مشهد", db.GetSetting("MULTI_APP_NAME"));
        assertEquals("مشهد، بلوار وکیل آباد", db.GetSetting("MULTI_APP_ADDRESS"));
        assertEquals("36.30,59.60", db.GetSetting("MULTI_APP_LAT_LNG"));
        assertEquals("mashhad/", db.GetSetting("MULTI_APP_url"));
    }
}
