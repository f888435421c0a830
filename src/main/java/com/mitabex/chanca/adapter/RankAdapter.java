/*
 * List adapter over a ShopItem list kept by reference; getCount and getItem read it directly.
 * getView inflates item_rank only when there is no row to recycle, scales it, and then fills all
 * four text views on every call, so a reused row never keeps old text.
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

import app.game.core.model.ShopItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Top players, one per row in the server's order: rank, name, level and money.
 */
public class RankAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopItem> items;

    public RankAdapter(Context context, List<ShopItem> list) {
        mContext = context;
        items = list;
    }

    @Override
    public int getCount() {
        // items must not be null; an empty list gives no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItem item = items.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout's root params are not applied. ScreenScaler
            // scales each new view once, and recycled views keep that scale.
            convertView = inflater.inflate(R.layout.item_rank, null);
            ScreenScaler.applyScale(mContext, convertView, false);
        }
        TextView stt = (TextView) convertView.findViewById(R.id.tv_stt);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView level = (TextView) convertView.findViewById(R.id.tv_level);
        TextView money = (TextView) convertView.findViewById(R.id.tv_money);
        // The rank is 1-based.
        stt.setText("" + (position + 1));
        name.setText(item.getUsername());
        level.setText("" + item.getLevel());
        // The pattern groups thousands and drops the fraction with half-even rounding. For
        // example, 1234567.5 becomes 1,234,568 in an English locale.
        NumberFormat numFormat = new DecimalFormat("#,###,###,###");
        money.setText(numFormat.format(item.getMoney()));
        return convertView;
    }
}
