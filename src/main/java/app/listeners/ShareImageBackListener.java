/*
 * Lets an on-screen button in ActShareImage act like the system back key, so both follow the
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.melsania.naturephotoframe.SplashExit.ActShareImage;

/**
 * Back button listener; calls activity.onBackPressed().
 */
public class ShareImageBackListener implements View.OnClickListener {
    public final ActShareImage activity;

    public ShareImageBackListener(ActShareImage activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
