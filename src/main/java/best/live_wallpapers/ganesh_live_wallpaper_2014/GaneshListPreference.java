/*
 * Turns image file names from a string-array attribute into drawable resource IDs and hands them,
 * with the saved selection, to GaneshItemAdapter for the dialog rows. The constructor does the
 * lookup once, and onPrepareDialogBuilder runs each time the dialog opens.
 */
package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class GaneshListPreference extends ListPreference
{
	private int[] imageIds = null, amountImageIds = null;

	public GaneshListPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Read parameters from attributes
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GaneshListPreference);

		// Read image list
		String[] imageNames, amountImageNames;
		
		// Both name arrays are read from the same resource ID, taken from the last TypedArray
		// index, so they hold identical entries.
		imageNames = context.getResources().getStringArray(a.getResourceId(a.getIndexCount() - 1, -1));
		amountImageNames = context.getResources().getStringArray(a.getResourceId(a.getIndexCount() - 1, -1));

		// Retrieve image IDs
		imageIds = new int[imageNames.length];
		amountImageIds = new int[amountImageNames.length];

		for (int i = 0; i < imageNames.length; i++)
		{
			// Keeps the text between the first '/' and the last '.', so "res/drawable/lotus.png"
			// becomes "drawable/lotus", a type/name form that getIdentifier accepts. An unknown
			// name maps to 0, and a name with no '.' makes substring throw.
			String imageResName = imageNames[i].substring(imageNames[i].indexOf('/') + 1, imageNames[i].lastIndexOf('.'));
			imageIds[i] = context.getResources().getIdentifier(imageResName, null, context.getPackageName());
		}

		for (int i = 0; i < amountImageNames.length; i++)
		{
			String amountImageResName = amountImageNames[i].substring(amountImageNames[i].indexOf('/') + 1, amountImageNames[i].lastIndexOf('.'));
			amountImageIds[i] = context.getResources().getIdentifier(amountImageResName, null, context.getPackageName());
		}

		a.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder)
	{
		// Read the saved value
		int checkedIndex = this.findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		// Both indices read the same key with default "1". findIndexOfValue returns -1 for a value
		// that isn't an entry value, and then no row is checked.
		int amountCheckedIndex = this.findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));

		// Create the adapters
		GaneshItemAdapter adapter = new GaneshItemAdapter(getContext(), R.layout.ganeshlistitem, getEntries(), imageIds, checkedIndex);
		GaneshItemAdapter amountAdapter = new GaneshItemAdapter(getContext(), R.layout.ganeshlistitem_for_amount, getEntries(), amountImageIds, amountCheckedIndex);

		// Set the adapters to the builder
		builder.setAdapter(adapter, this);
		// This second setAdapter call replaces the adapter set just above, so the builder keeps
		// amountAdapter.
		builder.setAdapter(amountAdapter, this);
		super.onPrepareDialogBuilder(builder);
	}
}
