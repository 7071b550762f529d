package best.live_wallpapers.ganesh_live_wallpaper_2014;

/**
 * Shares the app from the launch screen's share text, as the share image does.
 */
public class SecondaryClickListener extends PrimaryClickListener
{
	public SecondaryClickListener(GaneshlaunchActivity activity)
	{
		super(activity);
	}
}
