package com.mitabex.chanca.game2016;

/**
 * Hands one captured message to ignoreMessage; same body as BankNoticeRunnable.
 */
class BankMessageRunnable implements Runnable
{
    final BankActivity activity;
    final String val$message;
    
    BankMessageRunnable(final BankActivity activity, final String val$message) {
        super();
        this.activity = activity;
        this.val$message = val$message;
    }
    
    @Override
    public void run() {
        this.activity.ignoreMessage(this.val$message);
    }
}
