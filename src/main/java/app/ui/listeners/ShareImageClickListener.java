package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.melsania.naturephotoframe.MainStart;
import com.melsania.naturephotoframe.SplashExit.ActShareImage;

import config.AppConfig;

/**
 * Click listener for sharing in MainStart.
 * Captures the current canvas to a cropped bitmap, stores it in
 * {@link AppConfig#previewBitmap}, hands it to MainStart and launches
 * the ActShareImage screen.
 */
public class ShareImageClickListener implements View.OnClickListener {
    public final MainStart host;

    public ShareImageClickListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Both the active and shared stickers leave edit mode before capture; either may be null.
        if (MainStart.getActiveSticker(host) != null) {
            MainStart.getActiveSticker(host).setInEdit(false);
        }
        if (MainStart.currentSticker != null) {
            MainStart.currentSticker.setInEdit(false);
        }
        host.stickerView.prepareForCapture();
        // The cropped capture is stored in AppConfig.previewBitmap before ActShareImage is started.
        AppConfig.previewBitmap = MainStart.cropTransparent(MainStart.captureFrame(host));
        MainStart.saveImage(host, AppConfig.previewBitmap);
        // Locking, clearing selection and showing a loaded interstitial all run after
        // startActivity returns.
        host.stickerView.setLocked(true);
        host.startActivity(new Intent(host, ActShareImage.class));
        host.stickerView.clearSelection();
        MainStart.showInterstitial(host);
    }
}
