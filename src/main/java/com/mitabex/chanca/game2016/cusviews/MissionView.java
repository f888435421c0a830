/*
 * Mission list dialog. init inflates and scales the layout and attaches MissionCloseListener to
 * the close button and MissionTouchBlocker to the root, without changing visibility. setMissions
 * builds a MissionAdapter from the stored context, the mission list and the value listener, then
 * shows the view; hide sets it to gone. release detaches listeners and drawable callbacks, and
 * recycle then clears drawables and click listeners through the tree and drops the stored context.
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

import app.game.core.model.MissionItem;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.MissionAdapter;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class MissionView extends FrameLayout {

    public ListView listView;
    private ImageView closeButton;
    private Context context;

    public MissionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_nhiemvu, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        closeButton = (ImageView) this.findViewById(R.id.btn_close);
        listView = (ListView) this.findViewById(R.id.lv_list);

        closeButton.setOnClickListener(new MissionCloseListener(this));
        setOnTouchListener(new MissionTouchBlocker(this));

    }

    public void hide() {
        setVisibility(View.GONE);
    }

    protected void recycle(View view) {
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setBackgroundDrawable(null);
            // AdapterView throws if given a click listener, so list views are skipped.
            if (!(view instanceof AdapterView))
                ((ViewGroup) view).setOnClickListener(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycle(((ViewGroup) view).getChildAt(i));
        }

        // Set to null on every recursive call, so a setMissions after release gives the adapter a
        // null context.
        context = null;
    }

    public void setMissions(List<MissionItem> missions, ServerActivity.ValueListener dialog) {
        // A null list changes nothing, not even visibility.
        if(missions == null) return;

        // The value listener is handed to the adapter; this class never calls it itself.
        MissionAdapter adapter = new MissionAdapter(this.context, missions, dialog);
        listView.setAdapter(adapter);

        this.setVisibility(View.VISIBLE);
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
