/*
 * Robolectric tests of the Ringtones, Favorites and Recommended screens, each built from the
 * intent the Dashboard's button actually started. Before each test a media-info provider gives
 * every data source a 100 ms track with no preparation delay, so the shared player can be prepared
 * and started. Long presses call the grid's listener directly, taps go through the grid's shadow,
 * and results are read from player state, labels, adapter contents and the ad log.
 */
package com.veltarex.rkjr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melodiustonesapps.Database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** Favorites, Ringtones and Recommended screens, each opened from the Dashboard's button. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	Dashboard dashboard;

	@Before
	public void startDashboard() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
	}

	<T extends Activity> ActivityController<T> open(Class<T> screen, int button) {
		// Builds the screen from the Dashboard's started intent and runs it to resumed.
		return Robolectric.buildActivity(screen, DashboardTest.click(dashboard, button)).setup();
	}

	static GridView grid(Activity activity) {
		return activity.findViewById(R.id.GVRingtones);
	}

	static String text(Activity activity) {
		return ((TextView) activity.findViewById(R.id.ringtoneName)).getText().toString();
	}

	static void longPress(GridView grid, int position) {
		// Calls the listener directly with a null view, which the adapter never reads. The id
		// equals the position, as getItemId gives.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
	}

	@Test
	public void ringtonesPlayAndMarkFavoritesThatFavoritesThenLists() {
		ActivityController<RingtoneActivity> controller = open(RingtoneActivity.class, R.id.btnRingtone);
		RingtoneActivity ringtones = controller.get();
		// 17 matches the Dashboard's arrays and the seeded rows.
		assertEquals(17, grid(ringtones).getAdapter().getCount());
		// Names are numbered from 1, so position 4 is "5. Radhe Radhe".
		shadowOf(grid(ringtones)).performItemClick(4);
		assertEquals(State.STARTED, shadowOf(FavoritesActivity.mediaPlayer).getState());
		assertEquals("5. Radhe Radhe", text(ringtones));
		longPress(grid(ringtones), 1);
		// Positions 1 and 15 get status "1". Only the last long press's toast is checked.
		longPress(grid(ringtones), 15);
		assertEquals("16. Temple Bell added to favorites", ShadowToast.getTextOfLatestToast());
		// finish() before pause makes isFinishing true in onPause, so the player is released and
		// reaches END.
		ringtones.finish();
		controller.pause();
		assertEquals(State.END, shadowOf(FavoritesActivity.mediaPlayer).getState());
		FavoritesActivity favorites = open(FavoritesActivity.class, R.id.btnFavorite).get();
		// The two favorites come back in _id order, so item 0 is position 1's "2. Are Dwarpalo".
		assertEquals(2, grid(favorites).getAdapter().getCount());
		assertEquals("2. Are Dwarpalo", grid(favorites).getAdapter().getItem(0));
	}

	@Test
	public void favoritesPlayRemoveAndGoBack() throws Exception {
		DBAdapter dbAdapter = new DBAdapter(dashboard).open();
		// Marks two rows as favorites straight in the database before the screen opens. The screen
		// then lists "16. Temple Bell" at position 1.
		dbAdapter.updateRingtoneStatus(String.valueOf(R.raw.ring1), "1");
		dbAdapter.updateRingtoneStatus(String.valueOf(R.raw.bell), "1");
		ActivityController<FavoritesActivity> controller = open(FavoritesActivity.class, R.id.btnFavorite);
		FavoritesActivity favorites = controller.get();
		GridView grid = grid(favorites);
		shadowOf(grid).performItemClick(1);
		// Pause, then resume, checks that FavoritesActivity pauses the shared player and starts it
		// again.
		controller.pause();
		assertEquals(State.PAUSED, shadowOf(FavoritesActivity.mediaPlayer).getState());
		controller.resume();
		assertEquals(State.STARTED, shadowOf(FavoritesActivity.mediaPlayer).getState());
		assertEquals("16. Temple Bell", text(favorites));
		// Removing item 0 refreshes the list to the one favorite left.
		longPress(grid, 0);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("16. Temple Bell", grid.getAdapter().getItem(0));
		// Removing the last favorite hides the grid and shows the empty message.
		longPress(grid, 0);
		assertEquals(View.INVISIBLE, grid.getVisibility());
		assertEquals("No favorite list found!!!", text(favorites));
		// Back on favorites releases the player and finishes the screen.
		favorites.onBackPressed();
		assertEquals(State.END, shadowOf(FavoritesActivity.mediaPlayer).getState());
		assertTrue(favorites.isFinishing());
	}

	@Test
	public void noFavoritesShowsMessage() {
		// No row has status "1" in this test, so the screen opens empty.
		FavoritesActivity favorites = open(FavoritesActivity.class, R.id.btnFavorite).get();
		assertEquals(View.INVISIBLE, grid(favorites).getVisibility());
		assertEquals("No favorite list found!!!", text(favorites));
	}

	@Test
	public void recommendedListsAdsAndSendsClickOnlineAndSaysNoneOffline() {
		RecomendedActivity recommended = open(RecomendedActivity.class, R.id.btnRecommended).get();
		GridView grid = grid(recommended);
		assertTrue(grid.getAdapter().getCount() > 0);
		// The stub names its first ad "App 1", so the first cell shows that title.
		assertEquals("App 1", ((TextView) grid.getChildAt(0)).getText().toString());
		shadowOf(grid).performItemClick(0);
		assertEquals("click App 1", DashboardTest.lastAdLog());
		DashboardTest.offline();
		// A second open while offline gets a failed load, and the message replaces the grid.
		assertEquals("No recommended apps found!!!", text(open(RecomendedActivity.class, R.id.btnRecommended).get()));
	}
}
