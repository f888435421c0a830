/*
 * Click listener that calls hide on the ChanSieuTocBetView it holds, whichever view the click came
 * from.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ChanSieuTocBetCloseListener implements View.OnClickListener {
	final ChanSieuTocBetView chanSieuTocBetView;

	ChanSieuTocBetCloseListener(
			ChanSieuTocBetView chanSieuTocBetView) {
		this.chanSieuTocBetView = chanSieuTocBetView;
	}

	@Override
	public void onClick(View v) {
		chanSieuTocBetView.hide();
	}

}
