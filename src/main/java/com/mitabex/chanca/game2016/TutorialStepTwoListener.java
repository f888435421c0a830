package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Second tutorial touch handler. It is installed by step one and hands off to step three.
 */
class TutorialStepTwoListener implements View.OnTouchListener{
    final TutorialStepOneListener tutorialStepOne;

    TutorialStepTwoListener(TutorialStepOneListener tutorialStepOne)
    {
        this.tutorialStepOne = tutorialStepOne;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        System.out.println("acmeplay_tut2 " + x + " " + y);

        // The advance box and the close box do not overlap in y, so at most one of them fires per
        // event.
        if (x >= 150 && x <= 1770) {
            if (y >= 600 && y <= 1100) {
                tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setImageResource(tutorialStepOne.owner.owner.owner.owner.activity.chanStepImages[6]);
                // The new listener keeps a reference back to this one. Later steps reach the image
                // switcher through that chain.
                tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setOnTouchListener(new TutorialStepThreeListener(TutorialStepTwoListener.this));
            }
        }

        // This close check is a separate if, not an else, so it runs for every x.
        if (x >= 1000 && x <= 1900) {
            if (y >= 20 && y <= 120) {
                tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
