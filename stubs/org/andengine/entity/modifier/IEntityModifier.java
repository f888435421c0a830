package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's IEntityModifier. Nothing is drawn, so a modifier is applied at once
 * when registered: the entity takes its end values and the listener hears onModifierStarted(),
 * then onModifierFinished().
 */
public interface IEntityModifier extends IModifier<org.andengine.entity.IEntity> {

    /** Entity modifier listener. */
    interface IEntityModifierListener {
        void onModifierFinished(IModifier<org.andengine.entity.IEntity> modifier, org.andengine.entity.IEntity entity);

        void onModifierStarted(IModifier<org.andengine.entity.IEntity> modifier, org.andengine.entity.IEntity entity);
    }

    void apply(org.andengine.entity.IEntity entity);
}
