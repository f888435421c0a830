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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

/**
 * Generic notice with close, ok and optional cancel buttons and a remember panel with a checkbox.
 * It starts hidden.
 */
public class NoticeView extends FrameLayout
{
	// region Instance Variables

	/** The close button view. */
	private ImageView closeButton;

	/** The ok button view. */
	private ImageView okButton;
	private ImageView cancelButton;

	/** The message text to be shown. */
	private TextView messageText;

	/**
	 * Public so callers can read the checkbox state directly.
	 */
	public LinearLayout rememberPanel;
	public CheckBox cbRemember;

	private Context context;

	// endregion

	// region Constructors

	public NoticeView(final Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public NoticeView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	// endregion

	// region Private Methods

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.notice_layout,
				this, true);
		ScreenScaler.applyScale(context, this, false);
		messageText = (TextView) findViewById(R.id.tv_msg);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		okButton = (ImageView) findViewById(R.id.btn_agree);
		cancelButton = (ImageView) findViewById(R.id.btn_huy_bo);
		rememberPanel = (LinearLayout) findViewById(R.id.pn_remember);
		cbRemember = (CheckBox) findViewById(R.id.cb_remember);
		messageText.setMovementMethod(new ScrollingMovementMethod());
		closeButton.setOnClickListener(new NoticeViewCloseListener(this));
		cancelButton.setOnClickListener(new NoticeViewCancelListener(this));
		this.setOnTouchListener(new NoticeViewTouchListener(this));

		// Keeps the notice out of sight until showMessage is called.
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
		// The cancel button is reset on every hide, so showCancelButton is needed again for each
		// message.
		cancelButton.setVisibility(View.GONE);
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
		messageText.setText(message);
		// Every message resets the remember panel, so call showRememberPanel after showMessage,
		// never before.
		hideRememberPanel();
		setVisibility(View.VISIBLE);
	}

	/**
	 * Detaches listeners and drawable callbacks, then recycles the tree. Do not show the notice
	 * again afterwards.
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

	public void hideRememberPanel()
	{
		// Unchecking here means a hidden panel never leaves a stale checked value for callers to
		// read.
		this.cbRemember.setChecked(false);
		this.rememberPanel.setVisibility(View.GONE);
	}

	public void hideCloseButton()
	{
		this.closeButton.setVisibility(GONE);
	}

	public void showCancelButton()
	{
		this.cancelButton.setVisibility(VISIBLE);
	}

	public void showRememberPanel()
	{
		// The panel is offered with its box already checked.
		this.cbRemember.setChecked(true);
		this.rememberPanel.setVisibility(View.VISIBLE);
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

	/**
	 * Replaces only the reference: the original button keeps its listener and stays in the layout.
	 */
	public void setBtnClose(ImageView closeButton)
	{
		this.closeButton = closeButton;
	}

	// endregion

}
