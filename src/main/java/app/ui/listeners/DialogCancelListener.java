/*
 * Cancels the dialog passed at construction whenever the bound view is clicked; the MainStart
 * argument is accepted but not stored.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.melsania.naturephotoframe.MainStart;

/**
 * Click listener that simply cancels the given Dialog.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(MainStart host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
