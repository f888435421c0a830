/*
 * Opens the notice for the tapped row: the position indexes both the titles and the bodies lists,
 * and the pair goes to the board's showNotice.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class NoticeBoardItemClickListener implements AdapterView.OnItemClickListener {

	final NoticeBoardView boardView;
	final List<String> titles;
	final List<String> bodies;

	/**
	 * Takes bodies before titles, the reverse of the field order.
	 */
	NoticeBoardItemClickListener(NoticeBoardView boardView,
			List<String> bodies, List<String> titles) {
		this.boardView = boardView;
		this.titles = titles;
		this.bodies = bodies;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// A position past the end of bodies is ignored, so the tap does nothing.
		if (bodies.size() > position) {
			boardView.showNotice(titles.get(position),
					bodies.get(position));
		}
	}

}
