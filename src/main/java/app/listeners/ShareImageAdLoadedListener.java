/*
 * Shows a newly loaded native ad on ActShareImage once the network check passes. It makes the ad
 * container visible, hides the placeholder and inflates ad_item. populateAd fills that view, and
 * it becomes the container's only child.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.naturephotoframe.R;
import nativead.LoadedNativeAd;
import nativead.LoadedNativeAd.NativeAdLoadedListener;
import com.melsania.naturephotoframe.SplashExit.ActShareImage;

public class ShareImageAdLoadedListener implements NativeAdLoadedListener {
    public final ActShareImage activity;

    public ShareImageAdLoadedListener(ActShareImage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(LoadedNativeAd nativeAd) {
        // Show the ad.
        if (activity.isNetworkAvailable()) {
            // When isNetworkAvailable is false, nothing changes and the loaded ad is not shown.
            ActShareImage.getAdContainer(activity).setVisibility(View.VISIBLE);
            // Hidden so the placeholder and the ad are not both visible in the same slot.
            activity.placeholderView.setVisibility(View.GONE);
            // Inflated with no parent, so the view is not attached until the addView call below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_item, null);

            ActShareImage.populateAd(activity, nativeAd, adView);
            // Cleared first, so each later load replaces the previous ad instead of adding
            // another.
            ActShareImage.getAdContainer(activity).removeAllViews();
            ActShareImage.getAdContainer(activity).addView(adView);
        }
    }
}
