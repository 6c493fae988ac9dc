/*
 * On click, closes the given dialog and then finishes the scratch activity held by the host, so
 * this button ends that screen without changing anything else.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.view.View;

import com.zallevia.spingame.activity.Spink_ScratchesActivity;

public class ScratchesExitDialogListener implements View.OnClickListener {
    public final Spink_ScratchesActivity.ScratchesDialogHost owner;
    public final AlertDialog dialog;

    public ScratchesExitDialogListener(Spink_ScratchesActivity.ScratchesDialogHost owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
