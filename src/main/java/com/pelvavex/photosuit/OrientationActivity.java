/*
 * Lets the user pick portrait or landscape, saving 0 or 1 under the ORIENTATION preference, then
 * runs processDirectAd and, once it reports finished, returns RESULT_OK with the launching
 * intent's extras copied back.
 */
package com.pelvavex.photosuit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.utils.Utils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class OrientationActivity extends AdBaseActivity {

	private FrameLayout portraitLayout;
	private LinearLayout landscapeLayout;
	private Bundle extras;
	/**
	 * Views are compared by identity; taps on any other view do nothing.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == portraitLayout){
				Utils.setPref(getActivityContext(), "ORIENTATION",0);
				saveOrientationAndFinish();
			}else if(v == landscapeLayout){
				Utils.setPref(getActivityContext(), "ORIENTATION",1);
				saveOrientationAndFinish();
			}
		}
	};

	private void saveOrientationAndFinish() {
		final Intent result = new Intent();
		// Intent.putExtras does not accept a null bundle, so it is skipped when launched without extras.
		if (extras != null)
			result.putExtras(extras);
		// setResult and finish wait in the callback, so the screen stays open until the ad flow
		// says it is finished.
		processDirectAd(getActivityContext(), new InterstitialCallback() {
			@Override
			public void onFinished() {
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}

	private void readExtras(){
		// Read once in onCreate; this is null when the activity was started without extras.
		extras = getIntent().getExtras();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oriantation);
		readExtras();
		portraitLayout = (FrameLayout) findViewById(R.id.ll_port);
		landscapeLayout = (LinearLayout) findViewById(R.id.ll_land);

		portraitLayout.setOnClickListener(clickListener);
		landscapeLayout.setOnClickListener(clickListener);
		// With no connection, no banner is set up.
		if(Utils.isInternetConnected(getActivityContext()))
			setupBannerAd(R.id.adLayout);

	}

}
