/*
 * Loads the list of branches from a separate base address and shows it in a one-column grid. Setup
 * runs on the first onPostResume, guarded by prepared, and ends with the first GetData. The retry
 * button and pull-to-refresh both call GetData again. A failed call shows the retry layout and a
 * toast, and a successful one replaces the adapter with a new one built from the answer.
 */
package ir.rallevan.fadakyadak;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.fadakyadak.Adapter.RepresentationsAdapter;
import ir.rallevan.fadakyadak.Model.Representations;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepresentationsListActivity extends AppCompatActivity {
    SwipeRefreshLayout refresh;

    boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_representations_list);
    }

    @Override
    protected void onPostResume() {
        // This setup runs before super.onPostResume, and prepared keeps the listeners and the
        // first load from repeating on later resumes.
        if (!prepared) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("fa"));
            // Applying the Persian locale makes the layout run right to left.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            getSupportActionBar().setTitle("یک شعبه را انتخاب کنید" );
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            findViewById(R.id.btnAgain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetData();
                }
            });
            refresh = findViewById(R.id.refresh);
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GetData();
                }
            });
            // prepared is set before the first load, so an exception inside GetData still leaves
            // setup marked done.
            prepared = true;
            GetData();
        }
        super.onPostResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going up closes the screen with finish() directly, without going through
            // onBackPressed.
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void GetData() {
        try {
            // Pull-to-refresh has already shown the spinner, so it is turned on here only for the
            // first load and the retry button.
            if (!refresh.isRefreshing())
                refresh.setRefreshing(true);

            // The retry layout is hidden at the start of each attempt and shown again only on
            // failure.
            findViewById(R.id.lay_again).setVisibility(View.GONE);
            // The client is built from MainInfo.multi_app_base, not from the default client other
            // screens use.
            APIInterface apiInterface = APIClient.GetClientByMyAddress(MainInfo.multi_app_base).create(APIInterface.class);
            apiInterface.GetRepresentationList("YOUR_API_KEY").enqueue(new Callback<Representations>() {
                @Override
                public void onResponse(Call<Representations> call, Response<Representations> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        RecyclerView rec_list = findViewById(R.id.rec_list);
                        rec_list.setVisibility(View.VISIBLE);

                        // A new layout manager and adapter are set on every successful answer, so
                        // a refresh replaces the list instead of adding to it.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(RepresentationsListActivity.this, 1);
                        rec_list.setLayoutManager(mLayoutManager);
                        rec_list.setAdapter(new RepresentationsAdapter(response.body().getList(), RepresentationsListActivity.this));
                    }
                }

                @Override
                public void onFailure(Call<Representations> call, Throwable t) {
                    findViewById(R.id.lay_again).setVisibility(View.VISIBLE);
                    // The throwable's message goes in front of a fixed Persian error text in a
                    // short toast.
                    Toast.makeText(RepresentationsListActivity.this, t.getMessage() + "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });
        } catch (Exception ex) {
            // This catches errors raised while the request is being built and handles them the
            // same way as a failed call.
            findViewById(R.id.lay_again).setVisibility(View.VISIBLE);
            Toast.makeText(RepresentationsListActivity.this, ex.getMessage() + "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }

}
