package com.mitabex.chanca.game2016.cusviews;

import java.util.List;

/**
 * Applies one page of messages to the box on the UI thread.
 */
class BoxMessageUpdateRunnable implements Runnable {

	final int position;
	final List items;
	final BoxMessage box;

	BoxMessageUpdateRunnable(BoxMessage boxmessage, int position, List list) 
	{
		box = boxmessage;
		this.position = position;
		items = list;
	}

	@Override
	public void run()
	{
		// The reply's list type picks the tab: 1 selects inbox, any other value selects sent.
		box.tab = position;
		// Appends, so pages add up until the next reload.
		box.messageList.addAll(items);
		box.clearSelection();
	    if(box.tab == 1 )
	    	box.inboxIcon.setSelected(true);
	    else    	
	    	box.sentIcon.setSelected(true);	    		
	    
		box.messageAdapter.notifyDataSetChanged();
	}
}
