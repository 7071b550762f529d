/*
 * A click starts GaneshSettingsActivity through an explicit intent that the launch activity given
 * to the constructor both builds and sends.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen.
 */
public class OpenSettingsListener implements View.OnClickListener
{
	private final GaneshlaunchActivity activity;

	public OpenSettingsListener(GaneshlaunchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.startActivity(new Intent(activity, GaneshSettingsActivity.class));
	}
}
