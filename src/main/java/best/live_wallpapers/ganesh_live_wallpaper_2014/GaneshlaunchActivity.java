/*
 * Main launcher screen. It sizes and animates its promotional views from the display metrics,
 * shows a banner ad, prepares an interstitial, and wires the share, settings, set-wallpaper, more
 * and rate controls to listeners. Its public statics are shared with other screens: the screen
 * size, the interstitial, and a countdown timer with a running flag and a counter. ExitLayout
 * resets these timer fields, and GaneshSettingsActivity checks them before showing the
 * interstitial. Pressing back opens ExitLayout.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GaneshlaunchActivity extends Activity
{
	/**
	 * Written in onCreate from the display metrics; both stay 0 until this activity has been
	 * created.
	 */
	public static int screenHeight;
	public static int screenWidth;
	
	ImageView settingsButton;
	ImageView setAsButton;
	ImageView moreButton;
	ImageView rateButton;
	ImageView shareImage;
	TextView shareText;
	ImageView duck1Image;
	ImageView duck2Image;
	ImageView downloadAdImage;
	ImageView border1Image;
	TextView adAppNameText;
	Animation scaleBounceAnimation,swingAnimation,rightScaleAnimation,leftScaleAnimation;
	AdRequest adRequest;
	public static InterstitialAd interstitialAd;
	public static CountDownTimer countDownTimer;
	/**
	 * Together with adTimerRunning this decides whether GaneshSettingsActivity shows the
	 * interstitial. ExitLayout sets them back to 0 and false.
	 */
	public static int adTimerCount = 0;
	public static boolean adTimerRunning = false;

	/**
	 * Replaces the static interstitialAd with a new instance and requests an ad with the adRequest
	 * field, so it must run after adRequest is built.
	 */
	private void loadInterstitialAd()
	{
		// Create the interstitialAd.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		// Request the interstitialAd.
		interstitialAd.loadAd(adRequest);

		// Set the AdListener for the interstitialAd
		interstitialAd.setAdListener(new LaunchAdListener(this));

	}

	/**
	 * The share body is the prefix and content strings joined with no separator, and the chooser
	 * is titled with this activity's title.
	 */
	final void shareApp()
	{
		String shareTitle = getString(R.string.share_title); 
		String shareTextPrefix = getString(R.string.share_text_prefix);
		String shareTextContent = getString(R.string.share_text_content);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareTextPrefix+shareTextContent);
		startActivity(Intent.createChooser(sharingIntent, getTitle()));
	}
	
	@Override
	public void onBackPressed()
	{
		// super finishes this activity, then ExitLayout is started from the application context.
		super.onBackPressed();
		startActivity(new Intent( getApplicationContext(), ExitLayout.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ganeshlaunchsettings);

		// The timer is created here but not started in this method, with 60 * 1000 = 60000 and 50
		// passed to AdCountdownTimer. ExitLayout later cancels it through the static field.
		countDownTimer = new AdCountdownTimer(this, 60 * 1000, 50);

		// Create the adView.
		AdView adView = this.findViewById(R.id.adView);

		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();

		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);

		// Create the interstitialAd.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		// Request the interstitialAd.
		loadInterstitialAd();
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		scaleBounceAnimation = AnimationUtils.loadAnimation(this, R.anim.scalebounce);
		swingAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.swing);
		
		
		LinearLayout adLinear=findViewById(R.id.ad1linear);
		// The ad block takes half the screen height, e.g. 960 px on a display 1920 px tall.
		adLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/2));
		
		duck1Image = findViewById(R.id.duck1);
		duck2Image = findViewById(R.id.duck2);
		border1Image = findViewById(R.id.border1);
		adAppNameText=findViewById(R.id.adappname1);
		downloadAdImage=findViewById(R.id.downloadad1);
		
		RelativeLayout.LayoutParams downloadLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top margin scales with width; a screen 1080 px wide gives 1080 / 8 = 135 px.
		downloadLayoutParams.setMargins(0, screenWidth/8, 0, 0);
		downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		downloadAdImage.setLayoutParams(downloadLayoutParams);
		
		RelativeLayout.LayoutParams adnameLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adnameLayoutParams.setMargins(0, (int)(screenWidth/2.057142857142857), 0, 0);
		adnameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adAppNameText.setLayoutParams(adnameLayoutParams);
		
		// The two duck images get fixed heights of 300 and 350 px, while their bottom margin
		// scales with width, e.g. 1080 / 2.88 = 375 px.
		RelativeLayout.LayoutParams duck1LayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 300);
		duck1LayoutParams.setMargins(0, 0, 0, (int)(screenWidth/2.88));
		duck1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		duck1Image.setLayoutParams(duck1LayoutParams);
		
		RelativeLayout.LayoutParams duck2LayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 350);
		duck2LayoutParams.setMargins(0, 0, 0, (int)(screenWidth/2.88));
		duck2LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		duck2Image.setLayoutParams(duck2LayoutParams);
		
		rightScaleAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rightscale);
		leftScaleAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.leftscale);
		
		adAppNameText.startAnimation(scaleBounceAnimation);
		downloadAdImage.startAnimation(swingAnimation);
		duck1Image.startAnimation(rightScaleAnimation);
		duck2Image.startAnimation(leftScaleAnimation);
		
		
		border1Image.setOnClickListener(new BorderClickListener(this));
		shareImage=findViewById(R.id.shareimg);
		shareImage.setOnClickListener(new ShareClickListener(this));
		shareText=findViewById(R.id.sharetext);
		shareText.setOnClickListener(new ShareClickListener(this));
		
		settingsButton = findViewById(R.id.settings);
		settingsButton.setOnClickListener(new OpenSettingsListener(this));
		
		setAsButton = findViewById(R.id.setas);
		setAsButton.setOnClickListener(new SetWallpaperListener(this));
		
		moreButton = findViewById(R.id.more);
		moreButton.setOnClickListener(new MoreClickListener(this));
		
		rateButton = findViewById(R.id.rate);
		rateButton.setOnClickListener(new RateClickListener(this));
	}

}
