/*
 * Adapter over a fixed array of quick-chat strings, shown one per row in a single TextView.
 * getItem returns the string and the position doubles as the id.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class QuickChatAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference; its length fixes the row count, so entries can change in place but none
	 * can be added.
	 */
	private String[] items;
	
	public QuickChatAdapter(Context context, String[] items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		final String item = items[pos];
        
		// Only new rows are inflated and scaled; recycled rows just get new text.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.chatquick_item, null);
			ScreenScaler.applyScale(context, view, false);
		}
		
		TextView quickText = (TextView)view.findViewById(R.id.tv_quick_text);
		quickText.setText(item);
		
		return view;
	}
	
}
