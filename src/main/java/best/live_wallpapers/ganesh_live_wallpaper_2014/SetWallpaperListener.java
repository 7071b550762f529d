/*
 * A click sends the live wallpaper change action from the launch activity, with an extra that
 * names this app's wallpaper service.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system's live wallpaper chooser on this app's wallpaper.
 */
public class SetWallpaperListener implements View.OnClickListener
{
	private final GaneshlaunchActivity activity;

	public SetWallpaperListener(GaneshlaunchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		// GaneshMainService is the service whose onCreateEngine returns the GaneshWallpaperEngine
		// that draws the wallpaper.
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, GaneshMainService.class));
		activity.startActivity(intent);
	}
}
