/*
 * On click, only closes the given dialog; coins, spin counts and the history stay as they were.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.view.View;

import com.zallevia.spingame.activity.Spink_SpinnerActivity;

public class SpinnerDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public SpinnerDismissListener(Spink_SpinnerActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
