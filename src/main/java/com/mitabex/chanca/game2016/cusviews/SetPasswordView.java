/*
 * Custom FrameLayout password form with an input field and ok, delete and cancel images, which
 * starts hidden and is shown through show(). Cancel hides it; callers read the field through
 * getTxtPass and wire ok and delete through the getters. release detaches listeners and background
 * drawable callbacks, then strips drawables from the whole tree.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class SetPasswordView extends FrameLayout {

	private ImageView cancelButton;
	private ImageView okButton;
	private ImageView deleteButton;
	private Context context;

	private EditText passwordInput;

	public SetPasswordView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public SetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.set_password, this,
				true);
		ScreenScaler.applyScale(context, this, false);
		passwordInput = (EditText) findViewById(R.id.et_pass);

		cancelButton = (ImageView) findViewById(R.id.btn_huy);
		okButton = (ImageView) findViewById(R.id.btn_dongy);
		deleteButton = (ImageView) findViewById(R.id.btn_remove);

		// The cancel image only hides the form; the entered text is left in the field.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hide();
			}
		});
		// Consumes touches no child handled, so they stop at the form.
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Hiding at construction keeps the form GONE until show() is called.
		hide();
	}

	public void hide() {
		setVisibility(GONE);
	}

	/**
	 * Besides nulling drawables, this clears each ViewGroup's click listener and sets context to
	 * null at every level of the walk, so the field is null once the walk returns.
	 */
	protected void clearViewTree(View root) {
		root.setBackgroundDrawable(null);

		if (root instanceof ImageView) {
			((ImageView) root).setImageDrawable(null);
		}

		if (root instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) root;
			vg.setBackgroundDrawable(null);
			vg.setOnClickListener(null);
			for (int i = 0; i < vg.getChildCount(); i++) {
				clearViewTree(vg.getChildAt(i));
			}
		}
		context = null;
	}

	/**
	 * Listeners and drawable callbacks are detached before clearViewTree nulls the drawables; the
	 * null checks let release run again after a first call has already removed the backgrounds.
	 */
	public void release() {
		setOnClickListener(null);
		if (getBackground() != null) {
			getBackground().setCallback(null);
		}
		if (okButton != null) {
			okButton.setOnClickListener(null);
			if (okButton.getBackground() != null) {
				okButton.getBackground().setCallback(null);
			}
		}
		if (cancelButton != null) {
			cancelButton.setOnClickListener(null);
			if (cancelButton.getBackground() != null) {
				cancelButton.getBackground().setCallback(null);
			}
		}
		clearViewTree(this);
	}

	/**
	 * Hides only the cancel image, so that path for hiding the form is gone until the image is
	 * made visible again.
	 */
	public void hideCancelButton() {
		cancelButton.setVisibility(GONE);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public ImageView getBtnDelete() {
		return deleteButton;
	}

	public ImageView getBtnOk() {
		return okButton;
	}

	public EditText getTxtPass() {
		return passwordInput;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

}
