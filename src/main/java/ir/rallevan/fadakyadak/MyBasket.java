/*
 * Lists the basket rows stored in MainDb, one inflated lay_basket view per row, and sums price
 * times count into a total. The date button opens SelectDeliveryDate for a result. On RESULT_OK,
 * the slot saved under "selected_date" in MainDb is shown. GetOne lets other code read a single
 * row by id without this screen.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.myClasses.MainDb;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;

import java.text.DecimalFormat;

/**
 * The basket: its rows and total; the button picks the delivery slot (SelectDeliveryDate).
 */
public class MyBasket extends AppCompatActivity {

    /**
     * Shared "#.#" format with at most one decimal: 1.5 shows as "1.5" and 3.0 as "3".
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_basket);
        getSupportActionBar().setTitle("سبد خرید");
        LinearLayout layRows = findViewById(R.id.lay_rows);
        double total = 0;
        for (MainDb.BasketRow row : new MainDb(this).GetBasket()) {
            // Inflated with attachToRoot set to false and added by hand on the next lines, so each
            // row is attached exactly once.
            View view = LayoutInflater.from(this).inflate(R.layout.lay_basket, layRows, false);
            ((TextView) view.findViewById(R.id.txt_name)).setText(row.name);
            ((TextView) view.findViewById(R.id.txt_count)).setText(formatter.format(row.count) + " " + row.unit);
            ((TextView) view.findViewById(R.id.txt_price)).setText(Price(row.price * row.count));
            layRows.addView(view);
            // Each row adds price times count to the total: a price of 20000 with a count of 1.5
            // adds 30000.
            total += row.price * row.count;
        }
        ((TextView) findViewById(R.id.txt_total)).setText("جمع کل: " + Price(total));

        findViewById(R.id.btnDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MyBasket.this, SelectDeliveryDate.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK re-reads the stored slot from MainDb
        // rather than reading the returned intent.
        if (resultCode == RESULT_OK) {
            ((TextView) findViewById(R.id.txt_slot)).setText("زمان تحویل: " + new MainDb(this).GetSetting("selected_date"));
        }
    }

    private String Price(double price) {
        return PriceDecor.progress(formatter.format(price)) + " " + MainInfo.getUnit();
    }

    /**
     * Opens and closes its own MainDb on the app context. When the id has no row, it returns an
     * empty BasketRow instead of null.
     */
    public static MainDb.BasketRow GetOne(String id) {
        MainDb db = new MainDb(MyDatabaseHelper.appContext);
        MainDb.BasketRow row = db.GetBasketRow(id);
        db.close();
        return row == null ? new MainDb.BasketRow() : row;
    }
}
