/*
 * Opens the single SQLite file and, on first use, creates its four tables: setting as key/value
 * pairs, register for the signed-up customer, a set of help names, and the basket. The subclasses
 * add readers and writers for these tables and share this open helper. The register readers fall
 * back to fixed defaults when no one has signed up.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database (settings, registration, help flags, basket) and the signed-up customer.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    // the application of the latest helper, for readers that get no Context (MyBasket.GetOne)
    public static Context appContext;

    public MyDatabaseHelper(Context context) {
        super(context, "fadakyadak.db", null, 1);
        // Holds the application, not the activity, and every new helper overwrites it.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE register (id TEXT, mobile TEXT, omkhor INTEGER)");
        db.execSQL("CREATE TABLE help (name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE basket (id TEXT PRIMARY KEY, name TEXT, img TEXT, unit TEXT, price REAL, count REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean HaveRegister() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "register") > 0;
    }

    public String GetId() {
        // The subquery gives the first row's id or NULL, and IFNULL turns an empty table into "0".
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT IFNULL((SELECT id FROM register), '0')", null);
    }

    public String GetMobile() {
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT IFNULL((SELECT mobile FROM register), '')", null);
    }

    public int GetOmKhor() {
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL((SELECT omkhor FROM register), 0)", null);
    }

    public void Register(String id, String mobile, int omkhor) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first leaves exactly one customer row, so the readers above see the latest
        // sign-up.
        db.delete("register", null, null);
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("mobile", mobile);
        values.put("omkhor", omkhor);
        db.insert("register", null, values);
    }
}
