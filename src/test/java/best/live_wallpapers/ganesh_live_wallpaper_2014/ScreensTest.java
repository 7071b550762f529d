/*
 * Each test builds a screen or a widget with Robolectric, taps its views and reads the started
 * intent from a shadow, comparing its component, action, extras or data URI with what each
 * listener builds. The exit button and the back key are checked by whether the screen is
 * finishing.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch screen, the exit screen and the widget: what each tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * getNextStartedActivity takes the oldest intent still queued, so each click is read right
	 * after it is made.
	 */
	private static Intent click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchScreenButtonsOpenTheirPages()
	{
		GaneshlaunchActivity activity = Robolectric.setupActivity(GaneshlaunchActivity.class);
		assertEquals(GaneshSettingsActivity.class.getName(), click(activity, R.id.settings).getComponent().getClassName());
		Intent chooser = click(activity, R.id.setas);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(activity, GaneshMainService.class), chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals("market://details?id=best.live_wallpapers.ganesh_live_wallpaper_2014", click(activity, R.id.rate).getDataString());
		// Uri.encode writes each space of the query as %20.
		assertEquals("market://search?q=live%20wallpapers", click(activity, R.id.more).getDataString());
		// The border view's search uses the app name shown in the launch screen's ad area.
		assertEquals("market://search?q=Lotus%20Live%20Wallpaper", click(activity, R.id.border1).getDataString());
		for (int share : new int[] { R.id.shareimg, R.id.sharetext }) {
			// Share taps start a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent; that
			// intent's text joins the two share strings.
			Intent sent = click(activity, share).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals(activity.getString(R.string.share_text_prefix) + activity.getString(R.string.share_text_content), sent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void backGoesFromLaunchScreenToExitScreenThenHome()
	{
		GaneshlaunchActivity launch = Robolectric.setupActivity(GaneshlaunchActivity.class);
		// Back on the launch screen finishes it and starts the exit screen.
		launch.onBackPressed();
		assertTrue(launch.isFinishing());
		assertEquals(ExitLayout.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

		ExitLayout exit = Robolectric.setupActivity(ExitLayout.class);
		// Back on the exit screen finishes it too and starts an intent with the home category.
		exit.onBackPressed();
		assertTrue(exit.isFinishing());
		assertTrue(shadowOf(exit).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void exitScreenButtonsOpenTheirPagesOrClose()
	{
		ExitLayout activity = Robolectric.setupActivity(ExitLayout.class);
		// Each ad button searches for its own label, encoded the same way.
		assertEquals("market://search?q=Lotus%20Live%20Wallpaper", click(activity, R.id.adapp1).getDataString());
		assertEquals("market://search?q=Diya%20Live%20Wallpaper", click(activity, R.id.adapp2).getDataString());
		assertEquals("market://search?q=Temple%20Live%20Wallpaper", click(activity, R.id.adapp3).getDataString());
		assertEquals("market://search?q=Om%20Live%20Wallpaper", click(activity, R.id.adapp4).getDataString());
		assertEquals("market://details?id=best.live_wallpapers.ganesh_live_wallpaper_2014", click(activity, R.id.rateusbutton).getDataString());
		// The exit button only finishes the activity, so the started intent is not read.
		click(activity, R.id.exitbutton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void widgetTapOpensLaunchScreen()
	{
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// A Ganesh_widget is made with its layout, and a tap on its image starts the launch
		// screen, which is read from the application's shadow because the widget has no activity.
		int widget = shadowOf(manager).createWidget(Ganesh_widget.class, R.layout.ganeshwidget);
		View image = shadowOf(manager).getViewFor(widget).findViewById(R.id.image);
		image.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GaneshlaunchActivity.class.getName(), started.getComponent().getClassName());
	}
}
