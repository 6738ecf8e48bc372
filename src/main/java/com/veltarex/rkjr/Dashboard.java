package com.veltarex.rkjr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.melodiustonesapps.Database.DBAdapter;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.IOException;
import java.util.ArrayList;

public class Dashboard extends Activity{
	
	//Array of ringtones resource
	static String[] ringToneName={"1. Aati Kunj Vihari","2. Are Dwarpalo","3. Baanke Bihari ki","4. Chhoti Chhoti Gaiya","5. Radhe Radhe"
								 ,"6. Kanha ne makhan","7. Arti kunj bihari","8. Hare krishana","9. Govind bolo hari gopal"
								 ,"10. Shree krishna govind hare","11. Varsane wali radhe","12. Sri Krishana mantra","13. Flute"
								 ,"14. Radhe krishan ki alokik","15. Hare rama hare krishna","16. Temple Bell","17. Shankh Sound"};
	
	/**
	 * Parallel to ringToneName: index i here is the raw resource for entry i there, and the
	 * seeding loop indexes this array by ringToneName.length, so both must keep the same length
	 * and order (17 entries each).
	 */
	static int[] ringTone={R.raw.aatri_kunj_bihari_ki,R.raw.are_dwarpalon,R.raw.baanke_bihari_ki_dekh_chatta,R.raw.chhoti_chhoti_gaiya,R.raw.radhe_radhe
	       			   ,R.raw.ring1,R.raw.ring2,R.raw.ring3,R.raw.ring4,R.raw.ring5,R.raw.ring6,R.raw.ring7,R.raw.ring8,R.raw.ring9,R.raw.ring10
	       			   ,R.raw.bell,R.raw.shankhsound};
	DBAdapter dbAdapter;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAd = null;
	private ImageView imgFreeApp = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The SDK is initialised before the splash and slider calls below, which depend on it.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		try
		{
			// Ad failures here are only logged, so the dashboard still loads when the splash
			// cannot be shown.
			StartAppAd.showSplash(this, savedInstanceState, new SplashConfig()
	   		.setTheme(SplashConfig.Theme.DEEP_BLUE)
	   		.setAppName(getString(R.string.app_name))
	   		.setLogo(R.drawable.splash_icon)
	   		.setOrientation(SplashConfig.Orientation.PORTRAIT));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_dashboard);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//native ads component
		imgFreeApp = findViewById(R.id.imgFreeApp);
		//end

