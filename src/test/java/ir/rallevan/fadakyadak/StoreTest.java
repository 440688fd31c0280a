/*
 * Robolectric tests of the order list, the banner and store product grids and the shop owner's
 * product editor. Each test runs against a local HTTP server (ShopStub), started fresh for that
 * test and loaded from its data file. Screens are opened through open, which builds the intent
 * from name/value extras. The next screen is read from AppDriver.nextStarted and is often opened
 * in turn with AppDriver.open. Server data is changed before a screen opens and read back after an
 * action to check what the app sent.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStub;

/** Orders, the store grid, the product editor and the banner products. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * The running server. Tests edit its in-memory data directly and read uploaded files from its
     * uploads map.
     */
    ShopStub stub;

    /**
     * A new server per test reads the data file again, so edits made by one test, such as a saved
     * price, never reach another. Customer 7 is registered in the app's local database before any
     * screen opens.
     */
    @Before
    public void setUp() throws Exception {
        stub = AppDriver.startStub();
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).Register("7", "09121234567", 0);
    }

    /**
     * Stopping the server frees its port; the next setUp starts a new one on a free port.
     */
    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Extras come as alternating name and value. An Integer value becomes an int extra and any
     * other value is cast to String. For example, ("id", 1, "storeid", 1) gives two int extras and
     * ("code", "103") a string one. An odd count or a value of another type throws.
     */
    private Activity open(Class<?> cls, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer)
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return AppDriver.open(intent);
    }

    private RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /** The image of the grid's item at the position. */
    private View img(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // shows up here as a NullPointerException rather than an assertion failure.
        return recycler(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img);
    }

    /**
     * All text of the activity's window as one string, so assertions can use contains. The string
     * also serves as the failure message when such a check fails.
     */
    private String texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void myOrdersOpenTheSingleOrder() throws Exception {
        // Both orders in the data must be listed, and the first row's inner list holds two
        // entries. A row click starts the single-order screen, which is then opened so its text
        // can be checked. The first order names a visitor and has a recorded location; the second
        // was placed from the app and has none.
        Activity orders = open(ActivityMyOrders.class);
        RecyclerView list = recycler(orders);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView strip = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        assertEquals(2, strip.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String first = texts(AppDriver.open(AppDriver.nextStarted()));
        assertTrue(first, first.contains("شماره سفارش: 501") && first.contains("ویزیتور: حسن کریمی")
                && first.contains("مبلغ قابل پرداخت: 675,000") && first.contains("موقعیت مکانی ثبت شده است"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String second = texts(AppDriver.open(AppDriver.nextStarted()));
        assertTrue(second, second.contains("ثبت از: اپلیکیشن") && second.contains("موقعیت مکانی ثبت نشده است"));
    }

    @Test
    public void bannerProducts() throws Exception {
        // Code 103 with a bnr id must show three products under the given title. A click on an
        // image opens the product page with the product id as a string extra.
        Activity grid = open(ActivityProLists.class, "code", "103", "bnr", "1", "title", "حراج فصل");
        assertEquals("حراج فصل", grid.getTitle().toString());
        assertEquals(3, recycler(grid).getAdapter().getItemCount());
        img(grid, 0).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(ActivityProSingle.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void ownerGridPagesAndOpensTheEditor() throws Exception {
        // Each copy of product 1 gets a new id from 100 to 107 but keeps its store, so the owner's
        // store gains eight products.
        for (int i = 100; i < 108; i++) {
            JsonObject copy = stub.find("products", "id", "1").deepCopy();
            copy.addProperty("id", "" + i);
            stub.list("products").add(copy);
        }
        Activity grid = open(ActivityProLists.class, "code", "105");
        // Twelve rows are more than the ten products the server returns per page, so this count
        // holds only if the grid asked for a second page.
        assertEquals(12, recycler(grid).getAdapter().getItemCount());

        // In owner mode (code 105), a click on position 2 opens the editor for product 3 of store
        // 1 with int extras. A long click on position 0 opens the editor for product 1.
        img(grid, 2).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(ShopKeeperEditProduct.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new int[]{3, 1}, new int[]{next.getIntExtra("id", 0), next.getIntExtra("storeid", 0)});
        img(grid, 0).performLongClick();
        assertEquals(1, AppDriver.nextStarted().getIntExtra("id", 0));

        // In visitor mode (code 104 with a shop), a click opens the product page, and a long click
        // must start nothing.
        Activity visitor = open(ActivityProLists.class, "code", "104", "shop", "1");
        img(visitor, 2).performClick();
        assertEquals(ActivityProSingle.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        img(visitor, 0).performLongClick();
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void editorSavesAndUploads() throws Exception {
        // A fractional stock of 2.5 is set on product 1 before opening, so the editor must show
        // "2.5", and a save must send it back unchanged.
        stub.find("products", "id", "1").addProperty("stack", 2.5);
        Activity editor = open(ShopKeeperEditProduct.class, "id", 1, "storeid", 1);
        EditText price = editor.findViewById(R.id.price);
        assertEquals("لنت ترمز جلو", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        assertEquals("450000", price.getText().toString());
        assertEquals("2.5", ((EditText) editor.findViewById(R.id.stack)).getText().toString());
        assertEquals(4, recycler(editor).getAdapter().getItemCount());

        // Changing only the price and saving must store 400000 on the server while the stock stays
        // 2.5.
        price.setText("400000");
        editor.findViewById(R.id.save).performClick();
        AppDriver.settle();
        assertEquals(400000, stub.find("products", "id", "1").get("price").getAsInt());
        assertEquals(2.5, stub.find("products", "id", "1").get("stack").getAsDouble(), 0);
        assertTrue(texts(editor).contains("تغییرات ذخیره شد."));

        ((EditText) editor.findViewById(R.id.name)).setText(" ");
        // A name of a single space is rejected by the server, which trims it before its empty
        // check, and that message must appear on screen.
        editor.findViewById(R.id.save).performClick();
        SignUpTest.settle();
        assertTrue(texts(editor).contains("نام محصول را وارد کنید."));

        // A click on the list's first item must ask for an image with ACTION_GET_CONTENT. The test
        // answers with a temporary file holding three bytes.
        img(editor, 0).performClick();
        AppDriver.settle();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("album", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppDriver.settle();
        // After the upload the list grows from four to five items. The server names an upload
        // "album" + next album id + "_" + sent file name. The key album22_album.jpg therefore
        // means the app sent the file as album.jpg and the next album id was 22. The byte check
        // shows the content arrived unchanged.
        assertEquals(5, recycler(editor).getAdapter().getItemCount());
        assertArrayEquals(new byte[]{1, 2, 3}, stub.uploads.get("album22_album.jpg"));
    }
}
