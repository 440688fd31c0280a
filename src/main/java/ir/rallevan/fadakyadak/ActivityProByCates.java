/*
 * Shows a product list fetched from the web service for two values from the launching intent:
 * numbers under kate1 and kate2, or, when kate1 is not positive, text under katebylink1 and
 * katebylink2. onCreate reads the intent, sets the title, restores the stored sort index and
 * builds the optional under-type filter, then calls GetProByCates. The filter spinner, sort
 * spinner and pull-to-refresh call it again with the current sort and underType. GetProByCates
 * hands the text case to GetProByStringCates; both send the same request and store the products in
 * mProduct. A "BIG" flag in MyDatabaseHelperHelp picks a two-column grid or a one-column list,
 * after each load and when the view button toggles it.
 */
package ir.rallevan.fadakyadak;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.fadakyadak.Adapter.ProductListAdapter;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.Products;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.myClasses.ShowMessage;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProByCates extends AppCompatActivity {

    RecyclerView myRec;
    SwipeRefreshLayout myRef;
    MyDatabaseHelperHelp db;
    ProductListAdapter mAdapter;
    TextView title;
    ImageButton btnBack;
    ImageView chngView;

    MaterialSpinner spinSort;

    /**
     * Numeric values passed to GetProductsByCategory; 0 when the intent lacks them, and a value of
     * 0 or less lets the text values take over.
     */
    int Kate1 = 0;
    int Kate2 = 0;

    /**
     * Text values used instead of Kate1/Kate2; they stay "" unless Kate1 is 0 or less, so a
     * positive Kate1 always takes the numeric path.
     */
    String kbl1 = "";
    String kbl2 = "";

    String st1 = "";
    String st2 = "";

    /**
     * Index of the sort spinner, sent with every request and persisted under the "SORT" setting.
     */
    int sort = 0;
    /**
     * Id of the chosen under-type, or 0 for no filter; sent with every request.
     */
    int underType = 0;

    /**
     * Products from the last successful load; starts empty, so toggling the view before a load
     * shows an empty list.
     */
    List<Product> mProduct = new ArrayList<Product>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_by_cates);
        getSupportActionBar().hide();

        Kate1 = getIntent().getIntExtra("kate1", 0);
        Kate2 = getIntent().getIntExtra("kate2", 0);

        if(Kate1==0 || Kate1 < 0){
            kbl1 = getIntent().getStringExtra("katebylink1");
            kbl2 = getIntent().getStringExtra("katebylink2");

            // Missing extras become "" so that GetProByCates can call replaceAll on kbl1 without a
            // null check.
            if(kbl1 == null){kbl1 = "";}
            if(kbl2 == null){kbl2 = "";}
        }

        st1 = getIntent().getStringExtra("title1");
        st2 = getIntent().getStringExtra("title2");

        title = findViewById(R.id.txttitle);
        title.setText(st1);

        // Only spaces are stripped, so a title2 of "  " adds nothing; for title1 "A" and title2
        // "B" the title reads "A > B".
        if(st2.replace(" ","").length() > 0){
            title.append(" > "+st2);
        }

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myRec = findViewById(R.id.myRecycler);
        myRef = findViewById(R.id.myRefcat);
        spinSort = findViewById(R.id.spinnerCat1);

        db = new MyDatabaseHelperHelp(ActivityProByCates.this);

        chngView = findViewById(R.id.chngView);
        // The icon mirrors the stored flag: the stream icon while "BIG" is set (grid shown), the
        // grid icon while it is not (list shown).
        if(db.HaveHelp("BIG"))
            chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_view_stream_24));
        else
            chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_grid_view_24));

        chngView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flipping the flag also persists it, so the next load and later visits use the
                // new layout.
                if(db.HaveHelp("BIG")){
                    db.DeleteHelp("BIG");
                    chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_grid_view_24));

                    try {
                        // Rebuilds the adapter from mProduct, the data already loaded, so
                        // switching layout needs no new request.
                        mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                        myRec.setLayoutManager(new LinearLayoutManager(ActivityProByCates.this));
                        myRec.setAdapter(mAdapter);
                    }
                    catch (Exception e){}
                }
                else{
                    db.InsertHelpData("BIG");
                    chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_view_stream_24));

                    try {
                        mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                        myRec.setLayoutManager(new GridLayoutManager(ActivityProByCates.this,2));
                        myRec.setAdapter(mAdapter);
                    }
                    catch (Exception e){}
                }
            }
        });

        Typeface face = Typeface.createFromAsset(getAssets(),"iransans.ttf");

        String[] items1 = new String[] {"جدیدترین","بر اساس نام","بیشترین تخفیفات","پربازدیدترین","پرفروشترین"};

        // The sort spinner is hidden, yet its restored index still decides the sort value sent to
        // the server.
        spinSort.setVisibility(View.GONE);
        spinSort.setTypeface(face);
        spinSort.setItems(items1);
        try{
            // A missing or non-numeric stored value makes parseInt throw, and the catch falls back
            // to index 0.
            sort = Integer.parseInt(new SettingDB(ActivityProByCates.this).GetSetting("SORT"));
            spinSort.setSelectedIndex(sort);
        }
        catch (Exception e){sort = 0;spinSort.setSelectedIndex(0);}

        // This listener is attached only after the restored index is set, so restoring it does not
        // start an extra load.
        spinSort.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                //0 new -- 1 name  -- 2 discount -- 3 viewer -- 4 topSale
                sort = position;
                new SettingDB(ActivityProByCates.this).SetSetting("SORT",sort+"");
                GetProByCates();
            }
        });

        // MainInfo.under_types_temp is shared static state; the filter appears only when it holds
        // entries at the time this screen opens.
        if(MainInfo.under_types_temp.size() > 0) {

            MaterialSpinner spinCat2 = findViewById(R.id.spinnerUnderTypes);
            findViewById(R.id.spinnerUnderTypes).setVisibility(View.VISIBLE);

            // One slot more than the list for the hint at index 0; with three under-types the
            // array has length 4, and position 2 maps to element 1 of the list.
            String[] list2 = new String[MainInfo.under_types_temp.size() + 1];

            list2[0] ="فیلتر کنید...";
            for (int r = 0; r < MainInfo.under_types_temp.size(); r++) {
                list2[r + 1] = MainInfo.under_types_temp.get(r).getName();
            }

            spinCat2.setTypeface(face);
            spinCat2.setItems(list2);
            spinCat2.setSelectedIndex(0);
            spinCat2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // index 0 is the "filter" hint, so it clears the under-type filter
                    if(position > 0)
                        underType = MainInfo.under_types_temp.get(position - 1).getId();
                    else
                        underType = 0;
                    GetProByCates();
                }
            });
        }
        else{
            findViewById(R.id.spinnerUnderTypes).setVisibility(View.GONE);
        }

        // Pull-to-refresh reloads with whatever sort and underType are currently selected.
        myRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetProByCates();
            }
        });

        GetProByCates();
    }

    /**
     * Loads products for the current values and replaces the list; the text path is used only when
     * Kate1 is 0 or less and kbl1 holds a non-space character, otherwise the numeric values go out
     * even if both are 0.
     */
    private void GetProByCates(){
        if(Kate1 <=0 && !kbl1.replaceAll(" ","").isEmpty()){
            GetProByStringCates();
            return;
        }

        try {

            // The refresh spinner is started here and stopped in every callback and in the catch,
            // so it never stays on after a failure.
            myRef.setRefreshing(true);

            MyDatabaseHelper helper = new MyDatabaseHelper(ActivityProByCates.this);
            int id =0;
            int omkhor =0;


            // Unregistered users send 0 for both omkhor and id.
            if(helper.HaveRegister()){
                omkhor = helper.GetOmKhor();
                // The stored id may hold Persian digits, so it is converted before parsing; a
                // parse failure lands in the catch and shows the exception message.
                id = Integer.parseInt(PersianNumber.ChangeToEnglish(helper.GetId()));
            }


            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Math.random() gives each request a different string value for that argument.
            Call<Products> call = apiInterface.GetProductsByCategory(
                    "YOUR_API_KEY",""+ Math.random(),sort,underType,Kate1,Kate2
                    ,omkhor,id
            );

            // enqueue runs the call in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be touched directly.
            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {

                    View rootview = findViewById(android.R.id.content);
                    myRef.setRefreshing(false);

                    // A non-2xx HTTP response only stops the spinner; no message is shown and the
                    // old list stays.
                    if(response.isSuccessful()) {

                        // Success is signalled by the body's success field being the string "200";
                        // any other value is shown to the user as the message.
                        if(response.body().getSuccess().equals("200")){
                            mProduct = response.body().getProducts();

                            // A new adapter and layout manager are set on each load, using the
                            // same flag the toggle button flips.
                            if(db.HaveHelp("BIG")){
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new GridLayoutManager(ActivityProByCates.this,2));
                                myRec.setAdapter(mAdapter);
                            }
                            else{
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new LinearLayoutManager(ActivityProByCates.this));
                                myRec.setAdapter(mAdapter);
                            }
                        }
                        else {
                            ShowMessage.MessageShow(ActivityProByCates.this,rootview,response.body().getSuccess(),0);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Products> call, Throwable t) {

                    // Network or conversion failures show the throwable's message and leave the
                    // previous list in place.
                    View rootview = findViewById(android.R.id.content);
                    myRef.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityProByCates.this,rootview,t.getMessage(),0);
                }
            });

        }
        catch (Exception e){
            View rootview = findViewById(android.R.id.content);
            myRef.setRefreshing(false);
            ShowMessage.MessageShow(ActivityProByCates.this,rootview,e.getMessage(),0);
        }
    }

    /**
     * Same request and response handling as GetProByCates, but sends the text values kbl1 and kbl2
     * through the String overload of GetProductsByCategory; only GetProByCates calls it.
     */
    private  void GetProByStringCates() {
        try {

            myRef.setRefreshing(true);

            MyDatabaseHelper helper = new MyDatabaseHelper(ActivityProByCates.this);
            int id =0;
            int omkhor =0;

            if(helper.HaveRegister()){
                omkhor = helper.GetOmKhor();
                id = Integer.parseInt(PersianNumber.ChangeToEnglish(helper.GetId()));
            }

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The other arguments (sort, underType, omkhor, id) are built exactly as in the
            // numeric path.
            Call<Products> call = apiInterface.GetProductsByCategory(
                    "YOUR_API_KEY",""+ Math.random(),sort,underType,kbl1,kbl2
                    ,omkhor,id
            );

            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {

                    View rootview = findViewById(android.R.id.content);
                    myRef.setRefreshing(false);

                    if(response.isSuccessful()) {

                        if(response.body().getSuccess().equals("200")){
                            // Replacing mProduct here means a later view toggle rebuilds from
                            // these text-path results.
                            mProduct = response.body().getProducts();

                            if(db.HaveHelp("BIG")){
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new GridLayoutManager(ActivityProByCates.this,2));
                                myRec.setAdapter(mAdapter);
                            }
                            else{
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new LinearLayoutManager(ActivityProByCates.this));
                                myRec.setAdapter(mAdapter);
                            }
                        }
                        else {
                            ShowMessage.MessageShow(ActivityProByCates.this,rootview,response.body().getSuccess(),0);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Products> call, Throwable t) {

                    View rootview = findViewById(android.R.id.content);
                    myRef.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityProByCates.this,rootview,t.getMessage(),0);

                }
            });

        }
        catch (Exception e){
            View rootview = findViewById(android.R.id.content);
            myRef.setRefreshing(false);
            ShowMessage.MessageShow(ActivityProByCates.this,rootview,e.getMessage(),0);
        }
    }

}
