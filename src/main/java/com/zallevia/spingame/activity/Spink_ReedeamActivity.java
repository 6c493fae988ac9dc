/*
 * Shows the coin balance and the redeem cost, and decides once, while the screen is created, what
 * the redeem button does. With a balance of at least redeemCoins the button gets
 * RedeemClickListener; otherwise it only shows a toast that names the cost. The back arrow routes
 * through onBackPressed.
 */
package com.zallevia.spingame.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.listener.RedeemClickListener;
import com.zallevia.spingame.prefs.CoinWallet;

/**
 * Redeem: with at least redeemCoins, the button takes them off the balance.
 */
public class Spink_ReedeamActivity extends BaseActivity {
    public CoinWallet wallet;
    /**
     * Cost of one redeem: a balance of 999 gets the toast, while 1000 or more gets the listener.
     */
    public int redeemCoins = 1000;
    public TextView totalCoinsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);
        setContentView(R.layout.spink_reedeam);
        wallet = new CoinWallet(this);
        totalCoinsText = findViewById(R.id.tv_total_coins);
        totalCoinsText.setText(String.valueOf(wallet.getCoins()));
        ((TextView) findViewById(R.id.tv_redeem_coins)).setText("Redeem " + redeemCoins + " coins");
        View redeemButton = findViewById(R.id.btn_redeem);
        // Checked only here, so if the balance changes while the screen is open, the button keeps
        // its first handler until the activity is created again.
        if (wallet.getCoins() >= redeemCoins) {
            redeemButton.setOnClickListener(new RedeemClickListener(this));
        } else {
            redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(Spink_ReedeamActivity.this, "You need " + redeemCoins + " coins to redeem", Toast.LENGTH_LONG).show();
                }
            });
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
