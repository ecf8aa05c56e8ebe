package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.melsania.naturephotoframe.MainStart;

import stickers.StickerItem;

/**
 * Click listener for the sticker text input dialog.
 * When a text sticker is currently selected, it updates the shared overlay
 * text, applies it to the selected sticker, and refreshes the canvas.
 * Dismisses the supplied dialog in all cases.
 */
public class StickerTextConfirmListener implements View.OnClickListener {
    public final MainStart host;
    public final EditText input;
    public final Dialog dialog;

    public StickerTextConfirmListener(MainStart host, EditText input, Dialog dialog) {
        this.host = host;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null selection or any non-StickerItem sticker leaves text untouched; the dialog still
        // closes below.
        if (host.stickerView.getCurrentSticker() instanceof StickerItem) {
            host.selectedTextSticker = (StickerItem) host.stickerView.getCurrentSticker();
            MainStart.setOverlayText(host, input.getText().toString());
            // The text is read back through the host, so the sticker holds what setOverlayText
            // stored; resizeText and invalidate then redraw it.
            host.selectedTextSticker.text = MainStart.getOverlayText(host);
            host.selectedTextSticker.resizeText();
            host.stickerView.invalidate();
        }
        dialog.dismiss();
    }
}
