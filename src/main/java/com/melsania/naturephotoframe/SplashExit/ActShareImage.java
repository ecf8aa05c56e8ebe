/*
 * Shows the finished image from AppConfig.previewBitmap on top of a blurred, downscaled copy of
 * itself, shares the file at AppConfig.imagePath, and fills one native ad. onCreate does the blur
 * with RenderScript, then configures an ad loader builder in separate steps, each of which logs a
 * RemoteException and carries on, and requests an ad only if the loader was built. The static
 * getAdContainer and populateAd helpers give outside code the ad container and the binding step,
 * which ends in bindNativeAd.
 */
package com.melsania.naturephotoframe.SplashExit;

import Ba.j_2;

import ads.AdContentLoader.AdLoaderCallback;

import app.listeners.ShareImageAdCallback;
import app.listeners.ShareImageAdListener;
import app.listeners.ShareImageAdLoadedListener;
import app.listeners.ShareImageBackListener;

import config.AppConfig;

import Sa.d_2;

import Ya.Aba;
import Ya.Hba;
import Ya.X_2;
import Ya.db_2;
import Ya.fba;
import Ya.fe;
import Ya.mb_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.C_2;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.naturephotoframe.MainFamilyActiivty;
import com.melsania.naturephotoframe.R;

import java.io.File;

import za.k_2;
import za.l_2;

