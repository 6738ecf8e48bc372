/*
 * Shows recommended apps as native ads. onCreate reuses the ringtone grid layout and asks for six
 * ads with 150x150 images. On success the listener fills the grid with each ad's title, its image
 * above the text, and a tap sends that ad's click. On failure the grid stays empty and the name
 * label shows a message instead.
 */
package com.veltarex.rkjr;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

/**
 * Recommended apps: native ads listed by title and image; a tap sends the ad's click.
 */
public class RecomendedActivity extends Activity {
	/**
	 * Built at field initialisation, before onCreate, with only this activity as context.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	GridView gridView;
	TextView ringtoneName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtones_gridview);
		gridView = findViewById(R.id.GVRingtones);
		ringtoneName = findViewById(R.id.ringtoneName);
		// The listener is a field initialised before onCreate runs, so it is already non-null
		// here.
		startAppNativeAd.loadAd(new NativeAdPreferences()
				.setAdsNumber(6)
				.setAutoBitmapDownload(true)
				.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), nativeAdListener);
	}

	/**
	 * Field initialisers run in declaration order, before onCreate, so both this and
	 * startAppNativeAd exist when loadAd is called.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			// Wraps the ad object's own list. simple_list_item_1 is a bare TextView, which the
			// cast in getView relies on.
			gridView.setAdapter(new ArrayAdapter<NativeAdDetails>(RecomendedActivity.this, android.R.layout.simple_list_item_1, startAppNativeAd.getNativeAds()) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView cell = (TextView) super.getView(position, convertView, parent);
					cell.setText(getItem(position).getTitle());
					// The second argument is the top slot, so the ad image sits above the title.
					cell.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), getItem(position).getImageBitmap()), null, null);
					return cell;
				}
			});
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					((NativeAdDetails) parent.getItemAtPosition(position)).sendClick(RecomendedActivity.this);
				}
			});
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			// The grid layout's name label doubles as the status line.
			ringtoneName.setText("No recommended apps found!!!");
		}
	};
}
