/*
 * Reads the password field, trims it and submits the result to the game client.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class PasswordSubmitListener implements View.OnClickListener {
    final BoardActivity owner;

    PasswordSubmitListener(BoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Trimming turns " abc " into "abc", and a blank field is submitted as "".
        String password = owner.setPasswordView.getTxtPass().getText().toString().trim();
        owner.gameClient.submitPassword(password);
    }
}
