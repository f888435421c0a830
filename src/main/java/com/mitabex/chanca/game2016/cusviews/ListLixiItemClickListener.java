package com.mitabex.chanca.game2016.cusviews;

import java.util.List;

import com.app.game.model.LixiItem;

class ListLixiItemClickListener implements ListLixiView.OnItemSelectedListener {
    final ListLixiView listLixiView;
    final List lixiItems;

    ListLixiItemClickListener(ListLixiView listLixiView, List lixiItems) {
        this.listLixiView = listLixiView;
        this.lixiItems = lixiItems;
    }

    /**
     * i indexes lixiItems directly, so the list must follow the displayed order. An index out of
     * range throws, and each element must be a LixiItem.
     */
    @Override
    public void onSelect(int i) {
        this.listLixiView.showItem((LixiItem) this.lixiItems.get(i));
    }

}
