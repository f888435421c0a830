/*
 * A compact player panel showing an avatar, a shortened name and money. init inflates the layout
 * and looks up its three views; setDataPlayer later fills them from a ShopItem, so it must come
 * after construction. release clears this view's listener and background callback, then recycle
 * strips drawables from the tree and drops the context.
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

import app.game.core.model.ShopItem;

import com.mitabex.chanca.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PlayerView
		extends FrameLayout
{
	// region Instance Variables

	/** The avatar image view. */
	private ImageView avatarImage;

	private TextView nameText;
	private TextView moneyText;

	private Context context;

	// endregion

	// region Constructors

	public PlayerView(final Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public PlayerView(final Context context,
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
		// No screen scaling is applied here, unlike the notice views.
		LayoutInflater.from(getContext()).inflate(R.layout.player, this,
				true);

		nameText = (TextView) findViewById(R.id.tvUsername);
		moneyText = (TextView) findViewById(R.id.tvMoney);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
	}

	// endregion

	// region Public Methods

	public void release()
	{
		// Clears this view's own click listener and background callback before recycle strips
		// drawables from the whole tree.
		setOnClickListener(null);
		// Unbind the background
		if (getBackground() != null)
			getBackground().setCallback(null);

		recycle(this);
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

	// endregion

	// region Event Handlers

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

	public void setDataPlayer(ShopItem player)
	{
		// Loads the avatar from the item's URL with R.drawable.avatar as the default; no
		// cache-busting parameter is added.
		UrlImageViewHelper.setUrlDrawable(avatarImage,
				player.getAvatarUrl(),
				R.drawable.avatar);

		// Names are lowercased and cut to seven characters, e.g. "PlayerOne" becomes "playero";
		// names of seven or fewer characters are kept whole.
		String name = player.getUsername().toLowerCase();
		if (name.length() > 7)
			name = name.substring(0, 7);
		nameText.setText(name);

		// Digits grouped by thousands with no decimals: 5000000 shows as 5,000,000 in a locale
		// that uses commas.
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		moneyText.setText(formatter.format(player.getMoney()));
	}
}
