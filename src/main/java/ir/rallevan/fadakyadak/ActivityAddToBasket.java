/*
 * Lets the user pick how much of one product to put in the basket, then saves that row. The
 * product's numbers come from intent extras. The two buttons move the count between min and stack
 * in steps of up. The add button builds a MainDb.BasketRow from the extras plus the chosen count,
 * saves it and closes the screen.
 */
package ir.rallevan.fadakyadak;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.myClasses.MainDb;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;

import java.text.DecimalFormat;

/**
 * Adds the product of the extras to the basket (or updates its row): a count from min in steps of
 * up, at most stack.
 */
public class ActivityAddToBasket extends AppCompatActivity {

    /**
     * "#.#" shows at most one decimal and drops a zero decimal: 1.5 shows "1.5" and 2.0 shows "2".
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");
    double count, min, up, stack;
    TextView txtCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_basket);
        getSupportActionBar().setTitle("افزودن به سبد خرید");
        min = GetNumber("min");
        up = GetNumber("up");
        stack = GetNumber("stack");
        count = min;
        final double price = GetNumber("endprice");
        ((TextView) findViewById(R.id.txt_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.txt_price)).setText(PriceDecor.progress(formatter.format(price)) + " " + MainInfo.getUnit());
        txtCount = findViewById(R.id.txt_count);
        ShowCount();

        findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps are added as doubles. With min 0.5, up 0.5 and stack 2, the count goes
                // 0.5, 1, 1.5, 2, and a further press is ignored because 2.5 exceeds stack.
                if (count + up <= stack) {
                    count += up;
                    ShowCount();
                }
            }
        });
        findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count - up >= min) {
                    count -= up;
                    ShowCount();
                }
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainDb.BasketRow row = new MainDb.BasketRow();
                row.id = String.valueOf(getIntent().getExtras().get("id"));
                row.name = getIntent().getStringExtra("name");
                row.img = getIntent().getStringExtra("img");
                row.unit = getIntent().getStringExtra("unit");
                // price is endprice, the price after discount, read once when the screen opened.
                row.price = price;
                row.count = count;
                new MainDb(ActivityAddToBasket.this).SaveBasketRow(row);
                finish();
            }
        });
    }

    private void ShowCount() {
        txtCount.setText(formatter.format(count) + " " + getIntent().getStringExtra("unit"));
    }

    /**
     * Reads the extra through String.valueOf, so a value stored as a double, a float or a String
     * all parse. A missing key becomes the text "null", and Double.parseDouble then throws
     * NumberFormatException.
     */
    private double GetNumber(String key) {
        return Double.parseDouble(String.valueOf(getIntent().getExtras().get(key)));
    }
}
