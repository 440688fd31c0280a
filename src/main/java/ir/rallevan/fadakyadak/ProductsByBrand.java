/*
 * Shows one brand's products, fetched page by page from the web service, under a header whose name
 * and image come from the starting intent. Setup runs once, on the first onPostResume, and is
 * guarded by prepared; the scroll listener is set again on every resume. GetData raises page,
 * shows the refresh spinner for page 0 or the progress view for later pages, and appends each
 * answer to list, which the adapter shows. The page-0 answer also fills brief and content, which
 * the info button passes to BrandInfoActivity, and an empty page sets isEnd so scrolling asks for
 * no more pages.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.Adapter.ProductListAdapter;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsByBrand extends AppCompatActivity {
    /**
     * Both are read from the intent extras, defaulting to 0; brand equal to 1 picks the second
     * title string, and any other value picks the first.
     */
    int id, brand;

    boolean prepared = false;
    /**
     * Starts at -1 because GetData increments before asking, so the first request is for page 0.
     */
    int page = -1;
    List<Product> list = new ArrayList<>();
    ProductListAdapter adapterByList;
    RecyclerView recByList;
    SwipeRefreshLayout refresh;
    String brief = "", content = "";
    /**
     * Set once a page comes back with no products; while set, scrolling asks for nothing.
     */
    boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_by_brand);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();


        if (!prepared) {
            id = getIntent().getIntExtra("id", 0);
            if (id <= 0)
                finish();
            brand = getIntent().getIntExtra("brand", 0);
            String name = getIntent().getStringExtra("name");
            String img = getIntent().getStringExtra("img");


            TextView n = findViewById(R.id.name);
            n.setText(name);

            ImageView v = findViewById(R.id.img);
            // The image path from the intent is appended to the service base URL, and a failed
            // load shows the noimage resource instead.
            Glide.with(this).load(userInfo.getBaseUrl() + img).error(R.mipmap.noimage).into(v);

            // The Persian locale gives a right-to-left layout direction; it takes effect when
            // updateConfiguration is called further down.
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("fa"));

            adapterByList = new ProductListAdapter(list, this);
            recByList = findViewById(R.id.myRecycler);
            // A true answer from HaveHelp("BIG") gives a two-column grid, and otherwise a
            // single-column list; both show the same adapter and list.
            if (!new MyDatabaseHelperHelp(this).HaveHelp("BIG")) {
                recByList.setLayoutManager(new LinearLayoutManager(this));
            } else {
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                recByList.setLayoutManager(mLayoutManager);
            }
            recByList.setAdapter(adapterByList);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            if (brand == 1) {
                getSupportActionBar().setTitle(getString(R.string.pro_brand2));
            } else {
                getSupportActionBar().setTitle(getString(R.string.pro_brand1));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // brief and content are read when the button is clicked, so they carry the
                    // latest page-0 answer, or their initial empty values if none has arrived.
                    startActivity(new Intent(ProductsByBrand.this, BrandInfoActivity.class)
                            .putExtra("name", name)
                            .putExtra("img", img)
                            .putExtra("brief", brief)
                            .putExtra("content", content)
                    );
                }
            });

            refresh = findViewById(R.id.refresh);

            // First load: page goes from -1 to 0, so the spinner shows and brief and content are
            // fetched.
            GetData();

            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Resetting page to -1 makes the next GetData request page 0 again,
                            // which also reloads brief and content. No other page is asked while
                            // the spinner shows, so page stays 0 until that answer comes.
                            page = -1;
                            isEnd = false;
                            // The list the adapter holds is emptied, so the reloaded pages show.
                            list.clear();
                            adapterByList.notifyDataSetChanged();
                            GetData();
                        }
                    }
            );
            prepared = true;
        }
        // View keeps one scroll-change listener, so setting it on each resume replaces the earlier
        // one.
        recByList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // No page is asked while page 0 loads under the refresh spinner, nor while a later
                // page loads under the progress view.
                if (isEnd || refresh.isRefreshing() || findViewById(R.id.progress).getVisibility() == View.VISIBLE)
                    return;
                // load the next page once the list can't scroll further down
                if (!v.canScrollVertically(1)) {
                    GetData();
                }
            }
        });
    }

    private void GetData() {
        try {
            // Example: after pages 0 and 1 have loaded, page is 1, and reaching the bottom makes
            // this request page 2.
            page++;
            MyDatabaseHelper db = new MyDatabaseHelper(this);
            // Without a registered user, omKhor and userID stay 0 and are still sent.
            int omKhor = 0, userID = 0;
            if (db.HaveRegister()) {
                omKhor = db.GetOmKhor();
                // The stored id is turned from Persian to English digits before parsing; a
                // non-numeric value throws and lands in the catch below.
                userID = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }

            if (page <= 0) {
                refresh.setRefreshing(true);
            } else {
                findViewById(R.id.progress).setVisibility(View.VISIBLE);
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The page number is copied for the callback, because a pull-to-refresh can reset page
            // before this answer arrives.
            final int asked = page;

            apiInterface.ProductsByBrands("YOUR_API_KEY", brand, omKhor, userID, id, page).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    // Both indicators are cleared whichever one was shown, so neither blocks the
                    // next scroll request.
                    refresh.setRefreshing(false);
                    findViewById(R.id.progress).setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            // Only the answer to page 0 refreshes the brand info.
                            if (asked <= 0) {
                                brief = response.body().getBrief();
                                content = response.body().getContent();
                                // Spaces are removed before the length test, so a brief of only
                                // spaces counts as empty; the info view shows with an 800 ms
                                // animation when either text has other characters.
                                if (brief.replace(" ", "").length() > 0 || content.replace(" ", "").length() > 0) {
                                    findViewById(R.id.info).setVisibility(View.VISIBLE);
                                    Animation aniZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_seenrise);
                                    aniZoom.setDuration(800);
                                    findViewById(R.id.info).startAnimation(aniZoom);
                                } else {
                                    findViewById(R.id.info).setVisibility(View.GONE);
                                }
                            }
                            list.addAll(response.body().getProducts());
                            adapterByList.notifyDataSetChanged();
                            // isEnd is set only by an empty page; a short but non-empty page still
                            // lets the next scroll ask again.
                            if (response.body().getProducts().size() <= 0)
                                isEnd = true;
                        } else {
                            // When the success code isn't "200", that code is shown to the user as
                            // the message.
                            Globals.ShowMessage(ProductsByBrand.this, response.body().getSuccess(), 0, 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // The exception message is put in front of a fixed Persian network-error text.
                    Globals.ShowMessage(ProductsByBrand.this, t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
                    refresh.setRefreshing(false);
                    findViewById(R.id.progress).setVisibility(View.GONE);

                }
            });
        } catch (Exception ex) {

            // This catches failures raised before the request is queued, such as the id parse, and
            // clears both indicators as the callbacks do.
            Globals.ShowMessage(ProductsByBrand.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", 0, 0);
            refresh.setRefreshing(false);
            findViewById(R.id.progress).setVisibility(View.GONE);

        }
    }

}
