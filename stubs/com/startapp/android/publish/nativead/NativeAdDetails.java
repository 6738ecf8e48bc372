// Stand-in for the ad service's SDK (not the real one): one native ad; its click and impression are logged.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class NativeAdDetails {
	private final String title;
	private final Bitmap imageBitmap;

	NativeAdDetails(String title, Bitmap imageBitmap) {
		this.title = title;
		this.imageBitmap = imageBitmap;
	}

	public String getTitle() {
		return title;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	public void sendImpression(Context context) {
		Log.i("StartApp", "impression " + title);
	}

	/**
	 * Only logs here; the real SDK reports the click and opens the ad.
	 */
	public void sendClick(Context context) {
		Log.i("StartApp", "click " + title);
	}
}
