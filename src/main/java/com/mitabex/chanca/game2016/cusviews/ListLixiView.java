/*
 * Dialog listing lixi items, with a second panel for one item's details. setItems stores the
 * completion listener, installs a LixiListAdapter with a ListLixiItemClickListener over the same
 * item list, and shows the view. showItem swaps the list panel for the detail panel, fills in the
 * sender name and message, sets a rotation on the star and picks the amount and type icons from
 * MyApp.levels. hide works as a two-step back: from the detail panel it returns to the list,
 * otherwise it hides the whole view. release clears listeners, drawable callbacks and drawables
 * and drops the stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.game.model.LixiItem;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.LixiListAdapter;
import com.mitabex.chanca.game2016.MyApp;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.List;

public class ListLixiView extends FrameLayout {

    private ImageView amountView;
    private ImageView typeView;
    private ImageView lixiButton;
    private ImageView lixiBackButton;
    private ImageView starView;
    private ImageView questionButton;
    private ImageView closeButton;
    ImageView infoView;

    private TextView titleView;
    private TextView noteView;

    private RelativeLayout contentPanel;
    private RelativeLayout lixiPanel;
    public ListView listView;
    /**
     * Stored by setItems and package-visible, like selectedItem, which showItem sets.
     */
    ServerActivity.CompleteListener listener;

    LixiItem selectedItem;
    private Context context;


    public ListLixiView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListLixiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_list_lixi, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        contentPanel = (RelativeLayout) this.findViewById(R.id.pn_content);
        lixiPanel = (RelativeLayout) this.findViewById(R.id.pn_lixi);

        questionButton = (ImageView) this.findViewById(R.id.iv_question);
        lixiBackButton = (ImageView) this.findViewById(R.id.btn_lixi_back);
        lixiButton = (ImageView) this.findViewById(R.id.btn_lixi);
        closeButton = (ImageView) this.findViewById(R.id.btn_close);
        listView = (ListView) this.findViewById(R.id.lv_list);

        amountView = (ImageView) this.findViewById(R.id.iv_amount);
        typeView = (ImageView) this.findViewById(R.id.iv_type);
        starView = (ImageView) this.findViewById(R.id.iv_star);
        infoView = (ImageView) this.findViewById(R.id.iv_info);

        titleView = (TextView) this.findViewById(R.id.txt_title);
        noteView = (TextView) this.findViewById(R.id.txt_note);

        closeButton.setOnClickListener(new ListLixiCloseListener(this));
        lixiButton.setOnClickListener(new ListLixiClaimListener(this));
        lixiBackButton.setOnClickListener(new ListLixiBackListener(this));
        // The question button shows only while the detail panel is up; showItem shows it and hide
        // hides it again.
        questionButton.setVisibility(View.GONE);
        questionButton.setOnClickListener(new ListLixiInfoListener(this));

        setOnTouchListener(new ListLixiTouchHider(this));

        // Which branch hide takes here depends on lixiPanel's visibility in the inflated layout:
        // if the layout shows that panel, the view stays visible with the list panel brought to
        // the front.
        hide();
    }

    public void hide() {
        if(lixiPanel.getVisibility() == View.VISIBLE) {
            contentPanel.setVisibility(View.VISIBLE);
            questionButton.setVisibility(View.GONE);
            lixiPanel.setVisibility(View.GONE);
        }
        else {
            this.setVisibility(View.GONE);
        }
    }


    protected void recycleView(View view) {
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setBackgroundDrawable(null);
            // AdapterView rejects setOnClickListener with an exception, so lists are skipped.
            if (!(view instanceof AdapterView))
                ((ViewGroup) view).setOnClickListener(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
        }

        // Runs on every recursive call, so setItems and showItem use a null context afterward.
        context = null;
    }

    public void setItems(List<LixiItem> items, ServerActivity.CompleteListener listener) {
        // A null list leaves the adapter, the listener and the visibility unchanged.
        if(items == null) return;

        this.listener = listener;
        // The click helper gets the same list the adapter shows, so a row position indexes the
        // same item in both.
        LixiListAdapter adapter = new LixiListAdapter(this.context, items, new ListLixiItemClickListener(this, items));
        listView.setAdapter(adapter);

        // Panels are not reset, so a detail panel left up stays in front when the view reappears.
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

        recycleView(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    void showItem(LixiItem item) {
        this.selectedItem = item;
        questionButton.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.GONE);
        lixiPanel.setVisibility(View.VISIBLE);

        titleView.setText("Nick " + item.senderName + " chúc bạn:");
        noteView.setText(item.message);

        // A fresh rotation animation is loaded on every call.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation_loading);
        starView.setAnimation(rotateAnimation);

        // context must still be set here, so this works only before release.
        MyApp app = (MyApp) context.getApplicationContext();
        // amount is a string and must be numeric, or Integer.parseInt throws
        // NumberFormatException. The id is mapped to a position in MyApp.levels before the icons
        // are read.
        int index = app.indexOfId(Integer.parseInt(item.amount));

        amountView.setImageResource(MyApp.levels.get(index).amountIcon);
        typeView.setImageResource(MyApp.levels.get(index).typeIcon);

    }

    public void toggleInfo() {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        if(infoView.getVisibility() == View.VISIBLE)
            infoView.setVisibility(View.GONE);
        else
            infoView.setVisibility(View.VISIBLE);
    }

    /**
     * Callback type that takes a row position; this class neither implements nor calls it.
     */
    public interface OnItemSelectedListener {
        public void onSelect(int position);
    }
}
