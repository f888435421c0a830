package org.andengine.entity.modifier;

/** Stand-in for AndEngine's ScaleModifier: ends at the to-scale. */
public class ScaleModifier implements org.andengine.entity.modifier.IEntityModifier {
    private final float toScale;

    public ScaleModifier(float duration, float fromScale, float toScale) {
        // Jumps to toScale; AndEngine animates from fromScale.
        this.toScale = toScale;
    }

    @Override
    public void apply(org.andengine.entity.IEntity entity) {
        entity.setScale(toScale);
    }
}
