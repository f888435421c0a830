package org.andengine.engine.options;

/** Stand-in for AndEngine's EngineOptions; keeps the camera. a().b(..) sets an option: no-op. */
public class b_2 {
    public final org.andengine.engine.a.b_2 camera;

    public b_2(boolean fullscreen, ScreenOrientation orientation, org.andengine.engine.options.a.e_2 policy,
            org.andengine.engine.a.b_2 camera) {
        this.camera = camera;
    }

    public b_2 a() {
        return this;
    }

    public b_2 b(boolean value) {
        return this;
    }
}
