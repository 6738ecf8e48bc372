/*
 * Grid adapter and tap handler for a list of ringtones, used on both the all-ringtones and the
 * favorites screen. The constructor makes itself the grid's click and long-click listener. A tap
 * plays the raw resource at that position through the static FavoritesActivity.mediaPlayer, which
 * the hosting activity must create first. A long press writes the ringtone's status to the
 * database: "0" when hosted by FavoritesActivity, which then refreshes, and "1" elsewhere, with a
 * toast.
 */
package com.veltarex.rkjr;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.melodiustonesapps.Database.DBAdapter;

/**
 * One cell per ringtone name. A tap plays the ringtone on the shared FavoritesActivity.mediaPlayer and shows
 * its name; a long press takes it off the favorites on FavoritesActivity and marks it a favorite elsewhere.
 */
public class CustomeFavoritesGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Parallel to ringtoneRawAddress: index i of both must describe the same ringtone. Only this
	 * array's length sets the cell count.
	 */
	String[] ringtoneNames;
	int[] ringtoneRawAddress;
	/**
	 * Label outside the grid that shows the name of the ringtone last started.
	 */
	TextView ringtoneName;
	Activity activity;

	public CustomeFavoritesGridAdapter(GridView gridView, String[] ringtoneNames, int[] ringtoneRawAddress, TextView ringtoneName, Activity activity) {
		this.ringtoneNames = ringtoneNames;
		this.ringtoneRawAddress = ringtoneRawAddress;
		this.ringtoneName = ringtoneName;
		this.activity = activity;
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);
	}

	@Override
	public int getCount() {
		return ringtoneNames.length;
	}

	@Override
	public Object getItem(int position) {
		return ringtoneNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The grid hands back cells that getView made earlier. Every cell is a TextView, so the
		// cast on a recycled view holds.
		TextView cell = convertView == null ? new TextView(activity) : (TextView) convertView;
		cell.setText(ringtoneNames[position]);
		return cell;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// setDataSource is allowed only in the idle state. reset brings the player back there
			// from any earlier play, so a second tap during playback switches tracks.
			FavoritesActivity.mediaPlayer.reset();
			FavoritesActivity.mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + ringtoneRawAddress[position]));
			// Synchronous prepare: start below runs only once the data is ready.
			FavoritesActivity.mediaPlayer.prepare();
			FavoritesActivity.mediaPlayer.start();
			// The label changes only after start succeeds. On any failure the stack trace is
			// printed and the old name stays.
			ringtoneName.setText(ringtoneNames[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The host screen picks the direction of the change: on favorites a long press removes
			// the ringtone, elsewhere it adds it.
			boolean onFavorites = activity instanceof FavoritesActivity;
			// Stores the raw id as decimal text, the same form the rows hold, so
			// updateRingtoneStatus can match it.
			new DBAdapter(activity).open().updateRingtoneStatus(String.valueOf(ringtoneRawAddress[position]), onFavorites ? "0" : "1");
			if (onFavorites) {
				((FavoritesActivity) activity).refresh();
			} else {
				Toast.makeText(activity, ringtoneNames[position] + " added to favorites", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning true marks the long press as handled.
		return true;
	}
}
