/*
 * Lists zone names in a ListView, caching a ZoneViewHolder per row and highlighting the rows whose
 * positions appear in selectedPositions. The items list and the selection list are both
 * replaceable and held by reference, and the adapter does not notify itself when either one
 * changes.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class ZoneListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> items;
    /**
     * Positions to highlight; while this is null, getView applies no selection styling at all.
     */
    private List<Integer> selectedPositions;

    public List<String> getItems() {
        return items;
    }
    /**
     * Stores the list by reference; its entries are compared against boxed row positions, so they
     * must be Integer positions.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
    	this.selectedPositions = selectedPositions;
    }

    /**
     * Swaps the backing list without notifying the adapter, so callers must refresh the view
     * themselves.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public ZoneListAdapter(Context context, List<String> list) {
        mContext = context;
        setItems(list);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	String item = getItems().get(position);
        ZoneViewHolder holder;
    	
    	if(convertView == null) {
    		holder = new ZoneViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_cuoc_u,
                    null);
            
            ScreenScaler.applyScale(mContext, convertView, false);
            
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_namezone);
            
            convertView.setTag(holder);
    	} else {
    		holder = (ZoneViewHolder) convertView.getTag();
    	}
    	
        holder.nameText.setText(item);
        
        // When selectedPositions is null, neither branch runs, so a recycled row keeps whatever
        // highlight it had from its last bind.
        if(selectedPositions != null) {
        	// position is autoboxed to Integer, so contains uses equals; a list of [0, 3]
        	// highlights the first and the fourth rows.
        	if(selectedPositions.contains(position)) {
        		convertView.setBackgroundResource(R.drawable.curr_xuongu);
        		holder.nameText.setTextColor(Color.argb(255, 229, 197, 138));
        	} else {
        		// Both branches set the background and the text color, so a recycled row loses any
        		// earlier highlight.
        		convertView.setBackgroundColor(Color.TRANSPARENT);
        		holder.nameText.setTextColor(Color.argb(255, 57, 45, 25));
        	}
        }

        return convertView;
    }
    
    static class ZoneViewHolder {
    	public TextView nameText;
    }
}
