/*
 * Locks host.stickerView and takes both the host's active sticker and the static
 * MainStart.currentSticker out of edit mode on every touch, checking each for null separately.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.melsania.naturephotoframe.MainStart;

/**
 * Touch listener in MainStart with the same behaviour as
 * {@link TouchDeselectListener}.
 */
public class TouchDeselectBackupListener implements View.OnTouchListener {
    public final MainStart host;

    public TouchDeselectBackupListener(MainStart host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        host.stickerView.setLocked(true);
        if (MainStart.getActiveSticker(host) != null) {
            MainStart.getActiveSticker(host).setInEdit(false);
        }
        if (MainStart.currentSticker != null) {
            MainStart.currentSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
