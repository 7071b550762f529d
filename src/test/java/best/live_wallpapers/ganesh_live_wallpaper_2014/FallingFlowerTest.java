/*
 * Moves one FallingFlower on a 100-pixel bitmap and checks that it wraps both ways with x
 * unchanged, and the size and number of its steering steps.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallingFlowerTest
{
	/**
	 * The engine's argument order, height then width, makes the area 200 high; the steering test
	 * shows that the flower starts at y = -100.
	 */
	private final FallingFlower flower = new FallingFlower(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 200, 300);
	private final float startX = flower.getX();
	private final int height = flower.getBitmap().getHeight();

	@Test
	public void fallingFlowerWrapsFromBelowTheBottomToAboveTheTop()
	{
		float y = flower.getY();
		// The loop stops on the first step that lowers y, which is the wrap, and leaves y at the
		// last position before it.
		while (flower.getY() >= y) {
			y = flower.getY();
			flower.move(true);
		}
		assertTrue(y >= 200);
		assertEquals(-height, flower.getY(), 0);
		assertEquals(startX, flower.getX(), 0);
	}

	@Test
	public void risingFlowerWrapsFromAboveTheTopToBelowTheBottom()
	{
		flower.move(false);
		assertEquals(200 + height, flower.getY(), 0);
		assertEquals(startX, flower.getX(), 0);
	}

	@Test
	public void steeringStepsAwayFromTheTouchAndEndsOnTheTwentiethStep()
	{
		flower.setSteering(true);
		// The touch lies 100 to the right of and below the flower, so each step moves it 8 left
		// and 8 up.
		flower.steerAwayFrom(startX + height, 0);
		assertEquals(startX - 8, flower.getX(), 0);
		assertEquals(-height - 8, flower.getY(), 0);
		for (int step = 2; step < 20; step++) {
			flower.steerAwayFrom(startX + height, 0);
			assertTrue(flower.isSteering());
		}
		flower.steerAwayFrom(startX + height, 0);
		assertFalse(flower.isSteering());
	}
}
