/*
 * Handles the five-star choice. Stars one to four go through UrlBuilder.setStar and the fifth is
 * set directly, all with star_select. The app's store listing then opens, with a toast if no app
 * can handle the link.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import util.UrlBuilder;
import com.melsania.naturephotoframe.R;
import com.melsania.naturephotoframe.SplashExit.BackActivity;

/**
 * Marks all five stars as selected and opens the store page.
 */
public class RatingMarketResetListener implements View.OnClickListener {
    public final BackActivity activity;
    /**
     * Shared with the other rating listeners, which each repaint all five views, so the last click
     * decides the row's state.
     */
    public final ImageView star1, star2, star3, star4, star5;

    public RatingMarketResetListener(BackActivity activity, ImageView star1, ImageView star2,
                                      ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.star1 = star1; this.star2 = star2; this.star3 = star3;
        this.star4 = star4; this.star5 = star5;
    }

    @Override
    public void onClick(View view) {
        UrlBuilder.setStar(activity, R.drawable.star_select, star1);
        UrlBuilder.setStar(activity, R.drawable.star_select, star2);
        UrlBuilder.setStar(activity, R.drawable.star_select, star3);
        UrlBuilder.setStar(activity, R.drawable.star_select, star4);
        // This is the only line that differs from RatingMarketListener. Here the fifth star gets
        // star_select, not the plain drawable.
        star5.setImageDrawable(activity.getResources().getDrawable(R.drawable.star_select));
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
