/*
 * Passes one message string to BankActivity.toastMessage when run. The string is fixed at
 * construction, so each notice needs its own instance.
 */
package com.mitabex.chanca.game2016;

class BankNoticeRunnable implements Runnable
{
    final BankActivity activity;
    final String message;
    
    BankNoticeRunnable(final BankActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        // Same body as BankMessageRunnable; the message goes to toastMessage.
        this.activity.toastMessage(this.message);
    }
}
