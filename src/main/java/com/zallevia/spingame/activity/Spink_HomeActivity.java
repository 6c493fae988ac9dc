/*
 * Runs the home screen: it shows the coin balance with rupee and dollar equivalents and hands out
 * sign-up, daily and share rewards. The spin, scratch, history and redeem buttons go through an
 * interstitial whose tag navigator turns back into an activity. Every reward passes through
 * showRewardDialog, which credits coins only when its OK button is tapped, refreshes the three
 * labels and writes a history row. The share reward depends on two flags: the share click and its
 * timer set them, and onResume reads and clears them.
 */
package com.zallevia.spingame.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.ActivityNavigator;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.ads.NativeAdCallback;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.database.DatabaseHelper;
import com.zallevia.spingame.prefs.AppConfig;
import com.zallevia.spingame.prefs.CoinWallet;
import com.zallevia.spingame.util.TextBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Spink_HomeActivity extends BaseActivity {
    /**
     * onResume and showRewardDialog fill these labels. Both read the coin label back as a number
     * for the currency conversion, so it must only ever hold a numeric string.
     */
    public TextView totalCoinsText, rupeesText, dollarsText;

    public CoinWallet wallet;
    public AdManager adManager;
    public AppConfig config;
    public DatabaseHelper dbHelper;
    // Opens the screen named by the tag once the ad has finished
    public ActivityNavigator navigator = new ActivityNavigator() {
        @Override
        public void onAdFinished(int adNetwork, String activityTag, String actionCode) {
            // Tags map to a route number and then to an activity. A tag not listed, such as an
            // empty one, leaves route at -1 and intent null, so nothing is started. A null tag
            // would throw, since a switch on a null String raises NullPointerException.
            Intent intent = null;
            int route;
            switch (activityTag) {
                case "Spink_SpinnerActivity":
                    route = 0;
                    break;
                case "Spink_ScratchesActivity":
                    route = 1;
                    break;
                case "Spink_HistoryActivity":
                    route = 2;
                    break;
                case "Spink_ReedeamActivity":
                    route = 3;
                    break;
                default:
                    route = -1;
                    break;
            }
            switch (route) {
                case 0:
                    intent = new Intent(Spink_HomeActivity.this, Spink_SpinnerActivity.class);
                    break;
                case 1:
                    intent = new Intent(Spink_HomeActivity.this, Spink_ScratchesActivity.class);
                    break;
                case 2:
                    intent = new Intent(Spink_HomeActivity.this, Spink_HistoryActivity.class);
                    break;
                case 3:
                    intent = new Intent(Spink_HomeActivity.this, Spink_ReedeamActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    };
    /**
     * canClaimShare turns true only when the share timer's onFinish runs, and shareStarted marks
     * that a share was begun; onResume resets both.
     */
    public boolean canClaimShare = false;
    public boolean shareStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);

        setContentView(R.layout.spink_home);
        config = new AppConfig(this);
        wallet = new CoinWallet(this);
        // navigator is handed to the ad manager here, and the tags given to showInterstitial below
        // are the ones its switch recognises.
        adManager = new AdManager(this, navigator);
        dbHelper = new DatabaseHelper(this);


        // The flag is committed before the dialog appears, so the 500-coin gift is offered on the
        // first launch only. This holds even if the app is closed before OK is tapped and no coins
        // are added.
        if (!wallet.preferences.getBoolean("IsSecondTime", false)) {
            wallet.editor.putBoolean("IsSecondTime", true);
            wallet.editor.commit();
            showRewardDialog("\uD83C\uDF88You Win 500 coins for First time Enter.. \uD83C\uDF81", 500, "Sign Up Gift\uD83C\uDF80");

        }
        LinearLayout adView = findViewById(R.id.lly_banner_view);

        adManager.showBanner(adView);
        ImageView rateButton = findViewById(R.id.liner_rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing through the market scheme. Where no app handles that
                // scheme, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                String url = TextBuilder.builder("market://details?id=")
                        .append(Spink_HomeActivity.this.getPackageName()).toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    Spink_HomeActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Spink_HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        totalCoinsText = findViewById(R.id.tv_total_coins);
        rupeesText = findViewById(R.id.txt_total_rupee);
        dollarsText = findViewById(R.id.txt_total_dollar);
        LinearLayout spinnerLayout = findViewById(R.id.lli_spintowin);
        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tag must equal one of navigator's cases, or the ad runs and no screen opens
                // afterwards.
                adManager.showInterstitial(0, "Spink_SpinnerActivity", "0", true);

            }
        });
        LinearLayout scratchesLayout = findViewById(R.id.lly_scratchcard);
        scratchesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                adManager.showInterstitial(0, "Spink_ScratchesActivity", "0", true);
            }
        });
        LinearLayout todayEarnLayout = findViewById(R.id.lly_todayearn);
        todayEarnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // When the stored daily flag is true it is cleared before the dialog, so later
                // taps fall to the else branch. That dialog passes 0 coins, which adds nothing and
                // writes no history row.
                if (config.preferences.getBoolean("daily_bouns", false)) {
                    config.setDailyBonus(false);
                    showRewardDialog("\uD83D\uDE0DDaily Win Coin is 200", 200, "\uD83C\uDF81Today's Gift");

                } else {
                    showRewardDialog("\uD83C\uDF89Today's Gift is Received Please try again Tomorrow.\uD83C\uDF81", 0, "");
                }
            }
        });
        LinearLayout redeemLayout = findViewById(R.id.lly_record);
        redeemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                adManager.showInterstitial(0, "Spink_ReedeamActivity", "0", true);

            }
        });
        LinearLayout historyLayout = findViewById(R.id.lly_history);
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                adManager.showInterstitial(0, "Spink_HistoryActivity", "0", true);
            }
        });
        LinearLayout shareLayout = findViewById(R.id.lly_share);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareStarted = true;
                // The share reward is only granted if the user comes back after the timer has finished
                new CountDownTimer(7000, 1000) {
                    @Override
                    public final void onFinish() {
                        canClaimShare = true;
                    }

                    @Override
                    public final void onTick(long millis) {
                        // Each one-second tick keeps the flag false, so a resume during the seven
                        // seconds finds it false.
                        canClaimShare = false;
                    }
                }.start();
                // Any exception from building or launching the chooser is caught and ignored. By
                // then the timer and shareStarted have already been set.
                try {
                    String packageName = getPackageName();
                    String message = "\uD83D\uDE0DSpinToWin is Really Greate App. Install and get Real Cash. \uD83D\uDC4C  from Below Link: \n https://play.google.com/store/apps/details?id=" + packageName;

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));

                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume within the seven seconds falls to the else branch and clears shareStarted, so
        // that share can no longer pay out. Returning after 3 s leaves canClaimShare false, and
        // when the timer later sets it true, shareStarted is already false.
        if (shareStarted && canClaimShare) {
            shareStarted = false;
            canClaimShare = false;
            // The reward is paid only when the two stored counts differ. Both default to 5, so
            // with neither key written nothing is granted. setSharePlusCount receives
            // sharepluse_count plus one.
            int lastClaim = wallet.preferences.getInt("share_ccount", 5);
            int currentClaim = wallet.preferences.getInt("sharepluse_count", 5);
            if (lastClaim != currentClaim) {
                wallet.setSharePlusCount(wallet.preferences.getInt("sharepluse_count", 5) + 1);
                showRewardDialog("\uD83C\uDF80Your Share win Coin is 50", 50, "Share win\uD83C\uDF80");
            }
        } else {
            shareStarted = false;
            canClaimShare = false;
        }
        totalCoinsText.setText(String.valueOf(wallet.getCoins()));
        // The label is parsed back with Float.parseFloat, so balances above 16,777,216 may be
        // rounded, and a label that is not numeric throws NumberFormatException.
        double currentTotal = Float.parseFloat(totalCoinsText.getText().toString().trim());
        DecimalFormat rupeeFormat = new DecimalFormat("##.##");

        // Each amount is the balance divided by a coins-per-unit rate, formatted with at most two
        // decimals and no trailing zeros. For example, 1000 coins at a rate of 300 show as " ₹
        // 3.33", and at a rate of 100 as " ₹ 10". A rate of 0 does not throw, because this is
        // floating-point division.
        double coinsPerRupee = config.getRupeeRate();
        double totalRupees = currentTotal / coinsPerRupee;
        String rupees = rupeeFormat.format(totalRupees);

        rupeesText.setText(" ₹ " + rupees);
        DecimalFormat dollarFormat = new DecimalFormat("##.##");
        double coinsPerDollar = config.getDollarRate();
        double totalDollars = currentTotal / coinsPerDollar;
        String dollars = dollarFormat.format(totalDollars);
        dollarsText.setText(" $ " + dollars);
    }

    /**
     * Formats the current moment as day/month/four-digit year, then 12-hour time and an AM/PM
     * marker, in the device's default locale and time zone. The reward listeners store this string
     * in history rows.
     */
    public static String currentDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        Date currentTime = new Date();
        return sdf.format(currentTime);
    }

    /**
     * Back never closes the screen directly: super is not called and a non-cancelable dialog asks
     * first, so only its yes button finishes the activity.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.transparentstyle);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.spink_dialogexit, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView yesButton = view.findViewById(R.id.btn_yes);
        TextView noButton = view.findViewById(R.id.btn_no);
        TextView tv_exit = view.findViewById(R.id.tv_exit);
        tv_exit.setText("\uD83C\uDF81Are you Sure want to exit this App? click YeS to exit!\uD83C\uDF81");
        LinearLayout nativeAdView = view.findViewById(R.id.lly_nativead_view);
        NativeAdCallback adListener = new NativeAdCallback() {
            // Only a result from the network named "facebook" with a ready native ad is rendered
            // into the dialog; other networks are not handled here. A null network name would
            // throw on equals.
            @Override
            public void onResult(boolean isLoaded, String adNetwork) {
                if (adNetwork.equals("facebook")) {
                    if (adManager != null) {
                        if (adManager.facebookNativeAd != null) {
                            adManager.showFacebookNativeAd( Spink_HomeActivity.this, nativeAdView);
                        }
                    }
                }
            }
        };
        adManager.loadNativeAd(this, nativeAdView, adListener);

        // The dialog is created before the button listeners because both capture it to dismiss it.
        AlertDialog alertDialog = builder.create();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                alertDialog.dismiss();
                Spink_HomeActivity.this.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Shows message in a non-cancelable dialog and applies the reward only when OK is tapped. On
     * OK, coinsToAdd is added to the wallet and the three labels are recomputed as in onResume. A
     * nonzero amount is then logged under reason with the current time, an empty field and "no".
     * Passing 0 makes it a plain message. For example, a balance of 300 with coinsToAdd 200
     * becomes 500.
     */
    public void showRewardDialog(String message, final int coinsToAdd, final String reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.transparentstyle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.spink_dialogshareapp, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView okButton = view.findViewById(R.id.btn_submit);
        final AlertDialog alertDialog = builder.create();
        TextView messageText = view.findViewById(R.id.tv_exit);

        messageText.setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                alertDialog.dismiss();
                int newTotal = wallet.getCoins() + coinsToAdd;
                wallet.setCoins(newTotal);
                totalCoinsText.setText(TextBuilder.builder("").append(wallet.getCoins()).toString());
                double currentTotal = Float.parseFloat(totalCoinsText.getText().toString().trim());
                DecimalFormat rupeeFormat = new DecimalFormat("##.##");

                double rate = config.getRupeeRate();

                double converted = currentTotal / rate;
                String rupeeText = rupeeFormat.format(converted);
                rupeesText.setText(" ₹ " + rupeeText);
                DecimalFormat dollarFormat = new DecimalFormat("##.##");
                double dollarRate = config.getDollarRate();
                double dollarConverted = currentTotal / dollarRate;
                String dollarText = dollarFormat.format(dollarConverted);
                dollarsText.setText(" $ " + dollarText);
                // A zero amount, as in the daily-gift refusal, leaves no history row.
                if (coinsToAdd != 0) {
                    dbHelper.insertRecord(reason, String.valueOf(coinsToAdd), currentDateTime(), "", "no");
                }
            }
        });

        alertDialog.show();
    }
}
