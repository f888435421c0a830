/*
 * Binds a list of friends to rows showing a 1-based number, the name and a formatted time. Each
 * row's two buttons get per-row listeners that send accept or reject requests through the shared
 * ZoneRequest. The list is held by reference, so callers change it and then notify the adapter.
 * Mode 0 shows the accept button and any other mode hides it.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.Friend;
import app.game.socket.ZoneRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendAdapter extends BaseAdapter {

	private Context context;
	private List<Friend> items;
	private int mode;
	/**
	 * Package-visible so the friend click listeners can call it through the adapter.
	 */
	ZoneRequest manager;
	
	public FriendAdapter(Context context, List<Friend> items, ZoneRequest manager, int mode)
	{
		this.mode = mode;
		this.context = context;
		this.items = items;
		this.manager = manager;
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
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		final Friend item = items.get(pos);
        
		// Only new rows are inflated and scaled; a recycled row is reused as is, so every field
		// below must be set again on each bind.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.friend_new_item, null);
			ScreenScaler.applyScale(context, view, false);
		}
		
		TextView stt = (TextView)view.findViewById(R.id.tv_stt);
		TextView name = (TextView)view.findViewById(R.id.tv_name);
		TextView date = (TextView)view.findViewById(R.id.tv_date);
		
		stt.setText("" + (pos + 1));
		Date d = new Date(item.getTime());
		// Date(long) reads the time as epoch milliseconds, formatted in the default time zone,
		// e.g. "14:05 - 03/07".
		DateFormat sdf = new SimpleDateFormat("HH:mm - dd/MM");
		name.setText(item.getName());
		date.setText(sdf.format(d.getTime()));
		
		//-- xac nhan ket ban
		Button btnWait = (Button)view.findViewById(R.id.btn_wait);
		btnWait.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
		// Replaced on each bind, even while hidden, so a recycled row acts on the friend it now
		// shows.
		btnWait.setOnClickListener(new AcceptFriendClickListener(this, item));
		
		//-- remove ban be
		Button btnOk = (Button)view.findViewById(R.id.btn_ok);
		// This button sends the reject request, in every mode.
		btnOk.setOnClickListener(new RejectFriendClickListener(this, item));
		return view;
	}
	
}
