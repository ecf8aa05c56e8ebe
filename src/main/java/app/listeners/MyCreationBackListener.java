/*
 * Lets an on-screen button in ActMyCreation act like the system back key, so both follow whatever
 * the activity's onBackPressed does.
 */
package app.listeners;

import android.view.View;

import com.melsania.naturephotoframe.SplashExit.ActMyCreation;

/**
 * Back button listener; delegates to activity.onBackPressed().
 */
public class MyCreationBackListener implements View.OnClickListener {
    public final ActMyCreation activity;

    public MyCreationBackListener(ActMyCreation activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
