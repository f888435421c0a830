package org.andengine.entity.modifier;

/** Stand-in for AndEngine's MoveModifier: ends at (toX, toY). */
public class MoveModifier implements org.andengine.entity.modifier.IEntityModifier {
    private final float toX;
    private final float toY;
    private final IEntityModifierListener listener;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEntityModifierListener listener) {
        // Duration and the from values are ignored; AndEngine moves from (fromX, fromY) over
        // duration seconds.
        this.toX = toX;
        this.toY = toY;
        this.listener = listener;
    }

    @Override
    public void apply(org.andengine.entity.IEntity entity) {
        if (listener != null) {
            listener.onModifierStarted(this, entity);
        }
        entity.setPosition(toX, toY);
        if (listener != null) {
            listener.onModifierFinished(this, entity);
        }
    }
}
