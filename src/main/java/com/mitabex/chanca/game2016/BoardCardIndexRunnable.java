/*
 * Turns the board toward a player. LocationRotation computes the angle from the activity's
 * targetLocation to the player's location, and that angle is handed to fadeBoard when the runnable
 * runs.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.util.LocationRotation;

import client.app.data.model.InvitePlayer;

class BoardCardIndexRunnable implements Runnable {
    final BoardActivity activity;
    final InvitePlayer model;

    BoardCardIndexRunnable(BoardActivity activity, InvitePlayer model) {
        this.activity = activity;
        this.model = model;
    }

    @Override // java.lang.Runnable
    public void run() {
        int tableAngle = LocationRotation.getRotationAngle(this.activity.targetLocation, this.model.getLocation());
        this.activity.fadeBoard(tableAngle);
    }
}
