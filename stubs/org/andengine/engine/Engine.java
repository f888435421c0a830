package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for AndEngine's Engine: keeps the engine lock and the scene, runs update-thread tasks
 * at once under the lock, and passes the view's touches to the scene in camera units.
 */
public class Engine {
    private final ReentrantLock engineLock = new ReentrantLock(true);
    private final org.andengine.engine.camera.Camera camera;
    private org.andengine.entity.scene.Scene scene;

    public Engine(org.andengine.engine.options.EngineOptions options) {
        this.camera = options.camera;
    }

    public ReentrantLock getEngineLock() {
        return engineLock;
    }

    public void runOnUpdateThread(Runnable runnable) {
        engineLock.lock();
        try {
            runnable.run();
        } finally {
            engineLock.unlock();
        }
    }

    /** Nothing to start. */
    public void start() {
    }

    public void setScene(org.andengine.entity.scene.Scene scene) {
        this.scene = scene;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (scene == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            x = x * camera.getSurfaceWidth() / view.getWidth();
            y = y * camera.getSurfaceHeight() / view.getHeight();
        }
        engineLock.lock();
        try {
            return scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(event.getActionMasked(), x, y));
        } finally {
            engineLock.unlock();
        }
    }
}
