/*
 * Shows a list of strings, one per row, in a single title TextView. Every read goes through
 * getItems, so a list passed to setItems takes effect at once. The adapter does not notify itself,
 * so callers must call notifyDataSetChanged after a swap.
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

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	
	public NewsAdapter(Context context, List<String> items)
	{
		this.context = context;
		// Uses the setter, so construction and later replacement store the list the same way.
		this.setItems(items);
	}

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return this.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return this.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		final String item = this.getItems().get(pos);
        
		// New rows are inflated and scaled once; recycled rows only get their text replaced.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.item_news, null);
			ScreenScaler.applyScale(context, view, false);
		}
		
		TextView title = (TextView)view.findViewById(R.id.tv_title_news);
		title.setText(item);
		
		return view;
	}
	
}
