/*
 * Builds the home screen from three parallel web requests (banners, best sellers and categories)
 * and reruns them on pull-to-refresh. Category picks, button clicks, local "relatpro" broadcasts
 * and links carried in the launch intent each open another screen. A category pick hands its under
 * types over through the static MainInfo.under_types_temp. On every resume, the login state in
 * MyDatabaseHelper decides which panel shows, and GetCustomer reloads a registered user's session.
 * Choosing another branch goes through representationLauncher and, on success, restarts the app at
 * splash.
 */
package ir.rallevan.fadakyadak;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.fadakyadak.Adapter.AdapterBanner;
import ir.rallevan.fadakyadak.Adapter.ProductsAdapter;
import ir.rallevan.fadakyadak.Model.Banners;
import ir.rallevan.fadakyadak.Model.Cate;
import ir.rallevan.fadakyadak.Model.Category;
import ir.rallevan.fadakyadak.Model.Customer;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.databinding.ActivityMainBinding;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.myClasses.ShowMessage;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: banners, best sellers, categories, profile, branch and basket, and the screen of a
 * link the splash forwarded.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    /**
     * Categories from the last successful getCates reply. Entry i sits at spinner position i + 1,
     * because position 0 is the prompt.
     */
    List<Category> cates = new ArrayList<>();

    /**
     * Lives from onCreate to onDestroy. Every "relatpro" broadcast opens a product page and copies
     * over all of the broadcast's extras.
     */
    BroadcastReceiver relatpro = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(MainActivity.this, ActivityProSingle.class).putExtras(intent));
        }
    };

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches the started state.
     */
    ActivityResultLauncher<Intent> representationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Runs on every return from the branch list, whatever the result code.
                APIClient.resetRetro();
                // Only RESULT_OK restarts at splash and closes this screen; a cancelled pick
                // leaves the current screen as it is.
                if (result.getResultCode() == RESULT_OK) {
                    startActivity(new Intent(MainActivity.this, splash.class));
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Paired with the unregister in onDestroy, so the manager stops holding this activity's
        // receiver once the screen is gone.
        LocalBroadcastManager.getInstance(this).registerReceiver(relatpro, new IntentFilter("relatpro"));
        binding.recyclerBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerBySells.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A pull reruns all three GetData requests. The indicator stops on the best-seller reply
        // or on any failure.
        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        binding.spinnerCat1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Position 0 is the prompt text and opens nothing. Position 3, for example, maps
                // to cates.get(2).
                if (position > 0) {
                    Category cat = cates.get(position - 1);
                    // The under types are handed over through a static field rather than an intent
                    // extra, and any later pick or link overwrites them.
                    MainInfo.under_types_temp = cat.getUndertypes();
                    startActivity(new Intent(MainActivity.this, ActivityProByCates.class)
                            .putExtra("kate1", cat.getId1()).putExtra("kate2", cat.getId2())
                            .putExtra("title1", cat.getTitle1()).putExtra("title2", cat.getTitle2()));
                    // Puts the spinner back on the prompt entry after the category screen is
                    // started.
                    view.setSelectedIndex(0);
                }
            }
        });

        // Each Intent is built once here and reused on every click of its view, so its extras stay
        // fixed for the life of the screen.
        OpenOnClick(binding.btnLogin, new Intent(this, ActivityPhone.class));
        OpenOnClick(binding.editProfile, new Intent(this, ActivityCompletInfo.class).putExtra("edit", true));
        OpenOnClick(binding.btnMyorders, new Intent(this, ActivityMyOrders.class));
        OpenOnClick(binding.btnShop, new Intent(this, ActivityProLists.class).putExtra("code", "105"));
        OpenOnClick(binding.floatingActionButton, new Intent(this, MyBasket.class));

        // The branch panel shows only in a multi_app build, and its label is the saved
        // MULTI_APP_NAME setting.
        binding.layRepresentation.setVisibility(MainInfo.multi_app ? View.VISIBLE : View.GONE);
        binding.txtRepresentation.setText(new SettingDB(this).GetSetting("MULTI_APP_NAME"));
        binding.btnRepresentationChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                representationLauncher.launch(new Intent(MainActivity.this, RepresentationsListActivity.class));
            }
        });

        // OpenLink runs after the requests are queued, so a forwarded link opens on top while the
        // home data is still loading.
        GetData();
        OpenLink();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so a login made on another screen switches the
        // panels when the user returns.
        boolean registered = new MyDatabaseHelper(this).HaveRegister();
        binding.layProfile.setVisibility(registered ? View.VISIBLE : View.GONE);
        binding.layNotlogin.setVisibility(registered ? View.GONE : View.VISIBLE);
        if (registered)
            GetCustomer();
        // Shows the current session values at once; GetCustomer writes them again when its reply
        // arrives.
        binding.txtname.setText(userInfo.getName());
        binding.mobile.setText(userInfo.get_mobile());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(relatpro);
        super.onDestroy();
    }

    /**
     * Binds a view to start one fixed intent. It serves the login, profile, orders, shop and
     * basket buttons.
     */
    private void OpenOnClick(View view, final Intent intent) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /** Opens the product, store, category or brand the splash forwarded. */
    private void OpenLink() {
        // The checks run in order: a prd other than "0", then a shop other than "0", then an
        // is_link of type product, category or brand. The first match wins and the rest are
        // ignored.
        Intent in = getIntent();
        String prd = in.getStringExtra("prd"), shop = in.getStringExtra("shop");
        String type = in.getStringExtra("type"), id = in.getStringExtra("id");
        if (prd != null && !prd.equals("0")) {
            startActivity(new Intent(this, ActivityProSingle.class).putExtra("id", prd));
        } else if (shop != null && !shop.equals("0")) {
            startActivity(new Intent(this, ActivityProLists.class).putExtra("code", "104").putExtra("shop", shop));
        } else if (in.getBooleanExtra("is_link", false)) {
            if ("product".equals(type)) {
                startActivity(new Intent(this, ActivityProSingle.class).putExtra("id", id));
            } else if ("category".equals(type)) {
                // A link carries no under types, so the shared list is emptied to drop those left
                // by an earlier spinner pick.
                MainInfo.under_types_temp = new ArrayList<>();
                // A category id has the form "first/second": "12/7" gives katebylink1 "12" and
                // katebylink2 "7", while "12" alone gives "12" and an empty second part.
                int slash = id.indexOf('/');
                startActivity(new Intent(this, ActivityProByCates.class)
                        .putExtra("katebylink1", slash < 0 ? id : id.substring(0, slash))
                        .putExtra("katebylink2", slash < 0 ? "" : id.substring(slash + 1))
                        .putExtra("title1", "").putExtra("title2", ""));
            } else if ("brand".equals(type)) {
                // The brand id is sent as an int, so id must be a decimal number here.
                startActivity(new Intent(this, ProductsByBrand.class).putExtra("id", Integer.parseInt(id)));
            }
        }
    }

    /**
     * Sends three independent requests. Their replies can arrive in any order, and each one fills
     * only its own view.
     */
    private void GetData() {
        MyDatabaseHelper helper = new MyDatabaseHelper(this);
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        // Each request carries a new Math.random() string as its second argument, so repeated
        // loads never send identical parameters.
        apiInterface.GetBanners("YOUR_API_KEY", "" + Math.random()).enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                // On a non-successful status the banner list keeps its previous adapter and no
                // message shows.
                if (response.isSuccessful())
                    binding.recyclerBanner.setAdapter(new AdapterBanner(response.body().getList(), MainActivity.this));
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                Failed();
            }
        });
        // Best sellers are requested with the stored GetOmKhor value. On success, this reply alone
        // ends the refresh indicator.
        apiInterface.ProductsBySells("YOUR_API_KEY", "" + Math.random(), 0, helper.GetOmKhor()).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                binding.pullToRefresh.setRefreshing(false);
                if (response.isSuccessful())
                    binding.recyclerBySells.setAdapter(new ProductsAdapter(response.body().getProducts(), MainActivity.this));
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                Failed();
            }
        });
        // GetId() must hold a decimal number, because it is parsed to an int before the call is
        // made.
        apiInterface.getCates("YOUR_API_KEY", "" + Math.random(), Integer.parseInt(helper.GetId())).enqueue(new Callback<Cate>() {
            @Override
            public void onResponse(Call<Cate> call, Response<Cate> response) {
                if (response.isSuccessful()) {
                    // Replacing cates before rebuilding the items keeps spinner positions and list
                    // indices in step.
                    cates = response.body().getList();
                    List<String> items = new ArrayList<>();
                    // The prompt entry at position 0, which onItemSelected skips.
                    items.add("دسته بندی را انتخاب کنید");
                    for (Category cat : cates)
                        items.add(cat.getTitle1() + " > " + cat.getTitle2());
                    binding.spinnerCat1.setItems(items);
                }
            }

            @Override
            public void onFailure(Call<Cate> call, Throwable t) {
                Failed();
            }
        });
    }

    /** Fills the session of a registered user after a restart. */
    private void GetCustomer() {
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        String mobile = new MyDatabaseHelper(this).GetMobile();
        // A multi_app build asks the representation endpoint and any other build asks the plain
        // customer one; both are keyed by the stored mobile.
        Call<Customer> call = MainInfo.multi_app
                ? apiInterface.getCustomerRepresentation("YOUR_API_KEY", "" + Math.random(), mobile)
                : apiInterface.getCustomer("YOUR_API_KEY", "" + Math.random(), mobile);
        call.enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                // Only a body whose success is "200" updates the session. Any other reply leaves
                // the shown name and mobile as they were.
                if (response.isSuccessful() && "200".equals(response.body().getSuccess())) {
                    ActivityPhone.FillUserInfo(response.body());
                    binding.txtname.setText(userInfo.getName());
                    binding.mobile.setText(userInfo.get_mobile());
                }
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                Failed();
            }
        });
    }

    /**
     * Shared by every request in this class. Each failure shows its own message, so three failed
     * GetData requests show three messages.
     */
    private void Failed() {
        binding.pullToRefresh.setRefreshing(false);
        ShowMessage.MessageShow(this, binding.getRoot(), "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", 0);
    }
}
