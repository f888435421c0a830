/*
 * Click handler that shows a confirmation notice quoting the activity's cancelFree fee. It then
 * binds the notice's OK button to ServerStartFromRegisterClickListener, so confirming runs that
 * listener.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerCancelClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerCancelClickListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.noticeChanVuong.showMessage("Ph\u00ed h\u1ee7y \u0111\u0103ng k\u00ed l\u00e0 " + activity.cancelFree + " quan. B\u1ea1n c\u00f3 ch\u1eafc ch\u1eafn mu\u1ed1n h\u1ee7y \u0111\u0103ng k\u00ed kh\u00f4ng?");
        // The OK listener is replaced on every click, so the button responds only to the latest
        // binding.
        activity.noticeChanVuong.getBtnOk().setOnClickListener(
                new ServerStartFromRegisterClickListener(this));
    }

}
