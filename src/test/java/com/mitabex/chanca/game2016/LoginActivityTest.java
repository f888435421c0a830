/*
 * Drives LoginActivity under Robolectric against a local web API whose answers are files in a
 * temporary folder, covering the start-up config load, remembered and typed logins, registration
 * checks, Facebook and device logins, the privacy link and the install referrer. Each test writes
 * the bodies it needs with serve and then calls start, which clears the profile, restarts the
 * server on the folder, launches the screen and waits for the work the launch began. The helpers
 * paths and last read the recorded requests, notice reads the in-screen message, and prefs reads
 * what the screen saved. assertHub checks the hand-off to ServerActivity with the session and user
 * id from the login answer. Preferences outlive each start within a test, so later launches in the
 * same test see what earlier ones saved.
 */
package com.mitabex.chanca.game2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.mitabex.chanca.R;
import com.mitabex.chanca.StartApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import webapi.WebApiServer;

/** The login screen's jobs as the start launches it, with the web API stand-in serving what each test writes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A successful /users/login body: empty err, status "1", and the sid and uid that assertHub
     * expects to find as app.token and app.userName ("s1", "42").
     */
    private static final String LOGIN_OK = "{\"err\":\"\",\"status\":\"1\",\"sid\":\"s1\",\"uid\":\"42\"}";

    /**
     * A fresh folder for each test that the web server answers from; setUp seeds it with the two
     * config files every launch fetches.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MyApp app;

    @Before
    public void setUp() throws IOException {
        // Started once here; start calls it again before every launch.
        WebApiServer.start(folder.getRoot());
        // The two files every launch requests (/cashin/items and /mc/android_10007_2.txt) are
        // copied from the test resources, so a test can delete or rewrite its own copy without
        // touching the originals.
        for (String name : new String[]{"cashin_items", "mc_android_10007_2.txt"}) {
            Files.copy(new File("src/test/resources/webapi", name).toPath(), new File(folder.getRoot(), name).toPath());
        }
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Set by hand so that code reaching the application through MyApp.instance gets this
        // test's object.
        MyApp.instance = app;
        // No Facebook session carries over between tests; the first half of
        // facebookLoginShowsSignInErrorOrUsesToken depends on starting without one.
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Sets the body the server returns for a path, named with underscores for slashes, e.g.
     * users_login answers /users/login; overwriting the file changes the answer for later requests
     * in the same test.
     */
    private void serve(String file, String body) throws IOException {
        Files.write(new File(folder.getRoot(), file).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private LoginActivity start() throws Exception {
        // Clearing the profile makes every launch load the config again;
        // failedConfigLoadLeavesLoginScreenUsable relies on it staying null when that load fails.
        app.setUserProfile(null);
        // Restarting empties the request log, so paths and last see only this launch's requests;
        // rememberedLoginRunsAtStartByTypeVersionAndRemember depends on this between its launches.
        WebApiServer.start(folder.getRoot());
        StartApp.track();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The assertions read results right after start returns, so the launch's background loads
        // must have finished here.
        StartApp.settle();
        return activity;
    }

    /**
     * A down and an up at (0, 0) make the view's click handling run as for a real tap; the isShown
     * check fails early on a hidden control, e.g. the register form before openRegisterButton is
     * tapped.
     */
    private static void touch(View view) throws Exception {
        assertTrue(view.isShown());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // A tap may start a web request, so the method waits for it before the caller checks
        // notices or the next activity.
        StartApp.settle();
    }

    /**
     * The preferences file where the login screen keeps username, passwords, login type and the
     * remember flags; mode 0 is private.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("user_info_chanhd", 0);
    }

    /** The paths asked, but the hub's offer, which a hub left running by another test may ask. */
    private static List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (WebApiServer.Request r : WebApiServer.requests()) if (!r.path.equals("/v1/offer/firstdollar")) paths.add(r.path);
        return paths;
    }

    /** The last request to a path: other screens' background calls may reach the server too. */
    private static WebApiServer.Request last(String path) {
        // Each match overwrites found, so the newest request wins; the result is null when the
        // path was never requested.
        WebApiServer.Request found = null;
        for (WebApiServer.Request r : WebApiServer.requests()) {
            if (r.path.equals(path)) found = r;
        }
        return found;
    }

    private static String notice(LoginActivity activity) {
        // Checking visibility first stops a message left in a hidden notice from passing.
        assertTrue(activity.noticeView.isShown());
        return ((TextView) activity.noticeView.findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * A finished login must start ServerActivity, finish the login screen and leave the sid in
     * app.token and the uid in app.userName; LOGIN_OK gives [s1, 42].
     */
    private void assertHub(LoginActivity activity, String sid, String uid) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(sid, uid), Arrays.asList(app.token, app.userName));
    }

    /**
     * Fields go in the order username, password, repeat password, email; a fifth value (the
     * expected message in registerChecksInputAndShowsServerError) is ignored because the loop
     * stops at ids.length.
     */
    private static void fillRegister(LoginActivity activity, String... fields) {
        int[] ids = {R.id.et_un, R.id.et_pw, R.id.et_repass, R.id.et_email};
        for (int i = 0; i < ids.length; i++) ((TextView) activity.registerBox.findViewById(ids[i])).setText(fields[i]);
    }

    @Test
    public void startLoadsConfigAndShowsLoginScreen() throws Exception {
        LoginActivity activity = start();
        // Only the two config files are fetched, since no remembered credentials exist to log in
        // with.
        assertEquals(Arrays.asList("/cashin/items", "/mc/android_10007_2.txt"), paths());
        assertEquals(9, app.getUserProfile().loginInfos.size());
        assertFalse(activity.findViewById(R.id.ic_loading).isShown());
        assertTrue(activity.loginButton.isShown());
        assertEquals("Version: 1.0.3b", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // Loading the config also leaves payment.android set to true in the preferences.
        assertTrue(prefs().getBoolean("payment.android", false));
    }

    @Test
    public void offlineStartShowsDialogThatCloses() throws Exception {
        // With no active network the screen must show the offline dialog and request nothing, so
        // paths() stays empty.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.settle();
        assertTrue(activity.isFinishing());
        assertTrue(paths().isEmpty());
    }

    @Test
    public void rememberedLoginRunsAtStartByTypeVersionAndRemember() throws Exception {
        serve("users_login", LOGIN_OK);
        serve("deviceid", "{\"code\":\"1\",\"message\":\"ok\",\"data\":{\"sid\":\"s3\",\"name\":\"dev\",\"uid\":\"44\",\"nopass\":1}}");
        // A saved username, a plain cache_password and type 1 make the launch log in by account
        // without a tap; remember is unset here and the login still runs, so a missing flag counts
        // as remembered.
        prefs().edit().putString("username", "an").putString("cache_password", "secret1").putInt("type_login", 1).commit();
        assertHub(start(), "s1", "42");
        // The remembered login sends cache_password as typed, not the stored digest.
        assertEquals(Arrays.asList("an", "secret1"), Arrays.asList(last("/users/login").param("username"), last("/users/login").param("password")));

        // Type 3 switches the start-up login to /deviceid.
        prefs().edit().putInt("type_login", 3).commit();
        assertHub(start(), "s3", "44");
        assertEquals("/deviceid", last("/deviceid").path);

        // With remember false nothing is sent and the spinner is gone, leaving the form for input.
        prefs().edit().putInt("type_login", 1).putBoolean("remember", false).commit();
        LoginActivity notRemembered = start();
        assertFalse(paths().contains("/users/login"));
        assertFalse(notRemembered.findViewById(R.id.ic_loading).isShown());

        prefs().edit().putBoolean("remember", true).commit();
        String config = new String(Files.readAllBytes(new File(folder.getRoot(), "mc_android_10007_2.txt").toPath()), StandardCharsets.UTF_8);
        // Raising the config's version from 3 to 4 sets minVersion 4, and with it the start-up
        // login is skipped even though remember is true; the login button stays available.
        serve("mc_android_10007_2.txt", config.replace("\"version\":3,\"cashin\"", "\"version\":4,\"cashin\""));
        LoginActivity tooOld = start();
        assertEquals(4, app.getUserProfile().minVersion);
        assertFalse(paths().contains("/users/login"));
        assertTrue(tooOld.loginButton.isShown());
    }

    @Test
    public void accountLoginReachesHub() throws Exception {
        serve("users_login", LOGIN_OK);
        LoginActivity activity = start();
        // The request carries "an" for " An ", so the username is trimmed and lower-cased before
        // sending.
        activity.usernameField.setText(" An ");
        activity.passwordField.setText("secret1");
        touch(activity.loginButton);
        WebApiServer.Request login = last("/users/login");
        assertEquals(Arrays.asList("/users/login", "an", "secret1", "1"),
                Arrays.asList(login.path, login.param("username"), login.param("password"), login.param("device")));
        assertTrue(login.secure);
        assertHub(activity, "s1", "42");
        // Under password the preferences keep 32 lowercase hex digits, not the typed text.
        assertTrue(prefs().getString("password", "").matches("[0-9a-f]{32}"));
        // Type 1 is what the next launch reads to choose the account login.
        assertEquals(1, prefs().getInt("type_login", -1));
        assertFalse(prefs().getAll().keySet().toString().contains("secret1"));
    }

    @Test
    public void failedConfigLoadLeavesLoginScreenUsable() throws Exception {
        // With the config file deleted its request fails; the screen must still hide the spinner
        // and leave the profile null.
        new File(folder.getRoot(), "mc_android_10007_2.txt").delete();
        LoginActivity activity = start();
        assertNull(app.getUserProfile());
        assertFalse(activity.findViewById(R.id.ic_loading).isShown());
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        // A refusal comes back as status "0" with the reason in err.
        serve("users_login", "{\"err\":\"Sai mật khẩu\",\"status\":\"0\",\"sid\":\"\",\"uid\":\"\"}");
        LoginActivity activity = start();
        activity.usernameField.setText("an");
        // The password field is left empty, yet the server's message appears, so the request is
        // still sent without a client-side password check.
        touch(activity.loginButton);
        assertEquals("Sai mật khẩu", notice(activity));
        assertTrue(activity.loginButton.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedPasswordAndRememberComeBackAtNextStart() throws Exception {
        serve("users_login", LOGIN_OK);
        LoginActivity first = start();
        first.usernameField.setText("an");
        first.passwordField.setText("secret1");
        ((CheckBox) first.findViewById(R.id.cb_remember)).setChecked(false);
        touch(first.loginButton);
        assertHub(first, "s1", "42");

        // Same preferences, new launch: no login request, but both fields and the two checkboxes
        // come back.
        LoginActivity next = start();
        assertFalse(paths().contains("/users/login"));
        assertEquals(Arrays.asList("an", "secret1", true, false), Arrays.asList(next.usernameField.getText().toString(),
                next.passwordField.getText().toString(), ((CheckBox) next.findViewById(R.id.cb_savepass)).isChecked(),
                ((CheckBox) next.findViewById(R.id.cb_remember)).isChecked()));
    }

    @Test
    public void registerFillsLoginForm() throws Exception {
        // Status "1" with empty sid and uid: registering does not log the user in.
        serve("users_register", "{\"err\":\"\",\"status\":\"1\",\"sid\":\"\",\"uid\":\"\"}");
        LoginActivity activity = start();
        touch(activity.openRegisterButton);
        assertFalse(activity.loginLayout.isShown());
        fillRegister(activity, "newbie", "secret1", "secret1", "a@b.example");
        touch(activity.registerButton);
        WebApiServer.Request r = last("/users/register");
        assertTrue(r.secure);
        // gate is "99" when no install referrer was received; installReferrerGoesWithRegister
        // shows it replaced.
        assertEquals(Arrays.asList("/users/register", "newbie", "secret1", "secret1", "a@b.example", "99"), Arrays.asList(r.path,
                r.param("username"), r.param("password"), r.param("confirm_password"), r.param("email"), r.param("gate")));
        assertEquals("Đăng kí thành công, bạn có thể đăng nhập", notice(activity));
        assertTrue(activity.loginLayout.isShown());
        // Success returns to the login form with the new username already typed.
        assertEquals("newbie", activity.usernameField.getText().toString());
    }

    @Test
    public void registerChecksInputAndShowsServerError() throws Exception {
        LoginActivity activity = start();
        touch(activity.openRegisterButton);
        // Each row is the four fields and the expected notice: empty name, names of 3 and 31
        // characters outside 4 to 30, a 5-character password, a password equal to the name
        // ignoring case (NEWBIE against newbie, which at 6 characters passes the length check), a
        // mismatched repeat, and a missing email.
        String[][] cases = {
                {"", "secret1", "secret1", "a@b.example", "Tên đăng nhập không được để trống"},
                {"abc", "secret1", "secret1", "a@b.example", "Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự"},
                {"abcdefghijabcdefghijabcdefghijk", "secret1", "secret1", "a@b.example", "Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự"},
                {"newbie", "12345", "12345", "a@b.example", "Mật khẩu phải dài hơn 6 kí tự"},
                {"newbie", "NEWBIE", "NEWBIE", "a@b.example", "Tên đăng nhập không đc trùng với mật khẩu"},
                {"newbie", "secret1", "secret2", "a@b.example", "Xác nhận mật khẩu chưa chính xác"},
                {"newbie", "secret1", "secret1", "", "Bạn phải nhập email"}};
        for (String[] c : cases) {
            fillRegister(activity, c);
            touch(activity.registerButton);
            // The username is the assertion message, so a failing row is named in the report.
            assertEquals(c[0], c[4], notice(activity));
        }
        // No row reached the server: all these checks happen before a request is made.
        assertFalse(paths().contains("/users/register"));

        serve("users_register", "{\"err\":\"Tên đăng nhập đã tồn tại\",\"status\":\"0\",\"sid\":\"\",\"uid\":\"\"}");
        fillRegister(activity, "newbie", "secret1", "secret1", "a@b.example");
        touch(activity.registerButton);
        assertEquals("Tên đăng nhập đã tồn tại", notice(activity));
        // The button is enabled again after the server's refusal, so the user can retry.
        assertTrue(activity.registerButton.isEnabled());
    }

    @Test
    public void facebookLoginShowsSignInErrorOrUsesToken() throws Exception {
        LoginActivity activity = start();
        // With no current AccessToken the tap ends in the error toast and sends nothing to
        // /facebook/fblogin.
        touch(activity.facebookLoginButton);
        assertEquals("Có lỗi xảy ra khi đăng nhập FacebookXin mời chọn hình thức đăng nhập khác", ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("/facebook/fblogin"));

        serve("facebook_fblogin", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"sid\":\"s2\",\"username\":\"an.fb\",\"uid\":\"43\"}}");
        // A token valid for another hour (3600000 ms) counts as signed in, and its string is sent
        // as the token parameter.
        AccessToken.setCurrentAccessToken(new AccessToken("fbtoken", new Date(System.currentTimeMillis() + 3600000)));
        touch(activity.facebookLoginButton);
        assertEquals("fbtoken", last("/facebook/fblogin").param("token"));
        assertHub(activity, "s2", "43");
        // A Facebook login leaves promotion.source 0 (the device login gives 1), saves the
        // server's username and sets type_login to 2.
        assertEquals(Arrays.asList(0, "an.fb", 2), Arrays.asList(app.getUserProfile().promotion.source,
                prefs().getString("username", null), prefs().getInt("type_login", -1)));
    }

    @Test
    public void deviceLoginAsksPermissionThenReachesHub() throws Exception {
        serve("deviceid", "{\"code\":\"1\",\"message\":\"ok\",\"data\":{\"sid\":\"s3\",\"name\":\"dev\",\"uid\":\"44\",\"nopass\":1}}");
        // Fixes ANDROID_ID so the device_id sent can be checked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        LoginActivity activity = start();
        touch(activity.imeiLoginButton);
        // The tap only asks for READ_PHONE_STATE; no request is sent until the result is
        // delivered.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE"), Arrays.asList(asked));
        shadowOf(app).grantPermissions(asked);
        // The result is delivered by hand with request code 100 and grant 0, which is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, asked, new int[]{0});
        StartApp.settle();
        // The id sent is the ANDROID_ID set above.
        assertEquals(Arrays.asList("/deviceid", "a1b2"), Arrays.asList(last("/deviceid").path, last("/deviceid").param("device_id")));
        assertHub(activity, "s3", "44");
        assertEquals(1, app.getUserProfile().promotion.source);
    }

    @Test
    public void privacyLinkOpensPage() throws Exception {
        LoginActivity activity = start();
        touch(activity.findViewById(R.id.tv_privacy));
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The privacy text opens its page through an ACTION_VIEW intent.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "http://privacy.example/privacy.html"), Arrays.asList(page.getAction(), page.getDataString()));
    }

    @Test
    public void installReferrerGoesWithRegister() throws Exception {
        // The Play install-referrer broadcast is handed directly to every receiver the package
        // manager lists for it, so the app stores the referrer before the launch.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=x&referrer=abc-123");
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(referrer, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, referrer);
        }
        serve("users_register", "{\"err\":\"\",\"status\":\"1\",\"sid\":\"\",\"uid\":\"\"}");
        LoginActivity activity = start();
        touch(activity.openRegisterButton);
        fillRegister(activity, "newbie", "secret1", "secret1", "a@b.example");
        touch(activity.registerButton);
        // The referrer's own referrer value "abc-123" becomes gate in place of the default 99, and
        // extras_data carries the part after the hyphen as refcode "123".
        assertEquals(Arrays.asList("abc-123", "{\"refcode\":\"123\"}"), Arrays.asList(last("/users/register").param("gate"), last("/users/register").param("extras_data")));
    }
}
