/*
 * Prepares the board's noticeSound dialog. It preselects one of two options from the static
 * ServerActivity.isActive, sets the two option labels, and attaches listeners to both checkboxes
 * and the OK button. All three listeners receive this runnable, so they share the same owner.
 */
package com.mitabex.chanca.game2016;

/**
 * Fills the voice dialog with its options and handlers.
 */
class ShowVoiceDialogRunnable implements Runnable {
    final BoardActivity owner;

    ShowVoiceDialogRunnable(BoardActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        // Preselects the option matching ServerActivity.isActive, so the dialog opens showing the
        // current setting.
        if (ServerActivity.isActive) {
            // The selection is made before the listeners are attached, so it does not trigger
            // them.
            owner.noticeSound.selectFirst();
        } else {
            owner.noticeSound.selectSecond();
        }
        owner.noticeSound.showMessages("Gi\u1ecdng Chi Chi", "Gi\u1ecdng B\u00e1t S\u00e1ch");

        // Each listener gets this runnable and reaches the dialog through its owner.
        owner.noticeSound.getCheckbox1().setOnClickListener(new EnableOptionClickListener(this));
        owner.noticeSound.getCheckbox2().setOnClickListener(new DisableOptionClickListener(this));
        owner.noticeSound.getBtnOk().setOnClickListener(new VoiceDialogOkListener(this));
    }
}
