package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the wallpaper: the chosen background, the Ganesh image in the middle and the falling
 * flowers, one frame every flowers_falling_speed milliseconds while it is visible. The settings
 * screen's choices show at once.
 */
public class GaneshWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener
{
	/**
	 * Flowers whose centre lies within this many pixels of a touch scatter away from it.
	 */
	static final float TOUCH_RADIUS = 150;

	// Indexed by the values of ganesh_background, main_background and flowers_color, in the order
	// of the settings screen's image lists.
	private static final int[] GANESH_IMAGES = { R.drawable.ganesh1, R.drawable.ganesh2, R.drawable.ganesh3 };
	/**
	 * A stored index outside its array throws ArrayIndexOutOfBoundsException when the settings are
	 * loaded.
	 */
	private static final int[] BACKGROUNDS = { R.drawable.background1, R.drawable.background2, R.drawable.background3, R.drawable.background4, R.drawable.background5 };
	private static final int[] FLOWER_IMAGES = { R.drawable.flower1, R.drawable.flower2, R.drawable.flower3, R.drawable.flower4, R.drawable.flower5, R.drawable.flower6 };

	private final Resources resources;
	private final SharedPreferences prefs;
	private final SensorManager sensorManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable()
	{
		@Override
		public void run()
		{
			drawFrame();
		}
	};
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	final List<FallingFlower> flowers = new ArrayList<FallingFlower>();
	private SurfaceHolder holder;
	private Bitmap background, ganesh, flower;
	private int width, height;
	// The delay between frames in ms: a smaller value is faster.
	private int frameDelay;
	private boolean visible;
	// True while the device is upright, so that the flowers fall; false while it is upside down.
	private boolean gravity = true;
	private float touchX, touchY;

	public GaneshWallpaperEngine(GaneshMainService service)
	{
		service.super();
		resources = service.getResources();
		prefs = PreferenceManager.getDefaultSharedPreferences(service);
		sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
		// Kept for drawFrame, which locks it once per frame.
		holder = surfaceHolder;
		setTouchEventsEnabled(true);
		// A change to any setting rebuilds the images and all flowers through loadSettings.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Reads the five settings with the settings screen's defaults, reloads the images and rebuilds
	 * the flowers for the surface's size. The host calls onSurfaceChanged before it shows the
	 * wallpaper.
	 */
	private void loadSettings()
	{
		background = BitmapFactory.decodeResource(resources, BACKGROUNDS[setting("main_background", "0")]);
		ganesh = BitmapFactory.decodeResource(resources, GANESH_IMAGES[setting("ganesh_background", "0")]);
		flower = BitmapFactory.decodeResource(resources, FLOWER_IMAGES[setting("flowers_color", "0")]);
		// The default of 20 ms gives about 50 frames a second.
		frameDelay = setting("flowers_falling_speed", "20");
		// Every flower is replaced, so a change to any setting restarts them all from their
		// starting places.
		flowers.clear();
		for (int i = setting("flowers_number", "10"); i > 0; i--) {
			// FallingFlower takes the height before the width. It uses the size read now, which is
			// 0 by 0 before onSurfaceChanged.
			flowers.add(new FallingFlower(flower, height, width));
		}
	}

	private int setting(String key, String defaultValue)
	{
		// A stored value that is not a whole number throws NumberFormatException.
		return Integer.parseInt(prefs.getString(key, defaultValue));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		loadSettings();
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
	{
		super.onSurfaceChanged(surfaceHolder, format, width, height);
		this.width = width;
		this.height = height;
		// Reloaded here because the flowers' range depends on the surface size.
		loadSettings();
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
		this.visible = visible;
		// Cleared first, so that turning visible twice never runs two frame chains at once.
		handler.removeCallbacks(frame);
		if (visible) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
			handler.post(frame);
		} else {
			// Readings stop while hidden, and gravity keeps its last value.
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder surfaceHolder)
	{
		// Cleared before the callback is removed, so that drawFrame never reposts itself onto a
		// destroyed surface.
		visible = false;
		handler.removeCallbacks(frame);
		super.onSurfaceDestroyed(surfaceHolder);
	}

	@Override
	public void onDestroy()
	{
		visible = false;
		handler.removeCallbacks(frame);
		sensorManager.unregisterListener(this);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * A down or a move keeps the point and sets steering each flower whose centre is near it.
	 */
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// Every steering flower steers away from the latest touch point, including flowers set
			// by earlier touches.
			touchX = event.getX();
			touchY = event.getY();
			for (FallingFlower f : flowers) {
				float centreX = f.getX() + f.getBitmap().getWidth() / 2f;
				float centreY = f.getY() + f.getBitmap().getHeight() / 2f;
				// The radius is inclusive. This only sets the flag, so a flower that is already
				// steering keeps steering.
				if (Math.hypot(centreX - touchX, centreY - touchY) <= TOUCH_RADIUS) {
					f.setSteering(true);
				}
			}
		}
		super.onTouchEvent(event);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// The accelerometer's y reading is below 0 while the device is upside down.
		gravity = event.values[1] >= 0;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	/**
	 * One frame: the background scaled to fill the surface, the Ganesh image centred, then each
	 * flower moved and drawn. A frame that gets no canvas is skipped. The next one follows after
	 * frameDelay ms while the wallpaper is visible.
	 */
	void drawFrame()
	{
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			// Scaled to the whole surface, so that each frame fully covers the last one.
			canvas.drawBitmap(background, null, new Rect(0, 0, width, height), paint);
			// Drawn at its own size: a 200-pixel-wide image on a 360-pixel surface starts at x 80.
			canvas.drawBitmap(ganesh, (width - ganesh.getWidth()) / 2f, (height - ganesh.getHeight()) / 2f, paint);
			for (FallingFlower f : flowers) {
				// A steering flower skips its falling move for that frame.
				if (f.isSteering()) {
					f.steerAwayFrom(touchX, touchY);
				} else {
					f.move(gravity);
				}
				f.draw(canvas, paint);
			}
			holder.unlockCanvasAndPost(canvas);
		}
		// Removed before reposting, so at most one frame is pending even when drawFrame is called
		// while another is queued.
		handler.removeCallbacks(frame);
		if (visible) {
			handler.postDelayed(frame, frameDelay);
		}
	}
}
