/*
 * Robolectric tests of the browsing screens against the ShopStub server that AppDriver starts.
 * They cover category lists with their sort, view and under-type choices, and brand pages with
 * paging, refresh and an info page. They also cover product pages reached from grid cells, cards,
 * links and the image album. Each test opens screens through AppDriver.open, which waits for the
 * web calls. Results are read back as the text of visible views or as the intents the app started.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.fadakyadak.Adapter.ProductsAdapter;
import ir.rallevan.fadakyadak.Adapter.ProductsGridAdapter;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.UnderType;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import shopstub.ShopStub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
public class BrowseTest {

    /**
     * Each test gets a fresh server, started in setUp and stopped in tearDown.
     */
    ShopStub stub;
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        stub = AppDriver.startStub();
        // Static state outlives a single test, so it is reset here to the empty values the tests
        // expect.
        MainInfo.under_types_temp = new ArrayList<>();
        MainInfo.shoprice = 0;
        userInfo.setBlacklist(0);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private Activity open(Class<?> screen, Intent extras) throws Exception {
        return AppDriver.open(new Intent(app, screen).putExtras(extras));
    }

    private Activity cates(Intent extras) throws Exception {
        // Adds the title extras that every category screen is opened with.
        return open(ActivityProByCates.class, extras.putExtra("title1", "قطعات").putExtra("title2", ""));
    }

    private static String rows(Activity screen) {
        return AppDriver.texts(screen.findViewById(R.id.myRecycler));
    }

    /** The product names shown, in order. */
    private static List<String> names(Activity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView rec = screen.findViewById(R.id.myRecycler);
        for (int i = 0; i < rec.getChildCount(); i++)
            out.add(AppDriver.texts(rec.getChildAt(i)).split("\n")[0]);
        return out;
    }

    private static void choose(MaterialSpinner spinner, int index) {
        // Converts an index in the full list to the list position, which is one lower for entries
        // after the current selection; settle then waits for the reload.
        spinner.getListView().performItemClick(null, index > spinner.getSelectedIndex() ? index - 1 : index, 0);
        AppDriver.settle();
    }

    @Test
    public void categoryKeepsSortAndViewChoiceAndOpensProduct() throws Exception {
        // A stored SORT of 2 decides the first order.
        new SettingDB(app).SetSetting("SORT", "2");
        Activity screen = cates(new Intent().putExtra("kate1", 1).putExtra("kate2", 0));
        assertEquals(Arrays.asList("لنت ترمز جلو", "فیلتر روغن"), names(screen));
        // Each row shows the price, then the discounted end price.
        assertTrue(rows(screen).contains("450,000 تومان\n405,000 تومان"));
        RecyclerView rec = screen.findViewById(R.id.myRecycler);
        assertFalse(rec.getLayoutManager() instanceof GridLayoutManager);

        choose(screen.findViewById(R.id.spinnerCat1), 3);
        assertEquals(Arrays.asList("فیلتر روغن", "لنت ترمز جلو"), names(screen));
        // Choosing spinner entry 3 reorders the list and stores 3 as the new SORT.
        assertEquals("3", new SettingDB(app).GetSetting("SORT"));

        screen.findViewById(R.id.chngView).performClick();
        // The view switch is remembered as the help name BIG, so reopening the screen gives a
        // two-column grid in the stored order.
        assertTrue(new MyDatabaseHelperHelp(app).HaveHelp("BIG"));
        screen = cates(new Intent().putExtra("kate1", 1).putExtra("kate2", 0));
        rec = screen.findViewById(R.id.myRecycler);
        assertEquals(2, ((GridLayoutManager) rec.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("فیلتر روغن", "لنت ترمز جلو"), names(screen));

        // Child 1 is the second name in the grid order, which is the product with id 1.
        rec.getChildAt(1).performClick();
        Intent product = AppDriver.nextStarted();
        assertEquals(ActivityProSingle.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
        assertEquals(405000.0, product.getDoubleExtra("endprice", 0), 0);
    }

    @Test
    public void linkCategoryFiltersByUnderTypeAndShowsServerMessage() throws Exception {
        // Two under-types are put in MainInfo so the under-type spinner has entries to choose
        // from.
        MainInfo.under_types_temp = Arrays.asList(
                new Gson().fromJson("{\"id\":101,\"name\":\"لنت\"}", UnderType.class),
                new Gson().fromJson("{\"id\":102,\"name\":\"شمع\"}", UnderType.class));
        // Clears the disable flag on product 3 so that it appears among the link results.
        stub.find("products", "id", "3").addProperty("disable", false);
        Activity screen = cates(new Intent().putExtra("katebylink1", "motor").putExtra("katebylink2", "brake"));
        assertEquals(Arrays.asList("شمع موتور", "لنت ترمز جلو"), names(screen));

        // Picking entry 2 leaves only the product of that under-type.
        choose(screen.findViewById(R.id.spinnerUnderTypes), 2);
        assertEquals(Arrays.asList("شمع موتور"), names(screen));

        screen = cates(new Intent().putExtra("kate1", 9).putExtra("kate2", 0));
        // An unknown category shows the server's message and no rows.
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("دسته بندی یافت نشد"));
        assertEquals(0, names(screen).size());
    }

    private static void scroll(Activity screen, int y) {
        ((RecyclerView) screen.findViewById(R.id.myRecycler)).scrollBy(0, y);
        // Waits for any page load that the scroll started.
        AppDriver.settle();
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void brandPagesEndRefreshAndInfo() throws Exception {
        // The short screen set by @Config lets the list scroll past its first page.
        ProductsByBrand screen = (ProductsByBrand) open(ProductsByBrand.class, new Intent().putExtra("id", 1).putExtra("brand", 0)
                .putExtra("name", "پارس لنت").putExtra("img", "img/brand1.png"));
        assertEquals(Arrays.asList("لنت ترمز جلو", "فیلتر روغن"), names(screen));
        RecyclerView rec = screen.findViewById(R.id.myRecycler);
        // Scrolling to the end, then a small back-and-forth, makes the screen load page 1, which
        // adds one product.
        rec.scrollBy(0, 10000);
        rec.scrollBy(0, -1);
        rec.scrollBy(0, 1);
        AppDriver.settle();
        assertEquals(1, screen.page);
        assertEquals(3, screen.adapterByList.getItemCount());
        scroll(screen, 10000);
        scroll(screen, 10000);
        // Later scrolls reach page 2 but add nothing, so the count stays at 3.
        assertEquals(2, screen.page);
        assertEquals(3, screen.adapterByList.getItemCount());

        stub.find("products", "id", "1").addProperty("pName", "لنت ترمز سرامیکی");
        stub.find("brands", "id", "1").addProperty("brief", "سازنده لنت");
        // The refresh listener is fetched by reflection and called directly, because no swipe
        // gesture is made.
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        AppDriver.settle();
        // The reload shows the renamed product from the server.
        assertEquals(Arrays.asList("لنت ترمز سرامیکی", "فیلتر روغن"), names(screen).subList(0, 2));

        View info = screen.findViewById(R.id.info);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        Activity brand = AppDriver.open(AppDriver.nextStarted());
        String shown = AppDriver.texts(brand.getWindow().getDecorView());
        // The brand page shows the name, the new brief and further text.
        assertTrue(shown.contains("پارس لنت\nسازنده لنت\nپارس لنت از سال"));

        screen = (ProductsByBrand) open(ProductsByBrand.class, new Intent().putExtra("id", 2).putExtra("brand", 1));
        // This brand's screen hides the info view and lists one product.
        assertEquals(View.GONE, screen.findViewById(R.id.info).getVisibility());
        assertEquals(Arrays.asList("باتری ۶۰ آمپر"), names(screen));
    }

    private Product product(String id) {
        // Builds a Product from the server's JSON for that id.
        return new Gson().fromJson(stub.find("products", "id", id), Product.class);
    }

    private static <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, Context context) {
        // A FrameLayout parent is enough to inflate and bind one cell at position 0 without a
        // RecyclerView.
        H holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void productPageFromGridAndCardExtras() throws Exception {
        bind(new ProductsGridAdapter(new ArrayList<>(List.of(product("2"))), app), app).findViewById(R.id.img).performClick();
        Activity page = AppDriver.open(AppDriver.nextStarted());
        String shown = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(shown.contains("فیلتر روغن\n120,000 تومان\nموجودی: 30 عدد"));
        page.findViewById(R.id.addtobasket).performClick();
        Intent basket = AppDriver.nextStarted();
        assertEquals(ActivityAddToBasket.class.getName(), basket.getComponent().getClassName());
        // The grid sends stack and min as strings.
        assertEquals("30.0", basket.getStringExtra("stack"));
        assertEquals("2", basket.getStringExtra("min"));
        for (double off : new double[]{1500.0, 1500.05}) {
            Product p = product("2");
            p.setOff(off);
            bind(new ProductsGridAdapter(new ArrayList<>(List.of(p)), app), app).findViewById(R.id.img).performClick();
            // A whole off value is sent without ".0", while 1500.05 keeps its decimals.
            assertEquals(off == 1500 ? "1500" : "1500.05", AppDriver.nextStarted().getStringExtra("off"));
        }

        List<Intent> sent = new ArrayList<>();
        // A card click sends a local "relatpro" broadcast; its intent is caught here and used to
        // open the product page.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("relatpro"));
        bind(new ProductsAdapter(new ArrayList<>(List.of(product("3"))), app), app).performClick();
        AppDriver.settle();
        page = open(ActivityProSingle.class, sent.get(0));
        shown = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(shown.contains("شمع موتور\n90,000 تومان\n81,000 تومان\nناموجود"));
        // Product 3 is shown as out of stock, and its add-to-basket button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.addtobasket).getVisibility());
    }

    private static String imageOf(ImageView view) {
        // Reads the Glide request attached to the view as text, so the image address can be
        // checked without loading it.
        return String.valueOf(new DrawableImageViewTarget(view).getRequest());
    }

    @Test
    public void linkedProductLoadsWithAlbumAndZoom() throws Exception {
        // Only the id is passed, so the rest of the page comes from the server.
        Activity page = open(ActivityProSingle.class, new Intent().putExtra("id", "1"));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("لنت ترمز جلو\n450,000 تومان\n405,000 تومان\nموجودی: 12 عدد"));
        page.findViewById(R.id.addtobasket).performClick();
        Intent basket = AppDriver.nextStarted();
        assertEquals(405000.0, basket.getDoubleExtra("endprice", 0), 0);
        assertEquals("img/p1.png", basket.getStringExtra("img"));

        RecyclerView album = page.findViewById(R.id.myRecycler);
        assertEquals(3, album.getAdapter().getItemCount());
        // Opening the second album image starts the zoom screen.
        album.getChildAt(1).performClick();
        Activity zoom = AppDriver.open(AppDriver.nextStarted());
        ImageView large = zoom.findViewById(R.id.zoom);
        assertTrue(imageOf(large), imageOf(large).contains("img/p1.png"));
        RecyclerView strip = zoom.findViewById(R.id.myRecycler);
        // bac shows on the first strip item.
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.bac).getVisibility());

        strip.getChildAt(2).performClick();
        AppDriver.settle();
        // Choosing the third strip item swaps the large image and hides bac on the first item,
        // without starting a new screen.
        assertTrue(imageOf(large).contains("img/p3.png"));
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.bac).getVisibility());
        assertNull(AppDriver.nextStarted());
    }
}
