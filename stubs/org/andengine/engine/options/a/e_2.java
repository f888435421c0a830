package org.andengine.engine.options.a;

/** Stand-in for AndEngine's RatioResolutionPolicy. */
public class e_2 {
    public e_2(float width, float height) {
    }
}
