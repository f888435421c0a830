/*
 * Touch handler for the board's jackpot image. It darkens the image while pressed. On release it
 * formats the activity's jackpotValue into the jackpot label and toggles the label. Showing the
 * label also schedules JackpotHideTask on the activity's handler, so the label and the
 * jackpotExpanded flag are shared by this listener, that task and BoardActivity. A true
 * jackpotExpanded means the label is hidden and the next release will show it.
 */
package com.mitabex.chanca.game2016;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

import java.text.NumberFormat;
import java.util.Locale;

class JackpotTouchListener implements View.OnTouchListener {
    final BoardActivity activity;
    final ImageView view;
    /**
     * One task instance per listener, so that removeCallbacks can find and drop the earlier
     * pending hide.
     */
    private final Runnable hideTask = new JackpotHideTask(this);

    JackpotTouchListener(BoardActivity a, ImageView v) {
        activity = a;
        view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                view.setColorFilter(null);
                System.out.println("number_jackpot " + activity.jackpotValue);
                if (activity.jackpotValue != null) {
                    // jackpotValue must be a decimal integer within int range. Any other text
                    // makes parseInt throw NumberFormatException out of this handler.
                    int jackpot = Integer.parseInt(activity.jackpotValue);
                    // German grouping uses dots, so 1234567 becomes "1.234.567".
                    String formattedJackpot = NumberFormat.getNumberInstance(Locale.GERMAN).format(jackpot);
                    System.out.println("number_jackpot " + formattedJackpot);
                    activity.jackpotView.setText(formattedJackpot + "");
                    // Toggles the jackpot label; when shown it hides itself again after 3 seconds
                    if (!activity.jackpotExpanded) {
                        activity.jackpotView.setVisibility(View.GONE);
                        activity.jackpotExpanded = true;
                    } else {
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int height = metrics.heightPixels;
                        int width = metrics.widthPixels;
                        System.out.println("size of screen " + height + " " + width);
                        // Only a display of exactly 800 by 1280 pixels gets the fixed 225 by 60
                        // size. Every other size keeps the layout's own dimensions.
                        if (height == 800 && width == 1280) {
                            ViewGroup.LayoutParams params = activity.jackpotView.getLayoutParams();
                            params.height = 60;
                            params.width = 225;
                            activity.jackpotView.setLayoutParams(params);
                        }
                        activity.jackpotView.setVisibility(View.VISIBLE);
                        // Removing the pending hide first restarts the 3 second countdown on each
                        // new show, so an earlier hide can't cut the new one short.
                        activity.handler.removeCallbacks(hideTask);
                        activity.handler.postDelayed(hideTask, 3000);
                        activity.jackpotExpanded = false;
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                view.setColorFilter(null);
                break;
        }

        return true;
    }
}
