package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

/**
 * Message dialog with close, ok and optional cancel buttons. It starts hidden, and showMessage
 * makes it visible.
 */
public class NoticeMsgChanVuong extends
		FrameLayout
{
	// region Instance Variables

	/** The close button view. */
	private ImageView closeButton;

	/** The ok button view. */
	private ImageView okButton;
	private ImageView cancelButton;

	/** The message text to be shown. */
	private TextView messageText;

	private Context context;

	// endregion

	// region Constructors

	public NoticeMsgChanVuong(final Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public NoticeMsgChanVuong(final Context context,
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
				R.layout.notice_msg_chanvuong, this, true);
		ScreenScaler.applyScale(context, this, false);
		messageText = (TextView) findViewById(R.id.tv_msg_chanvuong);
		closeButton = (ImageView) findViewById(R.id.iv_close_chanvuong);
		okButton = (ImageView) findViewById(R.id.btn_agree_chanvuong);
		cancelButton = (ImageView) findViewById(R.id.btn_huy_bo_chanvuong);
		// Lets a message longer than the text box scroll inside it.
		messageText.setMovementMethod(new ScrollingMovementMethod());
		closeButton.setOnClickListener(new NoticeMsgCloseListener(this));
		cancelButton.setOnClickListener(new NoticeMsgDismissListener(this));
		this.setOnTouchListener(new NoticeMsgTouchListener(this));

		// Keeps the dialog out of sight until the first showMessage call.
		hide();
	}

	// endregion

	// region Public Methods

	/**
	 * Hide the dialog and its cancel button by setting their visibility to
	 * <code>GONE</code>.
	 */
	public void hide()
	{
		// The cancel button is reset on every hide, so showCancelButton must be called again for
		// each message that needs it.
		cancelButton.setVisibility(View.GONE);
		setVisibility(GONE);
	}

	/**
	 * Strips drawables from the whole view tree and click listeners from view groups, then drops
	 * the stored context.
	 */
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
			for (int i = 0; i < group.getChildCount(); i++)
			{
				recycle(group.getChildAt(i));
			}
		}
		context = null;
	}

	/**
	 * Show the notice with the given message.
	 * 
	 * @param message
	 *            the message to be shown
	 */
	public void showMessage(String message)
	{
		// Nothing here makes the close button visible again, so hideCloseButton stays in effect
		// for later messages.
		messageText.setText(message);
		setVisibility(View.VISIBLE);
	}

	/**
	 * Detaches listeners and drawable callbacks, then recycles the tree. Images are cleared, so
	 * the dialog should not be shown afterwards.
	 */
	public void release()
	{
		setOnClickListener(null);
		// Unbind the background
		if (getBackground() != null)
			getBackground().setCallback(null);

		if (this.okButton != null)
		{
			this.okButton.setOnClickListener(null);
			if (this.okButton.getBackground() != null)
				this.okButton.getBackground().setCallback(null);
		}

		if (this.closeButton != null)
		{
			this.closeButton.setOnClickListener(null);
			if (this.closeButton.getBackground() != null)
				this.closeButton.getBackground().setCallback(null);
		}

		recycle(this);
	}

	public void hideCloseButton()
	{
		this.closeButton.setVisibility(GONE);
	}

	public void showCancelButton()
	{
		this.cancelButton.setVisibility(VISIBLE);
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
	 * Replaces only the reference: the new view is not added to the layout, and release will
	 * detach this one instead.
	 */
	public void setBtnOk(ImageView okButton)
	{
		this.okButton = okButton;
	}

	/**
	 * Gets the close button.
	 * 
	 * @return the close button
	 */
	public ImageView getBtnClose()
	{
		return closeButton;
	}

	public void setBtnClose(ImageView closeButton)
	{
		this.closeButton = closeButton;
	}

	// endregion
}
