/*
 * Wallpaper service that builds a new GaneshWallpaperEngine on each onCreateEngine call, keeping
 * only the latest one in a field that onDestroy clears.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.service.wallpaper.WallpaperService;

public class GaneshMainService extends WallpaperService
{

	private GaneshWallpaperEngine engine;

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine()
	{
		System.out.println("Service: onCreateEngine");
		engine = new GaneshWallpaperEngine(this);
		return engine;
	}

	@Override
	public void onDestroy()
	{
		engine = null;
		super.onDestroy();
	}
}
