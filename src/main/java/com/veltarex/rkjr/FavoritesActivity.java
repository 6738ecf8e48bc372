/*
 * Shows in a grid the ringtones that the database marks as favorite, and keeps a static
 * MediaPlayer whose playback follows the activity lifecycle. onCreate opens the DBAdapter and
 * loads rows with status "1" into two index-aligned arrays of names and raw resource ids. It then
 * either installs a CustomeFavoritesGridAdapter or hides the grid and shows a message. refresh
 * reloads the arrays and repeats that choice; onPause, onResume and onBackPressed pause, restart
 * or release the player.
 */
package com.veltarex.rkjr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melodiustonesapps.Database.DBAdapter;
import com.startapp.android.publish.StartAppAd;

@SuppressLint("ValidFragment")
public class FavoritesActivity extends Activity{
	
	/**
	 * Static and recreated on every onCreate; it is released when the activity finishes or on back
	 * press.
	 */
	public static MediaPlayer mediaPlayer;
	
	public static final String ARG_SECTION_NUMBER = "section_number";
	LinearLayout LLringtones;
	String[] favoriteRingtoneName;
	int[] favoriteRingtoneRawAddress;
	TextView ringtoneName;
	Activity activity;
	GridView gridView;
	DBAdapter dbAdapter;
	ImageView imgRefresh;
	static StartAppAd startAppAd;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.ringtones_gridview);
    	
    	try
		{
    		//Database adapter class object creation
			dbAdapter=new DBAdapter(this); 
			dbAdapter.open();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
    	
    	try
		{
    		//it fetch list from database and provides in form of array to show
			getFavoritesRingtones("1");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
    	
    	gridView=findViewById(R.id.GVRingtones);
    	ringtoneName=findViewById(R.id.ringtoneName);
    	imgRefresh=findViewById(R.id.imgRefresh);
    	imgRefresh.setVisibility(View.GONE);
    	// The grid gets an adapter only when at least one favorite row was read; otherwise the
    	// name text view shows the empty message instead.
    	if (favoriteRingtoneName.length>0)
    	{
    		gridView.setAdapter(new CustomeFavoritesGridAdapter(gridView,favoriteRingtoneName,favoriteRingtoneRawAddress,ringtoneName,this));
		}
    	else
    	{
    		gridView.setVisibility(View.INVISIBLE);
    		ringtoneName.setVisibility(View.VISIBLE);
    		ringtoneName.setText("No favorite list found!!!");
    	}
    	mediaPlayer=new MediaPlayer();
    	mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    	
    	try {
			startAppAd=new StartAppAd(this);
			//showing slider
			StartAppAd.showSlider(this);
		} catch (Exception e) {
			 e.printStackTrace();
		}	
    }
    
    //refresh favorite list page
    public void refresh()
    {
    	try
		{
			getFavoritesRingtones("1");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
    	if (favoriteRingtoneName.length>0)
    	{
    		// The adapter is cleared before a new one is built from the freshly loaded arrays.
    		gridView.setAdapter(null);
    		gridView.setAdapter(new CustomeFavoritesGridAdapter(gridView,favoriteRingtoneName,favoriteRingtoneRawAddress,ringtoneName,this));
		}
    	else
    	{
    		gridView.setVisibility(View.INVISIBLE);
    		ringtoneName.setVisibility(View.VISIBLE);
    		ringtoneName.setText("No favorite list found!!!");
    	}
    }
    
    //fetch favorites ringtones (getting objects array set in database)
    private void getFavoritesRingtones(String status)
	{
		try 
		{
			favoriteRingtoneName=null;
			favoriteRingtoneRawAddress=null;
			// Status "1" selects favorites, while Dashboard first inserts every ringtone with "0".
			// Column 3 holds the raw id as text, because Dashboard stores it with String.valueOf,
			// so parseInt turns it back into an int.
			Cursor cur= dbAdapter.getFavoriteRingtones(status);
			cur.moveToFirst();
			if (cur.getCount()>0)
			{
				favoriteRingtoneName=new String[cur.getCount()];
				favoriteRingtoneRawAddress=new int[cur.getCount()];
				for(int i=0;i<cur.getCount();i++)
				{
					// Row i fills entry i of both arrays, so a name and its raw id share the same
					// index.
					cur.moveToPosition(i);
					favoriteRingtoneName[i]=cur.getString(1);
					favoriteRingtoneRawAddress[i]=Integer.parseInt(cur.getString(3));
				} 
			}
			else
			{
				// Empty arrays instead of null let the length checks in onCreate and refresh take
				// the empty-list branch.
				favoriteRingtoneName=new String[0];
				favoriteRingtoneRawAddress=new int[0];
			}
			cur.close();
		} 
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}
    
    
    @Override
    protected void onPause() {
    	super.onPause();
    	try {
			if(mediaPlayer!=null)
			{
				mediaPlayer.pause();
				// Released only when finishing; a merely paused player is started again in
				// onResume.
				if(isFinishing())
				{
					mediaPlayer.release();
				}
			}	
		} 
    	catch (IllegalStateException e) 
    	{
			e.printStackTrace();
		}
    	
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	try {
			startAppAd.onResume();
			// Restarts playback paused in onPause; any failure here is caught and printed.
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void onBackPressed()
    {
    	try {
			// Pausing and releasing before finish stops playback at once when leaving with the
			// back key.
			mediaPlayer.pause();
			mediaPlayer.release();
			finish();
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
