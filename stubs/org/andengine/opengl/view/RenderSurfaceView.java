package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/** Stand-in for AndEngine's RenderSurfaceView: a plain view that hands its touches to the engine. */
public class RenderSurfaceView extends View {
    private Engine engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setRenderer(Engine engine, BaseGameActivity activity) {
        // Nothing renders; only the engine is kept, the activity ignored.
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return engine != null && engine.onTouch(this, event);
    }
}
