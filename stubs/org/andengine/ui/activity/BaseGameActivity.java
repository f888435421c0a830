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
 * Stand-in for AndEngine's BaseGameActivity. Runs the start-up hooks in AndEngine's order:
 * onCreateEngineOptions(), onSetContentView(), onCreateResources(), onCreateScene(),
 * onGameCreated(); onResumeGame() on resume. Draws nothing.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    public RenderSurfaceView mRenderSurfaceView;
    private final org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager = new org.andengine.opengl.vbo.VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();

    public abstract org.andengine.engine.options.EngineOptions onCreateEngineOptions();

    protected abstract void onSetContentView();

    protected abstract void onCreateResources();

    protected abstract org.andengine.entity.scene.Scene onCreateScene();

    public void onGameCreated() {
    }

    public void onResumeGame() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No onCreateEngine hook here; AndEngine's lets subclasses supply the engine.
        mEngine = new Engine(onCreateEngineOptions());
        onSetContentView();
        // Runs right in onCreate here; AndEngine waits for the GL surface to be created before
        // loading resources and the scene.
        onCreateResources();
        mEngine.setScene(onCreateScene());
        onGameCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeGame();
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public org.andengine.opengl.vbo.VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    /** Runs on the update thread; the stand-in runs it at once, under the engine lock. */
    public void runOnUpdateThread(Runnable runnable) {
        mEngine.runOnUpdateThread(runnable);
    }
}
