/*
 * Shows one product from a Bundle of extras. Usually the product lists build that Bundle with
 * Extras. When only an id arrives, the screen fetches the product first and merges its Extras into
 * the same Bundle before showing it. The album for the id loads separately in both cases, and the
 * add-to-basket button forwards the Bundle to ActivityAddToBasket. Numbers may be stored as
 * Strings, doubles or a float, so each one is read through GetNumber.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.Adapter.AdapterAlbum;
import ir.rallevan.fadakyadak.Model.PAlbums;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product page, from the extras of the product lists (numbers as String or as numbers), or
 * from a link's `id` alone, loaded first with ProductsByID. Album, and add to basket while in stock.
 */
public class ActivityProSingle extends AppCompatActivity {

    /**
     * A copy of the intent's extras, so merging fetched values changes only this screen's Bundle.
     * The button's listener reads it at click time, so it forwards fetched values too.
     */
    Bundle extras;
    String id;
    static DecimalFormat formatter = new DecimalFormat("#.#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_single);
        extras = new Bundle(getIntent().getExtras());
        id = String.valueOf(extras.get("id"));

        findViewById(R.id.addtobasket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityProSingle.this, ActivityAddToBasket.class).putExtras(extras));
            }
        });

        // A missing "name" means only the id came in.
        if (extras.getString("name") == null)
            GetProduct();
        else
            ShowProduct();
        // Runs at once rather than after GetProduct, since it needs only id.
        GetAlbum();
    }

    /**
     * Reads any extra as text, turns Persian digits into ASCII and parses it. A missing key, or
     * text that is not a number, gives 0 instead of throwing.
     */
    private double GetNumber(String key) {
        try {
            return Double.parseDouble(PersianNumber.ChangeToEnglish(String.valueOf(extras.get(key))));
        } catch (Exception e) {
            return 0;
        }
    }

    private void ShowProduct() {
        String unit = MainInfo.getUnit();
        setTitle(extras.getString("name"));
        ((TextView) findViewById(R.id.name)).setText(extras.getString("name"));
        Glide.with(this).load(userInfo.getBaseUrl() + extras.getString("img")).error(R.mipmap.noimage).into((ImageView) findViewById(R.id.img));

        TextView price = findViewById(R.id.MainPrice);
        price.setText(PriceDecor.progress(formatter.format(GetNumber("price"))) + " " + unit);
        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through original price shows only when off is above 0.
        price.setVisibility(GetNumber("off") > 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.priceoff)).setText(PriceDecor.progress(formatter.format(GetNumber("endprice"))) + " " + unit);

        TextView stack = findViewById(R.id.stack);
        // Less than one unit counts as out of stock: with stack 0.5, the button is hidden and the
        // label shows the out-of-stock text.
        if (GetNumber("stack") >= 1) {
            stack.setText("موجودی: " + formatter.format(GetNumber("stack")) + " " + extras.getString("unit"));
            findViewById(R.id.addtobasket).setVisibility(View.VISIBLE);
        } else {
            stack.setText("ناموجود");
            findViewById(R.id.addtobasket).setVisibility(View.GONE);
        }
    }

    private void GetProduct() {
        try {
            MyDatabaseHelper db = new MyDatabaseHelper(this);
            int omKhor = 0, userID = 0;
            // Unregistered users send omKhor and userID as 0.
            if (db.HaveRegister()) {
                omKhor = db.GetOmKhor();
                userID = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            apiInterface.ProductsByID("YOUR_API_KEY", id, omKhor, userID).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    // An HTTP error ends quietly. A code other than "200", or an empty list, shows
                    // the code as the message.
                    if (!response.isSuccessful())
                        return;
                    if (!response.body().getSuccess().equals("200") || response.body().getProducts().isEmpty()) {
                        Globals.ShowMessage(ActivityProSingle.this, response.body().getSuccess(), 0, 0);
                        return;
                    }
                    // Only the first product of the answer is used.
                    extras.putAll(Extras(response.body().getProducts().get(0)));
                    ShowProduct();
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    Globals.ShowMessage(ActivityProSingle.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building the request, such as a stored id that does not
            // parse as an integer.
            Globals.ShowMessage(ActivityProSingle.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", 0, 0);
        }
    }

    /** The extras this page reads, from a product of a list. */
    public static Bundle Extras(Product p) {
        Bundle extras = new Bundle();
        extras.putString("id", p.getId());
        extras.putString("name", p.getPName());
        extras.putString("img", p.getImg());
        extras.putDouble("price", p.getPrice());
        // endprice is the price less a non-negative discount, rounded. Price 12000 and off 1500
        // give 10500, while off -200 counts as 0 and gives 12000.
        extras.putDouble("endprice", Math.round(p.getPrice() - Math.max(0, p.getOff())));
        extras.putDouble("off", p.getOff());
        extras.putFloat("stack", p.getStack());
        // up and min are stored as Strings and stack as a float, so readers parse the text form.
        extras.putString("up", p.getUp() + "");
        extras.putString("min", p.getMin() + "");
        extras.putString("unit", p.getVahed());
        return extras;
    }

    private void GetAlbum() {
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        apiInterface.getAlbum("YOUR_API_KEY", "" + Math.random(), id).enqueue(new Callback<PAlbums>() {
            @Override
            public void onResponse(Call<PAlbums> call, Response<PAlbums> response) {
                if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                    RecyclerView album = findViewById(R.id.myRecycler);
                    album.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.HORIZONTAL, false));
                    album.setAdapter(new AdapterAlbum(response.body().getList(), ActivityProSingle.this));
                }
            }

            // A failed album load leaves the strip empty, with no message.
            @Override
            public void onFailure(Call<PAlbums> call, Throwable t) {
            }
        });
    }
}
