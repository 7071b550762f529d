package best.live_wallpapers.ganesh_live_wallpaper_2014;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the launch screen's interstitial: once it is closed, the minute's timer starts, and
 * the ad is loaded again only when it ends.
 */
public class LaunchAdListener extends AdListener
{
	/**
	 * The timer that it starts is the launch screen's own, GaneshlaunchActivity.countDownTimer.
	 */
	public LaunchAdListener(GaneshlaunchActivity activity)
	{
	}

	@Override
	public void onAdClosed()
	{
		// The launch screen owns this static timer. The interstitial is reloaded only by the
		// timer's onFinish.
		GaneshlaunchActivity.countDownTimer.start();
	}
}
