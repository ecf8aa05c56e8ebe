/*
 * Handles a click on StartActivity by opening MainsplshActivity. StartActivity is not finished, so
 * it stays on the back stack under the new screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

/**
 * Splash Start Button Click Listener
 */
public class SplashStartClickListener implements View.OnClickListener {
    public final StartActivity context;

    public SplashStartClickListener(StartActivity ctx) {
        this.context = ctx;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, MainsplshActivity.class));
    }
}
