package com.zallevia.spingame.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallevia.spin.spingame.R;

/**
 * App settings: the daily gift flag, kept in preferences, and the coin rates, read from
 * res/values/config.xml.
 */
public class AppConfig {
    public final SharedPreferences preferences;
    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("SpinAppConfig", Context.MODE_PRIVATE);
    }

    public void setDailyBonus(boolean available) {
        preferences.edit().putBoolean("daily_bouns", available).commit();
    }

    /** Coins that make one rupee. */
    public int getRupeeRate() {
        return context.getResources().getInteger(R.integer.coins_per_rupee);
    }

    /** Coins that make one dollar. */
    public int getDollarRate() {
        return context.getResources().getInteger(R.integer.coins_per_dollar);
    }
}
