package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.melsania.naturephotoframe.mSelectFrameActivity;

import data.mFrameList;

/**
 * Frame grid listener of mSelectFrameActivity: keeps the tapped frame in mFrameList.selected and
 * opens the image picker.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final mSelectFrameActivity activity;

    public GridItemClickListener(mSelectFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mFrameList.selected = position;
        mSelectFrameActivity.launchPicker(activity);
    }
}
