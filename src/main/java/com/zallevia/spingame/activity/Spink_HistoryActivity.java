/*
 * Shows the reward history. Every row of tbl_spin is read into Spink_Recordmodel objects, which
 * RecordAdapter displays in a single-column RecyclerView. The header shows the int stored under
 * "winprice" in the ScratchtoeinPref preferences. Tapping that header opens Spink_ReedeamActivity,
 * and the back arrow calls onBackPressed. All loading happens once in onCreate, so the list and
 * balance stay as they were until the activity is created again.
 */
package com.zallevia.spingame.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.adapter.RecordAdapter;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.database.DatabaseHelper;
import com.zallevia.spingame.model.Spink_Recordmodel;

import java.util.ArrayList;

public class Spink_HistoryActivity extends BaseActivity {

    public RecyclerView recordList;
    public DatabaseHelper dbHelper;
    public GridLayoutManager layoutManager;
    public ArrayList<Spink_Recordmodel> records;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);

        setContentView(R.layout.spink_history);
        SharedPreferences wallet = getSharedPreferences("ScratchtoeinPref", MODE_PRIVATE);

        LinearLayout totalCoinsLayout = findViewById(R.id.linear_totalcoins);
        totalCoinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Spink_HistoryActivity.this, Spink_ReedeamActivity.class);
                startActivity(intent);

            }
        });
        LinearLayout adView = findViewById(R.id.lly_banner_view);
        final AdManager adManager =
                new AdManager(this);
        adManager.showBanner(adView);

        // A span count of 1 makes the grid a plain one-column list.
        layoutManager = new GridLayoutManager(this, 1);
        records = new ArrayList<>();
        recordList = findViewById(R.id.rv_userrecord);
        TextView tv_totalcoins = findViewById(R.id.tv_total_coins);

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();

            }
        });
        // The balance falls back to 0 when the key has never been written.
        tv_totalcoins.setText(String.valueOf(wallet.getInt("winprice", 0)));
        dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // SELECT * returns the table's columns in declaration order. The loop below reads them by
        // position 0 to 5 as ID, description, coin, date, time and other, so any change to
        // tbl_spin's column order must be matched there. With no ORDER BY, SQL does not fix the
        // row order.
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_spin", null);
        cursor.moveToFirst();

        // moveToFirst followed by getCount steps of moveToNext visits each row once. On an empty
        // table the count is 0, the loop is skipped and the adapter gets an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            Spink_Recordmodel model = new Spink_Recordmodel();
            model.setID(cursor.getInt(0));
            model.setDes(cursor.getString(1));
            model.setCoin(cursor.getString(2));
            model.setDate(cursor.getString(3));
            model.setTime(cursor.getString(4));
            model.setOther(cursor.getString(5));

            records.add(model);
            cursor.moveToNext();
        }
        cursor.close();

        RecordAdapter recordAdapter = new RecordAdapter(records);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(recordAdapter);
    }
}
