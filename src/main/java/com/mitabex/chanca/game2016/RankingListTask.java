/*
 * Runnable that fills the ranking screen: it darkens the close button with a brightness filter of
 * -30, then wraps the given list in a RankAdapter and sets it on the result list.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;

import com.mitabex.chanca.adapter.RankAdapter;
import com.mitabex.chanca.util.ColorFilters;

import java.util.List;

class RankingListTask
  implements Runnable
{
  RankingListTask(XepHangActivity activity, List list)
  {
    this.activity = activity;
    items = list;
  }

  public void run()
  {
	  
    activity.closeButton.setColorFilter(ColorFilters.brightnessFilter(-30));
    Log.e("topUser",items+"");
    
    RankAdapter adapter = new RankAdapter(activity, items);
    activity.resultList.setAdapter(adapter);
    Log.d("rank", items+"");
  }

  private final XepHangActivity activity;
  private final List items;
}
