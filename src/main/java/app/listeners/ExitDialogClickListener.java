package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.melsania.naturephotoframe.SplashExit.BackActivity;

public class ExitDialogClickListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // ExitAdCallback.onLoaded sets adLoaded, so a loaded exit ad is shown first. Otherwise the
        // dialog closes and the whole task finishes.
        if (activity.adLoaded) {
            BackActivity.showExitAd(activity);
        } else {
            dialog.dismiss();
            activity.finishAffinity();
        }
    }
}
