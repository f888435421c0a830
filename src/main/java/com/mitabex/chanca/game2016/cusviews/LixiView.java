/*
 * Dialog for sending a lixi: the user fills the id, name and note fields, picks one of five slots
 * and confirms through a button wired to LixiSendClickListener. showWithListener stores the
 * ServerActivity.RequestListener, clears the fields and shows the slot panel. A slot tap calls
 * showLixi, which records the 1-based slot and switches to the detail panel with icons from
 * MyApp.levels. submit reads the trimmed fields and runs SubmitLixiTask, which calls
 * GameApi.transferLucky off the UI thread and hands the outcome to handleResult on the UI thread.
 * Both the listener and a slot must be set before submit.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.game.model.JackpotInfo;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.MyApp;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.ScreenScaler;

public class LixiView extends LinearLayout {

    private ImageView amountView;
    private ImageView typeView;
    private ImageView lixiButton;
    private ImageView starView;
    private ImageView questionButton;
    private ImageView closeButton;
    ImageView infoView;

    private ImageView lixi1Button;
    private ImageView lixi2Button;
    private ImageView lixi3Button;
    private ImageView lixi4Button;
    private ImageView lixi5Button;

    private RelativeLayout contentPanel;
    private RelativeLayout lixiPanel;

    TextView idText;
    TextView nameText;
    private TextView noteText;
    /**
     * Holds the 1-based slot from showLixi, and MyApp.levels is read at selectedIndex - 1. Its
     * initial value 0 would index -1, so a slot must be chosen before submit.
     */
    int selectedIndex;
    final Handler handler = new Handler();

    ServerActivity.RequestListener listener;
    private Context context;

    private class SubmitLixiTask extends AsyncTask<String, Void, String> {
        /**
         * Holds the real outcome, because the task's result type is String and doInBackground
         * returns only an empty string. onPostExecute's parameter shadows this field, hence the
         * use of this.result.
         */
        JackpotInfo result = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // params arrive in the order submit packs them: id, name, note. context and
            // selectedIndex are read from the enclosing view when this runs on the background
            // thread.
            result = GameApi.transferLucky(context, params[0], params[1], params[2], MyApp.levels.get(selectedIndex - 1).amount);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // onPostExecute runs on the UI thread, so handleResult can change views.
            handleResult(this.result);
        }

    }

    public LixiView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LixiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    void showLixi(int indexValue) {
        this.selectedIndex = indexValue;

        contentPanel.setVisibility(View.GONE);
        lixiPanel.setVisibility(View.VISIBLE);


        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation_loading);
        starView.setAnimation(rotateAnimation);

        // Slot n maps to levels.get(n - 1); for example, slot 5 uses levels.get(4), so levels
        // needs at least as many entries as the highest slot.
        amountView.setImageResource(MyApp.levels.get(indexValue - 1).amountIcon);
        typeView.setImageResource(MyApp.levels.get(indexValue - 1).typeIcon);
    }

    private void bindSlot(ImageView view, int id) {
        view.setOnClickListener(new LixiSlotClickListener(this, id));
    }

    /**
     * Status 1 clears the fields and returns to the slot list. Any other status leaves panels and
     * fields as they are. The listener is notified in both cases; a failed call (null) is reported
     * as an error.
     */
    private void handleResult(JackpotInfo info) {
        if (info == null) {
            listener.onError("Lỗi kết nối tới server");
            return;
        }
        if (info.status == 1) {
            clearFields();
            contentPanel.setVisibility(View.VISIBLE);
            lixiPanel.setVisibility(View.GONE);
        }
        // A non-null result reaches the listener whatever its status, including failures other
        // than status 1.
        listener.onResult(info);
    }

    private void clearFields() {
        idText.setText("");
        nameText.setText("");
        noteText.setText("");
    }

    /**
     * Two-step back: from the detail panel it returns to the slot panel, otherwise it hides the
     * whole view.
     */
    final void goBack() {
        if(lixiPanel.getVisibility() == View.VISIBLE) {
            contentPanel.setVisibility(View.VISIBLE);
            lixiPanel.setVisibility(View.GONE);
        }
        else {
            this.setVisibility(View.GONE);
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_lixi, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        contentPanel = (RelativeLayout) this.findViewById(R.id.pn_content);
        lixiPanel = (RelativeLayout) this.findViewById(R.id.pn_lixi);


        closeButton = (ImageView) this.findViewById(R.id.btn_close);
        lixiButton = (ImageView) this.findViewById(R.id.btn_lixi);
        questionButton = (ImageView) this.findViewById(R.id.iv_question);

        idText = (TextView) this.findViewById(R.id.et_id);
        nameText = (TextView) this.findViewById(R.id.et_name);
        noteText = (TextView) this.findViewById(R.id.et_note);
        amountView = (ImageView) this.findViewById(R.id.iv_amount);

        typeView = (ImageView) this.findViewById(R.id.iv_type);
        starView = (ImageView) this.findViewById(R.id.iv_star);
        infoView = (ImageView) this.findViewById(R.id.iv_info);

        lixi1Button = (ImageView) this.findViewById(R.id.iv_lixi1);
        lixi2Button = (ImageView) this.findViewById(R.id.iv_lixi2);
        lixi3Button = (ImageView) this.findViewById(R.id.iv_lixi3);
        lixi4Button = (ImageView) this.findViewById(R.id.iv_lixi4);
        lixi5Button = (ImageView) this.findViewById(R.id.iv_lixi5);

        closeButton.setOnClickListener(new LixiBackClickListener(this));
        questionButton.setOnClickListener(new LixiInfoClickListener(this));
        lixiButton.setOnClickListener(new LixiSendClickListener(this));
        // Slots are numbered 1 to 5, matching the minus-one indexing into MyApp.levels.
        bindSlot(lixi1Button, 1);
        bindSlot(lixi2Button, 2);
        bindSlot(lixi3Button, 3);
        bindSlot(lixi4Button, 4);
        bindSlot(lixi5Button, 5);

        setOnTouchListener(new LixiTouchListener(this));

        // Hidden until showWithListener makes it visible.
        setVisibility(View.GONE);
    }

    public void clearContent() {
        recycleView(contentPanel);
    }

    /**
     * Unlike the sibling views' recycle methods, this one leaves context and click listeners
     * alone, so showLixi can still load animations after clearContent.
     */
    protected void recycleView(View view) {
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
        }
    }

    public void showWithListener(ServerActivity.RequestListener listener) {
        this.listener = listener;
        // Clears text from an earlier send, so a reopened dialog starts empty.
        clearFields();

        setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.VISIBLE);
        lixiPanel.setVisibility(View.GONE);
    }

    public void setIdAndName(String id, String name) {
        idText.setText(id);
        nameText.setText(name);
    }

    public void toggleInfo() {
        if(infoView.getVisibility() == View.VISIBLE)
            infoView.setVisibility(View.GONE);
        else
            infoView.setVisibility(View.VISIBLE);
    }

    public void submit() {
        // Fields are trimmed, and empty values are passed on as they are, with no check here.
        String userID = idText.getText().toString().trim();
        String userName = nameText.getText().toString().trim();
        String msg = noteText.getText().toString().trim();

        // Each call starts a new task, and the array order fixes params[0] to params[2].
        new SubmitLixiTask().execute(new String[]{userID, userName, msg});
    }

    public ImageView getButtonCancel() {
        return closeButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
