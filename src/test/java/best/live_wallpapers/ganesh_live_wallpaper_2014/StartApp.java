package best.live_wallpapers.ganesh_live_wallpaper_2014;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, run by the README's start command (surefire's default patterns skip it):
 * Robolectric plays the phone. It starts the launch screen as the launcher does, and the wallpaper
 * on a 720x1280 surface for about two seconds of frames, and writes both pictures to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp
{
	@Test
	public void start() throws IOException
	{
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		GaneshlaunchActivity activity = Robolectric.buildActivity(GaneshlaunchActivity.class, launcher).setup().get();
		// Idling lets posted work run, so the screen is settled before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The qualifiers give 360x640 dp at xhdpi, twice as many pixels: 720x1280, the same size
		// as the wallpaper.
		Bitmap launch = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(launch));
		write(launch, "launch.png");

		Bitmap wallpaper = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		GaneshWallpaperEngineTest.showWallpaper(wallpaper);
		// Two seconds at the default 20 ms delay are about 100 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		write(wallpaper, "wallpaper.png");
	}

	private static void write(Bitmap picture, String name) throws IOException
	{
		File file = new File("target/screens", name);
		// Creates target/screens if it is missing. The path is relative to the working directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file.getAbsolutePath());
	}
}
