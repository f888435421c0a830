package org.andengine.engine.options;

/** Stand-in for AndEngine's EngineOptions; keeps the camera. a().b(..) sets an option: no-op. */
public class EngineOptions {
    public final org.andengine.engine.camera.Camera camera;

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy policy,
            org.andengine.engine.camera.Camera camera) {
        // Keeps only the camera; AndEngine keeps all four.
        this.camera = camera;
    }

    public EngineOptions a() {
        return this;
    }

    public EngineOptions b(boolean value) {
        return this;
    }
}
