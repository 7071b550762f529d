package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's full-screen ad (stubs/: an ad service is not rebuilt). A load is
 * answered later on the main looper, as the real service answers asynchronously; show() ends as if
 * the viewer closed the ad, which must then be loaded again.
 */
public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Closes at once, even when unloaded, unlike the real ad.
	 */
	public void show()
	{
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
