/*
 * Handles a click on ThankYouActivity by calling finishAffinity. This closes the thank-you screen
 * and the activities below it in the same task that share its affinity.
 */
package app.listeners;

import android.view.View;

import com.melsania.naturephotoframe.SplashExit.ThankYouActivity;

/**
 * ThankYou Finish Button Click Listener
 */
public class ThankYouFinishClickListener implements View.OnClickListener {
    public final ThankYouActivity context;

    public ThankYouFinishClickListener(ThankYouActivity ctx) {
        this.context = ctx;
    }

    @Override
    public void onClick(View view) {
        context.finishAffinity();
    }
}
