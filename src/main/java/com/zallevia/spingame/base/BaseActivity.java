package com.zallevia.spingame.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zallevia.spin.spingame.R;

/**
 * The base of every screen. Dialogs are android.app.AlertDialog, so no AppCompat is needed.
 */
public class BaseActivity extends Activity {

    /**
     * Shows a non-cancelable dialog of layout with message in its tv_exit; callers wire its buttons
     * through the returned dialog.
     */
    public AlertDialog showMessageDialog(int layout, String message) {
        View view = getLayoutInflater().inflate(layout, null);
        ((TextView) view.findViewById(R.id.tv_exit)).setText(message);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.transparentstyle)
                .setView(view).setCancelable(false).create();
        alertDialog.show();
        return alertDialog;
    }
}
