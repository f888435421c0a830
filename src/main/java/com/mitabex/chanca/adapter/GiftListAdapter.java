/*
 * Lists gift records with a row number, name, date and an amount formatted with thousands
 * grouping. Rows are inflated and scaled once and then reused, but their child views are looked up
 * again on each bind. When style is 2, each row also shows its read state through its background.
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

import app.buildconfig.model.GiftRecord;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class GiftListAdapter extends BaseAdapter {
    private Context mContext;
    private List<GiftRecord> items;
    /**
     * Only the value 2 changes rendering; any other value leaves the row background as the layout
     * set it.
     */
    private int style = 0;
    
    public GiftListAdapter(Context context, int style, List<GiftRecord> items) {
        mContext = context;
        this.items = items;
        this.style = style;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		GiftRecord item = items.get(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gift_list_item,
                    null);
            
            ScreenScaler.applyScale(mContext, convertView, false);
        }
                
        TextView stt = (TextView) convertView.findViewById(R.id.tv_stt);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView prize = (TextView) convertView.findViewById(R.id.tv_content);
        TextView date = (TextView) convertView.findViewById(R.id.tv_date);

        stt.setText("" + (position + 1));
        name.setText(item.getName());
        date.setText(item.getDate());
        // Grouping pattern: an amount of 1234567 shows as "1,234,567" in a locale using comma
        // separators.
        final NumberFormat numFormat = new DecimalFormat("#,###,###,###");
        prize.setText(numFormat.format(item.getAmount()));
        
        if(style == 2) {
        	if(item.isRead()) {
        		convertView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        	} else {
        		// Unread records get a translucent gray fill with alpha 0x4D, and read ones are
        		// set back to transparent, which also clears the tint from a recycled row.
        		convertView.setBackgroundColor(0x4D696969);
        	}
        }
        return convertView;
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
