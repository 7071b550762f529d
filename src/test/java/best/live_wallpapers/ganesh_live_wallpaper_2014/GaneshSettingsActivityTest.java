/*
 * Drives GaneshSettingsActivity under Robolectric: summaries built from stored and newly chosen
 * values, the flower-colour image dialog, and how the settings screen uses up the launch screen's
 * interstitial against its timer.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaneshSettingsActivityTest
{
	private static CharSequence summary(GaneshSettingsActivity activity, String key)
	{
		return activity.findPreference(key).getSummary();
	}

	@Test
	public void summariesFollowStoredAndChosenValues()
	{
		// The values go into the default preferences before either activity starts, so the first
		// summaries read them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("flowers_number", "50")
				.putString("flowers_falling_speed", "50").putString("ganesh_background", "2").putString("main_background", "4").commit();
		// The launch screen is built first, because the settings screen acts on the interstitial
		// that the launch screen holds in a static field.
		Robolectric.setupActivity(GaneshlaunchActivity.class);
		GaneshSettingsActivity activity = Robolectric.setupActivity(GaneshSettingsActivity.class);
		assertEquals("Number of flowers: Many", summary(activity, "flowers_number"));
		assertEquals("Falling speed: Slow", summary(activity, "flowers_falling_speed"));
		assertEquals("Ganesh image: Gold", summary(activity, "ganesh_background"));
		assertEquals("Background: Teal", summary(activity, "main_background"));
		// flowers_color was not stored, so its summary comes from the default value.
		assertEquals("Flower colour: Red", summary(activity, "flowers_color"));

		((ListPreference) activity.findPreference("flowers_falling_speed")).setValue("10");
		assertEquals("Falling speed: Fast", summary(activity, "flowers_falling_speed"));

		// The image list: each row shows its entry's image, the stored value's row checked, and a
		// tap stores the row's value.
		ListView screen = activity.getListView();
		// Position 4 of the screen's list opens the flowers_color dialog that getDialog reads
		// below, and idling lets it finish opening.
		screen.performItemClick(null, 4, 0);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ((ListPreference) activity.findPreference("flowers_color")).getDialog();
		ListView rows = dialog.getListView();
		for (int i = 0; i < 6; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			// Comparing against flower1 + i assumes that the six flower drawables have consecutive
			// resource ids.
			assertEquals(R.drawable.flower1 + i, shadowOf(((ImageView) row.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
			// Only row 0 is checked, which matches the default value "0".
			assertEquals(i == 0, ((CheckedTextView) row.findViewById(R.id.check1)).isChecked());
		}
		// Tapping row 3 stores its value, and the summary then names that row's entry.
		rows.performItemClick(null, 3, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Flower colour: Pink", summary(activity, "flowers_color"));
	}

	@Test
	public void launchScreenInterstitialShowsInSettingsThenOnlyAfterTheMinute()
	{
		// The timer state is static, so it is reset here before the launch screen loads its
		// interstitial.
		GaneshlaunchActivity.adTimerRunning = false;
		GaneshlaunchActivity.adTimerCount = 0;
		Robolectric.setupActivity(GaneshlaunchActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GaneshlaunchActivity.interstitialAd.isLoaded());

		GaneshSettingsActivity settings = Robolectric.setupActivity(GaneshSettingsActivity.class);
		// Building the settings screen shows the launch screen's loaded interstitial, which is no
		// longer loaded afterwards.
		assertFalse(GaneshlaunchActivity.interstitialAd.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		// The settings screen's own interstitial showed once, when it loaded.
		assertTrue(settings.interstitialShown);
		assertFalse(settings.interstitialAd.isLoaded());

		// Thirty seconds into the pause the timer still runs, and the launch interstitial stays
		// unloaded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(GaneshlaunchActivity.adTimerRunning);
		assertFalse(GaneshlaunchActivity.interstitialAd.isLoaded());

		// Past the minute the timer has finished: its state is cleared and the interstitial is
		// loaded again, and the next settings screen uses it up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertFalse(GaneshlaunchActivity.adTimerRunning);
		assertEquals(0, GaneshlaunchActivity.adTimerCount);
		assertTrue(GaneshlaunchActivity.interstitialAd.isLoaded());
		Robolectric.setupActivity(GaneshSettingsActivity.class);
		assertFalse(GaneshlaunchActivity.interstitialAd.isLoaded());
	}
}
