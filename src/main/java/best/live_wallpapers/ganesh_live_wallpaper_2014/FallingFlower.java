package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * Falling flower instance. Each flower holds its own bitmap instance, and will
 * be drawn on the screen and process the dynamics of movement.
 */
public class FallingFlower
{
	private Bitmap bitmap;
	private float posX, posY;
	private int spriteWidth;
	private int spriteHeight;
	private float drift;
	private float startX;
	private float fallSpeed;
	private int bottomBound;
	private float steerStep;
	private boolean steering;
	int rotation;

	public FallingFlower(final Bitmap bitmap, final int screenHeight, final int screenWidth)
	{
		Random random = new Random();
		// Set the speed of descent.
		fallSpeed = 1.0f + (random.nextFloat() * 3);
		// The scale factor is in [0, 0.5). Values at or below 0.01 are raised to 0.1.
		float scaleFactor = random.nextFloat() * 0.5f;
		
		// Flower not visible
		if (scaleFactor <= 0.01) {
			scaleFactor = 0.1f;
		}
		
		// For example, a 200×200 bitmap with a factor of 0.25 gives a 50×50 sprite.
		spriteWidth = (int) (bitmap.getWidth() * scaleFactor);
		spriteHeight = (int) (bitmap.getHeight() * scaleFactor);
		this.bitmap = Bitmap.createScaledBitmap(bitmap, spriteWidth, spriteHeight,true);

		// Starts in the middle third of the width. For example, a 720 px width gives x in [240,
		// 480).
		startX = screenWidth / 3 + random.nextFloat() * screenWidth / 3;
		posX = startX;
		// Starts one sprite height above the top edge, so the flower enters from off-screen.
		posY = -this.bitmap.getHeight();

		// One sprite height below the bottom edge, so the flower fully leaves the screen before it
		// wraps.
		bottomBound = screenHeight + this.bitmap.getHeight();

		// Set steered flower dynamics.
		steerStep = 8;
		steering = false;

		// Random horizontal drift in either direction.
		drift = random.nextFloat() * 3;
		// Shifts [1.5, 3) down by 3, so the drift covers [-1.5, 1.5) in either direction.
		if (drift >= 1.5) {
			drift -= 3;
		}

	}

	public float getX()
	{
		return posX;
	}

	public float getY()
	{
		return posY;
	}

	public void draw(Canvas canvas, Paint paint)
	{
		Matrix m = new Matrix();
		
		float drawX = posX + bitmap.getWidth()/2;
		float drawY = posY + bitmap.getHeight()/2;
		// Rotates about the sprite's centre: the centre is moved to the origin, rotated by
		// rotation degrees, then moved to the drawn position.
		m.postTranslate( -bitmap.getWidth()/2, -bitmap.getHeight()/2 );
		m.postRotate( rotation );
		m.postTranslate( drawX, drawY );
		
		canvas.drawBitmap(bitmap, m, null);
	}

	public void move(boolean gravity)
	{
		if (gravity) {
			// The flake is falling, calculate its next position.
			posY += fallSpeed;
			posX += drift;
			// Rotation advances one degree per falling step and does not change when flying up.
			rotation ++;

			// If the flake has reached the bottom, raise it again.
			if (posY >= bottomBound) {
				posY = -bitmap.getHeight();
				// Restoring startX stops the drift from accumulating across cycles.
				posX = startX;
			}
		} else // Flake is flying up
		{
			// The flake is flying up, calculate its next position.
			posY -= fallSpeed;
			posX += drift;

			// If the flake has reached the top, move it back to the bottom.
			if (posY <= -bitmap.getHeight()) {
				// Upward mode wraps to bottomBound, the mirror of the falling wrap.
				posY = bottomBound;
				posX = startX;
			}
		}
	}

	public void setSteering(boolean steering)
	{
		this.steering = steering;

	}

	public boolean isSteering()
	{
		return steering;
	}

	/**
	 * Each call moves the flower one step on both axes, away from the touch point. Steps decay by
	 * 0.9 (8, 7.2, 6.48, and so on). On the 20th call the step drops below 1, so it resets to 8
	 * and steering ends.
	 */
	public void steerAwayFrom(float touchX, float touchY)
	{
		// Middle of the flower is the point where we aim at.
		float aimX = posX + (bitmap.getWidth() / 2.0f);
		float aimY = posY + (bitmap.getHeight() / 2.0f);

		if (aimX <= touchX) {
			posX -= steerStep;
			if (aimY <= touchY) {
				posY -= steerStep;
			} else {
				posY += steerStep;
			}
		} else {
			posX += steerStep;
			if (aimY <= touchY) {
				posY -= steerStep;
			} else {
				posY += steerStep;
			}
		}

		// Slow down the dynamics.
		steerStep *= 0.9;

		if (steerStep < 1) {
			steerStep = 8;
			steering = false;
		}
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}
}
