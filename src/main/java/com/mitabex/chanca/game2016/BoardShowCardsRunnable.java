package com.mitabex.chanca.game2016;

class BoardShowCardsRunnable implements Runnable {
    final BoardActivity activity;
    final int count;

    BoardShowCardsRunnable(BoardActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A count of 1 shows all three invite icons, 2 shows the first two, and 3 only the first.
        // Any other count changes nothing.
        int i = this.count;
        if (i == 1) {
            this.activity.inviteLeftIcon.setVisibility(0);
            this.activity.inviteRightIcon.setVisibility(0);
            this.activity.inviteTopIcon.setVisibility(0);
        } else if (i == 2) {
            this.activity.inviteLeftIcon.setVisibility(0);
            this.activity.inviteRightIcon.setVisibility(0);
        } else {
            if (this.count != 3) {
                return;
            }
            this.activity.inviteLeftIcon.setVisibility(0);
        }
    }
}
