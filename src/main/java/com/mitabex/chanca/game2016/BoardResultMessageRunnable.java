/*
 * Carries a result message and its data to run on the UI thread. run puts the message in the
 * bottom text view, brings tableBetView to the front, shows it, and then passes some of the fields
 * to one of three BoardActivity result methods chosen by mode. Mode 1 calls showPenalty with the
 * two ids and the label. Modes 2 and 4 call showTableResult with the ids, both counts, firstList,
 * label and detail. Mode 3 calls showWrongBetResult with the ids, firstCount, both lists and
 * label.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import java.util.List;

/**
 * Shows a board message, then dispatches by mode: 1 shows a move, 2 and 4 a chat message, 3 a
 * table message.
 */
class BoardResultMessageRunnable implements Runnable {
    final BoardActivity activity;
    final String message;
    final int mode;
    final int firstId;
    final int secondId;
    final String label;
    final int firstCount;
    final int secondCount;
    final List firstList;
    final String detail;
    final List secondList;

    BoardResultMessageRunnable(BoardActivity boardActivity, String message, int mode, int firstId, int secondId, String label, int firstCount, int secondCount, List firstList, String detail, List secondList) {
        this.activity = boardActivity;
        this.message = message;
        this.mode = mode;
        this.firstId = firstId;
        this.secondId = secondId;
        this.label = label;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.firstList = firstList;
        this.detail = detail;
        this.secondList = secondList;
    }

    @Override
    public void run() {
        this.activity.msgUdeText.setText(this.message);
        // The top text is hidden and the message view shown.
        this.activity.msgUText.setVisibility(View.GONE);
        // bringToFront runs before the view becomes visible, so it is already above its siblings
        // when it first appears.
        this.activity.tableBetView.bringToFront();
        this.activity.tableBetView.setVisibility(View.VISIBLE);
        switch (this.mode) {
            case 1:
                this.activity.showPenalty(this.firstId, this.secondId, this.label);
                return;
            case 2:
            case 4:
                this.activity.showTableResult(this.firstId, this.secondId, this.firstCount, this.secondCount, this.firstList, this.label, this.detail);
                return;
            case 3:
                this.activity.showWrongBetResult(this.firstId, this.secondId, this.firstCount, this.firstList, this.secondList, this.label);
                return;
            // Any other mode shows only the bottom text.
            default:
                return;
        }
    }
}
