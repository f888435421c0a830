/*
 * Makes a layout, image and text view visible together, reversing BoardHideViewsTask; as a
 * Runnable it can be posted to the UI thread, where Android requires view changes.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
        this.layout.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.VISIBLE);
    }
}
