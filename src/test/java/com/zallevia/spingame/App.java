/*
 * Robolectric helpers for the tests. launch starts the package's launcher intent, idles the main
 * looper past the splash delay and builds whichever activity the splash started. The rest tap
 * views, read texts, reach the latest AlertDialog and count history rows. The dialog helpers
 * always act on the newest dialog, so test steps must follow the order in which screens open their
 * dialogs.
 */
package com.zallevia.spingame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Drives the app as a user does: the launcher first, then taps. */
public final class App {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher, lets the splash pass and returns the screen that it opens. */
    public static ActivityController<? extends Activity> launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = start(intent).get();
        // Three seconds covers the splash's 3000 ms postDelayed, so the delayed runnable has run
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash);
    }

    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The activity class comes from the intent's component, so the intent must name its
            // component explicitly.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, post-create, resume and visible, so the returned screen
            // is already showing.
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            // A class named in the intent but absent from the test classpath fails the test rather
            // than being skipped.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that from started last. */
    public static ActivityController<? extends Activity> follow(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so a second follow on the same
        // activity opens the next one started, or gets null if there is none.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** An AdManager that counts in count[0] the interstitials that it is asked for. */
    public static AdManager countingAds(Activity activity, final int[] count) {
        return new AdManager(activity) {
            @Override
            public void showInterstitial(int adNetwork, String activityTag, String actionCode, boolean showAd) {
                // Only counts: no ad is shown and the navigator is never called, so any step that
                // waits on onAdFinished never happens.
                count[0]++;
            }
        };
    }

    public static AlertDialog dialog() {
        // ShadowAlertDialog exposes only the most recently shown dialog; an older dialog that is
        // still open cannot be reached here.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tv_exit)).getText().toString();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static void ok() {
        dialog().findViewById(R.id.btn_submit).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static long historyRows() {
        // queryNumEntries counts every row of tbl_spin, opening a fresh helper on each call.
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(context()).getReadableDatabase(), "tbl_spin");
    }

    /** The visible texts under view, one a line. */
    public static String texts(View view) {
        // A hidden or gone view contributes nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each TextView ends with a newline, so a record row reads as des, coin and date on
            // separate lines.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
