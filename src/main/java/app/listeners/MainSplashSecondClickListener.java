/*
 * Forwards a click to MainsplshActivity.handleSecondClick. Like MainSplashFirstClickListener, it
 * holds no logic of its own.
 */
package app.listeners;

import android.view.View;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashSecondClickListener implements View.OnClickListener {
    public final MainsplshActivity activity;

    public MainSplashSecondClickListener(MainsplshActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        MainsplshActivity.handleSecondClick(activity);
    }
}
