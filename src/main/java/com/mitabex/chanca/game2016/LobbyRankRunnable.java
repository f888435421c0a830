package com.mitabex.chanca.game2016;

import com.mitabex.chanca.game2016.cusviews.ListRankView;

import java.util.List;

class LobbyRankRunnable implements Runnable {
    final List ranks;
    final LobbyActivity activity;

    /**
     * The list is held as given and is read only when the runnable runs.
     */
    LobbyRankRunnable(LobbyActivity lobbyActivity, List list) {
        this.activity = lobbyActivity;
        this.ranks = list;
    }

    @Override
    public void run() {
        // The rank view is created and added to the content container at full size only on the
        // first call; later calls reuse the same view with the new list.
        if (this.activity.rankView == null) {
            this.activity.rankView = new ListRankView(this.activity);
            this.activity.contentContainer.addView(this.activity.rankView, this.activity.fullSizeLayoutParams());
        }
        this.activity.rankView.showRanks(this.ranks);
    }
}
