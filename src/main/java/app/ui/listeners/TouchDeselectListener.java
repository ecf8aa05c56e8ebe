package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.melsania.naturephotoframe.MainStart;

/**
 * Touch listener in MainStart. Deselects the active sticker (including the
 * shared sticker) on any touch event without consuming it.
 */
public class TouchDeselectListener implements View.OnTouchListener {
    public final MainStart host;

    public TouchDeselectListener(MainStart host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Locks the sticker view, then takes the active and shared stickers out of edit mode;
        // either may be null.
        host.stickerView.setLocked(true);
        if (MainStart.getActiveSticker(host) != null) {
            MainStart.getActiveSticker(host).setInEdit(false);
        }
        if (MainStart.currentSticker != null) {
            MainStart.currentSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
