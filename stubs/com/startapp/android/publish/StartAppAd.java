// Stand-in for the ad service's SDK (not the real one): an interstitial is loaded on resume when online, and
// showing it reports displayed then hidden at once, or not displayed when none was loaded; splash, slider and
// the other lifecycle calls have no visible effect.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {
	private final Context context;
	private boolean loaded;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * Shows nothing and calls back at once; the real SDK reports hidden only after the user closes
	 * the shown ad.
	 */
	public void showAd(AdDisplayListener listener) {
		if (!loaded) {
			listener.adNotDisplayed(this);
			return;
		}
		listener.adDisplayed(this);
		listener.adHidden(this);
	}

	public void onPause() {
	}

	public void onResume() {
		NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		loaded = networkInfo != null && networkInfo.isConnected();
	}

	public void onBackPressed() {
	}
}
