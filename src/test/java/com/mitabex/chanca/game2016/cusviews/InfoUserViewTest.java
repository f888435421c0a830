/*
 * Checks InfoUserView's change-password form. check() fills the old, new and confirm fields and
 * returns validatePasswordForm's verdict, and error() reads the message left in re_error. The
 * second test submits a valid form to a request that fails, then waits until the submit button is
 * enabled again.
 */
package com.mitabex.chanca.game2016.cusviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.LobbyViewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The profile's change-password form checks its fields before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoUserViewTest {

    private InfoUserView view;

    /**
     * The verdict is returned; on false the reason is left in re_error for error() to read.
     */
    private boolean check(String oldPass, String newPass, String confirm) {
        ((EditText) view.findViewById(R.id.et_old_pass)).setText(oldPass);
        ((EditText) view.findViewById(R.id.et_pw)).setText(newPass);
        ((EditText) view.findViewById(R.id.et_repass)).setText(confirm);
        return view.validatePasswordForm();
    }

    private String error() {
        return ((TextView) view.findViewById(R.id.re_error)).getText().toString();
    }

    @Test
    public void passwordChecks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new InfoUserView(activity);
        view.showChangePasswordView();

        // A password of only a space counts as empty.
        assertFalse(check(" ", "abcdef", "abcdef"));
        assertEquals("Mật khẩu cũ không được để trống", error());
        // Five characters fail, while the six-character "abcdef" gets past this rule in the next
        // check, so six is the minimum.
        assertFalse(check("old", "abcde", "abcde"));
        assertEquals("Mật khẩu phải dài hơn 6 kí tự", error());
        assertFalse(check("old", "abcdef", "abcdeg"));
        assertEquals("Xác nhận mật khẩu chưa chính xác", error());
        // Spaces around the new password are ignored when it is compared with the confirmation.
        assertTrue(check("old", " abcdef ", "abcdef"));
    }

    @Test
    public void failedPasswordChangeShowsErrorAndFreesSubmit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new InfoUserView(activity);
        view.showChangePasswordView();
        assertTrue(check("old", "abcdef", "abcdef"));
        view.startPasswordChange();
        // The submit button becoming enabled again marks the end of the failed attempt.
        LobbyViewsTest.idle(() -> view.submitButton.isEnabled());
        assertEquals("Lỗi kết nối tới server!!!", error());
        // The loading overlay has to be hidden again after the failure.
        assertFalse(view.findViewById(R.id.re_loading).isShown());
    }
}
