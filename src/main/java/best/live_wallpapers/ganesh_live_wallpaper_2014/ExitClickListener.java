/*
 * A click finishes the ExitLayout given to the constructor, the screen whose exit button carries
 * this listener.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.view.View;

/**
 * Closes the exit screen.
 */
public class ExitClickListener implements View.OnClickListener
{
	private final ExitLayout activity;

	public ExitClickListener(ExitLayout activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
