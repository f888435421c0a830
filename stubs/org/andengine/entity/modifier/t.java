package org.andengine.entity.modifier;

/** Stand-in for AndEngine's ParallelEntityModifier: every part ends. */
public class t implements org.andengine.entity.modifier.m {
    private final org.andengine.entity.modifier.m[] modifiers;

    public t(org.andengine.entity.modifier.m... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public void apply(e.a.b.c_2 entity) {
        for (org.andengine.entity.modifier.m modifier : modifiers) {
            modifier.apply(entity);
        }
    }
}
