/*
 * Forwards a click to MainsplshActivity.handleFirstClick with the activity passed at construction.
 * All the click logic is in that static method.
 */
package app.listeners;

import android.view.View;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashFirstClickListener implements View.OnClickListener {
    public final MainsplshActivity activity;

    public MainSplashFirstClickListener(MainsplshActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        MainsplshActivity.handleFirstClick(activity);
    }
}
