/*
 * Home-screen widget provider that, on each update, builds one RemoteViews whose image opens
 * GaneshlaunchActivity through a PendingIntent, then applies that view to every widget ID passed
 * in.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Ganesh_widget extends AppWidgetProvider
{

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ganeshwidget);
		Intent launchIntent = new Intent(context, GaneshlaunchActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
		views.setOnClickPendingIntent(R.id.image, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, views);

	}

}
