/*
 * Purchase dialog built on a FrameLayout. init inflates and scales the layout, wires the close
 * button to hide, makes the root consume touches and starts hidden. setProducts fills the list
 * through an IapListAdapter built with the stored context, but it does not make the view visible.
 * release detaches listeners and drawable callbacks, then walks the view tree with recycle, which
 * also drops the stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import app.game.client.model.IapProduct;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.IapListAdapter;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class ListIAPView extends FrameLayout {

    public ListView listView;
    private ImageView closeButton;
    private Context context;

    public ListIAPView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListIAPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_iap, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        closeButton = (ImageView) this.findViewById(R.id.iv_close);
        listView = (ListView) this.findViewById(R.id.lv_list);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Returning true consumes touches that reach the dialog's own area, so they do not fall
        // through to views behind it.
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Starts hidden, and nothing in this class sets it visible again, setProducts included.
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    protected void recycle(View view) {
        // Clears background and image drawables recursively across the whole subtree.
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setBackgroundDrawable(null);
            // AdapterView throws a RuntimeException from setOnClickListener, so list views are
            // skipped here.
            if (!(view instanceof AdapterView))
                ((ViewGroup) view).setOnClickListener(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycle(((ViewGroup) view).getChildAt(i));
        }

        // Runs on every recursive call; context then stays null, and a later setProducts passes
        // null to the adapter.
        context = null;
    }

    public void setProducts(List<IapProduct> products) {
        // A new adapter is built on each call, so the rows always match the latest list.
        IapListAdapter adapter = new IapListAdapter(this.context, products);
        listView.setAdapter(adapter);
    }


    public void release() {
        this.setOnClickListener(null);
        if (this.getBackground() != null)
            this.getBackground().setCallback(null);
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            if (closeButton.getBackground() != null)
                closeButton.getBackground().setCallback(null);
        }

        recycle(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
