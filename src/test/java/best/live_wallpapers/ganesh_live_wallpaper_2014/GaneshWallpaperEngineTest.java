package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;

public class GaneshWallpaperEngineTest
{
	/**
	 * The host's part: the engine from GaneshMainService.onCreateEngine, created on a surface that
	 * draws into the bitmap, and made visible.
	 */
	static GaneshWallpaperEngine showWallpaper(final Bitmap surface)
	{
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		GaneshWallpaperEngine engine = (GaneshWallpaperEngine) Robolectric.setupService(GaneshMainService.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}
}
