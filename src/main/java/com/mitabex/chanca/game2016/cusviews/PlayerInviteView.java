/*
 * A row view for one invitable player, showing name, formatted money and a remote avatar. Only the
 * (context, player) constructor sets player before init; with the AttributeSet constructor player
 * is null, so init returns before inflating and the view stays empty. inviteImage is public for
 * callers to wire up.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import client.app.data.model.InvitePlayer;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public class PlayerInviteView extends RelativeLayout
{
	public InvitePlayer player;
	private Context context;

	public ImageView inviteImage;

	private TextView nameText;
	private TextView moneyText;

	public PlayerInviteView(Context context,
			InvitePlayer player)
	{
		super(context);
		this.context = context;
		this.player = player;
		init();
	}

	public PlayerInviteView(final Context context,
			final AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init()
	{
		if (player == null)
			return;
		LayoutInflater.from(context).inflate(R.layout.playerinvite,
				this, true);
		ScreenScaler.applyScale(context, this, false);
		inviteImage = (ImageView) findViewById(R.id.iv_invite);
		ImageView avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		nameText = (TextView) findViewById(R.id.tvUsername);
		moneyText = (TextView) findViewById(R.id.tvMoney);
		nameText.setText(player.getName());
		// Groups digits by thousands with no decimals, e.g. 1234567 shows as 1,234,567 in a locale
		// that uses commas.
		NumberFormat formatter = new DecimalFormat("#,###,###,###");

		moneyText.setText(formatter.format(player.getMoney()));

		// A random time parameter gives each load a different URL, so a cached copy of the avatar
		// is not reused; R.drawable.avatar is the default image.
		UrlImageViewHelper.setUrlDrawable(avatarImage,
				player.getAvatarUrl()
						+ "?time="
						+ new Random()
								.nextInt(100000),
				R.drawable.avatar);
	}

	protected void recycle(View view)
	{
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView)
		{
			((ImageView) view).setImageDrawable(null);
		}
		// Walks all children, clearing backgrounds and image drawables, but leaves click listeners
		// in place.
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				recycle(group.getChildAt(i));
			}
		}
		context = null;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

}
