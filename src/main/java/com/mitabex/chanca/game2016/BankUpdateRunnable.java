package com.mitabex.chanca.game2016;

class BankUpdateRunnable implements Runnable
{
    final BankActivity activity;
    final c.a.a.b.B val$info;
    
    BankUpdateRunnable(final BankActivity activity, final c.a.a.b.B val$info) {
        super();
        this.activity = activity;
        this.val$info = val$info;
    }
    
    @Override
    public void run() {
        // The name comes from the activity and the other four values from info.
        this.activity.updateUserInfo(this.activity.username, this.val$info.h(), this.val$info.g(), this.val$info.j(), this.val$info.o());
    }
}
