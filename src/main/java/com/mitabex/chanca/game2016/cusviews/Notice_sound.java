/*
 * A dialog with two messages and two checkboxes that act as a pair of options. init inflates and
 * scales the layout, makes both messages scrollable, wires close, cancel and touch listeners,
 * hides the dialog, and only then attaches click listeners to the two checkboxes. showMessages
 * fills both texts and shows the dialog; selectFirst, selectSecond, checkAll and uncheckAll set
 * both checkboxes in one call. hide also hides the cancel button, so showCancelButton must be
 * called again after each hide if that button is wanted.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class Notice_sound extends FrameLayout {


    private ImageView okButton;
    private ImageView cancelButton;
    private ImageView closeButton;

    private TextView message1Text;
    private TextView message2Text;

    /**
     * Public, so callers can read or set them directly; getCheckbox1 and getCheckbox2 return the
     * same objects.
     */
    public CheckBox checkbox1;
    public CheckBox checkbox2;

    private Context context;

    public Notice_sound(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Notice_sound(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.notice_sound, this, true);
        ScreenScaler.applyScale(context, this, false);
        message1Text = (TextView) findViewById(R.id.tv_msg1);
        message2Text = (TextView) findViewById(R.id.tv_msg2);
        closeButton = (ImageView) findViewById(R.id.iv_close1);
        okButton = (ImageView) findViewById(R.id.btn_agree1);
        cancelButton = (ImageView) findViewById(R.id.btn_huy_bo1);
        checkbox1 = (CheckBox) findViewById(R.id.cb_remember1);
        checkbox2 = (CheckBox) findViewById(R.id.cb_remember2);
        // ScrollingMovementMethod lets each text scroll when its message is longer than its box.
        message1Text.setMovementMethod(new ScrollingMovementMethod());
        message2Text.setMovementMethod(new ScrollingMovementMethod());
        closeButton.setOnClickListener(new NoticeSoundCloseListener(this));
        cancelButton.setOnClickListener(new NoticeSoundCancelListener(this));
        this.setOnTouchListener(new NoticeSoundTouchListener(this));
        // The dialog starts hidden, with its cancel button gone, until showMessages is called.
        this.hide();
        checkbox1.setOnClickListener(new NoticeSoundRememberClickListener(this));
        checkbox2.setOnClickListener(new NoticeSoundSecondClickListener(this));
    }

    /**
     * Leaves only the second option checked; selectFirst is its mirror.
     */
    public void selectSecond()
    {
        checkbox1.setChecked(false);
        checkbox2.setChecked(true);
    }

    protected void recycle(View view)
	{
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView)
		{
			((ImageView) view).setImageDrawable(null);
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			group.setBackgroundDrawable(null);
			// Strips click listeners from every group in the tree, lists included.
			group.setOnClickListener(null);
			for (int i = 0; i < group.getChildCount(); i++)
			{
				recycle(group.getChildAt(i));
			}
		}
		context = null;
	}

    /**
     * Leaves checkbox state and the cancel button alone, so they keep whatever the last calls set.
     */
    public void showMessages(String message1, String message2) {
        message1Text.setText(message1);
        message2Text.setText(message2);
        setVisibility(View.VISIBLE);
    }

    public void selectFirst()
    {
        checkbox1.setChecked(true);
        checkbox2.setChecked(false);
    }

    public void hide() {
        // Resetting the cancel button here means each new showing starts without it.
        cancelButton.setVisibility(View.GONE);
        setVisibility(GONE);
    }

    /**
     * Clears the ok and close buttons' listeners and background callbacks, each null-checked
     * because setBtnOk and setBtnClose can replace them, then recycles the whole tree.
     */
    public void release() {
        setOnClickListener(null);

        if (getBackground() != null) {
            getBackground().setCallback(null);
        }

        if (this.okButton != null) {
            this.okButton.setOnClickListener(null);
            if (this.okButton.getBackground() != null) {
                this.okButton.getBackground().setCallback(null);
            }
        }

        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
            if (this.closeButton.getBackground() != null) {
                this.closeButton.getBackground().setCallback(null);
            }
        }

        recycle(this);
    }

    public void uncheckAll() {
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
    }

    public void hideCloseButton() {
        this.closeButton.setVisibility(GONE);
    }

    public void showCancelButton() {
        this.cancelButton.setVisibility(VISIBLE);
    }

    public ImageView getBtnOk() {
        return okButton;
    }

    /**
     * Only swaps the reference; the new view is not added to the layout.
     */
    public void setBtnOk(ImageView okButton) {
        this.okButton = okButton;
    }

    public ImageView getBtnClose() {
        return closeButton;
    }

    public void setBtnClose(ImageView closeButton) {
        this.closeButton = closeButton;
    }

    public CheckBox getCheckbox1()
    {
        return checkbox1;
    }

    public CheckBox getCheckbox2()
    {
        return checkbox2;
    }

    /**
     * Checks both at once, so the pair is not kept exclusive by this method.
     */
    public void checkAll() {
        checkbox1.setChecked(true);
        checkbox2.setChecked(true);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
