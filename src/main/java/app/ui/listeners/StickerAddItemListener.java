package app.ui.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melsania.naturephotoframe.MainStart;

import editor.StickerView;

/**
 * Listener for selecting a sticker in the sticker catalog dialog. On
 * selection, adds a new StickerView to the canvas frame, makes it active,
 * and dismisses the dialog.
 */
public class StickerAddItemListener implements AdapterView.OnItemClickListener {
    public final MainStart host;
    public final Dialog dialog;

    public StickerAddItemListener(MainStart host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        StickerView currentSticker = new StickerView(this.host);
        // pos indexes host.stickerResIds; the stored value goes straight to setImageResource, so
        // it must be a drawable resource id.
        MainStart.setSelectedStickerRes(this.host, this.host.stickerResIds.get(pos).intValue());
        currentSticker.setImageResource(MainStart.getSelectedStickerRes(this.host));
        currentSticker.setOperationListener(new StickerOperationListener(this, currentSticker));
        // addView uses these MATCH_PARENT params, replacing the 200x200 ones set just below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
        currentSticker.setLayoutParams(stickerParams);
        this.host.canvasFrame.addView(currentSticker, layoutParams);
        // Tracked in viewStack as well as the frame, then made active before the dialog closes.
        this.host.viewStack.add(currentSticker);
        MainStart.selectSticker(this.host, currentSticker);
        dialog.dismiss();
    }
}
