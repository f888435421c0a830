package org.andengine.entity.modifier;

/** Stand-in for AndEngine's MoveModifier: ends at (toX, toY). */
public class q implements org.andengine.entity.modifier.m {
    private final float toX;
    private final float toY;
    private final a_2 listener;

    public q(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public q(float duration, float fromX, float toX, float fromY, float toY, a_2 listener) {
        this.toX = toX;
        this.toY = toY;
        this.listener = listener;
    }

    @Override
    public void apply(e.a.b.c_2 entity) {
        if (listener != null) {
            listener.b(this, entity);
        }
        entity.d(toX, toY);
        if (listener != null) {
            listener.a(this, entity);
        }
    }
}
