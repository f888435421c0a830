/*
 * Empties the password field and submits an empty password to the game client.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {
    final BoardActivity owner;

    ClearPasswordListener(BoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setPasswordView.getTxtPass().setText("");
        // The empty string is sent as the password.
        owner.gameClient.submitPassword("");
    }
}
