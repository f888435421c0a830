package com.mitabex.chanca.game2016;

/**
 * Asks to kick the player of the touched kick button.
 */
class KickConfirmTask
  implements Runnable
{
  KickConfirmTask(TouchableSprite touchablesprite)
  {
    touchableSprite = touchablesprite;
  }

  public void run()
  {
    touchableSprite.boardActivity.confirmKick(touchableSprite.model.getId());
  }

  private final TouchableSprite touchableSprite;
}
