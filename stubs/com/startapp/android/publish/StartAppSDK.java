// Stand-in for the ad service's SDK (not the real one): initialising it has no visible effect.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * Empty here; the real call initialises the SDK.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
