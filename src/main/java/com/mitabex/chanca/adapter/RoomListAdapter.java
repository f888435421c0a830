/*
 * Adapter over room names kept by reference. getView reuses rows and sets each row's activated
 * state from selectedRoomId. Callers set that field directly and must then call
 * notifyDataSetChanged to redraw.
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

/**
 * Lobby room names, one per row. Row position + 1 is the room id, and the row of selectedRoomId
 * is marked.
 */
public class RoomListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> items;
    /**
     * 1-based. The default 0 matches no row, so nothing is marked until it is set.
     */
    public int selectedRoomId;

    public RoomListAdapter(Context context, List<String> list) {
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
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_room, null);
            ScreenScaler.applyScale(mContext, convertView, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_nameroom);
        name.setText(items.get(position));
        // Set on every call, not only for new views, so a recycled row loses the mark of its old
        // position. For example, selectedRoomId 3 marks position 2.
        convertView.setActivated(position + 1 == selectedRoomId);
        return convertView;
    }
}
