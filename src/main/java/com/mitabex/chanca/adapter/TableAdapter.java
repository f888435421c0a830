/*
 * Adapter over RoomSeat rows kept by reference. Each getView reuses or inflates item_table, writes
 * the table label from the position, joins the usernames of the seated players, and marks the row
 * activated from the seat's playing flag.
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

import app.buildconfig.model.RoomSeat;
import app.game.core.model.ShopItem;

import java.util.List;

/**
 * The tables of the current room. Row i is table i + 1; it lists the players seated there and is
 * marked while a game is being played at it.
 */
public class TableAdapter extends BaseAdapter {

    private Context mContext;
    private List<RoomSeat> items;

    public TableAdapter(Context context, List<RoomSeat> list) {
        mContext = context;
        items = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomSeat item = items.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_table, null);
            ScreenScaler.applyScale(mContext, convertView, false);
        }
        TextView table = (TextView) convertView.findViewById(R.id.tv_table);
        TextView players = (TextView) convertView.findViewById(R.id.tv_players);
        // The number is position + 1, so position 0 shows 1; getSeatNumber plays no part in the
        // label.
        table.setText("Bàn " + (position + 1));
        StringBuilder names = new StringBuilder();
        // An empty table (the default RoomSeat) has no player list.
        if (item.getItems() != null) {
            for (ShopItem player : item.getItems()) {
                // The separator goes before every name but the first, so a, b and c give "a, b,
                // c".
                if (names.length() > 0)
                    names.append(", ");
                names.append(player.getUsername());
            }
        }
        // Set even when empty, so a recycled row does not keep the previous table's names.
        players.setText(names.toString());
        // Reset on every bind for the same reason.
        convertView.setActivated(item.isPlaying());
        return convertView;
    }
}
