package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melsania.naturephotoframe.SplashExit.StartActivity;

/**
 * Splash Item Click Listener
 */
public class StartItemClickListener implements AdapterView.OnItemClickListener {
    public final StartActivity context;

    public StartItemClickListener(StartActivity ctx) {
        this.context = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Wrap the position back into the range of the link list.
        if ((position / StartActivity.app_links.size()) >= 1) {
            // Example: with 5 links, position 12 becomes 12 - 5 * 2 = 2. An empty app_links list
            // throws ArithmeticException at the division above.
            position -= (StartActivity.app_links.size() * (position / StartActivity.app_links.size()));
            context.toPro = Uri.parse(StartActivity.app_links.get(position));
        }
        context.toPro = Uri.parse(StartActivity.app_links.get(position));
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, context.toPro);
        try {
            // If no app can open the link, a toast is shown instead.
            context.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
