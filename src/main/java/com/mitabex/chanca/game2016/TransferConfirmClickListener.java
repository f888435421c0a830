/*
 * On click, hides the notice view and sends a transfer with the request id, account name and
 * amount stored in the runnable that made this listener.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class TransferConfirmClickListener implements View.OnClickListener {

    final TransferConfirmRunnable task;

    TransferConfirmClickListener(TransferConfirmRunnable task){this.task = task;}

    @Override
    public void onClick(View view) {
        task.activity.noticeView.hide();
        task.activity.gameConnection.sendTransfer(task.requestId, task.accountName, task.amount);
    }

}
