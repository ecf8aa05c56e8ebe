package app.ui.listeners;

import android.view.View;

import com.melsania.naturephotoframe.MainStart;

/**
 * Click listener in MainStart that restores the preview image to the
 * original source bitmap and hides the frame overlay.
 */
public class ResetImageClickListener implements View.OnClickListener {
    public final MainStart host;

    public ResetImageClickListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only the bitmap is restored; a color filter set by the sliders is not cleared here.
        host.previewImage.setImageBitmap(host.sourceBitmap);
        host.frameImage.setVisibility(View.GONE);
    }
}
