package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.melsania.naturephotoframe.MainFamilyActiivty;
import com.melsania.naturephotoframe.SplashExit.ActMyCreation;

/**
 * Click listener that opens the "My Creations" screen from MainFamilyActiivty.
 */
public class MyCreationClickListener implements View.OnClickListener {
    public final MainFamilyActiivty activity;

    public MyCreationClickListener(MainFamilyActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same order as the frame listener: start ActMyCreation, then call the static showAdIfReady
        // step with this activity.
        Intent myCreationIntent = new Intent(activity, ActMyCreation.class);
        activity.startActivity(myCreationIntent);
        MainFamilyActiivty.showAdIfReady(activity);
    }
}
