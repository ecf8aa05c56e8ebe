/*
 * Handles the three-star choice by repainting the shared five-star row and showing a thank-you
 * toast. Unlike the four- and five-star listeners, it opens no store page.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import util.UrlBuilder;
import com.melsania.naturephotoframe.R;
import com.melsania.naturephotoframe.SplashExit.BackActivity;

/**
 * Marks three stars as selected and thanks the user.
 */
public class RatingThanksListener implements View.OnClickListener {
    public final BackActivity activity;
    public final ImageView star1, star2, star3, star4, star5;

    public RatingThanksListener(BackActivity activity, ImageView star1, ImageView star2,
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
        // Stars four and five are reset explicitly, because the shared row may still show a higher
        // choice from an earlier click.
        UrlBuilder.setStar(activity, R.drawable.star, star4);
        UrlBuilder.setStar(activity, R.drawable.star, star5);
        // The toast is the only feedback, and the activity stays open.
        Toast.makeText(activity, "Thank You For given Review..", Toast.LENGTH_LONG).show();
    }
}
