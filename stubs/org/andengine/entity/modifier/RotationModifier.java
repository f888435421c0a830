package org.andengine.entity.modifier;

/** Stand-in for AndEngine's RotationModifier: ends at the to-rotation. */
public class RotationModifier implements org.andengine.entity.modifier.IEntityModifier {
    private final float toRotation;
    private final IEntityModifierListener listener;

    public RotationModifier(float duration, float fromRotation, float toRotation) {
        this(duration, fromRotation, toRotation, null);
    }

    public RotationModifier(float duration, float fromRotation, float toRotation, IEntityModifierListener listener) {
        // Duration and fromRotation are ignored; AndEngine turns from fromRotation over duration
        // seconds.
        this.toRotation = toRotation;
        this.listener = listener;
    }

    @Override
    public void apply(org.andengine.entity.IEntity entity) {
        if (listener != null) {
            listener.onModifierStarted(this, entity);
        }
        entity.setRotation(toRotation);
        if (listener != null) {
            listener.onModifierFinished(this, entity);
        }
    }
}
