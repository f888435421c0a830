/*
 * Computes where each new card goes in one of four rows, one per seat, and keeps the cards already
 * placed in each row. addCard appends the card to its row's list, stacks its z-index above the
 * previous card and returns an offset from the row's start point. Once a row reaches the compact
 * threshold, rearrange first repositions the whole row with a smaller spacing factor. init must
 * run first to build the lists, start points and factors. removeLast drops the newest card from a
 * row without moving the others.
 */
package com.mitabex.chanca.location;

import android.graphics.PointF;

import com.mitabex.chanca.game2016.BoardActivity;

import org.andengine.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

public class CardPlacement {

    /**
     * Per-row multipliers on cardSpacing; init sets them to cardScale, and compaction replaces
     * them.
     */
    private static float downSpacing, leftSpacing, rightSpacing, upSpacing;
    private static int cardSpacing = 40;
    /**
     * Row length at which compaction starts; init resets it to 5, or to 4 in cutthroat mode.
     */
    private static float compactThreshold = 5;
    private static List<IEntity> upCards;
    private static List<IEntity> leftCards;
    private static List<IEntity> rightCards;
    private static List<IEntity> downCards;
    private static PointF upStart, rightStart, downStart, leftStart;

    /**
     * Any location other than up, left or right, null included, goes to the down row. The returned
     * point is not applied to the card; the caller positions it.
     */
    public static PointF addCard(IEntity card, Location location) {
        float spacing;
        int num;
        if (location == Location.Player_up) {
            num = upCards.size();
            if (num >= compactThreshold) {
                // The up and right rows grow toward smaller x (sign -1); left and down grow toward
                // larger x.
                upSpacing = rearrange(upCards, upSpacing, upStart, -1);
            }
            spacing = (cardSpacing * num * upSpacing);
            if (num > 0) {
                // The first card in a row keeps whatever z-index it already has.
                card.setZIndex(upCards.get(num - 1).getZIndex() + 1);
            }
            upCards.add(card);
            return new PointF(upStart.x - spacing, upStart.y);

        } else if (location == Location.Player_left) {
            num = leftCards.size();
            if (num >= compactThreshold) {
                leftSpacing = rearrange(leftCards, leftSpacing, leftStart, 1);
            }
            spacing = (cardSpacing * num * leftSpacing);
            if (num > 0) {
                card.setZIndex(leftCards.get(num - 1).getZIndex() + 1);
            }
            leftCards.add(card);
            return new PointF(leftStart.x + spacing, leftStart.y);

        } else if (location == Location.Player_right) {
            num = rightCards.size();
            if (num >= compactThreshold) {
                rightSpacing = rearrange(rightCards, rightSpacing, rightStart, -1);
            }
            spacing = cardSpacing * num * rightSpacing;
            if (num > 0) {
                card.setZIndex(rightCards.get(num -1).getZIndex() + 1);
            }
            rightCards.add(card);
            return new PointF(rightStart.x - spacing, rightStart.y);
        } else {
            num = downCards.size();
            if (num >= compactThreshold) {
                downSpacing = rearrange(downCards, downSpacing, downStart, 1);
            }
            spacing = cardSpacing * num * downSpacing;
            if (num > 0) {
                card.setZIndex(downCards.get(num -1).getZIndex() + 1);
            }
            downCards.add(card);
            return new PointF(downStart.x + spacing, downStart.y);
        }
    }

    // Squeezes the row so the cards keep fitting, and returns the new spacing factor.
    private static Float rearrange(List<IEntity> array, float spacing, PointF point, int sign) {
        // Runs before the new card is added, so array.size() is the old count. With cardScale 1
        // and threshold 5, adding a seventh card gives factor 5/6. The six placed cards then sit
        // at offsets 0 to 166.7, and the new card lands at 40 * 6 * 5/6 = 200. So the row's end
        // stays at 40 * threshold * cardScale.
        float factor = BoardActivity.cardScale * (compactThreshold / array.size());
        IEntity first = array.get(0);
        for (int i = 0; i < array.size(); i++) {
            IEntity boardCard = array.get(i);
            // Renumbers z-indices contiguously from the first card so later cards still draw on
            // top.
            boardCard.setZIndex(first.getZIndex() + i);
            float delta = (cardSpacing * factor * i * sign);
            boardCard.setPosition(point.x + delta, point.y);
        }
        return factor;
    }

    /**
     * Parameter order is height, then width. Cutthroat mode compacts one card earlier and moves
     * the down row's start 20 pixels further left and up.
     */
    public static void init(int height, int width, boolean cutthroat) {
        int correction = 30;
        compactThreshold = 5;
        if (cutthroat) {
            compactThreshold = 4;
            correction = 50;
        }
        leftSpacing = BoardActivity.cardScale;
        rightSpacing = BoardActivity.cardScale;
        downSpacing = BoardActivity.cardScale;
        upSpacing = BoardActivity.cardScale;
        downCards = new ArrayList<IEntity>();
        leftCards = new ArrayList<IEntity>();
        rightCards = new ArrayList<IEntity>();
        upCards = new ArrayList<IEntity>();
        upStart = new PointF(width / 2 - 85, -10f);
        rightStart = new PointF(
                width - 130,
                height / 2 - 60
        );
        downStart = new PointF(
                width / 2 + 210 - correction,
                height - BoardActivity.cardScale * 144f - correction + 25
        );
        leftStart = new PointF(
                90f,
                height / 2 - 60
        );

    }

    /**
     * Only the list shrinks; positions and spacing factors stay as they are. An empty row prints
     * the stack trace instead of throwing.
     */
    public static void removeLast(Location location) {
        try {
            if (location == Location.Player_up) {
                upCards.remove(upCards.size()-1);
            } else if (location == Location.Player_left) {
                leftCards.remove(leftCards.size()-1);
            } else if (location == Location.Player_right) {
                rightCards.remove(rightCards.size()-1);
            } else {
                downCards.remove(downCards.size()-1);
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
