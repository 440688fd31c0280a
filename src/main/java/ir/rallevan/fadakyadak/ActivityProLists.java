/*
 * Fills a three-column grid of products in one of three ways, picked by the "code" extra, and all
 * three add to the same list shared with ProductsGridAdapter. Banner mode loads one answer. Store
 * mode pages through a shop's products, asking for the next page whenever a "get_store_products"
 * local broadcast arrives. Any other code first looks up the signed-in user's store and then pages
 * through it the same way. The shop, page and busy fields carry the paging state between calls.
 */
package ir.rallevan.fadakyadak;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Adapter.ProductsGridAdapter;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.Model.StoreResponse;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product grid: code "103" a banner's products, "104" the store of a shop link, "105" the
 * registered user's own store (owner mode). Store grids load the next page on get_store_products.
 */
public class ActivityProLists extends AppCompatActivity {
    List<Product> list = new ArrayList<>();
    ProductsGridAdapter adapter;
    APIInterface apiInterface;
    /**
     * shop stays 0 until a store is known, which keeps GetStoreProducts from running. page is the
     * next page to ask for, starting at 0.
     */
    int shop = 0, page = 0;
    /** True while a page is on its way, and for good once an empty page came. */
    boolean busy = false;

    /**
     * Each broadcast only asks for a page; GetStoreProducts decides whether one is sent. The
     * receiver is registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver nextPage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GetStoreProducts();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_lists);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ProductsGridAdapter(list, this);
        recycler.setAdapter(adapter);
        apiInterface = APIClient.GetClient().create(APIInterface.class);
        LocalBroadcastManager.getInstance(this).registerReceiver(nextPage, new IntentFilter("get_store_products"));

        String code = getIntent().getStringExtra("code");
        if ("103".equals(code)) {
            setTitle(getIntent().getStringExtra("title"));
            // bnr arrives as a String and is parsed without digit conversion, so it must hold
            // ASCII digits.
            GetBannerProducts(Integer.parseInt(getIntent().getStringExtra("bnr")));
        } else if ("104".equals(code)) {
            // The shop id may hold Persian digits, so it is converted before parsing.
            shop = Integer.parseInt(PersianNumber.ChangeToEnglish(getIntent().getStringExtra("shop")));
            GetStoreProducts();
        } else {
            GetMyStore();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nextPage);
        super.onDestroy();
    }

    private void GetBannerProducts(int bnr) {
        MyDatabaseHelper db = new MyDatabaseHelper(this);
        int omKhor = 0, userID = 0;
        if (db.HaveRegister()) {
            omKhor = db.GetOmKhor();
            // Without a registration, both values stay 0.
            userID = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
        }
        apiInterface.ProductsByBanner("YOUR_API_KEY", bnr, 0, omKhor, userID).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                    // Banner results are appended once; this mode has no paging.
                    list.addAll(response.body().getProducts());
                    adapter.notifyDataSetChanged();
                } else
                    Globals.ShowMessage(ActivityProLists.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", 0, 0);
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                Globals.ShowMessage(ActivityProLists.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
            }
        });
    }

    private void GetMyStore() {
        int userID = Integer.parseInt(PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
        apiInterface.GetMyStore("YOUR_API_KEY", userID).enqueue(new Callback<StoreResponse>() {
            @Override
            public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                    shop = response.body().getId();
                    // Only the own-store mode gives the adapter a store id.
                    adapter.storeid = shop;
                    setTitle(response.body().getName());
                    GetStoreProducts();
                } else
                    Globals.ShowMessage(ActivityProLists.this, "فروشگاهی به نام شما ثبت نشده است.", 0, 0);
            }

            @Override
            public void onFailure(Call<StoreResponse> call, Throwable t) {
                Globals.ShowMessage(ActivityProLists.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
            }
        });
    }

    /**
     * The guard drops a broadcast while a request is running. It also drops every broadcast in
     * banner mode and before GetMyStore answers, since shop is then 0.
     */
    private void GetStoreProducts() {
        if (busy || shop <= 0)
            return;
        busy = true;
        apiInterface.GetMyStoreProducts("YOUR_API_KEY", shop, page).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                    // With pages 0 and 1 full and page 2 empty, page ends at 2 and busy stays
                    // true, so no further page is asked for.
                    if (response.body().getProducts().size() > 0) {
                        page++;
                        busy = false;
                        list.addAll(response.body().getProducts());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On an error, page is not advanced, so the next broadcast asks for the same
                    // page again.
                    busy = false;
                    Globals.ShowMessage(ActivityProLists.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", 0, 0);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                busy = false;
                Globals.ShowMessage(ActivityProLists.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
            }
        });
    }
}
