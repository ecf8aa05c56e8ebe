/*
 * Opens the link behind a tapped exit-grid cell. The position is folded back into
 * BackActivity.exitLinks, kept in the activity's exitUri and launched with ACTION_VIEW. A toast
 * appears when no app can handle it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melsania.naturephotoframe.SplashExit.BackActivity;

public class ExitItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public ExitItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Wrap the position back into the range of the link list.
        if ((position / BackActivity.exitLinks.size()) >= 1) {
            // Example: with 4 links, position 9 gives 9 / 4 = 2, so 9 - 4 * 2 = 1. An empty
            // exitLinks list makes the division above throw ArithmeticException.
            position -= (BackActivity.exitLinks.size() * (position / BackActivity.exitLinks.size()));
            activity.exitUri = Uri.parse(BackActivity.exitLinks.get(position));
        }
        activity.exitUri = Uri.parse(BackActivity.exitLinks.get(position));
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, activity.exitUri);
        try {
            activity.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
