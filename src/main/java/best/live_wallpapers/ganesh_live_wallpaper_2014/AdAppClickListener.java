package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.view.View;
import android.widget.Button;

/**
 * Searches the store for the promoted app named on the clicked exit-screen button.
 */
public class AdAppClickListener extends MoreClickListener
{
	public AdAppClickListener(ExitLayout activity)
	{
		super(activity);
	}

	@Override
	String storePage(View view)
	{
		return storeSearch(((Button) view).getText());
	}
}
