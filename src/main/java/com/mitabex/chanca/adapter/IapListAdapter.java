/*
 * Lists in-app purchase products, each row showing quantity, price and an optional bonus
 * percentage. Quantity and price arrive as strings and are parsed to int before grouping, so they
 * must hold plain integer digits; a value like "10.5" or an empty string throws
 * NumberFormatException inside getView.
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

import app.game.client.model.IapProduct;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class IapListAdapter extends BaseAdapter {
    private Context mContext;
    private List<IapProduct> items;

    public IapListAdapter(Context context, List<IapProduct> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	IapProduct item = items.get(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_iap, null);
            
            // Scaling runs only on first inflation; recycled rows were scaled when they were
            // created.
            ScreenScaler.applyScale(mContext, convertView, false);
        }
                
        TextView qv = (TextView) convertView.findViewById(R.id.tv_quan);
        TextView mv = (TextView) convertView.findViewById(R.id.tv_money);
        TextView bv = (TextView) convertView.findViewById(R.id.tv_bonus);
        
        NumberFormat numFormat = new DecimalFormat("#,###,###,###");
        qv.setText(numFormat.format(Integer.parseInt(item.quan)));
        mv.setText(numFormat.format(Integer.parseInt(item.price)));
        // A zero bonus clears the text, which also blanks a recycled row; a bonus of 20 shows
        // "bonus 20%".
        bv.setText(item.bonus != 0 ? "bonus " + item.bonus + "%" : "");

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
