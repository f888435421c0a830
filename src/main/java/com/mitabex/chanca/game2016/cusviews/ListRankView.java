/*
 * Rank dialog. showRanks sorts the given groups by the second number in each group's name,
 * rebuilds the table with one BoxRankView per group in that order, and shows the view. init
 * inflates and scales the layout, attaches ListRankDismissListener to the close button and
 * ListRankTouchConsumer to the root, and starts hidden. release clears listeners and drawable
 * callbacks; recycleView then walks the tree clearing drawables and click listeners and drops the
 * stored context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.core.model.ItemGroup;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListRankView extends FrameLayout {

    private LinearLayout tableLayout;
    private ImageView closeButton;
    private Context context;

    public ListRankView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        tableLayout = (LinearLayout) this.findViewById(R.id.llTable);
        closeButton = (ImageView) this.findViewById(R.id.iv_close);

        closeButton.setOnClickListener(new ListRankDismissListener(this));
        setOnTouchListener(new ListRankTouchConsumer(this));

        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    protected void recycleView(View view) {
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setBackgroundDrawable(null);
            ((ViewGroup) view).setOnClickListener(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
        }

        // Nulled on every recursive call, so a showRanks after release builds rows with a null
        // context.
        context = null;
    }

    // the rank is the second number in the label
    private int parseRank(String str) {
        int top = 0, bottom = 0;
        // The pattern finds runs of digits, each with an optional leading minus, and the second
        // match is returned; for example, "Top 1 - 10" gives 10. A name with fewer than two
        // numbers makes m.group() throw IllegalStateException.
        Pattern p = Pattern.compile("-?\\d+");
        Matcher m = p.matcher(str);

        m.find();
        top = Integer.parseInt(m.group());
        m.find();
        bottom = Integer.parseInt(m.group());

        return bottom;
    }

    /**
     * Inner class so it can call parseRank. It orders groups by ascending parsed rank; equal ranks
     * compare as 0 and keep their input order, because Collections.sort is stable.
     */
    class RankComparator implements Comparator<ItemGroup> {
        // sort by rank from 1 ... x
        @Override
        public int compare(ItemGroup q1, ItemGroup q2) {
            int p1 = parseRank(q1.getName());
            int p2 = parseRank(q2.getName());
            return p1 < p2 ? -1 : (p1 == p2 ? 0 : 1);
        }
    }

    public void showRanks(List<ItemGroup> items) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(items, new RankComparator());

        // Cleared first so repeated calls replace the rows instead of adding to them.
        tableLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            BoxRankView view = new BoxRankView(context, items.get(i));
            tableLayout.addView(view);
        }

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

}
