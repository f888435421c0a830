package org.andengine.entity.modifier;

/** Stand-in for AndEngine's ParallelEntityModifier: every part ends. */
public class ParallelEntityModifier implements org.andengine.entity.modifier.IEntityModifier {
    private final org.andengine.entity.modifier.IEntityModifier[] modifiers;

    public ParallelEntityModifier(org.andengine.entity.modifier.IEntityModifier... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public void apply(org.andengine.entity.IEntity entity) {
        // Each part ends at once here, while AndEngine runs them together over time.
        for (org.andengine.entity.modifier.IEntityModifier modifier : modifiers) {
            modifier.apply(entity);
        }
    }
}
