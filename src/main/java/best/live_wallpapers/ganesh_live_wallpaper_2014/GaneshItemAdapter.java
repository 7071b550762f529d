package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * Builds an image-plus-checked-text row for each entry. Each amount field is set from the same
 * constructor argument as its counterpart, so the two always hold equal values.
 */
public class GaneshItemAdapter extends ArrayAdapter
{ 
	// Index of checked item  
	private int checkedIndex = 0;   
	// Array of image IDs  
	private int[] imageIds = null;   

	private int amountCheckedIndex = 0;   
	// Array of image IDs  
	private int[] amountImageIds = null;
	
	/** 
 	* Constructor 
 	 * @param context Context 
	 * @param textViewResourceId Resource file ID used to place the CheckedTextView 
 	 * @param objects Objects to be handled by the adapter object 
	 * @param imageIds Array of image IDs 
	 * @param checkedIndex Index of checked item 
	 */  
	public GaneshItemAdapter(Context context, int textViewResourceId, CharSequence[] objects, int[] imageIds, int checkedIndex)
	{    
		// imageIds needs an element for every entry, or getView throws for the missing positions.
		super(context, textViewResourceId, objects);      
		this.checkedIndex = checkedIndex;      
		this.imageIds = imageIds;
		
		this.amountCheckedIndex = checkedIndex;      
		this.amountImageIds = imageIds;
	}    

	@Override 
	public View getView(int position, View convertView, ViewGroup parent)
	{  
		// Inflate the layout file  
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		LayoutInflater inflater1 = ((Activity)getContext()).getLayoutInflater();
 
		// Both layouts are inflated again on every call, because convertView is never reused.
		View rowView = inflater.inflate(R.layout.ganeshlistitem, parent, false);
		View rowView1 = inflater1.inflate(R.layout.ganeshlistitem_for_amount, parent, false);
		// Set the image 
		ImageView iv = rowView.findViewById(R.id.image);
		ImageView iv1 = rowView1.findViewById(R.id.image1);
		iv.setImageResource(imageIds[position]); 
		iv1.setImageResource(amountImageIds[position]);
		// Draw the string  
		CheckedTextView cv = rowView.findViewById(R.id.check);
		CheckedTextView cv1 = rowView1.findViewById(R.id.check1);
		cv.setText((CharSequence) getItem(position));
		cv1.setText((CharSequence) getItem(position));
		// Set the text colors to black  
		cv.setTextColor( 0xFF000000);  
		cv1.setTextColor( 0xFF000000);
		
		// Set a check mark  
		if ( position == checkedIndex)
		{   
			cv.setChecked( true);   
		}  
		if ( position == amountCheckedIndex)
		{   
			cv1.setChecked( true);   
		}
		// A freshly inflated row is unselected unless its layout says otherwise, and then rowView1
		// is returned.
		if (rowView1.isSelected())
		{
			return rowView;
		}
		else
		{
			return rowView1;
		}
	} 
	
	
}
