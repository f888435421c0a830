package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy. */
public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
