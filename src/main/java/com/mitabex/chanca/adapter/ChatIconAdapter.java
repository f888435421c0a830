/*
 * Backs a list or grid of chat icons with a fixed array: each position maps to one ChatIcon, and
 * getView fills a reused or newly inflated item with that icon's drawable.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import app.core.data.model.ChatIcon;

public class ChatIconAdapter extends BaseAdapter {
	private Context context;
	private ChatIcon[] icons;
	
	public ChatIconAdapter(Context ctx, ChatIcon[] icons) {
		context = ctx;
		this.icons = icons;
	}
	
	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable if the array's contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatIcon item = icons[position];
		
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.chaticon_item,
					null);
			
			// Scaling runs only when an item is first inflated; recycled views skip it because
			// they were scaled when created.
			ScreenScaler.applyScale(context, convertView, false);
		}
		
		// The lookup runs on every bind because no view holder is cached for this layout.
		ImageView view = (ImageView) convertView.findViewById(R.id.smile_item);
		view.setImageResource(item.getDrawableId());
		
		return convertView;
	}
}
