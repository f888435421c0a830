/*
 * Reports the outcome of a screen capture as a warning and then passes the capture object to
 * runRemoveCard.
 */
package com.mitabex.chanca.game2016;

class ScreenshotCallback implements org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback {
    final BoardActivity activity;
    final org.andengine.entity.util.ScreenCapture file;

    ScreenshotCallback(BoardActivity a, org.andengine.entity.util.ScreenCapture f) {
        activity = a;
        file = f;
    }

    @Override
    public void onScreenCaptured(String fileName) {
        activity.showWarning("ảnh màn hình: " + fileName + " đã chụp!");
        // The capture is passed on here and on failure alike, so it is released whichever way the
        // capture ends.
        activity.runRemoveCard(file);
    }

    @Override
    public void onScreenCaptureFailed(String fileName, Exception e) {
        activity.showWarning("FAILED capturing Screenshot: " + fileName + " !");
        activity.runRemoveCard(file);
    }
}
