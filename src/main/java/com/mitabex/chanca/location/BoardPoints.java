/*
 * Holds fixed board coordinates as shared static state: a center taken from the screen size, five
 * vertex points and four corner points. init must run before any field is read, because every
 * field stays null until then. Each call to init replaces all lists and points with new objects.
 */
package com.mitabex.chanca.location;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class BoardPoints {

    public static List<PointF> vertices;
    public static PointF center;
    public static PointF topLeft, top, topRight, bottomLeft;
    public static List<PointF> corners;

    private BoardPoints() {

    }

    public static void init(int width, int height) {
        vertices = new ArrayList<>(5);
        corners = new ArrayList<>(4);
        // width / 2 is integer division, so an odd width of 801 gives a center x of 400, not
        // 400.5; the vertex and corner values below ignore width and height.
        center = new PointF(width / 2, height / 2);
        PointF pointA = new PointF(230f, 200f);
        PointF pointB = new PointF(305f, 380f);
        PointF pointC = new PointF(480f, 380f);
        PointF pointD = new PointF(585f, 200f);
        PointF pointE = new PointF(395f, 85f);
        vertices.add(pointA);
        vertices.add(pointB);
        vertices.add(pointC);
        vertices.add(pointD);
        vertices.add(pointE);
        topLeft = new PointF(230f, 240);
        bottomLeft = new PointF(395f, 420f);
        topRight = new PointF(585f, 240f);
        top = new PointF(395f, 85f);
        corners.add(topLeft);
        corners.add(bottomLeft);
        corners.add(topRight);
        corners.add(top);
    }

}
