package best.live_wallpapers.ganesh_live_wallpaper_2014;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the settings screen's own interstitial the first time it loads.
 */
public class SettingsAdListener extends AdListener
{
	private final GaneshSettingsActivity activity;

	public SettingsAdListener(GaneshSettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded()
	{
		// The flag is set before show, so a later load never shows the ad again on this screen.
		if (!activity.interstitialShown) {
			activity.interstitialShown = true;
			activity.interstitialAd.show();
		}
	}
}
