/*
 * Lets the user pick a delivery date and time from every combination of the dates and time slots
 * kept in MainDb, shown in a two-column grid. The grid is built in onCreate and built again on
 * every resume by prepare. The OK button accepts only when the stored selected_date setting has at
 * least 10 characters; it then stores date_selected as "true" and finishes with RESULT_OK.
 */
package ir.rallevan.fadakyadak;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Adapter.DatesAdapter;
import ir.rallevan.fadakyadak.Adapter.TimesAdapter;
import ir.rallevan.fadakyadak.Model.StringValue;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MainDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectDeliveryDate extends AppCompatActivity {

    TimesAdapter timesAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_delivery_date);
        // The grid is filled here and filled again by prepare on each resume, so it always
        // reflects the current MainDb contents.
        getData();
    }

    @Override
    protected void onPostResume() {
        // prepare runs on every resume, so the title, colors, grid and OK listener are all set up
        // again each time.
        prepare();
        super.onPostResume();
    }

    private void prepare() {
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("انتخاب زمان تحویل سفارش");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getData();

        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainDb db = new MainDb(SelectDeliveryDate.this);
                // A selected_date shorter than 10 characters, including an empty one, counts as
                // not chosen and shows a message instead.
                if (db.GetSetting("selected_date").length() < 10) {
                    Globals.ShowMessage(SelectDeliveryDate.this, 
                            "روز و ساعت ارسال را مشخص کنید",
                            3, 1);
                } else {
                    // This writes date_selected, a different key from the selected_date that was
                    // checked above.
                    db.SetSetting("date_selected", "true");
                    SetRes();
                }
            }
        });
    }

    private void SetRes() {
        // RESULT_OK tells the calling screen that a time was confirmed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
    private void getData() {
        // Example: 3 dates and 4 slots give 12 entries, all slots of the first date coming first;
        // val1 is the date's val1, " - ", then the slot's val1, and val2 is the date's val2, a
        // line break, a prefix and the slot's val1.
        MainDb db = new MainDb(SelectDeliveryDate.this);
        List<StringValue> dates = db.GetDates();
        List<StringValue> times = db.GetTimes();
        List<StringValue> list = new ArrayList<>();

        // one entry for every combination of date and time slot
        for (int i = 0; i < dates.size(); i++) {
            for (int j = 0; j < times.size(); j++) {
                StringValue model = new StringValue();
                model.setVal2(dates.get(i).getVal2() + "\n" + "بین " + times.get(j).getVal1());
                model.setVal1(dates.get(i).getVal1() + " - " + times.get(j).getVal1());
                list.add(model);
            }
        }

        RecyclerView rec = findViewById(R.id.recycler_dates);
        DatesAdapter adapter = new DatesAdapter(list, this);
        // Two columns, so with 12 entries the grid shows 6 rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rec.setLayoutManager(manager);
        rec.setAdapter(adapter);
    }

}
