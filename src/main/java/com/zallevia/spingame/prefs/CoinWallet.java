/*
 * Typed getters and setters over one SharedPreferences file for coins, spin and scratch
 * allowances, the share reward counter and the ad counter. Getters return 0 for an absent key, and
 * every setter goes through the single editor created in the constructor.
 */
package com.zallevia.spingame.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's coins and daily allowances, kept in the ScratchtoeinPref preferences file. Each
 * setter saves at once.
 */
public class CoinWallet {
    public final SharedPreferences preferences;
    /**
     * One editor is reused for every put, and each setter commits right after its own put, so no
     * change waits for another call.
     */
    public final SharedPreferences.Editor editor;

    public CoinWallet(Context context) {
        preferences = context.getSharedPreferences("ScratchtoeinPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getCoins() {
        // winprice is the stored key for the balance; renaming it would orphan saved balances.
        return preferences.getInt("winprice", 0);
    }

    public void setCoins(int coins) {
        // commit is synchronous, so the next getCoins on the same file, from this or another
        // CoinWallet, already sees the new value.
        editor.putInt("winprice", coins).commit();
    }

    public int getSpinCount() {
        return preferences.getInt("spin_count", 0);
    }

    public void setSpinCount(int count) {
        editor.putInt("spin_count", count).commit();
    }

    public int getScratchCount() {
        return preferences.getInt("scratch_count", 0);
    }

    public void setScratchCount(int count) {
        editor.putInt("scratch_count", count).commit();
    }

    public void setSharePlusCount(int count) {
        editor.putInt("sharepluse_count", count).commit();
    }

    public void setAdsCount(int count) {
        editor.putInt("adscount", count).commit();
    }
}
