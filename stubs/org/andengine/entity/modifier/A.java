package org.andengine.entity.modifier;

/** Stand-in for AndEngine's RotationModifier: ends at the to-rotation. */
public class A implements org.andengine.entity.modifier.m {
    private final float toRotation;
    private final a_2 listener;

    public A(float duration, float fromRotation, float toRotation) {
        this(duration, fromRotation, toRotation, null);
    }

    public A(float duration, float fromRotation, float toRotation, a_2 listener) {
        this.toRotation = toRotation;
        this.listener = listener;
    }

    @Override
    public void apply(e.a.b.c_2 entity) {
        if (listener != null) {
            listener.b(this, entity);
        }
        entity.m(toRotation);
        if (listener != null) {
            listener.a(this, entity);
        }
    }
}
