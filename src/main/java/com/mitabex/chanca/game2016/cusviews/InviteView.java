/*
 * Invite dialog that shows who is inviting, the table, the bet and the time limit, and records a
 * tag and table index for the caller. The cancel button hides it. The OK button gets no listener
 * here, so callers fetch it through getBtnOk and wire it up themselves. recycle clears listeners
 * and drawables through the whole tree.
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

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

public class InviteView extends FrameLayout {

    private TextView titleText;
    private TextView timeText;
    private TextView betText;
    public String tag;

    /**
     * Used for scaling during setup. recycleView sets it to null on every recursive call.
     */
    private Context context;

    private ImageView btnOk;
    private ImageView btnCancel;
    private int tableIndex;

    public InviteView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.dialoginvite, this, true);
        ScreenScaler.applyScale(context, this, false);

        btnCancel = (ImageView) findViewById(R.id.btn_cancel);
        btnOk = (ImageView) findViewById(R.id.btn_ok);
        titleText = (TextView) findViewById(R.id.tvTitle);
        timeText = (TextView) findViewById(R.id.tvTime);
        betText = (TextView) findViewById(R.id.tvCuoc);
        btnCancel.setOnClickListener(new HideInviteListener(this));
        setOnTouchListener(new ConsumeInviteTouchListener(this));
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Clears backgrounds, images and click listeners depth-first. It also nulls context at each
     * level, so the view must not be set up again after this.
     */
    protected void recycleView(View v) {
        v.setBackgroundDrawable(null);
        if (v instanceof ImageView) {
            ((ImageView) v).setImageDrawable(null);
        }
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setBackgroundDrawable(null);
            ((ViewGroup) v).setOnClickListener(null);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recycleView(((ViewGroup) v).getChildAt(i));
            }
        }
        context = null;
    }

    /**
     * Fills the three texts, stores tagStr and the table index for later reads, then shows the
     * dialog.
     */
    public void showInvite(String userName, int indexTable, int currentBet, int time, String tagStr) {

        titleText.setText(userName + " muốn mời bạn chơi 1 ván tại bàn " + indexTable);
        timeText.setText("Th\u01a1\u0300i gian: " + time + " giây");
        betText.setText("Đặt cược: " + currentBet + " quan");
        tag = tagStr;
        tableIndex = indexTable;
        setVisibility(View.VISIBLE);
    }

    /**
     * Detaches the root and OK-button listeners and their drawable callbacks before recursively
     * clearing the tree.
     */
    public void recycle() {

        setOnClickListener(null);

        if (getBackground() != null) {
            getBackground().setCallback(null);
            setBackgroundDrawable(null);
        }

        if (btnOk != null) {
            btnOk.setOnClickListener(null);
            if (btnOk.getBackground() != null) {
                btnOk.getBackground().setCallback(null);
            }
        }

        recycleView(this);
    }

    public ImageView getBtnOk() {
        return btnOk;
    }

    public int getIndexTable() {
        return tableIndex;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setBtnOk(ImageView btnOk) {
        this.btnOk = btnOk;
    }


    /**
     * Only stores the index; the title text is not changed.
     */
    public void setTableName(int indexTable) {

        tableIndex = indexTable;
    }
}
