package com.mitabex.chanca.game2016;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener
{
    final LoginActivity activity;
    
    LoginDialogCancelListener(final LoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Any button bound to this only cancels the dialog, whichever button was pressed.
        dialogInterface.cancel();
    }
}
