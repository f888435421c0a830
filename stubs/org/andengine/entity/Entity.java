package org.andengine.entity;

/** Stand-in for AndEngine's Entity. */
public class Entity extends IEntity {
    public Entity() {
        super(0, 0);
    }

    protected Entity(float x, float y) {
        super(x, y);
    }
}