		//start app slider
		try {
			StartAppAd.showSlider(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//load native adds
		startAppNativeAd.loadAd(new NativeAdPreferences()
				.setAdsNumber(1)
				.setAutoBitmapDownload(true)
				.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), nativeAdListener);

		// If the constructor or open fails, the row-count call below throws, that error is caught,
		// and nothing is inserted.
		try
		{
			//Database adapter class object creation
			dbAdapter=new DBAdapter(Dashboard.this);
			dbAdapter.open();
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		//insertion of ringtones in Database application first launch
		try {
			// Seeding runs only when the table is empty, so relaunching never duplicates rows.
			Cursor rows=dbAdapter.getTableRowCount();
			int rowCount=rows.getCount();
			rows.close();
			if(rowCount>0)
			{
				dbAdapter.close();
				return;
			}
			else
			{	
				for(int i=0;i<ringToneName.length;i++)
				{
					// The resource id is stored as a decimal string, which FavoritesActivity reads
					// back with Integer.parseInt. Each row starts with status "0", while the
					// favorites screen queries status "1".
					dbAdapter.insertRingtonesList(ringToneName[i], String.valueOf(ringTone[i]), "0");
				}
				dbAdapter.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//view needed elements
	//RINGTONES/FAVORITES/RECOMMENDED/SHARE/RATE
	
	/**
	 * Button for ringtone viewing
	 * @param view
	 */
	public void btnRingtone(View view)
	{
		//calling ringtones activity
		Intent ringActivity=new Intent(this, RingtoneActivity.class);
		setActivityForIntent(ringActivity);
	}
	
	/**
	 * Button for favorites viewing
	 * @param view
	 */
	public void btnFavorite(View view)
	{
		//calling favorites activity to load resource
		Intent favActivity=new Intent(this,FavoritesActivity.class);
		setActivityForIntent(favActivity);
	}
	
	/**
	 * Button for application viewing 
	 * @param view
	 */
	public void btnRecommended(View view)
	{
		//calling recommended activity
		Intent recActivity=new Intent(this, RecomendedActivity.class);
		setActivityForIntent(recActivity);
	}

	/**
	 * Mange share option
	 * @param view
	 */
	public void btnShare(View view)
	{	
		//native add ad show
		try {
			// With a connection, sharing happens after the interstitial is closed, or at once when
			// none can be shown. Without one, the user gets a toast and nothing is shared.
			if(isNetworkAvailable())
			{
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad ad) {
						//intent for sharing
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_SUBJECT, "Ringtones App");
						String sAux = "\nLet me recommend you this application\n\n";
						sAux = sAux + "https://play.google.com/store/apps/details?id=com.veltarex.rkjr \n\n";
						i.putExtra(Intent.EXTRA_TEXT, sAux);
						startActivity(Intent.createChooser(i, "Choose one to share app"));
					}
					@Override
					public void adDisplayed(Ad ad) {
					}
					@Override
					public void adClicked(Ad ad) {
					}

					@Override
					public void adNotDisplayed(Ad ad) {
						adHidden(ad);
					}				
				});
			}
			else
			{
				showToast("Network is not available. Please try again later.");
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Feature to Rate app in playstore
	 * @param view
	 */
	public void btnRate(View view)
	{	
		// Offline, the store page opens at once with no ad. Online, it opens from adHidden, or
		// from adNotDisplayed when no ad can be shown.
		if(isNetworkAvailable())
		{
			startAppAd.showAd(new AdDisplayListener() {
				@Override
				public void adHidden(Ad ad) {
					try { //reading app in playstore
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.veltarex.rkjr")));
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				@Override
				public void adDisplayed(Ad ad) {
				}
				@Override
				public void adClicked(Ad ad) {
				}

				@Override
				public void adNotDisplayed(Ad ad) {
					adHidden(ad);
				}				
			});
		}
		else
		{
			try { //reading app in playstore
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.veltarex.rkjr")));
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
	}


    //native add click to app download
    public void freeAppClick(View view){
        // A click before any native ad has arrived is ignored.
        if(nativeAd != null){
            nativeAd.sendClick(Dashboard.this);
        }
    }
	
	//Native ad listener
	private AdEventListener nativeAdListener = new AdEventListener(){
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
            // Only the first ad is used, which matches setAdsNumber(1) in the load request.
            if(nativeAdsList.size() > 0){
                nativeAd = nativeAdsList.get(0);
            }
            if(nativeAd != null){
                nativeAd.sendImpression(Dashboard.this);
                if(imgFreeApp != null){
                    imgFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                }
            }
        }
        @Override
		public void onFailedToReceiveAd(Ad ad) {
		}
	};
	
	
	//Activity life cycle management
	@Override
	public void onPause() {
		super.onPause();
		try {
			startAppAd.onPause();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			startAppAd.onResume();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onBackPressed() {
		try {
			// The ad SDK sees the back press before super.onBackPressed finishes the activity.
			startAppAd.onBackPressed();
		} catch (Exception e) {
		}
		super.onBackPressed();
	}
	
	
	// This methods check the network availability.
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This returns null when there is no active network, which the check below handles.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null
		// otherwise check if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	
	public void alertDialogNetwork(){
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Dashboard.this);
		myAlertDialog.setTitle("Info");
		myAlertDialog
				.setMessage("Internet not available, Cross check your internet connectivity and try again");
		// The button has no action of its own. Pressing it only dismisses the dialog.
		myAlertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		myAlertDialog.show();
	}
	
	
	/**
	 * Show toast
	 */
	private void showToast(String string) {
		Toast.makeText(getApplicationContext(), string, Toast.LENGTH_LONG).show();
	}
	
	
	/**
	 * This method set and manage ad especially on different activity
	 * @param desire
	 */
	private void setActivityForIntent(final Intent desire)
	{	
		// Online, the target activity starts after the ad is closed, or at once when no ad can be
		// shown. Offline, it starts at once.
		if(isNetworkAvailable())
		{
			startAppAd.showAd(new AdDisplayListener() {
				@Override
				public void adHidden(Ad ad) {
					startActivity(desire);	
				}
				@Override
				public void adDisplayed(Ad ad) {
				}
				@Override
				public void adClicked(Ad ad) {
				}

				@Override
				public void adNotDisplayed(Ad ad) {
					startActivity(desire);
				}				
			});
		}
		else
		{
			startActivity(desire);
		}
	}
	
}
