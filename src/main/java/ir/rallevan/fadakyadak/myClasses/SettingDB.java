/*
 * Key/value settings kept in the setting table. A missing key reads as an empty string, and
 * setting a key again overwrites its value because replace works on the name primary key.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

public class SettingDB extends MyDatabaseHelper {

    public SettingDB(Context context) {
        super(context);
    }

    public String GetSetting(String key) {
        return DatabaseUtils.stringForQuery(getReadableDatabase(),
                "SELECT IFNULL((SELECT value FROM setting WHERE name = ?), '')", new String[]{key});
    }

    public void SetSetting(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("name", key);
        values.put("value", value);
        getWritableDatabase().replace("setting", null, values);
    }
}
