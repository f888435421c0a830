/*
 * FrameLayout overlay that inflates the tournament ranking layout into itself, scales it for the
 * screen and exposes its listView. The close button hides the overlay, and a touch listener is set
 * on the root. showRanking shows the overlay for any non-null list. release unhooks the listeners
 * and drawable callbacks, and clearView then recursively strips backgrounds, images and click
 * listeners and nulls the stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import app.game.core.model.RankingItem;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class XepHangView extends FrameLayout {

    public ListView listView;
    private Context context;
    private ImageView closeButton;

    public XepHangView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public XepHangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Called from both constructors. Inflation with attachToRoot true makes the layout's views
     * children of this view, and it has to come first so the lookups below find lv_list_xephang
     * and btn_close_xephang.
     */
    private void initView() {
        Log.d("v", "khoa");
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_xephanggiaidauxml, this, true);
        // Scaling runs over the full inflated tree before any child is looked up.
        ScreenScaler.applyScale(context, this, false);
        listView = ((ListView) findViewById(R.id.lv_list_xephang));
        closeButton = ((ImageView) findViewById(R.id.btn_close_xephang));
        closeButton.setOnClickListener(new XepHangCloseListener(this));
        setOnTouchListener(new XepHangTouchListener(this));
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Visits each view depth-first. AdapterViews keep their click listener because
     * AdapterView.setOnClickListener throws an exception.
     */
    protected void clearView(View view) {
        view.setBackgroundDrawable(null);
        if ((view instanceof ImageView)) {
            ((ImageView) view).setImageDrawable(null);
        }
        if ((view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setBackgroundDrawable(null);
            if (!(viewGroup instanceof AdapterView))
                viewGroup.setOnClickListener(null);
            int i = 0;
            for (; ; ) {
                if (i >= viewGroup.getChildCount()) {
                    break;
                }
                clearView(viewGroup.getChildAt(i));
                i++;
            }
        }
        // Executed once per visited view, so the field ends up null after any call.
        this.context = null;
    }

    /**
     * A null list returns without showing anything. An empty list still sets the overlay to
     * VISIBLE.
     */
    public void showRanking(List<RankingItem> rankingItems, ServerActivity.ValueListener onRankingClickListener) {
        if (rankingItems == null) {
            return;
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * The order is the root's listener and background callback, then the close button's listener
     * and background callback, then a full clearView pass starting at this view.
     */
    public void release() {
        setOnClickListener(null);
        if (getBackground() != null)
            getBackground().setCallback(null);
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            if (closeButton.getBackground() != null)
                closeButton.getBackground().setCallback(null);
        }
        clearView(this);
    }
}
