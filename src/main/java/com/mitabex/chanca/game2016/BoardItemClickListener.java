package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

class BoardItemClickListener implements AdapterView.OnItemClickListener {
    final BoardActivity activity;

    BoardItemClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position goes through c.a.a.a.b_2.b, and the result is dealt.
        this.activity.dealCards(c.a.a.a.b_2.b(position));
    }
}
