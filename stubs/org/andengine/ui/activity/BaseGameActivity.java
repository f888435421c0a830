package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's BaseGameActivity (obfuscated member names as the project calls them).
 * Runs the start-up hooks in AndEngine's order: f() engine options, y() content view, z()
 * resources, A() scene, a() game created; c() on resume. Draws nothing.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine a;
    public RenderSurfaceView c_4;
    private final org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager = new org.andengine.opengl.vbo.VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();

    public abstract org.andengine.engine.options.EngineOptions f();

    protected abstract void y();

    protected abstract void z();

    protected abstract org.andengine.entity.scene.Scene A();

    /** Game created. */
    public void a() {
    }

    /** Game resumed. */
    public void c() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new Engine(f());
        y();
        z();
        a.setScene(A());
        a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        c();
    }

    public static FrameLayout.LayoutParams i() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public Engine n() {
        return a;
    }

    public TextureManager s() {
        return textureManager;
    }

    public FontManager o() {
        return fontManager;
    }

    public org.andengine.opengl.vbo.VertexBufferObjectManager t() {
        return vertexBufferObjectManager;
    }

    /** Runs on the update thread; the stand-in runs it at once, under the engine lock. */
    public void a(Runnable runnable) {
        a.a(runnable);
    }
}
