package com.mitabex.chanca.game2016;

class BankToastRunnable2 implements Runnable
{
    final BankActivity activity;
    final String val$message;
    
    BankToastRunnable2(final BankActivity activity, final String val$message) {
        super();
        this.activity = activity;
        this.val$message = val$message;
    }
    
    @Override
    public void run() {
        // Same body as BankMessageRunnable; the message goes to ignoreMessage.
        this.activity.ignoreMessage(this.val$message);
    }
}
