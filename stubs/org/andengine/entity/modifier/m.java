package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's IEntityModifier. Nothing is drawn, so a modifier is applied at once
 * when registered: the entity takes its end values and the listener hears b() (started), then
 * a() (finished).
 */
public interface m extends IModifier<e.a.b.c_2> {

    /** Entity modifier listener. */
    interface a_2 {
        /** Finished. */
        void a(IModifier<e.a.b.c_2> modifier, e.a.b.c_2 entity);

        /** Started. */
        void b(IModifier<e.a.b.c_2> modifier, e.a.b.c_2 entity);
    }

    void apply(e.a.b.c_2 entity);
}
