/*
 * Search button handler for BoxFriendOnline: it reads the login typed into editText and passes it
 * to friendPresenter.findFriend.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;
import android.widget.EditText;

class BoxFriendOnlineSearchClickListener implements View.OnClickListener {
    final BoxFriendOnline boxFriendOnline;
    /**
     * The text is read at click time, not at construction, so the latest input is searched.
     */
    final EditText editText;

    BoxFriendOnlineSearchClickListener(BoxFriendOnline boxFriendOnline, EditText editText) {
        this.boxFriendOnline = boxFriendOnline;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Input is trimmed before findFriend, so surrounding spaces are dropped. An empty field
        // still sends an empty string.
        String memLogin = this.editText.getText().toString().trim();
        this.boxFriendOnline.friendPresenter.findFriend(memLogin);
    }
}
