package com.melsania.naturephotoframe.SplashExit;

import Ba.j_2;

import app.listeners.MainSplashAdCallback;
import app.listeners.MainSplashAdListener;
import app.listeners.MainSplashAdLoadedListener;
import app.listeners.MainSplashFirstClickListener;
import app.listeners.MainSplashItemOpenListener;
import app.listeners.MainSplashResetFlagRunnable;
import app.listeners.MainSplashSecondClickListener;

import config.AppConfig;

import Ya.Aba;
import Ya.Hba;
import Ya.X_2;
import Ya.fba;
import Ya.fe;
import Ya.mb_2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.C_2;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.naturephotoframe.MainFamilyActiivty;
import com.melsania.naturephotoframe.R;

/**
 * Second start screen: a button into the editor's home, one for the privacy page, one promoted
 * app from StartActivity's list, and a native ad.
 */
public class MainsplshActivity extends AppCompatActivity {
	public ImageView firstButton, secondButton, promoBanner;
	public TextView promoName;
	public View promoView;
	public LinearLayout placeholderView;
	public FrameLayout nativeAdContainer;
	// The entry of StartActivity's lists this screen promotes.
	public int appIndex = 0;
	// Set by a first-button tap and cleared by MainSplashResetFlagRunnable, so a double tap
	// opens one screen.
	public boolean clickPending = false;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_mainsplsh);
		firstButton = (ImageView) findViewById(R.id.btn_first);
		firstButton.setOnClickListener(new MainSplashFirstClickListener(this));
		secondButton = (ImageView) findViewById(R.id.btn_second);
		secondButton.setOnClickListener(new MainSplashSecondClickListener(this));

		promoView = findViewById(R.id.promo_app);
		promoBanner = (ImageView) findViewById(R.id.promo_banner);
		promoName = (TextView) findViewById(R.id.promo_name);
		// Shown only when StartActivity's lists hold an entry at appIndex.
		if (appIndex < StartActivity.app_links.size()) {
			promoName.setText(StartActivity.app_names.get(appIndex));
			Glide.with(this).load(StartActivity.bander_links.get(appIndex)).into(promoBanner);
			promoView.setOnClickListener(new MainSplashItemOpenListener(this));
		} else {
			promoView.setVisibility(View.GONE);
		}

		this.nativeAdContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		this.placeholderView = (LinearLayout) findViewById(R.id.llNativeContainer);

		// Build the native ad loader and request an ad, as ActShareImage does.
		C_2.b(this, "context cannot be null");
		Hba adLoaderBuilder = Aba.a.c.a(this, getString(R.string.admob_native), new fe());
		try {
			adLoaderBuilder.a(new mb_2(new MainSplashAdLoadedListener(this)));
			adLoaderBuilder.a(new X_2(new Ba.c_2.a_2().a()));
			adLoaderBuilder.a(new fba(new MainSplashAdListener(this)));
			new za.c_2(this, adLoaderBuilder.Y()).a(new za.d_2.a_2().a());
		} catch (RemoteException e) {
			Sa.d_2.c("Failed to build AdLoader.", e);
		}
	}

	/**
	 * Opens MainFamilyActiivty; a second tap within a second does nothing.
	 */
	public static void handleFirstClick(MainsplshActivity activity) {
		if (activity.clickPending) {
			return;
		}
		activity.clickPending = true;
		activity.startActivity(new Intent(activity, MainFamilyActiivty.class));
		new Handler().postDelayed(new MainSplashResetFlagRunnable(activity), 1000);
	}

	/**
	 * Opens the privacy page in WebActivity.
	 */
	public static void handleSecondClick(MainsplshActivity activity) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra(WebActivity.EXTRA_URL, AppConfig.privacyLink);
		activity.startActivity(intent);
	}

	public static FrameLayout getAdContainer(MainsplshActivity activity) {
		return activity.nativeAdContainer;
	}

	public static void populateAd(MainsplshActivity activity, j_2 unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
		ActShareImage.bindNativeAd(new MainSplashAdCallback(activity), unifiedNativeAd, unifiedNativeAdView);
	}

	/**
	 * True when an active network is connected or connecting.
	 */
	public boolean isNetworkAvailable() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
}
