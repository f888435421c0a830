/*
 * Gives the cancel button of the activity's gaSettingsView press feedback, and release calls
 * hideBoardViews. The button is fetched through getButtonCancel on every event rather than held
 * here.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardGaCancelTouchListener
  implements View.OnTouchListener
{
  BoardGaCancelTouchListener(BoardActivity boardactivity)
  {
    boardActivity = boardactivity;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
      // Cancel only removes the tint and leaves the views open.
      case MotionEvent.ACTION_CANCEL:
    	 boardActivity.gaSettingsView.getButtonCancel().setColorFilter(null);
    	 break;
      // A press darkens the cancel button by 30.
      case MotionEvent.ACTION_DOWN: 
    	 
    	  boardActivity.gaSettingsView.getButtonCancel().setColorFilter(ColorFilters.brightnessFilter(-30));
        break;

      // Release clears the filter and closes the dialog.
      case MotionEvent.ACTION_UP: 
    	  
    	  boardActivity.gaSettingsView.getButtonCancel().setColorFilter(null);
          boardActivity.hideBoardViews();
        break;
    }
    // The press must be consumed so that the release arrives.
    return true;
  }

  /**
   * The owner that supplies gaSettingsView and hideBoardViews; set once in the constructor.
   */
  private final BoardActivity boardActivity;
}
