package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melsania.naturephotoframe.SplashExit.WebActivity;

/**
 * Shows load errors as a toast and hands non-http links to other apps.
 */
public class WebViewErrorClient extends WebViewClient {
    public final WebActivity activity;

    public WebViewErrorClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView mWebView, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https pages itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Any other scheme is handed to an outside app; if none can handle it, nothing opens.
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
