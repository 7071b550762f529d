/*
 * Settings screen for the wallpaper. It loads the preference XML, shows a banner ad, may show the
 * launch screen's interstitial, and keeps each list preference's summary in step with its stored
 * value. onCreate finds the five ListPreferences and fills their summaries from the default
 * SharedPreferences. After that, onSharedPreferenceChanged refreshes the one whose key changed.
 * The change listener registered in onCreate is removed in onDestroy.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("InlinedApi")
public class GaneshSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener
{
	InterstitialAd interstitialAd;
	private ListPreference flowersNumberPreference;
	private ListPreference flowersSpeedPreference;
	private ListPreference ganeshBackgroundPreference;
	private ListPreference mainBackgroundPreference;
	ListPreference flowersColorPreference;
	boolean interstitialShown = false;

	/**
	 * Maps a stored flower count to its label. A value other than "50", "20" or "10" leaves the
	 * label empty, so the summary reads "prefix: ".
	 */
	private void setFlowersNumberSummary(String value) {
		String summary = "";
		if( value.equals("50")) {
			summary = getString( R.string.flowers_number_many);
		} else if( value.equals("20")) {
			summary = getString( R.string.flowers_number_normal);
		} else if( value.equals("10")) {
			summary = getString( R.string.flowers_number_few);
		}
		String title = getString( R.string.flowers_number_summary_prefix);
		flowersNumberPreference.setSummary( title+": "+summary);
	}
	
	/**
	 * Here the larger stored number gets the slower label ("10" fast, "50" slow). Any other value
	 * gives an empty label after the prefix.
	 */
	private void setFlowersSpeedSummary(String value) {
		String summary = "";
		if( value.equals("10")) {
			summary = getString( R.string.flowers_speed_fast);
		} else if( value.equals("20")) {
			summary = getString( R.string.flowers_speed_medium);
		} else if( value.equals("50")) {
			summary = getString( R.string.flowers_speed_slow);
		}
		String title = getString( R.string.flowers_falling_speed_summary_prefix);
		flowersSpeedPreference.setSummary( title+": "+summary);
	}
	
	/**
	 * Accepts "0" to "2"; any other value leaves only the prefix and ": ".
	 */
	private void setGaneshBackgroundSummary(String value) 
	{
		String summary = "";
		
		if( value.equals("0"))
		{
			summary = getString( R.string.ganesh_bg_1);
		}
		else if( value.equals("1"))
		{
			summary = getString( R.string.ganesh_bg_2);
		}
		else if( value.equals("2"))
		{
			summary = getString( R.string.ganesh_bg_3);
		}
		
		String title = getString( R.string.ganesh_bg_summary_prefix);
		ganeshBackgroundPreference.setSummary( title+": "+summary);
	}
	
	/**
	 * Accepts "0" to "4"; any other value leaves only the prefix and ": ".
	 */
	private void setMainBackgroundSummary(String value)
	{
		String summary = "";
		
		if( value.equals("0"))
		{
			summary = getString( R.string.main_bg_1);
		}
		else if( value.equals("1"))
		{
			summary = getString( R.string.main_bg_2);
		}
		else if( value.equals("2"))
		{
			summary = getString( R.string.main_bg_3);
		}
		else if( value.equals("3"))
		{
			summary = getString( R.string.main_bg_4);
		}
		else if( value.equals("4"))
		{
			summary = getString( R.string.main_bg_5);
		}
		
		String title = getString( R.string.bg_summary_prefix);
		mainBackgroundPreference.setSummary( title+": "+summary);
	}
	
	/**
	 * Accepts "0" to "5"; any other value leaves only the prefix and ": ".
	 */
	private void setFlowersColorSummary(String value)
	{
		String summary = "";
		
		if( value.equals("0"))
		{
			summary = getString( R.string.flowers_bg_1);
		}
		else if( value.equals("1"))
		{
			summary = getString( R.string.flowers_bg_2);
		}
		else if( value.equals("2"))
		{
			summary = getString( R.string.flowers_bg_3);
		}
		else if( value.equals("3"))
		{
			summary = getString( R.string.flowers_bg_4);
		}
		else if( value.equals("4"))
		{
			summary = getString( R.string.flowers_bg_5);
		}
		else if( value.equals("5"))
		{
			summary = getString( R.string.flowers_bg_6);
		}
		
		String title = getString( R.string.flowers_bg_summary_prefix);
		flowersColorPreference.setSummary( title+": "+summary);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource( R.xml.ganesh_setting);
		setContentView(R.layout.ganesh_main);
		
		// Shows the shared interstitial when the timer is idle (not running, count 0) or running
		// with a positive count. The mixed states skip it: running with count 0, or stopped with a
		// count above 0. It reads the static that GaneshlaunchActivity.onCreate assigns, so that
		// activity must have run first.
		if( (!GaneshlaunchActivity.adTimerRunning && GaneshlaunchActivity.adTimerCount ==0) || (GaneshlaunchActivity.adTimerRunning && GaneshlaunchActivity.adTimerCount>0))
		{
			if(GaneshlaunchActivity.interstitialAd.isLoaded())
			{
				GaneshlaunchActivity.interstitialAd.show();
			}
		}

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		// These lookups must come before the summary setters below, which dereference these
		// fields.
		flowersNumberPreference = (ListPreference) findPreference("flowers_number");
		flowersSpeedPreference = (ListPreference) findPreference("flowers_falling_speed");
		ganeshBackgroundPreference = (ListPreference) findPreference("ganesh_background");
		mainBackgroundPreference = (ListPreference) findPreference("main_background");
		flowersColorPreference = (ListPreference) findPreference("flowers_color");
		
		// Each default applies only when the key is absent, so with nothing stored the speed
		// summary shows the medium label for "20".
		setFlowersSpeedSummary(prefs.getString("flowers_falling_speed", "20"));
		setFlowersNumberSummary(prefs.getString("flowers_number", "10"));
		setGaneshBackgroundSummary(prefs.getString("ganesh_background", "0"));
		setMainBackgroundSummary(prefs.getString("main_background", "0"));
		setFlowersColorSummary(prefs.getString("flowers_color", "0"));		

		// Create the adView.
		AdView adView = this.findViewById(R.id.adView);

		// Only the emulator is registered as a test device, and the same request is reused for
		// this screen's own interstitial below.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		// The interstitial created here is separate from GaneshlaunchActivity's static one and
		// reports its events to a SettingsAdListener holding this activity.
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		// Add the listener for the interstitial's events.
		interstitialAd.setAdListener(new SettingsAdListener(this));

		// Request an interstitial ad.
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onDestroy()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.getRepeatCount();
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		// The new value is read from the matching preference object, not from prefs, and keys
		// other than these five are ignored.
		if ( key.equals("flowers_number")) {
			setFlowersNumberSummary(flowersNumberPreference.getValue());
		} else if ( key.equals("flowers_falling_speed")) {
			setFlowersSpeedSummary(flowersSpeedPreference.getValue());
		} else if (key.equals("ganesh_background")) {
			setGaneshBackgroundSummary(ganeshBackgroundPreference.getValue());
		} else if (key.equals("main_background")) {
			setMainBackgroundSummary(mainBackgroundPreference.getValue());
		} else if (key.equals("flowers_color")) {
			setFlowersColorSummary(flowersColorPreference.getValue());
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Returning false leaves the click to the preference's default handling.
		return false;
	}
}
