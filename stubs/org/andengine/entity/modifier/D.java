package org.andengine.entity.modifier;

/** Stand-in for AndEngine's SequenceEntityModifier: the parts end in order. */
public class D implements org.andengine.entity.modifier.m {
    private final org.andengine.entity.modifier.m[] modifiers;

    public D(org.andengine.entity.modifier.m... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public void apply(e.a.b.c_2 entity) {
        for (org.andengine.entity.modifier.m modifier : modifiers) {
            modifier.apply(entity);
        }
    }
}
