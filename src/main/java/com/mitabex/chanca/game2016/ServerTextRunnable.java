/*
 * Runnable that passes one captured message to ServerActivity.showMessage when run, the same
 * method ServerCommandRunnable uses for unknown codes.
 */
package com.mitabex.chanca.game2016;

class ServerTextRunnable implements Runnable
{
    final ServerActivity activity;
    final String message;
    
    ServerTextRunnable(final ServerActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        this.activity.showMessage(this.message);
    }
}
