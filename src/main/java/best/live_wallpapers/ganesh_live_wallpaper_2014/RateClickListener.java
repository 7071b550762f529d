package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.view.View;

/**
 * Opens this app's own store page, where it can be rated, from the launch and exit screens.
 */
public class RateClickListener extends MoreClickListener
{
	public RateClickListener(Activity activity)
	{
		super(activity);
	}

	@Override
	String storePage(View view)
	{
		return "market://details?id=" + activity.getPackageName();
	}
}
