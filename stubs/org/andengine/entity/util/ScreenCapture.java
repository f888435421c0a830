package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

/**
 * Stand-in for AndEngine's ScreenCapture. Nothing is drawn, so the capture is a blank PNG of the
 * asked size; the callback hears of the file or of the failure.
 */
public class ScreenCapture extends org.andengine.entity.Entity {

    public interface IScreenCaptureCallback {
        void onScreenCaptured(String path);

        void onScreenCaptureFailed(String path, Exception exception);
    }

    public void capture(int width, int height, String path, String info, IScreenCaptureCallback callback) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Called at once here; AndEngine calls back only after drawing its next frame.
            callback.onScreenCaptured(path);
        } catch (Exception ex) {
            callback.onScreenCaptureFailed(path, ex);
        }
    }
}
