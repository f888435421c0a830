/*
 * Runnable that writes one captured string into the activity's cuocXuongText when run, replacing
 * its current text.
 */
package com.mitabex.chanca.game2016;

class BoardTextRunnable implements Runnable
{
    final BoardActivity activity;
    final String text;
    
    BoardTextRunnable(final BoardActivity activity, final String text) {
        super();
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public void run() {
        this.activity.cuocXuongText.setText(this.text);
    }
}
