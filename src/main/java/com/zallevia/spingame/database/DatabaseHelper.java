package com.zallevia.spingame.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The coin history, one row of tbl_spin for each win. Spink_HistoryActivity reads the columns by
 * index, in this order: id, des, coin, date, time, other.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "spingame.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_spin (id INTEGER PRIMARY KEY AUTOINCREMENT, des TEXT, coin TEXT, date TEXT, time TEXT, other TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertRecord(String des, String coin, String date, String time, String other) {
        ContentValues values = new ContentValues();
        values.put("des", des);
        values.put("coin", coin);
        values.put("date", date);
        values.put("time", time);
        values.put("other", other);
        getWritableDatabase().insert("tbl_spin", null, values);
    }
}
