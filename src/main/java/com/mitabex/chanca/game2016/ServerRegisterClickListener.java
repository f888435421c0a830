/*
 * Click handler for registering on a server: it shows a confirmation naming the fee in quan, adds
 * the VIP point cost when vipPoint is nonzero, then wires the notice's OK button to a confirm
 * listener.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.game2016.cusviews.NoticeMsgChanVuong;

class ServerRegisterClickListener
  implements View.OnClickListener
{
  ServerRegisterClickListener(ServerActivity serveractivity)
  {
    serverActivity = serveractivity;
  }

  public void onClick(View view)
  {
    // With vipPoint 0 the VIP part is left out, so a moneyCharge of 500 gives a message naming
    // only 500 quan.
    if(serverActivity.vipPoint == 0)
    {
      serverActivity.noticeChanVuong.showMessage((new StringBuilder()).append("Phí đăng kí là ").append(serverActivity.moneyCharge).append(" quan. Bạn có chắc chắn đăng kí không?").toString());
    } else
    {
      serverActivity.noticeChanVuong.showMessage((new StringBuilder()).append("Phí đăng kí là ").append(serverActivity.moneyCharge).append(" quan và ").append(serverActivity.vipPoint).append(" điểm VIP. Bạn có chắc chắn đăng kí không?").toString());
    }
    // The OK listener is replaced on each click, so confirming runs enterServer(5, 1).
    serverActivity.noticeChanVuong.getBtnOk().setOnClickListener(new ServerRegisterConfirmClickListener(this));
  }

  final ServerActivity serverActivity;
}
