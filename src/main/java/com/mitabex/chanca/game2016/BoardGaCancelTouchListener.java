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
      case 3: // ACTION_CANCEL
    	 boardActivity.gaSettingsView.getButtonCancel().setColorFilter(null);
    	 break;
      // Action 0 is ACTION_DOWN, which darkens the cancel button by 30.
      case 0: 
    	 
    	  boardActivity.gaSettingsView.getButtonCancel().setColorFilter(ColorFilters.brightnessFilter(-30));
        break;

      // Action 1 is ACTION_UP, which clears the filter and closes the dialog.
      case 1: 
    	  
    	  boardActivity.gaSettingsView.getButtonCancel().setColorFilter(null);
          boardActivity.hideBoardViews();
        break;
    }
    // The press must be consumed so that the release arrives.
    return true;
  }

  private final BoardActivity boardActivity;
}
