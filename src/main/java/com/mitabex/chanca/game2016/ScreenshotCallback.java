package com.mitabex.chanca.game2016;

/**
 * Reports the screenshot result to the user.
 */
class ScreenshotCallback implements e.a.b.d.f.a_2 {
    final BoardActivity activity;
    final e.a.b.d.f file;

    ScreenshotCallback(BoardActivity a, e.a.b.d.f f) {
        activity = a;
        file = f;
    }

    @Override
    public void a(String fileName) {
        BoardActivity.access$8200(activity, "ảnh màn hình: " + fileName + " đã chụp!");
        // The file object is released on both success and failure, so it is never left held.
        BoardActivity.access$8000(activity, file);
    }

    @Override
    public void a(String fileName, Exception e) {
        BoardActivity.access$8200(activity, "FAILED capturing Screenshot: " + fileName + " !");
        BoardActivity.access$8000(activity, file);
    }
}
