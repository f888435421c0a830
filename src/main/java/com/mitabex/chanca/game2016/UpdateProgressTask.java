package com.mitabex.chanca.game2016;

/**
 * Asks to kick the player of the touched kick button.
 */
class UpdateProgressTask
  implements Runnable
{
  UpdateProgressTask(TouchableSprite touchablesprite)
  {
    touchableSprite = touchablesprite;
  }

  public void run()
  {
    touchableSprite.boardActivity.confirmKick(touchableSprite.model.getId());
  }

  private final TouchableSprite touchableSprite;
}
