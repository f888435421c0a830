/*
 * Lists friends for a ListView using the view holder pattern: a row is inflated and scaled once,
 * its child views are cached in a FriendViewHolder tag, and each bind refreshes the text, the
 * online state and three button listeners. The friends list is the caller's own object, stored by
 * reference, so changes to it show once the adapter is notified. The controller field is
 * package-visible so the click listener classes in this package can forward their events through
 * it.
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
import com.mitabex.chanca.game2016.cusviews.DontPressWithParentButton;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.Friend;
import app.game.socket.ZoneRequest;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read by CancelFriendClickListener, SendGiftClickListener and ShowMsgClickListener to forward
     * the events they build.
     */
    ZoneRequest controller;
    private List<Friend> friends;

    /**
     * Empties the caller's list in place and leaves only the given friend; with a null list it
     * does nothing. The adapter is not notified here.
     */
    public void replaceFriends(Friend friend) {
    	if(friends != null) {
        	friends.clear();
        	friends.add(friend);
    	}
    }
    
    public FriendListAdapter(Context context, List<Friend> friends, ZoneRequest controller) {
        this.context = context;
        this.friends = friends;
        this.controller = controller;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		Friend friend = friends.get(position);
		FriendViewHolder holder;

        if (convertView == null) {
        	holder = new FriendViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.friend_list_item,
                    null);
            
            ScreenScaler.applyScale(context, convertView, false);
            
            holder.sttView = (TextView) convertView.findViewById(R.id.tv_stt);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.locationView = (TextView) convertView.findViewById(R.id.tv_location);
            holder.onlineIcon = (ImageView) convertView.findViewById(R.id.iv_online);
            holder.sendMsgButton = (DontPressWithParentButton) convertView.findViewById(R.id.btn_send_msg);
            holder.giveGiftButton = (DontPressWithParentButton) convertView.findViewById(R.id.btn_give_gift);
            holder.deleteButton = (DontPressWithParentButton) convertView.findViewById(R.id.btn_delete);
            
            // The holder travels with the recycled view, so later binds skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        holder.nameView.setText(friend.getName());
        // Shows a 1-based row number, e.g. position 0 displays "1".
        holder.sttView.setText("" + (position + 1));
        holder.locationView.setText(friend.getLocation());
        // Online status toggles the icon's selected state rather than swapping its image resource.
        holder.onlineIcon.setSelected(friend.isOnline());
        // Listeners are rebuilt on every bind because a recycled row may now show a different
        // friend; keeping the old ones would act on the previous friend.
        holder.sendMsgButton.setOnClickListener(new ShowMsgClickListener(this, friend));
        holder.giveGiftButton.setOnClickListener(new SendGiftClickListener(this, friend));
        holder.deleteButton.setOnClickListener(new CancelFriendClickListener(this, friend));
        
        return convertView;
    }

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
    /**
     * Caches one row's child views; stored as that row's tag.
     */
    static class FriendViewHolder {
    	TextView sttView;
    	TextView nameView;
    	TextView locationView;
    	ImageView onlineIcon;
    	DontPressWithParentButton sendMsgButton;
    	DontPressWithParentButton giveGiftButton;
    	DontPressWithParentButton deleteButton;
    }
}
