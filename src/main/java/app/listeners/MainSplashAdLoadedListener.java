/*
 * Shows a newly loaded native ad on MainsplshActivity once the network check passes. It makes the
 * ad container visible, hides the placeholder and inflates ad_item. populateAd fills that view,
 * and it becomes the container's only child.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.naturephotoframe.R;
import nativead.LoadedNativeAd;
import nativead.LoadedNativeAd.NativeAdLoadedListener;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashAdLoadedListener implements NativeAdLoadedListener {
    public final MainsplshActivity activity;

    public MainSplashAdLoadedListener(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(LoadedNativeAd nativeAd) {
        // When isNetworkAvailable is false, nothing changes and the loaded ad is not shown.
        if (activity.isNetworkAvailable()) {
            MainsplshActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
            activity.placeholderView.setVisibility(View.GONE);
            // Inflated with no parent, so the view is not attached until the addView call below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_item, null);
            MainsplshActivity.populateAd(activity, nativeAd, adView);
            // Cleared first, so a later load replaces the earlier ad instead of adding a second
            // one.
            MainsplshActivity.getAdContainer(activity).removeAllViews();
            MainsplshActivity.getAdContainer(activity).addView(adView);
        }
    }
}
