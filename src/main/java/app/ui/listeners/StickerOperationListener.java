/*
 * Ties one sticker to its selection: when that sticker reports a touch, it is passed to
 * MainStart.selectSticker on the host, reached through the StickerAddItemListener that created
 * this callback.
 */
package app.ui.listeners;

import com.melsania.naturephotoframe.MainStart;

import editor.StickerView;

/**
 * Operation callback attached to a sticker added from the sticker catalog.
 */
public class StickerOperationListener implements StickerView.StickerOperationCallback {
    public final StickerAddItemListener parent;
    public final StickerView sticker;

    public StickerOperationListener(StickerAddItemListener parent, StickerView sticker) {
        this.parent = parent;
        this.sticker = sticker;
    }

    @Override
    public void onStickerTouched() {
        MainStart.selectSticker(parent.host, sticker);
    }

}
