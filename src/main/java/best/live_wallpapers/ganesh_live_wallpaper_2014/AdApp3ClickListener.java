package best.live_wallpapers.ganesh_live_wallpaper_2014;

/**
 * Searches the store for the promoted app named on its button, as AdApp1ClickListener does.
 */
public class AdApp3ClickListener extends AdApp1ClickListener
{
	public AdApp3ClickListener(ExitLayout activity)
	{
		super(activity);
	}
}
