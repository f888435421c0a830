/*
 * A reconnect notice that starts hidden and is toggled by show and hide. init inflates and scales
 * the layout, finds the message text and ok button, and puts a NoticeReconnectTouchListener on the
 * whole view. No click listener is set on the ok button here; callers reach it through getBtnOk.
 * release, then recycle, tear the view down by clearing listeners, drawable callbacks and
 * drawables, and by dropping the stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class NoticeReconnectView
		extends FrameLayout
{
	// region Instance Variables

	private ImageView okButton;

	private TextView messageText;

	private Context context;

	// endregion

	// region Constructors

	public NoticeReconnectView(final Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public NoticeReconnectView(final Context context,
			final AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	// endregion

	// region Private Methods

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(
				R.layout.notice_reconnect_layout, this, true);
		ScreenScaler.applyScale(context, this, false);
		messageText = (TextView) findViewById(R.id.tv_msg);
		okButton = (ImageView) findViewById(R.id.btn_agree);
		this.setOnTouchListener(new NoticeReconnectTouchListener(this));

		// Starts hidden; nothing appears until show is called.
		hide();
	}

	// endregion

	// region Public Methods

	/**
	 * Hide the dialog. Just set its visibility to <code>GONE</code>.
	 */
	public void hide()
	{
		setVisibility(GONE);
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
			group.setOnClickListener(null);
			// Depth-first walk: each child's subtree is recycled before its next sibling.
			for (int i = 0; i < group.getChildCount(); i++)
			{
				recycle(group.getChildAt(i));
			}
		}
		// Runs at every level of the recursion, so the context is cleared even when recycle is
		// called on a child.
		context = null;
	}

	public void release()
	{
		setOnClickListener(null);
		// Unbind the background
		if (getBackground() != null)
			getBackground().setCallback(null);

		// okButton is checked for null because setBtnOk can replace it with any value.
		if (this.okButton != null)
		{
			this.okButton.setOnClickListener(null);
			if (this.okButton.getBackground() != null)
				this.okButton.getBackground().setCallback(null);
		}

		recycle(this);
	}

	public void show()
	{
		setVisibility(View.VISIBLE);
	}

	// endregion

	// region Event Handlers

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

	// endregion

	// region Getters / Setters

	/**
	 * Gets the ok button.
	 * 
	 * @return the ok button
	 */
	public ImageView getBtnOk()
	{
		return okButton;
	}

	/**
	 * Only swaps the reference: the new view is not added to the layout, and release will then
	 * clear this one's listener rather than the inflated button's.
	 */
	public void setBtnOk(ImageView okButton)
	{
		this.okButton = okButton;
	}

	// endregion

}
