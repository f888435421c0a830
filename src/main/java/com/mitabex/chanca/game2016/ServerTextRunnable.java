package com.mitabex.chanca.game2016;

class ServerTextRunnable implements Runnable
{
    final ServerActivity activity;
    final String val$message;
    
    ServerTextRunnable(final ServerActivity activity, final String val$message) {
        super();
        this.activity = activity;
        this.val$message = val$message;
    }
    
    @Override
    public void run() {
        // Shows the message with no command check, the same call ServerCommandRunnable falls back
        // to.
        this.activity.showMessage(this.val$message);
    }
}
