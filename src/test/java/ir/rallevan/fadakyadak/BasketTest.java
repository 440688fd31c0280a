/*
 * Robolectric tests of the basket flow. ActivityAddToBasket is opened with the two extra shapes
 * the product lists send, its plus, minus and add buttons are pressed, and the stored rows are
 * read back through MyBasket.GetOne and MainDb. The last test follows MyBasket to
 * SelectDeliveryDate and back, checking that the chosen slot is stored as a setting and shown on
 * return.
 */
package ir.rallevan.fadakyadak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Model.StringValue;
import ir.rallevan.fadakyadak.myClasses.MainDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    /** The extras of the product cards (ProductsAdapter): numbers as double/float, up/min as String. */
    private Intent cardExtras() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityAddToBasket.class)
                .putExtra("id", "1").putExtra("name", "کالای یک").putExtra("img", "img/p1.png")
                .putExtra("price", 450000d).putExtra("off", 45000d).putExtra("endprice", 405000d)
                .putExtra("stack", 5f).putExtra("up", "1").putExtra("min", "1").putExtra("unit", "عدد");
    }

    /** The extras of the product grid (ProductsGridAdapter): id/off/stack/up/min/unit String. */
    private Intent gridExtras() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityAddToBasket.class)
                .putExtra("id", "2").putExtra("name", "کالای دو").putExtra("img", "img/p2.png")
                .putExtra("price", 120000d).putExtra("off", "0.0").putExtra("endprice", 120000d)
                .putExtra("stack", "5.0").putExtra("up", "2").putExtra("min", "1").putExtra("unit", "عدد");
    }

    private ActivityAddToBasket add(Intent intent) {
        return Robolectric.buildActivity(ActivityAddToBasket.class, intent).setup().get();
    }

    private String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt_count)).getText().toString();
    }

    @Test
    public void addedProductIsStoredFoundByGetOneAndListedInBasket() {
        ActivityAddToBasket screen = add(cardExtras());
        // With min "1" and up "1", one press raises the count to 2; add then saves it and closes
        // the screen.
        screen.findViewById(R.id.btn_plus).performClick();
        screen.findViewById(R.id.btn_add).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("1", MyBasket.GetOne("1").getId());
        assertEquals(2, MyBasket.GetOne("1").count, 0);
        // A product that was never added reads back with id "0" rather than null.
        assertEquals("0", MyBasket.GetOne("2").getId());

        // A second add of the same id replaces the row, so the basket still holds one row and the
        // count is back to the starting 1.
        add(cardExtras()).findViewById(R.id.btn_add).performClick();
        assertEquals(1, new MainDb(screen).GetBasket().size());
        assertEquals(1, MyBasket.GetOne("1").count, 0);

        add(gridExtras()).findViewById(R.id.btn_add).performClick();
        String shown = AppDriver.texts(Robolectric.buildActivity(MyBasket.class).setup().get().getWindow().getDecorView());
        // Each row shows the end price, and the total is 405,000 + 120,000 = 525,000, grouped with
        // commas.
        assertTrue(shown, shown.contains("کالای یک\n1 عدد\n405,000 تومان\nکالای دو\n1 عدد\n120,000 تومان\nجمع کل: 525,000 تومان"));
    }

    @Test
    public void countStartsAtMinMovesByUpAndStaysWithinStock() {
        ActivityAddToBasket screen = add(gridExtras());
        // The count starts at min, and minus cannot take it below min.
        assertEquals("1 عدد", count(screen));
        screen.findViewById(R.id.btn_minus).performClick();
        assertEquals("1 عدد", count(screen));
        // up is "2", so presses go 1, 3, 5; a third press stays at 5 because stack is 5.0.
        for (String expected : new String[]{"3 عدد", "5 عدد", "5 عدد"}) {
            screen.findViewById(R.id.btn_plus).performClick();
            assertEquals(expected, count(screen));
        }
        screen.findViewById(R.id.btn_minus).performClick();
        assertEquals("3 عدد", count(screen));
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals(3, MyBasket.GetOne("2").count, 0);
        assertEquals(120000, MyBasket.GetOne("2").price, 0);
    }

    @Test
    public void basketPicksDeliverySlotThroughSelectDeliveryDate() throws Exception {
        MyBasket basket = Robolectric.buildActivity(MyBasket.class).setup().get();
        basket.findViewById(R.id.btnDate).performClick();
        ShadowActivity.IntentForResult started = shadowOf(basket).getNextStartedActivityForResult();
        assertEquals(SelectDeliveryDate.class.getName(), started.intent.getComponent().getClassName());
        Activity select = AppDriver.open(started.intent);

        MainDb db = new MainDb(select);
        List<StringValue> dates = db.GetDates();
        RecyclerView grid = select.findViewById(R.id.recycler_dates);
        // There is one cell for every pair of date and window.
        assertEquals(dates.size() * db.GetTimes().size(), grid.getAdapter().getItemCount());
        TextView cell = (TextView) grid.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 shows the first date, with the window text on a second line.
        assertEquals(dates.get(0).getVal2() + "\nبین ۱۲ و ۱۶", cell.getText().toString());

        // Clears any Snackbar an earlier test left, so the check below sees only this screen's
        // warning.
        AppDriver.forgetMessages();
        select.findViewById(R.id.btnOK).performClick();
        AppDriver.settle();
        // With no cell chosen, OK keeps the screen open and shows a warning.
        assertFalse(select.isFinishing());
        assertTrue(AppDriver.texts(select.getWindow().getDecorView()).contains("روز و ساعت ارسال را مشخص کنید"));

        cell.performClick();
        AppDriver.settle();
        // Picking a cell stores the date's val1 and the window together as one setting.
        assertEquals(dates.get(0).getVal1() + " - ۱۲ و ۱۶", db.GetSetting("selected_date"));
        // The holder is looked up again, so the check reads the view now at position 1.
        cell = (TextView) grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(select.getResources().getColor(R.color.colorAccent), ((ColorDrawable) cell.getBackground()).getColor());
        select.findViewById(R.id.btnOK).performClick();
        assertTrue(select.isFinishing());
        // With a slot chosen, OK returns RESULT_OK and sets date_selected.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("true", db.GetSetting("date_selected"));

        // Delivering the result to the basket makes it show the stored slot.
        shadowOf(basket).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("زمان تحویل: " + dates.get(0).getVal1() + " - ۱۲ و ۱۶",
                ((TextView) basket.findViewById(R.id.txt_slot)).getText().toString());
    }
}
