package org.andengine.entity.modifier;

/** Stand-in for AndEngine's ScaleModifier: ends at the to-scale. */
public class C implements org.andengine.entity.modifier.m {
    private final float toScale;

    public C(float duration, float fromScale, float toScale) {
        this.toScale = toScale;
    }

    @Override
    public void apply(e.a.b.c_2 entity) {
        entity.o(toScale);
    }
}
