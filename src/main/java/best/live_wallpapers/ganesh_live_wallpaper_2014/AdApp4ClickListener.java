package best.live_wallpapers.ganesh_live_wallpaper_2014;

/**
 * Searches the store for the promoted app named on its button, as AdApp1ClickListener does.
 */
public class AdApp4ClickListener extends AdApp1ClickListener
{
	public AdApp4ClickListener(ExitLayout activity)
	{
		super(activity);
	}
}
