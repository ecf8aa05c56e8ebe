package com.melsania.naturephotoframe.SplashExit;

import app.listeners.SplashAdCallback;
import app.listeners.SplashContinueRunnable;
import app.listeners.SplashShowAdRunnable;

import ads.AdRequest;
import ads.LoadingDialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melsania.naturephotoframe.R;

/**
 * Launcher screen: requests an interstitial and, after SPLASH_DELAY, shows it if it has loaded.
 * When it closes, or when none has loaded, SplashContinueRunnable moves on to StartActivity.
 */
public class SplashActivity extends AppCompatActivity {
	public static final long SPLASH_DELAY = 3000;

	public LoadingDialog interstitial;
	public Handler handler;
	public SplashShowAdRunnable pendingShowAd;
	// True while this screen is in the foreground; SplashContinueRunnable only moves on then.
	public boolean canContinue = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		interstitial = new LoadingDialog(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_splash));
		interstitial.setAdListener(new SplashAdCallback(this));
		interstitial.delegate.loadAd(new AdRequest.Builder().build().request);

		handler = new Handler();
		pendingShowAd = new SplashShowAdRunnable(this);
		handler.postDelayed(pendingShowAd, SPLASH_DELAY);
	}

	@Override
	public void onResume() {
		super.onResume();
		canContinue = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		canContinue = false;
	}

	/**
	 * Shows the interstitial once it has loaded (its close calls this again); otherwise continues.
	 */
	public static void showAd(SplashActivity activity) {
		if (activity.interstitial.isLoaded()) {
			activity.interstitial.delegate.show();
		} else {
			new SplashContinueRunnable(activity).run();
		}
	}

	/**
	 * Drops the delayed showAd if it is still pending, so the splash moves on only once.
	 */
	public static void markSplashDone(SplashActivity activity) {
		activity.handler.removeCallbacks(activity.pendingShowAd);
	}
}
