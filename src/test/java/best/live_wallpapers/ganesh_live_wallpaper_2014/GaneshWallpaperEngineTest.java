/*
 * Runs GaneshWallpaperEngine on a bitmap-backed surface and advances the main looper to run its
 * frames, checking the drawn pixels, the flowers' direction with and against the accelerometer,
 * touch steering, and how setting changes alter the flowers, images and frame rate.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaneshWallpaperEngineTest
{
	private final Bitmap surface = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);

	/**
	 * The host's part: the engine from GaneshMainService.onCreateEngine, created on a surface that
	 * draws into the bitmap, and made visible.
	 */
	static GaneshWallpaperEngine showWallpaper(final Bitmap surface)
	{
		// Every other SurfaceHolder call returns null, so unlockCanvasAndPost does nothing and
		// each frame stays in the bitmap.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		GaneshWallpaperEngine engine = (GaneshWallpaperEngine) Robolectric.setupService(GaneshMainService.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// onSurfaceChanged sets the size and loads the settings, images and flowers, all of which
		// drawFrame needs before visibility starts the frames.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}

	private static void idleFor(int millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs 200 ms of frames, in which every flower moves down, or up.
	 */
	private static void assertFlowersMove(GaneshWallpaperEngine engine, boolean down)
	{
		float[] before = new float[engine.flowers.size()];
		for (int i = 0; i < before.length; i++) {
			before[i] = engine.flowers.get(i).getY();
		}
		// At the default 20 ms delay, 200 ms is about ten frames.
		idleFor(200);
		for (int i = 0; i < before.length; i++) {
			assertEquals(down, engine.flowers.get(i).getY() > before[i]);
		}
	}

	private static void assertColour(int expected, int pixel)
	{
		// Scaling rounds a channel by a unit or so.
		for (int shift = 0; shift < 32; shift += 8) {
			// Each of the four 8-bit channels, alpha included, may differ by up to 3.
			assertEquals(expected >>> shift & 0xFF, pixel >>> shift & 0xFF, 3);
		}
	}

	/**
	 * The background fills the corners, the Ganesh image the centre, and each flower on the surface
	 * shows its colour at its centre (the smallest sprites are all edge).
	 */
	private void assertFrameShows(GaneshWallpaperEngine engine, int background, int ganesh, int flower)
	{
		assertColour(background, surface.getPixel(1, 638));
		assertColour(ganesh, surface.getPixel(180, 320));
		for (FallingFlower f : engine.flowers) {
			int x = (int) (f.getX() + f.getBitmap().getWidth() / 2), y = (int) (f.getY() + f.getBitmap().getHeight() / 2);
			// Sprites under 10 pixels wide, and centres off the 360 by 640 surface, are not
			// sampled.
			if (f.getBitmap().getWidth() >= 10 && x >= 0 && x < 360 && y >= 0 && y < 640) {
				assertColour(flower, surface.getPixel(x, y));
			}
		}
	}

	@Test
	public void wallpaperDrawsFallingFlowersWhileVisible()
	{
		GaneshWallpaperEngine engine = showWallpaper(surface);
		// One second at the default 20 ms delay is about 50 frames, and the default flowers_number
		// is 10.
		idleFor(1000);
		assertEquals(10, engine.flowers.size());
		// The expected colours are those of the images at index 0, the defaults of the three image
		// settings.
		assertFrameShows(engine, 0xFF0D47A1, 0xFFFF8F00, 0xFFF44336);
		assertFlowersMove(engine, true);

		// Hiding removes the pending frame and posts no other, so the first flower keeps its y
		// through the next 200 ms.
		engine.onVisibilityChanged(false);
		float y = engine.flowers.get(0).getY();
		idleFor(200);
		assertEquals(y, engine.flowers.get(0).getY(), 0);
	}

	@Test
	public void flowersFlyUpWhileTheDeviceIsUpsideDown()
	{
		// The accelerometer is added before showWallpaper, since onVisibilityChanged looks up the
		// default one when it registers the listener.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GaneshWallpaperEngine engine = showWallpaper(surface);
		idleFor(1000);
		// A y reading of -9.8 is below 0, so the engine sets gravity false and the flowers rise.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, -9.8f, 0 }).build());
		assertFlowersMove(engine, false);
	}

	@Test
	public void touchSetsSteeringTheFlowersNearIt()
	{
		GaneshWallpaperEngine engine = showWallpaper(surface);
		idleFor(2000);
		FallingFlower touched = engine.flowers.get(0);
		// The point is 5 pixels right of and below the first flower's centre, about 7 pixels away,
		// well within the TOUCH_RADIUS of 150.
		float x = touched.getX() + touched.getBitmap().getWidth() / 2f + 5, y = touched.getY() + touched.getBitmap().getHeight() / 2f + 5;
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (FallingFlower f : engine.flowers) {
			double distance = Math.hypot(f.getX() + f.getBitmap().getWidth() / 2f - x, f.getY() + f.getBitmap().getHeight() / 2f - y);
			assertEquals(distance <= GaneshWallpaperEngine.TOUCH_RADIUS, f.isSteering());
		}
		// Steering moves a flower away from the touch, here up and left, not down, until it ends.
		float before = touched.getY();
		// 20 ms is one frame at the default delay.
		idleFor(20);
		assertTrue(touched.getY() < before);
		idleFor(1000);
		// Steering ends on its twentieth step, and a second holds about 50 frames.
		assertFalse(touched.isSteering());
	}

	@Test
	public void settingsChangeTheNextFrames()
	{
		GaneshWallpaperEngine engine = showWallpaper(surface);
		// Committing the values calls onSharedPreferenceChanged, which rebuilds the images and the
		// flower list.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("flowers_number", "50")
				.putString("flowers_falling_speed", "10").putString("ganesh_background", "2").putString("main_background", "1")
				.putString("flowers_color", "5").commit();
		idleFor(100);
		assertEquals(50, engine.flowers.size());
		assertFrameShows(engine, 0xFF1B5E20, 0xFFFFD600, 0xFF9C27B0);
		// One falling step turns a flower one degree: 1000 ms at a 10 ms delay make 100 frames.
		FallingFlower flower = engine.flowers.get(0);
		int rotation = flower.rotation;
		idleFor(1000);
		assertEquals(100, flower.rotation - rotation, 1);

		// At a 50 ms delay a second holds 20 frames, so the flower turns about 20 degrees.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("flowers_falling_speed", "50").commit();
		idleFor(100);
		// The change rebuilt the flower list, so the first flower is fetched again.
		flower = engine.flowers.get(0);
		rotation = flower.rotation;
		idleFor(1000);
		assertEquals(20, flower.rotation - rotation, 1);
	}
}
