/*
 * Keeps a counter label in step with the message input, so that each edit shows how many
 * characters remain of a 140-character allowance.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class BoxMessageTextWatcher implements TextWatcher {
    final TextView counterView;
    final BoxMessage boxMessage;

    BoxMessageTextWatcher(BoxMessage boxMessage, TextView counterView) {
        this.boxMessage = boxMessage;
        this.counterView = counterView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is read from boxMessage.contentInput rather than from s, so this watcher only
        // makes sense on that field. For example, 25 typed characters show 115.
        int remainingText = 140 - boxMessage.contentInput.getText().toString().length();
        this.counterView.setText("Còn " + remainingText + " kí tự ");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
