package com.mitabex.chanca.game2016;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 0 is View.VISIBLE; shows the three views together, undoing BoardHideViewsTask.
 */
class BoardShowViewsTask implements Runnable {
    final BoardActivity activity;
    final RelativeLayout layout;
    final ImageView imageView;
    final TextView textView;

    BoardShowViewsTask(BoardActivity activity, RelativeLayout layout, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public void run() {
        this.layout.setVisibility(0);
        this.imageView.setVisibility(0);
        this.textView.setVisibility(0);
    }
}
