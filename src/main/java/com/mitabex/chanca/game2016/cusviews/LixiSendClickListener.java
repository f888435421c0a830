/*
 * Validates the recipient fields on the LixiView, then reports the selected amount and recipient
 * to the view's listener. If both fields are empty it reports an error instead.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

import com.mitabex.chanca.game2016.MyApp;

import java.text.DecimalFormat;

class LixiSendClickListener implements View.OnClickListener {
    final LixiView lixiView;

    LixiSendClickListener(LixiView lixiView) {
        this.lixiView = lixiView;
    }

    @Override
    public void onClick(View view) {
        String userId = this.lixiView.idText.getText().toString().trim();
        String userName = this.lixiView.nameText.getText().toString().trim();
        if (userName.length() == 0 && userId.length() == 0) {
            this.lixiView.listener.onError("Bạn phải nhập ID hoặc tên của người nhận");
            return;
        }
        // The name takes precedence over the ID when both are given
        if (userName.length() != 0) {
            userId = userName;
        }
        // selectedIndex is treated as 1-based: an index of 1 reads MyApp.levels entry 0. The
        // amount is grouped in threes, so 50000 becomes "50,000".
        String money = new DecimalFormat("#,###,###,###").format(MyApp.levels.get(this.lixiView.selectedIndex - 1).amount);
        this.lixiView.listener.onSuccess(money, userId);
    }
}
