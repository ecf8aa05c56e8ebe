package com.melsania.naturephotoframe.SplashExit;

import app.listeners.WebViewErrorClient;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsania.naturephotoframe.R;

/**
 * Shows the web page whose address comes in EXTRA_URL (the privacy page); links within it load in
 * place, as WebViewErrorClient decides.
 */
public class WebActivity extends AppCompatActivity {
	public static final String EXTRA_URL = "url";

	public WebView webView;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewErrorClient(this));
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
