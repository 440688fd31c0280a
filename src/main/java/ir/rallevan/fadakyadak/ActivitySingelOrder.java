/*
 * Fills the order-detail labels from the extras sent by AdapterCustomerOrders; nothing is fetched.
 * The amounts tot, off and ex arrive as doubles and are shown as whole numbers, while price
 * arrives as a String and is shown as given. A localed of 1 means a location was saved; a missing
 * extra counts as 0.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.myClasses.PriceDecor;

import java.text.DecimalFormat;

/** One order from the extras AdapterCustomerOrders sends. */
public class ActivitySingelOrder extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singel_order);
        Intent intent = getIntent();
        // "#" shows no decimals and rounds half to even: 1234.6 shows "1235".
        DecimalFormat formatter = new DecimalFormat("#");
        String unit = " " + MainInfo.getUnit();
        setTitle("جزئیات سفارش");

        ((TextView) findViewById(R.id.orderid)).setText("شماره سفارش: " + intent.getStringExtra("id"));
        ((TextView) findViewById(R.id.state)).setText("وضعیت: " + intent.getStringExtra("state"));
        // A missing from, or "0", gets the first label; any other value gets the visitor label.
        String from = intent.getStringExtra("from");
        ((TextView) findViewById(R.id.visitorname)).setText((from != null && !from.equals("0") ? "ویزیتور: " : "ثبت از: ") + intent.getStringExtra("vis"));
        ((TextView) findViewById(R.id.tot)).setText("جمع کل: " + PriceDecor.progress(formatter.format(intent.getDoubleExtra("tot", 0))) + unit);
        ((TextView) findViewById(R.id.off)).setText("تخفیف: " + PriceDecor.progress(formatter.format(intent.getDoubleExtra("off", 0))) + unit);
        ((TextView) findViewById(R.id.ex)).setText("هزینه اضافه: " + PriceDecor.progress(formatter.format(intent.getDoubleExtra("ex", 0))) + unit);
        ((TextView) findViewById(R.id.totalprice)).setText("مبلغ قابل پرداخت: " + PriceDecor.progress(intent.getStringExtra("price")) + unit);
        ((TextView) findViewById(R.id.localed)).setText(intent.getIntExtra("localed", 0) == 1 ? "موقعیت مکانی ثبت شده است" : "موقعیت مکانی ثبت نشده است");
    }
}
