// Stand-in for the ad service's SDK (not the real one): the splash settings, which the stand-in never shows.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme { DEEP_BLUE }

	public enum Orientation { PORTRAIT }

	/**
	 * The setters ignore their arguments in this stub.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
