/*
 * Keeps one moving anchor point per seat, scaled by BoardActivity.cardScale. init sets each
 * starting point from the screen size. Each advance call steps the point by 40 times the scale:
 * leftward for the right seat, rightward for the others. advance changes the shared PointF in
 * place and returns it, so a caller holding an earlier result sees it move too.
 */
package com.mitabex.chanca.location;

import android.graphics.PointF;

import com.mitabex.chanca.game2016.BoardActivity;

public class PlayerPoints {

    private static PointF upPoint, leftPoint, downPoint, rightPoint;
    private static float spacing;

    // Moves the player's point one step along its row and returns it.
    public static PointF advance(Location location) {
        PointF startPoint;

        if (location == Location.Player_up) {
            startPoint = upPoint;
            startPoint.set(startPoint.x + spacing * 40f, startPoint.y);
            return upPoint;
        } else if (location == Location.Player_left) {
            startPoint = leftPoint;
            startPoint.set(startPoint.x + (spacing * 40f), startPoint.y);
            return leftPoint;
        } else if (location == Location.Player_right) {
            startPoint = rightPoint;
            startPoint.set(startPoint.x - (spacing * 40f), startPoint.y);
            return rightPoint;
        } else {
            // Covers the down seat and any other value, null included.
            startPoint = downPoint;
            startPoint.set(startPoint.x + (spacing * 40f), startPoint.y);
            return downPoint;
        }
    }

    /**
     * Parameter order is height, then width, and calling init again resets every point. The down
     * and left points start one step left of the origin, so the first advance brings their x to 0
     * and -5.
     */
    public static void init(int height, int width) {
        spacing = BoardActivity.cardScale;

        upPoint = new PointF(width / 2 + 40, -19 + BoardActivity.stackSpacing + 5);
        rightPoint = new PointF(
                width - (spacing * 40f) + 30,
                height / 2 - 144 - 25
        );

        downPoint = new PointF(
                -(spacing * 40f),
                height - (spacing * 144f) + 25 - BoardActivity.stackSpacing
        );
        leftPoint = new PointF(-(spacing * 40f) - 5, height / 2 - 144 - 25);
    }
}
