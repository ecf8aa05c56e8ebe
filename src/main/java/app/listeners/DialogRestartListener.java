/*
 * Handles a button inside a dialog shown over BackActivity by cancelling the dialog, opening
 * StartActivity and finishing BackActivity, so the user goes back to the start screen instead of
 * leaving.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melsania.naturephotoframe.SplashExit.BackActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class DialogRestartListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public DialogRestartListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancelled before finish() so the dialog does not stay attached to an activity that is
        // going away.
        dialog.cancel();
        Intent startIntent = new Intent(activity, StartActivity.class);
        activity.startActivity(startIntent);
        activity.finish();
    }
}
