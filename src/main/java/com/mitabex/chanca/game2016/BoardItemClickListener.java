/*
 * Maps a tap on an item of the board's adapter view to a card deal.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

import app.cardgame.CardSelection;

/**
 * The view and row id are ignored, and only the position is used.
 */
class BoardItemClickListener implements AdapterView.OnItemClickListener {
    final BoardActivity activity;

    BoardItemClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position goes through CardSelection.toCardIndex, and the result is dealt.
        this.activity.dealCards(CardSelection.toCardIndex(position));
    }
}
