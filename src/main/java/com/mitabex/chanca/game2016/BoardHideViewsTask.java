/*
 * Hides one layout, image and text view together; as a Runnable it can be posted to the UI thread,
 * which Android needs for view changes. GONE also frees their layout space.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BoardHideViewsTask implements Runnable {
    final BoardActivity activity;
    final RelativeLayout layout;
    final ImageView imageView;
    final TextView textView;

    BoardHideViewsTask(BoardActivity activity, RelativeLayout layout, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public void run() {
        this.layout.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
        this.textView.setVisibility(View.GONE);
    }
}
