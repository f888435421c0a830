package com.mitabex.chanca.game2016;

import client.app.data.model.InvitePlayer;

/**
 * A sprite tied to one invited player. Touch handling asks to kick that player.
 */
class TouchableSprite extends org.andengine.entity.sprite.c_2
{

  TouchableSprite(BoardActivity boardactivity, float f, float f1, org.andengine.opengl.texture.c.b_2 textureRegion, org.andengine.opengl.vbo.f vertexManager, InvitePlayer invitePlayer)
  {
    super(f, f1, textureRegion, vertexManager);
    boardActivity = boardactivity;
    model = invitePlayer;
  }

  @Override
  public boolean a(e.a.c.a.b_2 touchEvent, float f, float f1)
  {
    // When g() holds, o is given 1.1F. Otherwise, when j() holds, o is given 1.0F back and the
    // invite is posted to the UI thread.
    if(touchEvent.g())
    {
      o(1.1F);
    } else
    if(touchEvent.j())
    {
      o(1.0F);
      boardActivity.runOnUiThread(new KickConfirmTask(this));
    }
    // Every touch event is consumed.
    return true;
  }

  final InvitePlayer model;
  final BoardActivity boardActivity;
}
