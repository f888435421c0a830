/*
 * Reads the id from the sprite's model when run, not when built, and passes it to the board's
 * confirmKick.
 */
package com.mitabex.chanca.game2016;

/**
 * Asks to kick the player of the touched kick button.
 */
class KickConfirmTask
  implements Runnable
{
  KickConfirmTask(TouchableSprite sprite)
  {
    touchableSprite = sprite;
  }

  public void run()
  {
    touchableSprite.boardActivity.confirmKick(touchableSprite.model.getId());
  }

  private final TouchableSprite touchableSprite;
}
