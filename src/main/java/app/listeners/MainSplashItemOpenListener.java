/*
 * Opens the store link chosen by MainsplshActivity's appIndex from StartActivity.app_links with an
 * ACTION_VIEW intent. A toast appears when no installed app can handle it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class MainSplashItemOpenListener implements View.OnClickListener {
    public final MainsplshActivity activity;

    public MainSplashItemOpenListener(MainsplshActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // appIndex must be a valid index into StartActivity.app_links. Unlike the grid listeners,
        // it is not wrapped.
        Uri linkItem = Uri.parse(StartActivity.app_links.get(activity.appIndex));
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, linkItem);
        try {
            // ActivityNotFoundException is thrown when nothing handles the link. It is caught, so
            // the tap ends in a toast instead of a crash.
            activity.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
