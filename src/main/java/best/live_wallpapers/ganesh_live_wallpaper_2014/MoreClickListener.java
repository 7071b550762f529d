package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store on a search for more live wallpapers. Subclasses name another store page.
 */
public class MoreClickListener implements View.OnClickListener
{
	final Activity activity;

	public MoreClickListener(Activity activity)
	{
		this.activity = activity;
	}

	static String storeSearch(CharSequence query)
	{
		return "market://search?q=" + Uri.encode(query.toString());
	}

	/**
	 * The store page that a click on the view opens.
	 */
	String storePage(View view)
	{
		return storeSearch(activity.getString(R.string.more_query));
	}

	@Override
	public void onClick(View view)
	{
		// Opening a market: link needs an app that handles it; if none does, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(view))));
	}
}
