package app.ui.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melsania.naturephotoframe.MainStart;

import data.mFrameList;

/**
 * Item listener for the frame list in MainStart.
 * Adjusts the photo window (sticker container) gravity and the background frame image based on
 * the selected frame index.
 */
public class FrameGravityItemListener implements AdapterView.OnItemClickListener {
    public final MainStart host;

    public FrameGravityItemListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        FrameLayout.LayoutParams params;
        // Groups: 5 and 8 centre the photo window, 1, 3, 4, 6, 11, 12, 13 pin it left, 0, 2, 7, 9,
        // 10, 14 pin it right; other indices keep the current gravity.
        if (index == 8 || index == 5) {
            params = (FrameLayout.LayoutParams) MainStart.getStickerContainer(host).getLayoutParams();
            params.gravity = Gravity.CENTER;
            MainStart.getStickerContainer(host).setLayoutParams(params);
        } else if (index == 1 || index == 3 || index == 4 || index == 6 || index == 11 || index == 12 || index == 13) {
            params = (FrameLayout.LayoutParams) MainStart.getStickerContainer(host).getLayoutParams();
            params.gravity = Gravity.LEFT;
            MainStart.getStickerContainer(host).setLayoutParams(params);
        } else if (index == 0 || index == 2 || index == 7 || index == 14 || index == 9 || index == 10) {
            params = (FrameLayout.LayoutParams) MainStart.getStickerContainer(host).getLayoutParams();
            params.gravity = Gravity.RIGHT;
            MainStart.getStickerContainer(host).setLayoutParams(params);
        }
        // Runs for every index, so index must be within mFrameList.frames or get() throws.
        MainStart.getBackgroundImage(host).setImageResource(mFrameList.frames.get(index).frameRes);
    }
}
