package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.view.View;

/**
 * Searches the store for the promoted app named in the launch screen's ad area.
 */
public class BorderClickListener extends MoreClickListener
{
	public BorderClickListener(GaneshlaunchActivity activity)
	{
		super(activity);
	}

	@Override
	String storePage(View view)
	{
		// The clicked view is ignored and the query is the ad area's text, so the activity must be
		// the launch screen.
		return storeSearch(((GaneshlaunchActivity) activity).adAppNameText.getText());
	}
}
