/*
 * Binds message items to list rows, caching a view holder in each row's tag so the child lookups
 * run once per inflated row. Each bind fills a 1-based number, the name, the content and a
 * formatted time. It also gives the delete button a fresh DeleteMessageClickListener for the
 * current item. Only in mode 1 does the row background show read state.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.cusviews.DontPressWithParentButton;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.MessageItem;
import app.game.socket.LobbyRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private Context context;
	private List<MessageItem> items;
	int mode;
	LobbyRequest callback;
	
	public MessageAdapter(Context context, int mode, List<MessageItem> items, LobbyRequest callback)
	{
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.callback = callback;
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
		final MessageItem item = items.get(pos);
		
		MessageViewHolder holder;
		// The holder exists only for rows inflated here; the else branch relies on every recycled
		// row carrying this tag.
		if (view == null)
		{
			holder = new MessageViewHolder();
			
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.message_list_item, null);
			ScreenScaler.applyScale(context, view, false);
			
			holder.stt = (TextView)view.findViewById(R.id.tv_stt);
			holder.name = (TextView)view.findViewById(R.id.tv_name);
			holder.content = (TextView) view.findViewById(R.id.tv_content);
			holder.date = (TextView)view.findViewById(R.id.tv_date);
			holder.deleteButton = (DontPressWithParentButton)view.findViewById(R.id.btn_delete);
		
			view.setTag(holder);
		} else {
			holder = (MessageViewHolder)view.getTag();
		}
		
		// Outside mode 1 the background is never set, so a recycled row keeps whatever it had.
		if (mode == 1)
		{
			// unread messages get a translucent grey background
			int unreadColor = 0x4D696969;
			// Read rows are set transparent explicitly, so a recycled unread row does not keep the
			// unread colour.
			view.setBackgroundColor(item.isRead() ? android.graphics.Color.TRANSPARENT : unreadColor);
		}
		
		holder.stt.setText("" + (pos + 1));
		Date d = new Date(item.getTime());
		// Date(long) reads the time as epoch milliseconds; output looks like "09:30 - 25/12".
		DateFormat sdf = new SimpleDateFormat("HH:mm - dd/MM");
		holder.name.setText(item.getName());
		holder.content.setText(item.getContent());
		holder.date.setText(sdf.format(d));
		// Replaced each bind so the button on a reused row deletes the item it now shows.
		holder.deleteButton.setOnClickListener(new DeleteMessageClickListener(this, item));
		return view;
	}
	
	static class MessageViewHolder  {
		TextView stt;
		TextView name;
		TextView content;
		TextView date;
		DontPressWithParentButton deleteButton;
	}
	
}
