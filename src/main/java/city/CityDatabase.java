/*
 * Keeps a local SQLite city database behind one lazily created helper and reads back a single
 * stored location. onCreate defines three tables: two share the same city columns, and one holds a
 * city code, name and coordinates as text. getLocation always goes through getInstance(), opens a
 * writable database, wraps the query in a transaction and maps the LocationCity row into a
 * LocationModel.
 */
package city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendalor.cn.model.bean.location.LocationModel;

import app.ctx.AppGlobals;

public class CityDatabase extends SQLiteOpenHelper {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed helper to other threads.
     */
    public static volatile CityDatabase instance;

    public static CityDatabase getInstance() {
        // The outer check skips locking once the helper exists. The inner check stops two threads
        // that both saw null from each building a helper.
        if (instance == null) {
            synchronized (CityDatabase.class) {
                if (instance == null) {
                    instance = new CityDatabase(AppGlobals.getApplication(),
                            "cityPicker.db", null, 1);
                }
            }
        }
        return instance;
    }

    public CityDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
//id                    记录ID
//country_code          国家码
//province_code         省份码
//city_code             城市码
//city_name             城市名字（Norm）
//city_name_pinyin      城市名字拼音(NormPinYin)
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "AllCity" + " " +
                "(" + "id" + " INTEGER " + "PRIMARY KEY" + " AUTOINCREMENT," +
                "country_code TEXT," +
                "province_code TEXT," +
                "city_code TEXT," +
                "city_name TEXT," +
                "city_name_pinyin TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "HotCity" + " " +
                "(" + "id" + " INTEGER " + "PRIMARY KEY" + " AUTOINCREMENT," +
                "country_code TEXT," +
                "province_code TEXT," +
                "city_code TEXT," +
                "city_name TEXT," +
                "city_name_pinyin TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "LocationCity" + " " +
                "(" + "id" + " INTEGER " + "PRIMARY KEY" + " AUTOINCREMENT," +
                "city_code TEXT," +
                "city_name TEXT," +
                "city_latitude TEXT," +
                "city_longitude TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public LocationModel getLocation() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        LocationModel locationModel = null;
        try {
            db = getInstance().getWritableDatabase();
            // Any transaction already open on this connection is ended first, so the new
            // transaction does not start inside it.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.beginTransaction();

            cursor = db.query("LocationCity", null, null, null, null, null, null);

            // A location is built only when the table holds exactly one row; zero rows or several
            // rows leave the result null.
            if (cursor != null && cursor.getCount() == 1 && cursor.moveToNext()) {
                String city_code = cursor.getString(cursor.getColumnIndex("city_code"));
                String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
                String city_latitude = cursor.getString(cursor.getColumnIndex("city_latitude"));
                String city_longitude = cursor.getString(cursor.getColumnIndex("city_longitude"));
                locationModel = new LocationModel(city_code, city_name, city_latitude, city_longitude);
            }
            // This is skipped when an exception is thrown. The exception is only printed, the
            // finally block still closes the cursor and ends the transaction, and the method
            // returns locationModel as it stood, which is null if the row was not yet read.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (db != null) {
                db.endTransaction();
            }
        }
        return locationModel;
    }

}
