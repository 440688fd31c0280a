/*
 * Treats the help table as a set of names: a name is either present or absent. Inserting a name
 * twice leaves one row, because replace overwrites on the name key, and deleting removes it.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

public class MyDatabaseHelperHelp extends MyDatabaseHelper {

    public MyDatabaseHelperHelp(Context context) {
        super(context);
    }

    public boolean HaveHelp(String name) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "help", "name = ?", new String[]{name}) > 0;
    }

    public void InsertHelpData(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().replace("help", null, values);
    }

    public void DeleteHelp(String name) {
        getWritableDatabase().delete("help", "name = ?", new String[]{name});
    }
}
