package com.mitabex.chanca.game2016;

class BoardTextRunnable implements Runnable
{
    final BoardActivity activity;
    final String val$text;
    
    BoardTextRunnable(final BoardActivity activity, final String val$text) {
        super();
        this.activity = activity;
        this.val$text = val$text;
    }
    
    @Override
    public void run() {
        // Replaces the whole message text with the captured value.
        this.activity.cuocXuongText.setText(this.val$text);
    }
}
