package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.view.View;

/**
 * Shares the app from the launch screen's share image and share text.
 */
public class ShareClickListener implements View.OnClickListener
{
	private final GaneshlaunchActivity activity;

	public ShareClickListener(GaneshlaunchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// The clicked view is ignored; the launch screen builds the share.
		activity.shareApp();
	}
}
