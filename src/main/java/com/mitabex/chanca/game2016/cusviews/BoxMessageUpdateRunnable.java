/*
 * Runs on the UI thread for each onList reply of BoxMessage. It records the reply's tab, appends
 * the items to the list the adapter shows, highlights inboxIcon for tab 1 or sentIcon for any
 * other value, and then redraws the list.
 */
package com.mitabex.chanca.game2016.cusviews;

import app.game.core.model.MessageItem;

import java.util.List;

class BoxMessageUpdateRunnable implements Runnable {

	final int tab;
	final List<MessageItem> items;
	final BoxMessage box;

	BoxMessageUpdateRunnable(BoxMessage boxMessage, int tab, List<MessageItem> list) 
	{
		box = boxMessage;
		this.tab = tab;
		items = list;
	}

	@Override
	public void run()
	{
		box.tab = tab;
		box.messageList.addAll(items);
		box.clearSelection();
	    if(box.tab == 1 )
	    	box.inboxIcon.setSelected(true);
	    else    	
	    	box.sentIcon.setSelected(true);	    		
	    
		box.messageAdapter.notifyDataSetChanged();
	}
}
