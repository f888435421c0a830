package com.mitabex.chanca.game2016;

/**
 * Sends an invite to the player of the touched sprite.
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
    touchableSprite.boardActivity.sendInvite(touchableSprite.model.getPlayerName());
  }

  private final TouchableSprite touchableSprite;
}