public class ActShareImage extends AppCompatActivity implements View.OnClickListener {
    public ImageView whatsappButton, instagramButton, facebookButton, shareButton;
    public ImageView homeButton, previewImage, backButton;
    public LinearLayout blurredBackground;
    public LinearLayout placeholderView;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        blurredBackground = (LinearLayout) findViewById(R.id.blurredBackground);
        previewImage = (ImageView) findViewById(R.id.previewImage);
        // AppConfig.previewBitmap must be set before this activity starts; a null value is read
        // again below for its size and throws there.
        previewImage.setImageBitmap(AppConfig.previewBitmap);
        homeButton = (ImageView) findViewById(R.id.homeButton);
        homeButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.whatsappButton);
        whatsappButton.setOnClickListener(this);
        instagramButton = (ImageView) findViewById(R.id.instagramButton);
        instagramButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.facebookButton);
        facebookButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.button2);
        shareButton.setOnClickListener(this);

        // Blur a downscaled copy of the preview for the background
        Bitmap preview = AppConfig.previewBitmap;
        // Scale 0.4 shrinks each side before blurring, e.g. a 1000x750 preview becomes 400x300, so
        // the blur processes 120000 pixels instead of 750000.
        float scale = 0.4f;

        // Math.round keeps sizes whole, e.g. 999 * 0.4 = 399.6 rounds to 400; filter false uses
        // nearest-neighbour sampling, which the blur then smooths.
        Bitmap blurred = Bitmap.createScaledBitmap(preview, Math.round(preview.getWidth() * scale), Math.round(preview.getHeight() * scale), false);

        Bitmap outputBitmap = Bitmap.createBitmap(blurred);
        final RenderScript renderScript = RenderScript.create(ActShareImage.this);
        // U8_4 is the four-channel 8-bit element that matches ARGB_8888 bitmaps; the input and
        // output allocations are both created from bitmaps of the same size.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, blurred);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        // RenderScript accepts a blur radius above 0 and up to 25; 7.5 is measured on the
        // downscaled bitmap, so it spans about 7.5 / 0.4 = 18.75 pixels of the original preview.
        theIntrinsic.setRadius(7.5f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // forEach writes only into the allocation, so copyTo is needed to bring the blurred pixels
        // back into outputBitmap before it is wrapped in a drawable.
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and context are released once the pixels are copied out; the
        // context is destroyed last since the other objects were created from it.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        renderScript.destroy();

        Drawable drawable = new BitmapDrawable(getResources(), outputBitmap);
        blurredBackground.setBackgroundDrawable(drawable);

        this.backButton = (ImageView) findViewById(R.id.moreButton);
        this.backButton.setOnClickListener(new ShareImageBackListener(ActShareImage.this));
        this.nativeAdContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder_share);
        this.placeholderView = (LinearLayout) findViewById(R.id.llNativeContainerShare);

        // Build the native ad loader step by step and request an ad
        String adUnitId = getString(R.string.admob_native);
        C_2.b(this, "context cannot be null");
        Hba adLoaderBuilder = Aba.a.c.a(this, adUnitId, new fe());
        ShareImageAdLoadedListener adLoadedListener = new ShareImageAdLoadedListener(this);
        // Each builder step has its own try, so one failing RemoteException is logged and the
        // remaining steps still run.
        try {
            adLoaderBuilder.a(new mb_2(adLoadedListener));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }
        l_2.a_2 videoOptionsBuilder = new l_2.a_2();
        l_2 videoOptions = new l_2(videoOptionsBuilder, null);
        Ba.c_2.a_2 nativeAdOptionsBuilder = new Ba.c_2.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        Ba.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new X_2(nativeAdOptions));
        } catch (RemoteException e) {
            d_2.d("Failed to specify native ad options", e);
        }
        ShareImageAdListener adListener = new ShareImageAdListener(this);
        try {
            adLoaderBuilder.a(new fba(adListener));
        } catch (RemoteException e) {
            d_2.d("Failed to set AdListener.", e);
        }
        za.c_2 adLoader;
        try {
            // If building throws, the failure is logged, adLoader is set to null and no ad is requested.
            adLoader = new za.c_2(this, adLoaderBuilder.Y());
        } catch (RemoteException e) {
            d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new za.d_2.a_2().a());
        }
    }
    /**
     * Returns the FrameLayout found in onCreate; it is null if called before onCreate has run.
     */
    public static FrameLayout getAdContainer(ActShareImage shareImage) {
        return shareImage.nativeAdContainer;
    }

    /**
     * Static entry point that forwards to the instance method, so the caller needs only the
     * activity reference.
     */
    public static void populateAd(ActShareImage shareImage, j_2 unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        shareImage.populateNativeAd(unifiedNativeAd, unifiedNativeAdView);
    }

    public final void populateNativeAd(j_2 unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // A fresh ShareImageAdCallback tied to this activity is handed to the binder on each call.
        bindNativeAd(new ShareImageAdCallback(this), unifiedNativeAd, unifiedNativeAdView);
    }

    /**
     * Binds one loaded native ad to its view: picks video or a still image, fills the text fields
     * and hides optional fields the ad lacks. MainsplshActivity binds its ad the same way.
     */
    public static void bindNativeAd(AdLoaderCallback adCallback, j_2 unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // The object from h() receives adCallback, and its a() result decides below whether the
        // MediaView or the ImageView shows the ad media.
        k_2 videoController = unifiedNativeAd.h();
        videoController.a(adCallback);
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.mediaview_shareimage);
        ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(R.id.image_shareimage);
        // Only one of the two media views is registered with the ad view and the other is set
        // GONE. The still-image branch requires the ad to be a db_2 whose image list b holds at
        // least one entry, since it reads index 0.
        if (videoController.a()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((db_2) unifiedNativeAd).b.get(0).b);
        }
        // All asset views are registered first because the setters below read them back through
        // the matching getters; a missing id would give null and the cast or call would throw.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline_shareimage));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body_shareimage));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action_shareimage));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon_shareimage));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price_shareimage));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars_shareimage));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store_shareimage));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser_shareimage));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.d());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.b());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.c());
        // A missing icon is hidden with GONE so it takes no space; the price and store checks
        // below do the same, while rating and advertiser use INVISIBLE and keep their space in the
        // layout.
        if (((db_2) unifiedNativeAd).c == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(((db_2) unifiedNativeAd).c.b);
            // Visibility is set in both branches, so the result never depends on the state the
            // view had before.
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.e() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.e());
        }
        if (unifiedNativeAd.g() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.g());
        }
        if (unifiedNativeAd.f() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.f().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.a() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.a());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String message;
        // This shared intent is built before the switch, so every click, including home and
        // unmatched ids, first resolves AppConfig.imagePath through the FileProvider.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Created By : " + AppConfig.creatorName);
        // The authority string has to match the provider declared in the manifest, and the file
        // must lie under one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.melsania.naturephotoframe.provider", new File(AppConfig.imagePath)));
        switch (view.getId()) {
            case R.id.facebookButton:
                message = "Facebook doesn't installed";
                try {
                    // setPackage limits delivery to that one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException and the toast is shown
                    // instead.
                    sendIntent.setPackage("com.facebook.katana");
                    startActivity(sendIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.button2:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Create By : " + AppConfig.creatorName);
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.melsania.naturephotoframe.provider", new File(AppConfig.imagePath)));
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.instagramButton:
                message = "Instagram doesn't installed";
                try {
                    sendIntent.setPackage("com.instagram.android");
                    startActivity(sendIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.whatsappButton:
                message = "WhatsApp doesn't installed";
                try {
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.homeButton:
                intent = new Intent(this, MainFamilyActiivty.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, leaving the
                // home screen as the only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ToHome", true);
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable here.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
