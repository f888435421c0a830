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

    /** Set position. */
    public void d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Set rotation. */
    public void m(float rotation) {
        this.rotation = rotation;
    }

    /** Rotation. */
    public float R() {
        return rotation;
    }

    /** Set scale. */
    public void o(float scale) {
        this.scale = scale;
    }

    /** Scale. */
    public float p() {
        return scale;
    }

    /** Set z-index. */
    public void f(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Z-index. */
    public int U() {
        return zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Attach child. */
    public void c(IEntity child) {
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    /** Detach child. */
    public boolean b(IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    /** Detach all children. */
    public void fa() {
        for (IEntity child : new ArrayList<>(children)) {
            b(child);
        }
    }

    public IEntity getParent() {
        return parent;
    }

    public List<IEntity> getChildren() {
        return children;
    }

    /** Dispose: detaches from the parent. */
    public void E() {
        disposed = true;
        if (parent != null) {
            parent.b(this);
        }
    }

    /** Disposed. */
    public boolean z() {
        return disposed;
    }

    /** Sort children: nothing is drawn, so no-op. */
    public void T() {
    }

    /** Set rotation centre: no-op. */
    public void i(float centerX, float centerY) {
    }

    /** Set colour: no-op. */
    public void a(float red, float green, float blue) {
    }

    /** Register entity modifier: applied at once. */
    public void b(org.andengine.entity.modifier.IEntityModifier modifier) {
        modifier.apply(this);
    }

    /** Clear entity modifiers: none is ever pending. */
    public void H() {
    }

    /** Scene x of this entity's origin. */
    public float sceneX() {
        return (parent == null ? 0 : parent.sceneX()) + x;
    }

    /** Scene y of this entity's origin. */
    public float sceneY() {
        return (parent == null ? 0 : parent.sceneY()) + y;
    }
}
