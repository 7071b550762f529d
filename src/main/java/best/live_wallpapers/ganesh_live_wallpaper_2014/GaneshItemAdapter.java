package best.live_wallpapers.ganesh_live_wallpaper_2014;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
 
		// Both layouts are inflated again on every call, because convertView is never reused.
		View rowView = inflater.inflate(R.layout.ganeshlistitem, parent, false);
		View amountRowView = inflater.inflate(R.layout.ganeshlistitem_for_amount, parent, false);
		// Set the image 
		ImageView imageView = rowView.findViewById(R.id.image);
		ImageView amountImageView = amountRowView.findViewById(R.id.image1);
		imageView.setImageResource(imageIds[position]); 
		amountImageView.setImageResource(amountImageIds[position]);
		// Draw the string  
		CheckedTextView textView = rowView.findViewById(R.id.check);
		CheckedTextView amountTextView = amountRowView.findViewById(R.id.check1);
		textView.setText((CharSequence) getItem(position));
		amountTextView.setText((CharSequence) getItem(position));
		// Set the text colors to black  
		textView.setTextColor( Color.BLACK);  
		amountTextView.setTextColor( Color.BLACK);
		
		// Set a check mark  
		if ( position == checkedIndex)
		{   
			textView.setChecked( true);   
		}  
		if ( position == amountCheckedIndex)
		{   
			amountTextView.setChecked( true);   
		}
		// A freshly inflated row is unselected unless its layout says otherwise, and then
		// amountRowView is returned.
		if (amountRowView.isSelected())
		{
			return rowView;
		}
		else
		{
			return amountRowView;
		}
	} 
	
	
}
