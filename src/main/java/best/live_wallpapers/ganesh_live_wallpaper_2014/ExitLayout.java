/*
 * Shows an exit screen with four animated promotion buttons, a rate button and an exit button,
 * each given a click listener built on this activity. onCreate inflates the layout, finds the
 * buttons and attaches one zoom animation to the four promotion buttons. Pressing back sends the
 * user to the home screen. On destroy it stops and resets the ad timer state kept in
 * GaneshlaunchActivity's static fields, so that activity's onCreate must already have created the
 * timer.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class ExitLayout extends Activity implements Animation.AnimationListener
{
	Button adApp1Button;
	Button adApp2Button;
	Button adApp3Button;
	Button adApp4Button;
	Button exitButton,rateUsButton;
	Animation zoomInAnimation;
	/**
	 * All three animation callbacks are empty, so registering this activity as the listener adds
	 * no behaviour.
	 */
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	@Override
	public void onAnimationEnd(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // A HOME-category MAIN intent with CLEAR_TOP brings up the launcher instead of returning
        // to GaneshlaunchActivity, whose own back handling opened this screen.
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        finish();
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitlayout);
		
		adApp1Button=findViewById(R.id.adapp1);
		adApp2Button=findViewById(R.id.adapp2);
		adApp3Button=findViewById(R.id.adapp3);
		adApp4Button=findViewById(R.id.adapp4);
		
		exitButton=findViewById(R.id.exitbutton);
		rateUsButton=findViewById(R.id.rateusbutton);
		
		zoomInAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
		zoomInAnimation.setAnimationListener(this);
		
		// The four buttons share one Animation object, so the zoom runs with the same timing on
		// each.
		adApp1Button.setAnimation(zoomInAnimation);
		adApp2Button.setAnimation(zoomInAnimation);
		adApp3Button.setAnimation(zoomInAnimation);
		adApp4Button.setAnimation(zoomInAnimation);
		
		adApp1Button.setOnClickListener(new AdAppClickListener(this));
		adApp2Button.setOnClickListener(new AdAppClickListener(this));
		adApp3Button.setOnClickListener(new AdAppClickListener(this));
		adApp4Button.setOnClickListener(new AdAppClickListener(this));
		
		rateUsButton.setOnClickListener(new RateClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));
	}
	
	@Override
	protected void onDestroy()
	{
		GaneshlaunchActivity.countDownTimer.cancel();
		// Sets the idle state (not running, count 0), which GaneshSettingsActivity treats as
		// allowing its interstitial to show.
		GaneshlaunchActivity.adTimerRunning = false;
		GaneshlaunchActivity.adTimerCount = 0;
		super.onDestroy();
	}
}
