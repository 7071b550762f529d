package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.os.CountDownTimer;

/**
 * The pause between two showings of the launch screen's interstitial. While it runs, the count of
 * ticks goes up; when it ends, the state is cleared and the interstitial is loaded again.
 */
public class AdCountdownTimer extends CountDownTimer
{
	private final GaneshlaunchActivity activity;

	public AdCountdownTimer(GaneshlaunchActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Set again on every tick, so the flag reads true from the first tick until onFinish.
		GaneshlaunchActivity.adTimerRunning = true;
		GaneshlaunchActivity.adTimerCount++;
	}

	@Override
	public void onFinish()
	{
		GaneshlaunchActivity.adTimerRunning = false;
		GaneshlaunchActivity.adTimerCount = 0;
		// The launch screen's interstitial is loaded again only here, when the pause ends.
		GaneshlaunchActivity.interstitialAd.loadAd(activity.adRequest);
	}
}
