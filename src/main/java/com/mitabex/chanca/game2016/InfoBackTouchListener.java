/*
 * Turns an image on the information screen into a back button. ACTION_DOWN tints the supplied
 * imageView with brightnessFilter(-30). ACTION_CANCEL removes the tint, so an aborted press leaves
 * no dark image. ACTION_UP removes the tint before goToServerList runs.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * On press the image is darkened. On release the filter is cleared and the screen moves to the
 * server list.
 */
class InfoBackTouchListener
  implements View.OnTouchListener
{
  InfoBackTouchListener(InfomationActivity activity, ImageView view)
  {
    infomationActivity = activity;
    imageView = view;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
      case MotionEvent.ACTION_CANCEL:
    	  imageView.setColorFilter(null);
    	  break;
      case MotionEvent.ACTION_DOWN:
    	  imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
        break;

      case MotionEvent.ACTION_UP:

    	  
    	  // Clearing the tint first means the image is back to normal whatever goToServerList then
    	  // does.
    	  imageView.setColorFilter(null);
    	  
          infomationActivity.goToServerList();
        break;
    }
    
    // Consumes ACTION_DOWN so that ACTION_UP is delivered.
    return true;
  }

  private final InfomationActivity infomationActivity;
  private final ImageView imageView;
}
