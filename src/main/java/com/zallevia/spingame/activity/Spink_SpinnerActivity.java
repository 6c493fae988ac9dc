package com.zallevia.spingame.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.database.DatabaseHelper;
import com.zallevia.spingame.listener.SpinnerDismissListener;
import com.zallevia.spingame.listener.SpinnerResultListener;
import com.zallevia.spingame.prefs.CoinWallet;

import java.util.Random;

/**
 * The wheel. Each spin turns it to a random amount of spin_amounts; the result dialog's OK credits
 * it through SpinnerResultListener.
 */
public class Spink_SpinnerActivity extends BaseActivity {
    public View resultLayout;
    public CoinWallet wallet;
    public TextView totalCoinsText, leftSpinText;
    public int adToggle = 0;
    public AdManager adManager;
    public DatabaseHelper dbHelper;
    public ImageView wheel;
    public TextView spinButton;
    public final SpinnerDialogHost host = new SpinnerDialogHost(this);
    public final Random random = new Random();

    /** Hands this screen to the result dialog's listener. */
    public static class SpinnerDialogHost {
        public final Spink_SpinnerActivity activity;

        public SpinnerDialogHost(Spink_SpinnerActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);
        setContentView(R.layout.spink_spinner);
        wallet = new CoinWallet(this);
        adManager = new AdManager(this);
        dbHelper = new DatabaseHelper(this);
        resultLayout = findViewById(R.id.lly_result);
        totalCoinsText = findViewById(R.id.tv_total_coins);
        leftSpinText = findViewById(R.id.tv_left_spin);
        wheel = findViewById(R.id.iv_wheel);
        totalCoinsText.setText(String.valueOf(wallet.getCoins()));
        leftSpinText.setText("Left Spin : " + wallet.getSpinCount());
        spinButton = findViewById(R.id.btn_spin);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spin();
            }
        });
    }

    /**
     * With spins left the wheel turns to a random amount and the result dialog follows; with none
     * left a dialog says so and nothing changes.
     */
    public void spin() {
        if (wallet.getSpinCount() <= 0) {
            AlertDialog alertDialog = showMessageDialog(R.layout.spink_dialogshareapp, "\uD83D\uDE14No Spin left Today. Please try again Tomorrow.");
            alertDialog.findViewById(R.id.btn_submit).setOnClickListener(new SpinnerDismissListener(this, alertDialog));
            return;
        }
        final String[] amounts = getResources().getStringArray(R.array.spin_amounts);
        final int index = random.nextInt(amounts.length);
        spinButton.setEnabled(false);
        // Whole turns, then back by the slot's angle, so that the slot stops at the top.
        wheel.setRotation(0);
        wheel.animate().rotation(5 * 360 - index * 360f / amounts.length).setDuration(3000).withEndAction(new Runnable() {
            @Override
            public void run() {
                spinButton.setEnabled(true);
                resultLayout.setVisibility(View.VISIBLE);
                AlertDialog alertDialog = showMessageDialog(R.layout.spink_dialogshareapp, "\uD83C\uDF89You Win " + amounts[index] + " coins");
                alertDialog.findViewById(R.id.btn_submit).setOnClickListener(new SpinnerResultListener(host, amounts[index], alertDialog));
            }
        });
    }
}
