/*
 * Supplies the ImageView children of a ViewSwitcher owned by ServerActivity. The switcher calls
 * makeView each time it needs a new child.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class ImageViewFactory
        implements ViewSwitcher.ViewFactory {

    final ServerActivity server;

    ImageViewFactory(ServerActivity activity) {
        server = activity;
    }

    public View makeView() {
        // Each view is built on the application context. It fills its parent in both dimensions
        // and uses CENTER_INSIDE, which scales the image down when needed so it fits inside while
        // keeping its aspect ratio.
        ImageView imageView = new ImageView(server.getApplicationContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        return imageView;
    }
}
