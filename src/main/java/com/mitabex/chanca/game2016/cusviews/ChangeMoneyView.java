/*
 * Dialog for converting tcoin. It shows the user's balance with a conversion rate chosen from the
 * user type saved in shared preferences, and reads back the amount typed in. okButton is public
 * and gets no listener here, so the host wires the confirm action; the close button and a touch
 * listener on the dialog itself are wired in init. The dialog starts hidden. release removes the
 * listeners and drawable callbacks, then recursively clears backgrounds and images across the
 * tree.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

/**
 * Hộp thoại đổi tcoin sang quan.
 */
public class ChangeMoneyView extends LinearLayout {
    /** Ảnh cái chữ đồng ý */
    public ImageView okButton;

    /** Ảnh nút tắt */
    public ImageView closeButton;

    /** Ô nhập số lượng tcoin muốn đổi */
    private EditText amountInput;

    /** Nhãn thông báo */
    private TextView messageText;

    private Context context;


    public ChangeMoneyView(Context context) {
        super(context);
        // Assigned before init because init passes it to applyScale, and showBalance later reads
        // preferences through it.
        this.context = context;
        init();
    }

    public ChangeMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialogtcoin, this, true);
        ScreenScaler.applyScale(context, this, false);

        messageText = (TextView) findViewById(R.id.tv_msg);
        amountInput = (EditText) findViewById(R.id.txt_number);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        okButton = (ImageView) findViewById(R.id.btn_agree);

        closeButton.setOnClickListener(new ChangeMoneyCloseListener(this));
        setOnTouchListener(new ChangeMoneyTouchListener(this));

        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }


    /**
     * Hiện số Tcoin đang có ra màn
     *
     * @param totalTcoin số tcoin hiện có
     */
    public void showBalance(int totalTcoin) {

        // tìm ra loại người dùng
        int utype = context.getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE).getInt("utype", 0);

        // quy ra số quan
        int quanPerTcoin = 25; // default
        // A zero or negative user type keeps the default of 25. Otherwise only utype % 8 matters:
        // 9 gives 1 and a rate of 55, and 4 gives 35, while remainders 0, 6 and 7 fall through to
        // 25.
        if(utype > 0) {
            switch (utype % 8) {
                case 1:
                    quanPerTcoin = 55;
                    break;
                case 2:
                    quanPerTcoin = 50;
                    break;
                case 3:
                    quanPerTcoin = 40;
                    break;
                case 4:
                    quanPerTcoin = 35;
                    break;
                case 5:
                    quanPerTcoin = 30;
                    break;
            }
        }

        messageText.setText("Bạn đang có " + totalTcoin + " tcoin\n (mỗi tcoin nạp được " + quanPerTcoin + " quan, nạp tối thiểu 1000 tcoin)");
        // The amount box is prefilled with the whole balance, so confirming without editing
        // requests all of it.
        amountInput.setText(totalTcoin+"");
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
            vg.setOnClickListener(null);

            for (int i = 0; i < vg.getChildCount(); i++) {
                recycleView(vg.getChildAt(i));
            }
        }
        context = null;
    }

    public void release() {
        // Remove listener , imageview
        setOnClickListener(null);
        if (getBackground() != null)
            getBackground().setCallback(null);

        if(okButton != null) {
            okButton.setOnClickListener(null);
            if (okButton.getBackground() != null)
                okButton.getBackground().setCallback(null);
        }

        if(closeButton != null) {
            closeButton.setOnClickListener(null);
            if (closeButton.getBackground() != null)
                closeButton.getBackground().setCallback(null);

        }

        recycleView(this);
    }

    /**
     * Ẩn nút tắt.
     */
    public void hideCloseButton() {
        // Only the close icon is hidden. Its listener stays set, and the touch listener on the
        // dialog is unaffected.
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Lấy về số tcoin mà user nhập, 0 nếu không hợp lệ
     */
    public int getAmountTcoin() {
        // Any parse failure is swallowed and yields 0. This covers an empty box, text like "12a",
        // or a value above Integer.MAX_VALUE, so callers should treat 0 as no valid amount.
        int result = 0;
        try {
            result = Integer.parseInt(amountInput.getText().toString());
        } catch (Exception e) {

        }

        return result;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Lấy về nút xác nhận
     */
    public ImageView getBtnOk() {
        return okButton;
    }

    /**
     * Gán nút xác nhận
     */
    public void setBtnOk(ImageView ok) {
        // Replacing the field does not move any listener, and release will then clear only the new
        // button.
        this.okButton = ok;
    }
}
