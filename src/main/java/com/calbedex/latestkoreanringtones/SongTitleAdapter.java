/*
 * Binds each title string to a row with a text view and an image button, inflating rows itself
 * instead of using the ArrayAdapter default view. On every bind the button is made non-focusable
 * and non-clickable, so taps fall through to the list row. Any exception while binding is printed,
 * and the current convertView, possibly null, is returned.
 */
package com.calbedex.latestkoreanringtones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Array adapter over a fixed array of titles. Rows are reused through a ViewHolder stored under
 * the tag key R.string.song_title_holder.
 */
public class SongTitleAdapter extends ArrayAdapter<String>{
	private final Context context;
	private final String[] items;
	private String[] cachedTitles,cachedSubtitles;
	private String lastTitle; 
	
	public SongTitleAdapter(Context context, String[] items) {
		super(context, R.layout.song_title_row, items);
		this.context = context;
		this.items = items;
	}
	
	
	

	private static class ViewHolder  {
		private TextView titleView;
		private ImageButton actionButton;

		
	}
	
	/**
	 * Method which gives down the Strings items with particular views to LIstView's 
	 * 
	 */
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try{
		System.out.println(convertView);
		ViewHolder holder;
		
			if(convertView==null){
			        LayoutInflater inflater = (LayoutInflater) context
			                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			        convertView = inflater.inflate(R.layout.song_title_row,null);
				holder=new ViewHolder();
				holder.titleView=convertView.findViewById(R.id.song_title_row_title);
				
				
				holder.actionButton = convertView.findViewById(R.id.song_title_row_button);
					
				// Storing the holder under a resource-id key leaves the view's plain tag free for
				// other use.
				convertView.setTag(R.string.song_title_holder,holder);
			}else{
				holder = (ViewHolder)convertView.getTag(R.string.song_title_holder);
			}
			
			holder.actionButton.setFocusable(false);
			holder.actionButton.setClickable(false);
			String title=items[position];
			
			holder.titleView.setText(title);
				
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
			return convertView;
	}
}
