/*
 * Implements MediaScannerConnection.OnScanCompletedListener without acting on it: the constructor
 * discards its MainStart argument and onScanCompleted ignores the scanned path and uri.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.melsania.naturephotoframe.MainStart;

/**
 * No-op MediaScannerConnection listener used by MainStart.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(MainStart host) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
