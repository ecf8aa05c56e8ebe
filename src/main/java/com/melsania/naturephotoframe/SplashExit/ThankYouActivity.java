/*
 * Shows a fullscreen thank-you screen whose home image forwards clicks to
 * ThankYouFinishClickListener, built with this activity.
 */
package com.melsania.naturephotoframe.SplashExit;

import app.listeners.ThankYouFinishClickListener;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import base.BaseActivity;

import com.melsania.naturephotoframe.R;

public class ThankYouActivity extends BaseActivity {
	public ImageView iv_home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thankyou);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		iv_home = (ImageView) findViewById(R.id.iv_home);

		iv_home.setOnClickListener(new ThankYouFinishClickListener(this));
	}



}
