package com.mitabex.chanca.game2016;

class BankRefreshRunnable2 implements Runnable
{
    final BankActivity activity;
    final c.a.a.b.B val$info;
    
    BankRefreshRunnable2(final BankActivity activity, final c.a.a.b.B val$info) {
        super();
        this.activity = activity;
        this.val$info = val$info;
    }
    
    @Override
    public void run() {
        // Same body as BankUpdateRunnable: the name from the activity, the rest from info.
        this.activity.updateUserInfo(this.activity.username, this.val$info.h(), this.val$info.g(), this.val$info.j(), this.val$info.o());
    }
}
