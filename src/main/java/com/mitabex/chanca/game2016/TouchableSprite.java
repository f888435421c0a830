package com.mitabex.chanca.game2016;

import client.app.data.model.InvitePlayer;

/**
 * A sprite tied to one invited player. Touch handling asks to kick that player.
 */
class TouchableSprite extends org.andengine.entity.sprite.Sprite
{

  TouchableSprite(BoardActivity boardactivity, float f, float f1, org.andengine.opengl.texture.region.ITextureRegion textureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager vertexManager, InvitePlayer invitePlayer)
  {
    super(f, f1, textureRegion, vertexManager);
    boardActivity = boardactivity;
    model = invitePlayer;
  }

  @Override
  public boolean onAreaTouched(org.andengine.input.touch.TouchEvent touchEvent, float f, float f1)
  {
    // When isActionDown() holds, setScale is given 1.1F. Otherwise, when isActionUp() holds,
    // setScale is given 1.0F back and the invite is posted to the UI thread.
    if(touchEvent.isActionDown())
    {
      setScale(1.1F);
    } else
    if(touchEvent.isActionUp())
    {
      setScale(1.0F);
      boardActivity.runOnUiThread(new KickConfirmTask(this));
    }
    // Every touch event is consumed.
    return true;
  }

  final InvitePlayer model;
  final BoardActivity boardActivity;
}
