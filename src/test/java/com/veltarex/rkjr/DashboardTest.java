/*
 * Robolectric tests of the Dashboard screen: window setup, the free-app ad, first-launch seeding
 * of the database, the buttons both online and offline, and the network dialog and back key.
 * offline() clears the active network that the StartApp stubs check, click() returns the intent a
 * button started, and lastAdLog() reads what the NativeAdDetails stub logged. A test that needs no
 * network calls offline() itself before the step that should fail.
 */
package com.veltarex.rkjr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import com.melodiustonesapps.Database.DBAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * Expected store page: the rate button's data and part of the share text.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.veltarex.rkjr";

	/**
	 * A null active network makes the stubs' connectivity checks fail, so ad loads report failure
	 * from then on.
	 */
	static void offline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each click sees only its own, and
	 * gives null when the click started nothing.
	 */
	static Intent click(Dashboard dashboard, int button) {
		dashboard.findViewById(button).performClick();
		return shadowOf(dashboard).getNextStartedActivity();
	}

	/**
	 * Null when nothing was logged. Otherwise the newest entry, since impressions and clicks pile
	 * up under the same tag.
	 */
	static String lastAdLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StartApp");
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startShowsDashboardAndFreeAppAd() {
		// setup drives the activity through create, start and resume.
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		assertTrue(dashboard.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, dashboard.getRequestedOrientation());
		ImageView freeApp = dashboard.findViewById(R.id.imgFreeApp);
		assertNotNull(freeApp.getDrawable());
		// The native-ad stub names its ads "App 1", "App 2" and so on, so this proves the first
		// ad's impression was sent at startup.
		assertEquals("impression App 1", lastAdLog());
		freeApp.performClick();
		assertEquals("click App 1", lastAdLog());
	}

	@Test
	public void freeAppClickBeforeAnyAdIsIgnored() {
		// Offline before the build, so the ad load fails and no ad exists when the image is
		// tapped.
		offline();
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(R.id.imgFreeApp).performClick();
		assertNull(lastAdLog());
	}

	@Test
	public void firstLaunchSeedsRingtonesOnce() throws Exception {
		// Two launches in a row: a count of 17 rather than 34 shows the seeding runs only when the
		// table is empty or not yet seeded.
		Robolectric.buildActivity(Dashboard.class).setup();
		Robolectric.buildActivity(Dashboard.class).setup();
		// Status "0" is every seeded row, since none has been marked a favorite yet.
		Cursor cursor = new DBAdapter(RuntimeEnvironment.getApplication()).open().getFavoriteRingtones("0");
		assertEquals(17, cursor.getCount());
		// Ordered by _id, the last row is the last one seeded. Column 1 holds its name and column
		// 3 its raw id as text.
		cursor.moveToLast();
		assertEquals("17. Shankh Sound", cursor.getString(1));
		assertEquals(String.valueOf(R.raw.shankhsound), cursor.getString(3));
	}

	@Test
	public void screenButtonsOpenTheirActivitiesOnlineAndOffline() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		assertEquals(RingtoneActivity.class.getName(), click(dashboard, R.id.btnRingtone).getComponent().getClassName());
		// Going offline after creation must not block the other screens. The recommended screen
		// shows its failure message itself.
		offline();
		assertEquals(FavoritesActivity.class.getName(), click(dashboard, R.id.btnFavorite).getComponent().getClassName());
		assertEquals(RecomendedActivity.class.getName(), click(dashboard, R.id.btnRecommended).getComponent().getClassName());
	}

	@Test
	public void buttonsStillOpenWhenNoAdCouldBeLoaded() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keep the connected network info so it can be restored after creating the Dashboard
		// offline.
		NetworkInfo online = cm.getActiveNetworkInfo();
		offline();
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// Back online after creation: no ad was loaded, yet the buttons that need the network must
		// still work.
		shadowOf(cm).setActiveNetworkInfo(online);
		assertEquals(RingtoneActivity.class.getName(), click(dashboard, R.id.btnRingtone).getComponent().getClassName());
		assertEquals(Intent.ACTION_CHOOSER, click(dashboard, R.id.btnShare).getAction());
		assertEquals(STORE, click(dashboard, R.id.btnRate).getDataString());
	}

	@Test
	public void shareOnlineOffersChooserAndOfflineToasts() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// The chooser carries the real share intent in EXTRA_INTENT.
		Intent send = click(dashboard, R.id.btnShare).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
		offline();
		// Offline, share starts nothing and a toast explains why.
		assertNull(click(dashboard, R.id.btnShare));
		assertEquals("Network is not available. Please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensStorePageOnlineAndOffline() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		assertEquals(STORE, click(dashboard, R.id.btnRate).getDataString());
		offline();
		// Rate still starts its VIEW intent without a network.
		assertEquals(Intent.ACTION_VIEW, click(dashboard, R.id.btnRate).getAction());
	}

	@Test
	public void backLeavesAndNetworkDialogOnlyCloses() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.alertDialogNetwork();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Info", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the dismiss from the button click take effect before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		dashboard.onBackPressed();
		assertTrue(dashboard.isFinishing());
	}
}
