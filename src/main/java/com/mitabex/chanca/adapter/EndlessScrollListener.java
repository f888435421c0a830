package com.mitabex.chanca.adapter;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Asks for the next page when the list comes to rest at its end. The last page must have been
 * full, meaning the count is a multiple of pageSize.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

	private int visibleThreshold = 1;
	private int pageSize = 5;
	private int page = 1;

	public EndlessScrollListener() {
	}

	/**
	 * pageSize must be non-zero, or the modulo in onScrollStateChanged throws ArithmeticException.
	 */
	public EndlessScrollListener(int pageSize) {
		this.pageSize = pageSize;
	}


	/**
	 * pageSize stays at 5 here.
	 */
	public EndlessScrollListener(int visible, int current) {
		visibleThreshold = visible;
		page = current;
	}

	public abstract void onLoadMore(int page, int totalItemsCount);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only usable on a ListView; any other AbsListView fails this cast.
		ListView listView = (ListView) view;
		int totalItemCount = listView.getCount();

		// request the next page once scrolling stops at the end of a full page
		if (scrollState == SCROLL_STATE_IDLE) {
			// Example: with pageSize 5, 10 items and last visible position 9 (≥ 10−1),
			// onLoadMore(2, 10) is called. With 12 items nothing is requested.
			if ((totalItemCount % pageSize) == 0) {
				if (listView.getLastVisiblePosition() >= totalItemCount
						- visibleThreshold) {
					onLoadMore(++page, totalItemCount);
				}
			}
		}
	}
}
