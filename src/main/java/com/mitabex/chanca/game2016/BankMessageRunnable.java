package com.mitabex.chanca.game2016;

/**
 * Hands one captured message to toastMessage; same body as BankNoticeRunnable.
 */
class BankMessageRunnable implements Runnable
{
    final BankActivity activity;
    final String message;
    
    BankMessageRunnable(final BankActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        this.activity.toastMessage(this.message);
    }
}
