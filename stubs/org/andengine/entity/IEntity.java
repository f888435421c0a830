package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's IEntity, holding the entity state the project reads back: position,
 * rotation, scale, z-index, visibility, parent and children. Colour, sorting and the rotation
 * centre do nothing; an entity modifier is applied at once (see org.andengine.entity.modifier.IEntityModifier).
 */
public class IEntity {
    private float x;
    private float y;
    private float rotation;
    private float scale = 1.0f;
    private int zIndex;
    private boolean visible = true;
    private boolean disposed;
    private IEntity parent;
    private final List<IEntity> children = new ArrayList<>();

    protected IEntity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void attachChild(IEntity child) {
        // A child that already has a parent is moved here, whereas AndEngine throws
        // IllegalStateException.
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    public boolean detachChild(IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public void detachChildren() {
        for (IEntity child : new ArrayList<>(children)) {
            detachChild(child);
        }
    }

    public IEntity getParent() {
        return parent;
    }

    public List<IEntity> getChildren() {
        return children;
    }

    /** Dispose: detaches from the parent. */
    public void dispose() {
        disposed = true;
        if (parent != null) {
            parent.detachChild(this);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Nothing is drawn, so no-op. */
    public void sortChildren() {
    }

    /** No-op. */
    public void setRotationCenter(float centerX, float centerY) {
    }

    /** No-op. */
    public void setColor(float red, float green, float blue) {
    }

    /** Applied at once. */
    public void registerEntityModifier(org.andengine.entity.modifier.IEntityModifier modifier) {
        modifier.apply(this);
    }

    /** None is ever pending. */
    public void clearEntityModifiers() {
    }

    /** Scene x of this entity's origin. */
    public float sceneX() {
        // Adds up positions along the parent chain and ignores rotation and scale, which
        // AndEngine's scene transform applies.
        return (parent == null ? 0 : parent.sceneX()) + x;
    }

    /** Scene y of this entity's origin. */
    public float sceneY() {
        return (parent == null ? 0 : parent.sceneY()) + y;
    }
}
