/*
 * Lists received lixi items, each row showing a level icon, the sender, the amount and the time,
 * plus an open button. Rows reuse a cached LixiViewHolder. The amount string is parsed as an int
 * twice: once to find a level index through the application object, and once for display. Taps on
 * the open button reach the listener passed in through PositionClickListener, carrying the row
 * position.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.MyApp;
import com.mitabex.chanca.game2016.cusviews.DontPressWithParentButton;
import com.mitabex.chanca.game2016.cusviews.ListLixiView;
import com.mitabex.chanca.util.ScreenScaler;

import com.app.game.model.LixiItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class LixiListAdapter extends BaseAdapter {
    private Context context;
    private List<LixiItem> items;
    /**
     * Package-visible so PositionClickListener can call onSelect on it.
     */
    ListLixiView.OnItemSelectedListener listener;

    public LixiListAdapter(Context context, List<LixiItem> items, ListLixiView.OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		LixiItem item = items.get(position);
		LixiViewHolder holder;

        if (convertView == null) {
        	holder = new LixiViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_lixi,
                    null);
            
            ScreenScaler.applyScale(context, convertView, false);
            
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_type_lixi);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.bonusView = (TextView) convertView.findViewById(R.id.tv_thuong);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.openButton = (DontPressWithParentButton) convertView.findViewById(R.id.btn_open_lixi);
            
            convertView.setTag(holder);
        } else {
            holder = (LixiViewHolder) convertView.getTag();
        }
        // The application context must be a MyApp, or the cast throws; the parsed amount goes
        // through indexOfId, and the resulting index selects the MyApp.levels entry that supplies
        // the icon. The amount must be an integer string, or parseInt throws.
        int idx = ((MyApp)context.getApplicationContext()).indexOfId(Integer.parseInt(item.amount));
        holder.iconView.setImageResource(MyApp.levels.get(idx).iconResId);
        final NumberFormat numFormat = new DecimalFormat("#,###,###,###");
        holder.titleView.setText(item.senderName + " đã lì xì bạn");
        // An amount of "50000" displays as "Số tiền: 50,000 quan" in a locale using comma
        // grouping.
        holder.bonusView.setText("Số tiền: " + numFormat.format(Integer.parseInt(item.amount)) + " quan");
        holder.timeView.setText("Thời gian: " + item.time);
        // A new listener carries the current position, so a recycled button reports the row it now
        // shows.
        holder.openButton.setOnClickListener(new PositionClickListener(this, position));
        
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
	
    static class LixiViewHolder {
    	TextView titleView;
    	TextView bonusView;
    	TextView timeView;
    	DontPressWithParentButton openButton;
    	ImageView iconView;
    }
}
