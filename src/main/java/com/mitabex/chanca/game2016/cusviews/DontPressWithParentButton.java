/*
 * Button that ignores requests to become pressed while its parent view is pressed, so tapping a
 * row that is already pressed does not also highlight the button.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Nút không chuyển sang trạng thái nhấn khi view cha đang được nhấn.
 */
public class DontPressWithParentButton extends Button {

    public DontPressWithParentButton(Context context) {
        super(context);
    }

    public DontPressWithParentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontPressWithParentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    // Don't press button with parent
    public void setPressed(boolean pressed) {
        // Only a true request is blocked. A false request always reaches super, so the button can
        // never get stuck in the pressed state.
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }
}
