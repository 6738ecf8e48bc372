/*
 * Lists every ringtone from Dashboard's arrays with the same adapter the favorites screen uses.
 * Because the host is not FavoritesActivity, a long press marks the ringtone a favorite. onCreate
 * puts a new MediaPlayer into FavoritesActivity's static field. onPause pauses it, and releases it
 * only when the activity is finishing.
 */
package com.veltarex.rkjr;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.GridView;

/**
 * All ringtones of Dashboard: a tap plays one on the shared FavoritesActivity.mediaPlayer, a long press marks
 * it a favorite.
 */
public class RingtoneActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtones_gridview);
		GridView gridView = findViewById(R.id.GVRingtones);
		// Dashboard.ringToneName and Dashboard.ringTone are passed as the adapter's parallel name
		// and raw-id arrays.
		gridView.setAdapter(new CustomeFavoritesGridAdapter(gridView, Dashboard.ringToneName, Dashboard.ringTone, findViewById(R.id.ringtoneName), this));
		FavoritesActivity.mediaPlayer = new MediaPlayer();
		// The stream type has to be set before prepare, which happens only on the first tap.
		FavoritesActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			FavoritesActivity.mediaPlayer.pause();
			// Only when finishing: a plain pause, as when another app comes to the front, keeps
			// the player for later use. Tests see State.END after finish() then pause.
			if (isFinishing()) {
				FavoritesActivity.mediaPlayer.release();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
