// Stand-in for the ad service's SDK (not the real one): online it delivers the number of ads asked for, each
// with a plain bitmap of the asked size; offline it reports a failure.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	private final Context context;
	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	// Keeps the context only: callers build this before their activity is attached.
	public StartAppNativeAd(Context context) {
		this.context = context;
	}

	/**
	 * Answers at once from a connectivity check with made-up ads; the real SDK fetches ads over
	 * the network and calls back later.
	 */
	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		nativeAds.clear();
		NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {
			listener.onFailedToReceiveAd(this);
			return;
		}
		for (int i = 1; i <= preferences.adsNumber; i++) {
			int size = preferences.imageSize.size;
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.rgb(0, 120, 215));
			nativeAds.add(new NativeAdDetails("App " + i, bitmap));
		}
		listener.onReceiveAd(this);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
