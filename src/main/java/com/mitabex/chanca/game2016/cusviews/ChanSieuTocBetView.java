/*
 * Full-screen panel holding a list of bets and a close button. It inflates its layout, scales it,
 * wires the close click and a touch listener on itself, and starts hidden until other code makes
 * it visible. betList is public so callers can fill it with an adapter. release detaches listeners
 * and drawable callbacks, then walks the whole view tree clearing backgrounds and images.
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
import android.widget.ListView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

/**
 * Hộp thoại hiển thị danh sách cược Chắn siêu tốc.
 */
public class ChanSieuTocBetView extends FrameLayout {

    /** Danh sách cược */
    public ListView betList;

    private ImageView closeButton;
    private Context context;

    public ChanSieuTocBetView(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public ChanSieuTocBetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_chansieutoc, this, true);
        ScreenScaler.applyScale(context, this, false);

        closeButton = (ImageView)findViewById(R.id.btn_close);
        betList = (ListView)findViewById(R.id.lv_list);

        closeButton.setOnClickListener(new ChanSieuTocBetCloseListener(this));
        setOnTouchListener(new ChanSieuTocBetTouchListener(this));
        hide();
    }

    /**
     * Ẩn đi
     */
    public void hide() {
        setVisibility(View.GONE);
    }


    /**
     * Recycle from root down to childs && remove all touchlisteners;
     *
     * @param view
     */
    protected void recycleView(View view) {
        // Remove all click listeners & drawables from this view and child view
        view.setBackgroundDrawable(null);

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            vg.setBackgroundDrawable(null);
            // AdapterView throws if setOnClickListener is called on it, so the ListView inside
            // this layout has to be skipped here.
            if (!(vg instanceof AdapterView))
                vg.setOnClickListener(null);

            // Depth-first: every descendant of a child is cleared before the loop moves on to the
            // next sibling.
            for (int i = 0; i < vg.getChildCount(); i++) {
                recycleView(vg.getChildAt(i));
            }
        }
        context = null;
    }

    public void release() {
        // Remove listener , image view
        setOnClickListener(null);
        // Clearing the callback unhooks the background drawable from this view, so the drawable no
        // longer holds a reference back to it.
        if (getBackground() != null)
            getBackground().setCallback(null);

        if(closeButton != null) {
            closeButton.setOnClickListener(null);
            if (closeButton.getBackground() != null)
                closeButton.getBackground().setCallback(null);

        }

        recycleView(this);
    }
}
