package com.mitabex.chanca.game2016.cusviews;

import java.util.List;

import com.app.game.model.LixiItem;

class ListLixiItemClickListener implements ListLixiView.OnItemSelectedListener {
    final ListLixiView listLixiView;
    final List<LixiItem> lixiItems;

    ListLixiItemClickListener(ListLixiView listLixiView, List<LixiItem> lixiItems) {
        this.listLixiView = listLixiView;
        this.lixiItems = lixiItems;
    }

    /**
     * position indexes lixiItems directly, so the list must follow the displayed order. An index
     * out of range throws.
     */
    @Override
    public void onSelect(int position) {
        this.listLixiView.showItem(this.lixiItems.get(position));
    }

}
