package best.live_wallpapers.ganesh_live_wallpaper_2014;

/**
 * The exit screen's rate button: the same store page as the launch screen's.
 */
public class RateUsClickListener extends RateClickListener
{
	public RateUsClickListener(ExitLayout activity)
	{
		super(activity);
	}
}
