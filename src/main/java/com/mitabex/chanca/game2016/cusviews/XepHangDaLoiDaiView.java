/*
 * FrameLayout overlay that inflates a ranking dialog layout into itself and scales it for the
 * screen. It also finds the public listView and wires a close button and a touch listener.
 * showRanking makes the overlay visible when it is given a non-null list. release detaches the
 * listeners and drawable callbacks, then clearView walks the whole view tree, clearing
 * backgrounds, images and click listeners, and sets the stored context to null.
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

public class XepHangDaLoiDaiView extends FrameLayout {

    public ListView listView;
    private Context context;
    private ImageView closeButton;

    public XepHangDaLoiDaiView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public XepHangDaLoiDaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Both constructors run this. The layout must be inflated before the findViewById calls, or
     * they return null. With attachToRoot true, the inflated views become children of this
     * FrameLayout.
     */
    private void initView() {
        Log.d("v", "khoa");
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_xephangdaloidai, this, true);
        // Scaling is applied to the whole tree once inflation has finished.
        ScreenScaler.applyScale(context, this, false);
        listView = ((ListView) findViewById(R.id.lv_list_xephangdaloidai));
        closeButton = ((ImageView) findViewById(R.id.btn_close_xephangdaloidai));
        closeButton.setOnClickListener(new XepHangDaLoiDaiCloseListener(this));
        setOnTouchListener(new XepHangDaLoiDaiTouchConsumer(this));
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Depth-first recursion over the tree. AdapterView subclasses are skipped for
     * setOnClickListener because AdapterView throws when that method is called on it.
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
        // This runs at every level of the recursion, so after any call, even on a leaf view, the
        // field is null.
        this.context = null;
    }

    /**
     * A null list returns with visibility unchanged. An empty list still makes the overlay
     * visible.
     */
    public void showRanking(List<RankingItem> rankingItems, ServerActivity.ValueListener onRankingClickListener) {
        if (rankingItems == null) {
            return;
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Root and close-button listeners and drawable callbacks are cleared first, then
     * clearView(this) clears the tree. The null checks skip views that have no background.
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
