package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.DayItem;

/**
 * Reads hindipanchang.db, the copy of the bundled asset that CalendarFragment makes on the first
 * run. The helper creates no tables: they all come with the asset.
 */
public final class PanchangDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "hindipanchang.db";
    public final Context context;
    /**
     * Set by openDatabase; valid until closeDatabase.
     */
    public SQLiteDatabase database;

    public PanchangDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the file by its path, so the copied asset is read rather than the empty database that
     * getReadableDatabase created before the copy.
     */
    public final void openDatabase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public final void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * The days whose date ends with the "/M/yyyy" key, in date order; empty for a month the
     * database does not hold.
     */
    public final List<DayItem> getCalendarForMonth(String monthKey) {
        ArrayList<DayItem> days = new ArrayList<>();
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT date, tithi FROM panchangnew WHERE date LIKE ? ORDER BY id",
                new String[]{"%" + monthKey});
        while (cursor.moveToNext()) {
            days.add(new DayItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        closeDatabase();
        return days;
    }

    /**
     * The rows of a query as text for the plain screens: one "column: value" line per column, a
     * blank line between rows.
     */
    public final String getRowsText(String sql, String[] args) {
        StringBuilder text = new StringBuilder();
        openDatabase();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                text.append(cursor.getColumnName(i)).append(": ").append(cursor.getString(i)).append('\n');
            }
            text.append('\n');
        }
        cursor.close();
        closeDatabase();
        return text.toString();
    }
}
