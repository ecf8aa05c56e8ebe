package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.melsania.naturephotoframe.MainFamilyActiivty;
import com.melsania.naturephotoframe.mSelectFrameActivity;

/**
 * Click listener that opens the frame selection screen from MainFamilyActiivty.
 */
public class FrameSelectClickListener implements View.OnClickListener {
    public final MainFamilyActiivty activity;

    public FrameSelectClickListener(MainFamilyActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the frame picker first, then passes the activity to the static showAdIfReady step,
        // which runs after startActivity returns.
        Intent frameIntent = new Intent(activity, mSelectFrameActivity.class);
        activity.startActivity(frameIntent);
        MainFamilyActiivty.showAdIfReady(activity);
    }
}
