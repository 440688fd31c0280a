/*
 * Reads and writes delivery and basket data on top of the settings store. Delivery dates are the
 * next seven days of the device calendar, and delivery windows come from a string resource. Basket
 * rows live in the basket table that MyDatabaseHelper creates. Each row is keyed by product id, so
 * saving a product again overwrites its earlier row.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ir.rallevan.fadakyadak.Model.StringValue;
import ir.rallevan.fadakyadak.R;

/**
 * Settings plus the delivery days and windows and the basket rows.
 */
public class MainDb extends SettingDB {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so the first entry goes with Calendar.SUNDAY.
     */
    private static final String[] DAYS = {"یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    private final Context context;

    public static class BasketRow {
        public String id = "0", name = "", img = "", unit = "";
        public double price, count;

        public String getId() {
            return id;
        }
    }

    public MainDb(Context context) {
        super(context);
        this.context = context;
    }

    public List<StringValue> GetDates() {
        List<StringValue> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // The day is added before it is read, so the list starts tomorrow and ends seven days
            // on.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            StringValue model = new StringValue();
            model.setVal1(MyDate.ToShamsi(calendar));
            // val2 is the weekday name, a space, then the same Shamsi date that val1 holds.
            model.setVal2(DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + model.getVal1());
            list.add(model);
        }
        return list;
    }

    public List<StringValue> GetTimes() {
        List<StringValue> list = new ArrayList<>();
        for (String time : context.getResources().getStringArray(R.array.delivery_times)) {
            StringValue model = new StringValue();
            // Only val1 is set; each window string is used as it is.
            model.setVal1(time);
            list.add(model);
        }
        return list;
    }

    public List<BasketRow> GetBasket() {
        // A null selection and null arguments return every row, in no set order.
        return GetRows(null, null);
    }

    public BasketRow GetBasketRow(String id) {
        List<BasketRow> list = GetRows("id = ?", new String[]{id});
        // Null when no row has this id.
        return list.isEmpty() ? null : list.get(0);
    }

    public void SaveBasketRow(BasketRow row) {
        ContentValues values = new ContentValues();
        values.put("id", row.id);
        values.put("name", row.name);
        values.put("img", row.img);
        values.put("unit", row.unit);
        values.put("price", row.price);
        values.put("count", row.count);
        // replace works on the id primary key and first drops any row with the same id, so the
        // saved count replaces the old one instead of adding to it.
        getWritableDatabase().replace("basket", null, values);
    }

    public void DeleteBasketRow(String id) {
        getWritableDatabase().delete("basket", "id = ?", new String[]{id});
    }

    private List<BasketRow> GetRows(String where, String[] args) {
        List<BasketRow> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("basket",
                new String[]{"id", "name", "img", "unit", "price", "count"}, where, args, null, null, null);
        while (cursor.moveToNext()) {
            BasketRow row = new BasketRow();
            row.id = cursor.getString(0);
            row.name = cursor.getString(1);
            row.img = cursor.getString(2);
            row.unit = cursor.getString(3);
            row.price = cursor.getDouble(4);
            row.count = cursor.getDouble(5);
            list.add(row);
        }
        cursor.close();
        return list;
    }
}
