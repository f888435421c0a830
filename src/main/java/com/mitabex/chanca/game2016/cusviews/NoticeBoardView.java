/*
 * A notice board overlay that switches between a list of titles and one notice's text. init
 * inflates the layout, wires the close button and a touch blocker, then calls handleBack, so the
 * board starts on its title list or hidden, depending on whether the inflated content panel is
 * visible. setTitles fills the list and shows the board; a row tap goes through
 * NoticeBoardItemClickListener to showNotice, and close goes through handleBack. release unhooks
 * listeners and drawable callbacks, then recycle strips drawables and drops the stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.NewsAdapter;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class NoticeBoardView extends FrameLayout
{
	private TextView titleText;
	private TextView noticeText;
	private ImageView closeButton;
	private ListView titleList;
	private LinearLayout contentLayout;

	private Context context;

	public NoticeBoardView(Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public NoticeBoardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * Switches to content mode; handleBack reads contentLayout's VISIBLE state to know the next
	 * back should return to the list.
	 */
	void showNotice(String title, String content)
	{
		titleList.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		noticeText.setText(content);
		titleText.setText(title);
	}

	private void showTitleList()
	{
		titleList.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	private void init()
	{
		// Inflating with attachToRoot true puts the layout's views under this FrameLayout, so the
		// findViewById calls below can only come after it.
		LayoutInflater.from(getContext()).inflate(R.layout.dlg_news_board,
				this, true);
		ScreenScaler.applyScale(context, this, false);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content_news);
		titleText = (TextView) findViewById(R.id.tv_title);
		noticeText = (TextView) findViewById(R.id.txt_notice);
		closeButton = (ImageView) findViewById(R.id.btn_close);
		titleList = (ListView) findViewById(R.id.lv_list_title);

		closeButton.setOnClickListener(new NoticeBoardCloseListener(this));
		this.setOnTouchListener(new NoticeBoardTouchBlocker(this));
		this.handleBack();
	}

	public void handleBack()
	{
		// Back is two-step: from a notice it returns to the titles, and from the titles it hides
		// the whole board.
		if (contentLayout.getVisibility() == View.VISIBLE)
		{
			showTitleList();
		}
		else
		{
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * Strips drawables from this view and all its descendants, and click listeners from every view
	 * group but a list, which takes none. It then drops the stored context.
	 */
	protected void recycle(View view)
	{
		view.setBackgroundDrawable(null);

		if ((view instanceof ImageView))
		{
			((ImageView) view).setImageDrawable(null);
		}
		if ((view instanceof ViewGroup))
		{
			ViewGroup viewGroup = (ViewGroup) view;
			viewGroup.setBackgroundDrawable(null);
			if (!(viewGroup instanceof AdapterView))
				viewGroup.setOnClickListener(null);

			// Re-reads getChildCount on each pass and stops when i reaches it; a group with no
			// children ends at once.
			for (int i = 0;; i++)
			{
				if (i >= viewGroup.getChildCount())
					break;
				recycle(viewGroup.getChildAt(i));
			}
		}

		// Runs at every level of the recursion, and each call clears this instance's context, even
		// when it is visiting a child.
		context = null;
	}

	public void setTitles(List<String> titles, List<String> contents)
	{
		// Null or empty lists leave the board as it is, neither filling the list nor showing it.
		if (titles == null || contents == null
				|| titles.size() <= 0 || contents.size() <= 0) {
			return;
		}
		NewsAdapter newsAdapter = new NewsAdapter(context, titles);
		this.titleList.setAdapter(newsAdapter);
		this.titleList.setOnItemClickListener(new NoticeBoardItemClickListener(
				this, contents, titles));
		this.setVisibility(View.VISIBLE);
	}

	public void release()
	{
		setOnClickListener(null);

		// Clearing the drawable callback stops the background from pointing back at this view.
		if (getBackground() != null)
		{
			getBackground().setCallback(null);
		}
		if (closeButton != null)
		{
			closeButton.setOnClickListener(null);
			if (closeButton.getBackground() != null)
			{
				closeButton.getBackground().setCallback(null);
			}
		}
		// recycle runs last, after the listeners and callbacks above are cleared.
		recycle(this);
	}

	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}
}
