/*
 * Provides a password prompt overlay that starts hidden. init inflates the enter_password layout,
 * scales it with ScreenScaler, routes the cancel button to EnterPasswordCloseListener and the
 * overlay's touches to EnterPasswordTouchListener. The OK button and the password field are
 * exposed for the caller to wire and read. show and hide toggle visibility. release removes the
 * listeners and drawable callbacks, then clears the drawables down the whole view tree.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class EnterPasswordView extends FrameLayout {

    private Context context;

    private EditText passwordField;

    private ImageView okButton;
    private ImageView cancelButton;

    public EnterPasswordView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public EnterPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /** Initialises the view from an inflated layout resource file */
    private void init() {
        // Inflation uses getContext() while scaling uses the context field, and both hold the
        // constructor's context at this point.
        LayoutInflater.from(getContext()).inflate(R.layout.enter_password, this, true);
        ScreenScaler.applyScale(context, this, false);

        passwordField = (EditText) findViewById(R.id.et_pass);
        cancelButton = (ImageView) findViewById(R.id.btn_huy);
        okButton = (ImageView) findViewById(R.id.btn_dongy);

        // --assign listeners here
        cancelButton.setOnClickListener(new EnterPasswordCloseListener(this));

        // The touch listener is set on the whole overlay rather than only on its buttons.
        setOnTouchListener(new EnterPasswordTouchListener(this));

        // The prompt stays GONE until a caller invokes show.
        this.hide();
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void release() {
        // Ensures resources are released during disposal
        this.setOnClickListener(null);
        if (this.getBackground() != null)
            this.getBackground().setCallback(null);

        if (okButton != null) {
            okButton.setOnClickListener(null);
            if (okButton.getBackground() != null)
                okButton.getBackground().setCallback(null);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            if (cancelButton.getBackground() != null)
                cancelButton.getBackground().setCallback(null);
        }

        // clearViews runs last, after the buttons' listeners and callbacks have been removed.
        clearViews(this);
    }

    /**
     * Walks the tree depth-first from v. It clears each background and each ImageView's drawable,
     * and for every ViewGroup also removes the click listener before recursing into each child.
     */
    protected void clearViews(View v) {
        v.setBackgroundDrawable(null);
        if (v instanceof ImageView) {
            ((ImageView) v).setImageDrawable(null);
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            vg.setBackgroundDrawable(null);
            vg.setOnClickListener(null);

            for (int i = 0; i < vg.getChildCount(); i++)
                clearViews(vg.getChildAt(i));
        }

        context = null;
    }

    /**
     * Afterwards only the OK button is left to dismiss the prompt, and nothing in this class shows
     * the cancel button again.
     */
    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public ImageView getBtnOk() {
        return okButton;
    }

    public EditText getTxtPass() {
        return passwordField;
    }
}
