/*
 * Five-chest treasure dialog: showWithBalance resets the chests, stores a result callback and
 * shows the balance, with the start button shown when the balance is positive. A chest click calls
 * startOpening with its 1-based number, which is ignored while locked and otherwise loads a reward
 * on a background thread. showReward opens the chosen chest, reports through the callback and
 * posts the shuffle and result tasks. The steps revealAllChests, gatherChests and resetChest
 * animate the chests and unlock them again. mChest, rewardId, locked and the order of chestInfos
 * are the state these steps share.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.ScreenScaler;

import com.app.game.model.BalanceInfo;
import com.app.game.model.ChestReward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreasureView extends LinearLayout {
    /**
     * Created with no argument, the handler binds to the looper of the constructing thread,
     * normally the UI thread for views, so the delayed tasks run there.
     */
    final Handler handler = new Handler();
    /**
     * Position i holds the reward shown under chest i + 1; shuffleRewards reorders the list and
     * revealAllChests ignores that order.
     */
    private List<ChestInfo> chestInfos;
    private List<ImageView> chestViews;
    private List<ImageView> moneyViews;
    private List<ImageView> starViews;
    /**
     * Holds the id of the last won reward, so shuffleRewards can keep it under the opened chest.
     */
    private String rewardId;
    /**
     * Starting as true means chest clicks do nothing until resetChest clears the flag;
     * startOpening sets it again, so only one load runs at a time.
     */
    private boolean locked = true;
    private LinearLayout background;
    private ImageView btnClose;
    private ImageView chest1;
    private ImageView chest2;
    private ImageView chest3;
    private ImageView chest4;
    private ImageView chest5;
    private TextView amountText;
    private ImageView startButton;
    private Context context;
    private ServerActivity.ValueListener callback;

    public TreasureView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TreasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Matches ids case-insensitively and returns 0 for an id not in chestInfos.
     */
    private int getRewardDrawable(String id) {
        for (ChestInfo info : chestInfos) {
            if (info.id.equalsIgnoreCase(id)) {
                return info.drawableRes;
            }
        }
        return 0;
    }

    /**
     * index is the 1-based chest number given to addChest; it is stored in mChest for showReward
     * and shuffleRewards.
     */
    void startOpening(int index) {
        if (locked) {
            return;
        }
        locked = true;
        mChest = index;

        new LoadRewardTask().execute();
    }

    /**
     * Moves the view horizontally by toXDP, converted to pixels, over 1 s, and fillAfter keeps it
     * at the end position. The dp offset is stored as the tag so resetChest can slide back from
     * it.
     */
    private void slideView(View view, float toXDP) {
        TranslateAnimation anim = new TranslateAnimation(0, ScreenScaler.dpToPixels(toXDP, context), 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(1000l);
        view.setTag(toXDP);
        view.startAnimation(anim);

    }

    /**
     * chestViews gets position index - 1 only because initViews calls this in the order 1 to 5.
     */
    private void addChest(ImageView chestView, int index) {
        chestViews.add(chestView);
        chestView.setOnClickListener(new TreasureSelectListener(this, index));
    }


    /**
     * A null reward shows a toast and returns with locked still set, so further chest clicks are
     * ignored until resetChest runs.
     */
    private void showReward(ChestReward reward) {
        if (reward == null) {
            Toast.makeText(context, "Vui lòng nạp thêm Tcoin để nhận thêm lượt mở.", Toast.LENGTH_SHORT).show();
            return;
        }
        rewardId = reward.rewardId;

        amountText.setText(reward.amount + "");
        int rewardDrawable = getRewardDrawable(reward.rewardId);
        // mChest - 1 turns the 1-based chest number into a list position.
        starViews.get(mChest - 1).setVisibility(VISIBLE);
        moneyViews.get(mChest - 1).setVisibility(VISIBLE);
        moneyViews.get(mChest - 1).setImageResource(rewardDrawable);

        // The chest background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable openAnimation = (AnimationDrawable) chestViews.get(mChest - 1).getBackground();
        openAnimation.start();

        // reward.count is parsed here, and a non-numeric value throws NumberFormatException before
        // the delayed tasks below are posted.
        callback.onValue(reward.message, Integer.parseInt(reward.count));

        // TreasureShuffleTask runs 3 s after the reveal and TreasureResultTask runs at 8 s. Both
        // are posted on the UI thread handler.
        handler.postDelayed(new TreasureShuffleTask(this), 3000);

        handler.postDelayed(new TreasureResultTask(this, reward), 8000);
    }

    /**
     * Returns the position of rewardId in chestInfos, or 0 when it is absent, so an unknown id
     * makes shuffleRewards swap position 0. The loop bound assumes exactly five entries.
     */
    private int indexOfReward(String rewardId) {
        for (int i = 0; i < 5; i++) {
            if (chestInfos.get(i).id.equalsIgnoreCase(rewardId)) {
                return i;
            }
        }
        return 0;
    }

    private int mChest = 0;

    final void hide() {
        setVisibility(GONE);
    }

    /**
     * Any amount of zero or less hides the start button.
     */
    void setStartButtonVisible(int amount) {
        if (amount > 0) {
            startButton.setVisibility(VISIBLE);
        } else {
            startButton.setVisibility(GONE);
        }
    }

    /**
     * Unlocks the chests, then animates the pane from its stored dp offset back to 0. The pane
     * must have been moved by slideView, since its tag is unboxed as a Float and a missing tag
     * throws NullPointerException.
     */
    void resetChest(View pane) {
        locked = false;
        float offsetDp = (Float) pane.getTag();

        TranslateAnimation anim = new TranslateAnimation(ScreenScaler.dpToPixels(offsetDp, context), 0, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(1000);
        pane.startAnimation(anim);

    }

    /**
     * Each chest's animation is stopped on a fixed frame, and each position shows the reward whose
     * id is "1000" plus the position, so i = 0 gives "10001", in the table's initial order rather
     * than the shuffled one. The gather step follows 1.5 s later.
     */
    final void revealAllChests() {

        startButton.setVisibility(GONE);

        for (int i = 0; i < 5; i++) {
            ((AnimationDrawable) chestViews.get(i).getBackground()).stop();
            ((AnimationDrawable) chestViews.get(i).getBackground()).selectDrawable(36);
            int rewardDrawable = getRewardDrawable("1000" + (i + 1));
            moneyViews.get(i).setVisibility(VISIBLE);
            moneyViews.get(i).setImageResource(rewardDrawable);

        }

        handler.postDelayed(new TreasureGatherTask(this), 1500);
    }

    /**
     * Stops every chest animation on frame 0 and hides all stars and reward images, returning the
     * row to its closed look.
     */
    final void resetChests() {
        for (int i = 0; i < 5; i++) {
            ((AnimationDrawable) chestViews.get(i).getBackground()).stop();
            ((AnimationDrawable) chestViews.get(i).getBackground()).selectDrawable(0);
            starViews.get(i).setVisibility(GONE);
            moneyViews.get(i).setVisibility(GONE);
        }
    }

    /**
     * Example: if the won reward is "10003" and chest 2 was opened, and the shuffle puts "10003"
     * at position 4, the swap of positions 4 and 1 moves it under chest 2. Every other chest then
     * animates, and each position shows its reward image.
     */
    final void shuffleRewards() {
        Collections.shuffle(chestInfos);
        // keep the won reward under the chest that was opened
        int index = indexOfReward(rewardId);
        Collections.swap(chestInfos, index, mChest - 1);
        for (int i = 1; i <= 5; i++) {
            if (i != mChest) {
                ((AnimationDrawable) (chestViews.get(i - 1).getBackground())).start();
            }
            moneyViews.get(i - 1).setVisibility(VISIBLE);
            moneyViews.get(i - 1).setImageResource(chestInfos.get(i - 1).drawableRes);
        }

    }

    /**
     * The outer panes slide toward the centre by 210, 100, -100 and -210 dp, and pane 3 stays put.
     * The four moved panes go to TreasureSlideBackTask 1.5 s later, matching the 1 s slide.
     */
    final void gatherChests() {
        resetChests();
        View pane1 = findViewById(R.id.pn_chest_1);
        View pane2 = findViewById(R.id.pn_chest_2);
        View pane3 = findViewById(R.id.pn_chest_3);
        View pane4 = findViewById(R.id.pn_chest_4);
        View pane5 = findViewById(R.id.pn_chest_5);
        slideView(pane1, 210);
        slideView(pane2, 100);
        slideView(pane4, -100);
        slideView(pane5, -210);
        handler.postDelayed(new TreasureSlideBackTask(this, pane1, pane2, pane4, pane5), 1500);
    }

    /**
     * Strips drawables from the bgMain subtree; the chest and reward lists still point to views
     * that have lost their images.
     */
    public void clearBackground() {
        clearViewTree(background);
    }

    protected void clearViewTree(View root) {
        root.setBackgroundDrawable(null);

        if (root instanceof ImageView) {
            ((ImageView) root).setImageDrawable(null);
        }

        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                clearViewTree(vg.getChildAt(i));
            }
        }
    }

    /**
     * resetChests clears the previous round, and the callback is stored before any reward can be
     * shown. With a null balance the dialog is still shown, but the amount and start button stay
     * unchanged; a zero balance also leaves the start button as it was.
     */
    public void showWithBalance(BalanceInfo balance, ServerActivity.ValueListener callback) {
        resetChests();

        this.callback = callback;
        setVisibility(VISIBLE);

        if (balance == null) {
            return;
        }
        amountText.setText(balance.amount + "");
        if (balance.amount > 0) {
            startButton.setVisibility(VISIBLE);
        }
    }

    public ImageView getButtonCancel() {
        return btnClose;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * chestInfos is filled before any lookup reads it, and every list is filled in chest order 1
     * to 5, so position i always matches chest i + 1.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_khobau,
                this, true);
        ScreenScaler.applyScale(context, this, false);
        chestInfos = new ArrayList<ChestInfo>();
        chestViews = new ArrayList<ImageView>();
        moneyViews = new ArrayList<ImageView>();
        starViews = new ArrayList<ImageView>();
        chestInfos.add(new ChestInfo("10001", R.drawable.nam_muoi_k));
        chestInfos.add(new ChestInfo("10002", R.drawable.mot_tram_k));
        chestInfos.add(new ChestInfo("10003", R.drawable.hai_tram_k));
        chestInfos.add(new ChestInfo("10004", R.drawable.nam_tram_k));
        chestInfos.add(new ChestInfo("10005", R.drawable.mot_m));

        background = (LinearLayout) findViewById(R.id.bgMain);
        amountText = (TextView) findViewById(R.id.tv_amount);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        startButton = (ImageView) findViewById(R.id.iv_batdau);

        chest1 = (ImageView) findViewById(R.id.iv_chest1);
        chest2 = (ImageView) findViewById(R.id.iv_chest2);
        chest3 = (ImageView) findViewById(R.id.iv_chest3);
        chest4 = (ImageView) findViewById(R.id.iv_chest4);
        chest5 = (ImageView) findViewById(R.id.iv_chest5);
        moneyViews.add((ImageView) findViewById(R.id.iv_money_1));
        moneyViews.add((ImageView) findViewById(R.id.iv_money_2));
        moneyViews.add((ImageView) findViewById(R.id.iv_money_3));
        moneyViews.add((ImageView) findViewById(R.id.iv_money_4));
        moneyViews.add((ImageView) findViewById(R.id.iv_money_5));
        starViews.add((ImageView) findViewById(R.id.iv_star_1));
        starViews.add((ImageView) findViewById(R.id.iv_star_2));
        starViews.add((ImageView) findViewById(R.id.iv_star_3));
        starViews.add((ImageView) findViewById(R.id.iv_star_4));
        starViews.add((ImageView) findViewById(R.id.iv_star_5));

        // The close and start images get listeners that hold this view; the start button's
        // listener decides what a start click does.
        btnClose.setOnClickListener(new HideTreasureListener(this));
        startButton.setOnClickListener(new TreasureClickListener(this));
        addChest(chest1, 1);
        addChest(chest2, 2);
        addChest(chest3, 3);
        addChest(chest4, 4);
        addChest(chest5, 5);

        // Touches on the dialog go to a listener that holds this view, so its handling lives in
        // that class.
        setOnTouchListener(new TreasureTouchListener(this));
        // The dialog stays hidden until showWithBalance makes it visible.
        hide();
    }

    /**
     * Pairs a reward id with the image resource shown for it.
     */
    class ChestInfo {
        public String id;
        public int drawableRes;

        public ChestInfo(String id, int drawableRes) {
            this.id = id;
            this.drawableRes = drawableRes;
        }
    }

    /**
     * doInBackground calls GameApi.loadTreasure off the UI thread and keeps the result in the
     * reward field; onPostExecute runs on the UI thread and passes it to showReward, with null
     * meaning no reward.
     */
    private class LoadRewardTask extends AsyncTask<String, Void, String> {

        ChestReward reward;

        public LoadRewardTask() {
            reward = null;
        }

        @Override
        protected String doInBackground(String... params) {
            reward = GameApi.loadTreasure(context);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            showReward(reward);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
