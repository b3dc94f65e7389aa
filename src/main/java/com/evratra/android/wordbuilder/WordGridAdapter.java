/*
 * Supplies word rows to a list: each getView call inflates a new viewitem layout, ignoring
 * convertView, and writes the word with a leading space into textView1.
 */
package com.evratra.android.wordbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class WordGridAdapter extends BaseAdapter{
	
	List words = null;
	Context context  = null;
	View view  = null;
	LayoutInflater inflater = null;
	float scale = 0f;
	int densityDpi = 0;
	
	public WordGridAdapter(Context context,List words,float scale,int densityDpi)
	{
		this.scale = scale;
		this.words = words;
		this.context = context;
		this.densityDpi = densityDpi;
	}

	public int getCount() {
		// A null list reads as empty.
		return words!=null?words.size():0;
	}

	public Object getItem(int position) {
		return words.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Ten scaled units are converted to dp with *160/densityDpi and floored at 14 below: scale
		// 2 at 320 dpi gives 10, so 14 is used, while scale 3 gives 15.
		double textSize = (scale*10*160/densityDpi);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView  = inflater.inflate(R.layout.viewitem, null);
		TextView textView = (TextView)itemView.findViewById(R.id.textView1);
		textView.setTextSize((float)Math.max(14l,textSize));
		textView.setText( " "+words.get(position));
		return itemView;
	}

}
