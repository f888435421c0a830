/*
 * Checks the card row at the left seat on a 480-by-800 board at card scale 1, with 40-wide cards.
 * The first card sits at x 90 and each later one 40 further, until a row long enough makes
 * CardPlacement squeeze the step and move the cards already placed. CardPlacement's state is
 * static, so init starts each game afresh, and a cutthroat init (third argument true) must not
 * change the next normal game.
 */
package com.mitabex.chanca.location;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.mitabex.chanca.game2016.BoardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardPlacementTest {

    @Test
    public void seatRowStacksThenCompactsFromFiveCards() {
        // Set before init so that the expected positions assume scale 1.
        BoardActivity.cardScale = 1.0f;
        CardPlacement.init(480, 800, false);
        List<org.andengine.entity.sprite.Sprite> cards = new ArrayList<>();
        PointF last = null;
        for (int i = 0; i < 7; i++) {
            // Built with a null texture region and vertex buffer object manager.
            org.andengine.entity.sprite.Sprite card = new org.andengine.entity.sprite.Sprite(0, 0, 40, 144, null, null);
            cards.add(card);
            last = CardPlacement.addCard(card, Location.Player_left);
            // Each sprite is moved to its returned point, so later squeezing, which repositions
            // placed cards, shows in getX.
            card.setPosition(last.x, last.y);
            if (i == 1) {
                // The second card is one 40 step after the first at 90.
                assertEquals(130f, last.x, 0.01f);
                assertEquals(180f, last.y, 0.01f);
            }
        }
        // The seventh card squeezes the row to 5/6 of the 40 step: it lands where the sixth did.
        assertEquals(290f, last.x, 0.01f);
        // Card 1 moves back from 130 to 90 + 33.33 = 123.33.
        assertEquals(90f + 40f * 5f / 6f, cards.get(1).getX(), 0.01f);
        // Each card stacks one z-level above the one before, so the seventh is six above the
        // first.
        assertEquals(cards.get(0).getZIndex() + 6, cards.get(6).getZIndex());

        CardPlacement.removeLast(Location.Player_left);
        // Removing the last card frees its slot: re-adding it lands at 290 again.
        assertEquals(290f, CardPlacement.addCard(cards.get(6), Location.Player_left).x, 0.01f);
    }

    @Test
    public void normalGameAfterACutthroatOneCompactsFromFiveAgain() {
        BoardActivity.cardScale = 1.0f;
        // A cutthroat init followed by a normal one must leave the normal layout, where six cards
        // end at 290, as in the test above.
        CardPlacement.init(480, 800, true);
        CardPlacement.init(480, 800, false);
        PointF last = null;
        for (int i = 0; i < 6; i++)
            last = CardPlacement.addCard(new org.andengine.entity.sprite.Sprite(0, 0, 40, 144, null, null), Location.Player_left);
        assertEquals(290f, last.x, 0.01f);
    }
}
