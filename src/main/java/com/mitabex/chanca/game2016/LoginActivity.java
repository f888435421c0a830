/*
 * Drives the login screen: it restores saved form fields, loads the user profile in the
 * background, and then either logs in automatically by the last stored login type or waits for the
 * user to pick account, Facebook or device-id login, or to register. Each path runs an AsyncTask
 * whose background step talks to the server and whose onPostExecute hands the result to a handle
 * method on the UI thread. On success the token and uid go into MyApp, the login type goes into
 * the user_info_chanhd preferences, and this screen is replaced by ServerActivity. A shared
 * loading overlay and the register box are inflated lazily and reused.
 */
package com.mitabex.chanca.game2016;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.cusviews.NoticeView;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.NetworkUtils;
import com.mitabex.chanca.util.PrefsCache;
import com.mitabex.chanca.util.ScreenScaler;
import com.app.game.model.AuthResult;
import com.app.game.model.PromotionInfo;
import game.client.data.model.UserProfile;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

/**
 * State here is shared between the UI thread and the worker threads: the request tasks read
 * username, password, confirmPassword and email, and they replace httpClient from their background
 * steps.
 */
@SuppressLint("Override")
public class LoginActivity extends BaseActivity {
    private static final String TAG = "FacebookSDKChanHoi";
    EditText usernameField;
    EditText passwordField;
    ImageView loginButton;
    ImageView openRegisterButton;
    ImageView registerButton;
    ImageView closeRegisterButton;
    ImageView facebookLoginButton;
    ImageView imeiLoginButton;
    Animation loadingAnimation;
    /**
     * Written by startLogin or by validateRegisterInput, and read by saveLoginInfo and the request
     * tasks, so they hold whichever of the two wrote last.
     */
    String username;
    String password;
    /**
     * Each LoginTask or RegisterTask replaces this with a fresh client, and resetFields sets it to
     * null.
     */
    private DefaultHttpClient httpClient;
    NoticeView noticeView;
    View registerBox;
    private ViewGroup mainContainer;
    private View loadingView;
    private EditText registerUsernameInput;
    private EditText registerPasswordInput;
    private EditText registerRepasswordInput;
    private EditText registerEmailInput;
    private CheckBox savePassCheck;
    private CheckBox rememberCheck;
    RelativeLayout loginLayout;
    private String confirmPassword;
    private String email;
    CallbackManager callbackManager;
    AlertDialog dialog;
    /**
     * Cleared by startLogin and set by LoginTask's background step once its request ends, whether
     * it succeeded or failed.
     */
    boolean loginDone;
    LoginTask loginTask;
    private RegisterTask registerTask;
    /**
     * Set after an activity result has been forwarded to the Facebook callback manager.
     */
    boolean returnedFromActivity = false;

    /**
     * Stored under type_login by finishLoginWithType and matched in routeSavedLogin to choose the
     * automatic login path; typeDefault has the same value as typeAccount.
     */
    private final int typeAccount = 1;
    private final int typeFacebook = 2;
    private final int typeImei = 3;
    private final int typeDefault = 1;

    /**
     * 86,400,000 ms is one day, so the window is 518,400,000 ms, which still fits in an int
     * because it is below 2,147,483,647.
     */
    private final int cacheWindowMillis = 86400000 * 6;
    /**
     * Written under a cached-login key by markCachedLogin and compared, ignoring case, by
     * isCachedLoginValid.
     */
    private final String doneMarker = "done";
    /**
     * There is one instance, so startLogin can remove a pending timeout before posting a new one;
     * the Handler is bound to the looper of the thread that constructs the activity.
     */
    private Runnable timeoutRunnable = new LoginCancelTask(this);
    private Handler handler = new Handler();

    public LoginActivity() {
        this.loginDone = false;
    }

    /**
     * Returns the register form to empty and cancels a register request that is still running,
     * allowing it to be interrupted. This needs showRegisterBox to have run first, because the
     * register inputs are null until then.
     */
    final void resetFields() {
        this.registerUsernameInput.setText("");
        this.registerPasswordInput.setText("");
        this.registerRepasswordInput.setText("");
        this.registerEmailInput.setText("");
        if (this.registerTask != null) {
            this.registerTask.cancel(true);
        }
        this.registerTask = null;
        this.hideLoading();
        this.dismissLoadingOnUi();
        this.httpClient = null;
    }

    /**
     * Stores an account login after success: the user name, a hash of the password and the
     * save-password choice. The plain password goes to cache_password only when that box is
     * ticked, and restoreSavedFields later puts it back in the field. The method then writes the
     * cached-login marker.
     */
    private void saveLoginInfo() {
        SharedPreferences.Editor editor = this.getSharedPreferences("user_info_chanhd", 0).edit();
        editor.putString("username", this.username);
        editor.putString("password", AppUtils.hashHex(this.password));
        editor.putBoolean("savepass", this.savePassCheck.isChecked());
        if (this.savePassCheck.isChecked()) {
            editor.putString("cache_password", this.password);
        }
        editor.commit();
        this.markCachedLogin(this.username, this.password);
    }

    /**
     * Opens a mail composer with the saved user name in the subject and the device maker and model
     * at the top of the body. If starting the intent throws, for example because no app accepts
     * it, the exception is swallowed and nothing is shown.
     */
    private void sendFeedbackEmail() {
        SharedPreferences sp = this.getSharedPreferences("user_info_chanhd", 0);
        String user = sp.getString("username", "");
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"android@gamestudio.example"});
            intent.putExtra("android.intent.extra.SUBJECT", "Mobile[" + user + "] : Phản hồi");
            intent.setType("plain/text");
            intent.putExtra("android.intent.extra.TEXT", deviceName + ": \n\n");
            this.startActivity(intent);
        } catch (Exception ignored) {
            return;
        }
    }

    /**
     * The overlay is inflated and added over mainContainer on the first call only; later calls
     * bring the same view to the front, show it and restart its rotation.
     */
    private void showLoading() {
        Log.e("show", "loading");
        if (this.loadingView == null) {
            this.loadingView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.dlg_loading, null);
            ImageView iconLoading = (ImageView) this.loadingView.findViewById(R.id.ic_loading);
            this.loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_loading);
            iconLoading.setAnimation(this.loadingAnimation);
            this.mainContainer.addView(this.loadingView, this.createLoadingParams());
            // Touches on the overlay reach LoginNoopTouchListener before the views underneath.
            this.loadingView.setOnTouchListener(new LoginNoopTouchListener(this));
        }
        this.loadingView.bringToFront();
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingAnimation.start();
    }

    /**
     * Inflates the register box once, scales it, binds its inputs and wires its register and close
     * buttons. Later calls only make the existing box visible again, so the inputs keep whatever
     * they held.
     */
    final void showRegisterBox() {
        if (this.registerBox != null) {
            this.registerBox.setVisibility(View.VISIBLE);
            return;
        }
        // Scaled by ScreenScaler before it is added full-screen to mainContainer.
        this.registerBox = ((LayoutInflater) this.getSystemService("layout_inflater")).inflate(R.layout.box_register, null);
        ScreenScaler.applyScale(this, this.registerBox, false);
        this.mainContainer.addView(this.registerBox, this.createRegisterParams());
        LinearLayout linearLayout = (LinearLayout) this.registerBox.findViewById(R.id.panel_register);
        this.closeRegisterButton = (ImageView) linearLayout.findViewById(R.id.btn_close);
        this.registerButton = (ImageView) linearLayout.findViewById(R.id.btn_register);
        this.registerUsernameInput = (EditText) linearLayout.findViewById(R.id.et_un);
        this.registerPasswordInput = (EditText) linearLayout.findViewById(R.id.et_pw);
        this.registerRepasswordInput = (EditText)linearLayout.findViewById(R.id.et_repass);
        this.registerEmailInput = (EditText)linearLayout.findViewById(R.id.et_email);

        this.registerButton.setOnTouchListener(new LoginContinueTouchListener(this));
        this.closeRegisterButton.setOnTouchListener(new LoginSwitchTouchListener(this));
    }

    /**
     * Sends the current Facebook access token to the server through FacebookLoginTask; with no
     * token, or an expired one, it does nothing.
     */
    final void loginWithFacebookToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            System.out.println("updateView");
            new FacebookLoginTask().execute(new String[]{accessToken.getToken()});
        }
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate of this package; any lookup or digest
     * error is printed and ends the loop.
     */
    private void printKeyHash() {
        try {
            for(Signature signature : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the server's answer to a Facebook token. Status 200 stores the token and uid in
     * MyApp, tags the promotion with source 0, saves the returned user name and finishes with
     * typeFacebook. Any other status shows the server message and logs out of Facebook, so the
     * next loginWithFacebook finds no current token and starts a fresh login. A null response does
     * nothing here.
     */
    private void handleFacebookResult(PromotionInfo response) {
        if (response != null) {
            if (response.status == 200) {
                MyApp app = (MyApp) getApplicationContext();
                UserProfile profile = app.getUserProfile();
                // Without a loaded profile, a successful result is dropped and the screen stays as
                // it is.
                if(profile == null)
                    return;
                app.token = response.token;
                app.userName = response.uid;
                // source records which path produced the promotion: 0 here and 1 in
                // handleImeiResult.
                response.source = 0;
                profile.promotion = response;
                saveUsername(response.username);
                finishLoginWithType(typeFacebook);
            } else {
                showMessageOnUi(response.message);
                LoginManager.getInstance().logOut();
            }
        }
    }

    // A successful login is remembered for six days, under the user name and the password's hash.
    private boolean isCachedLoginValid(String user, String pass) {
        // Example: user " bob " with pass "x1" gives the key "bob" followed by hashHex("x1"), the
        // same key markCachedLogin builds, so both methods must trim alike. The check passes only
        // when the entry is younger than cacheWindowMillis and equals doneMarker, ignoring case.
        String key = user.trim() + AppUtils.hashHex(pass.trim());
        return !PrefsCache.isExpiredAfter(this, key, cacheWindowMillis)
                && PrefsCache.getString(this, key).equalsIgnoreCase(doneMarker);
    }

    /**
     * Ends every login path. It resets MyApp.popupShownTime to -1 and records which path
     * succeeded, plus the remember choice, so routeSavedLogin can repeat it on the next start. It
     * then closes this screen and opens ServerActivity with a slide transition.
     */
    private void finishLoginWithType(int type) {
        MyApp.popupShownTime = -1L;
        SharedPreferences.Editor pre = this.getSharedPreferences("user_info_chanhd", 0).edit();
        pre.putInt("type_login", type);
        pre.putBoolean("remember", this.rememberCheck.isChecked());
        pre.commit();
        this.finish();
        Intent intent = new Intent(this, ServerActivity.class);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Follows the same flow as handleFacebookResult for device-id login, except that success is
     * status 1, the promotion's source is 1, the saved type is typeImei, and a failure logs
     * nothing out.
     */
    private void handleImeiResult(PromotionInfo response) {
        if (response != null) {
            if (response.status == 1) {
                MyApp app = (MyApp) getApplicationContext();
                UserProfile profile = app.getUserProfile();
                if(profile == null)
                    return;
                app.token = response.token;
                app.userName = response.uid;
                response.source = 1;
                profile.promotion = response;
                saveUsername(response.username);
                finishLoginWithType(typeImei);
            } else {
                showMessageOnUi(response.message);
            }
        }
    }

    /**
     * Writes doneMarker with a timestamp under the key that isCachedLoginValid reads: the trimmed
     * user name followed by the hash of the trimmed password.
     */
    private void markCachedLogin(String user, String pass) {
        String key = user.trim() + AppUtils.hashHex(pass.trim());
        PrefsCache.saveWithTimestamp(this, key, doneMarker);
    }

    /**
     * Opens the phone dialer with a fixed number filled in; the call is not placed, and a failure
     * to start the dialer is logged and ignored.
     */
    private void dialSupportNumber() {
        try {
            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:0900000000"));
            this.startActivity(i);
        } catch (Exception e) {
            Log.e("helloandroid dialing example", "Call failed", e);
            return;
        }
    }

    /**
     * When online, it fills the form from preferences and starts loading the profile if MyApp
     * lacks one. When offline, it shows a dialog that cannot be cancelled, whose single button
     * goes to LoginExitClickListener, and it loads nothing.
     */
    private void checkNetworkConnection() {
        if (NetworkUtils.isOnline(this)) {
            this.restoreSavedFields();
            this.loadUserIfMissing();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Thông ba\u0301o");
        builder.setCancelable(false);
        builder.setMessage("Không co\u0301 k\u00ea\u0301t n\u00f4\u0301i internet, vui lo\u0300ng ki\u00ea\u0309m tra la\u0323i!!!").setNegativeButton("Đo\u0301ng", new LoginExitClickListener(this));
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * With no profile, loading one first leads on to routeSavedLogin; with a profile, its
     * promotion is cleared and an account login starts from the current fields.
     */
    final void resumeSession() {
        MyApp app = (MyApp) this.getApplicationContext();
        if (app.getUserProfile() == null) {
            new LoadUserTask().execute(new String[0]);
        } else {
            app.getUserProfile().promotion = null;
            this.startLogin();
        }
    }

    /**
     * Decides, once the profile has loaded, whether to log in automatically. It needs a profile
     * with a session token, an app versionCode at least the profile's minVersion, the remember box
     * ticked and a stored type_login. For example, minVersion 12 against versionCode 10 only hides
     * the overlay. The stored type then picks account, Facebook or device-id login, and any other
     * stored value leaves the overlay showing.
     */
    private void routeSavedLogin() throws PackageManager.NameNotFoundException {
        int currVer = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        SharedPreferences pre = this.getSharedPreferences("user_info_chanhd", 0);
        UserProfile promotion = ((MyApp) this.getApplicationContext()).getUserProfile();
        if (promotion != null && promotion.sessionToken != null) {
            System.out.println("logggg ed");
            int minVer = promotion.minVersion;
            int typeLogin = pre.getInt("type_login", -1);
            SharedPreferences.Editor pre2 = pre.edit();
            // Whenever a session token is present, payment.android is set to true before the
            // auto-login checks run.
            pre2.putBoolean("payment.android", true);
            pre2.commit();
            if (promotion.minVersion <= currVer && this.rememberCheck.isChecked() && typeLogin != -1) {
                System.out.println("currVer" + currVer);
                if (typeLogin == typeAccount) {
                    this.startLogin();
                } else if (typeLogin == typeFacebook) {
                    this.loginWithFacebook();
                } else if (typeLogin == typeImei) {
                    this.startImeiLogin();
                }
            } else {
                this.hideLoading();
            }
        } else {
            this.hideLoading();
        }
    }

    /**
     * Used after Facebook and device-id logins: it keeps the returned user name for the form and
     * blanks cache_password, so restoreSavedFields puts back an empty password.
     */
    private void saveUsername(String username) {
        SharedPreferences.Editor pre = this.getSharedPreferences("user_info_chanhd", 0).edit();
        pre.putString("username", username);
        pre.putString("cache_password", "");
        pre.commit();
    }

    /**
     * Reads and trims the four register inputs into the shared fields that RegisterTask sends,
     * then checks them in order and stops at the first failure with a notice. The user name must
     * be present and 4 to 30 characters long. The password must be at least 6 characters and must
     * not equal the user name, ignoring case. The confirmation must equal the password, ignoring
     * case, and the email must be present. For example, user abc fails on length, while password
     * Abc123 with confirmation abc123 passes. This must run before startRegister.
     */
    final boolean validateRegisterInput() {
        this.username = this.registerUsernameInput.getText().toString().trim();
        this.password = this.registerPasswordInput.getText().toString().trim();
        this.confirmPassword = this.registerRepasswordInput.getText().toString().trim();
        this.email = this.registerEmailInput.getText().toString().trim();
        String message = "";
        if (this.username.equalsIgnoreCase("")) {
            message = "Tên đăng nhập không được để trống";
        } else if (this.username.length() >= 4 && this.username.length() <= 30) {
            if (this.password.length() < 6) {
                message = "Mật khẩu phải dài hơn 6 kí tự";
            } else if (this.password.equalsIgnoreCase(this.username)) {
                message = "Tên đăng nhập không đc trùng với mật khẩu";
            } else if (!this.password.equalsIgnoreCase(this.confirmPassword)) {
                message = "Xác nhận mật khẩu chưa chính xác";
            } else {
                if (!this.email.equalsIgnoreCase("")) {
                    return true;
                }
                message = "Bạn phải nhập email";
            }
        } else {
            message = "Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự";
        }
        this.showNotice(message);
        return false;
    }

    /**
     * Runs LoginDismissTask on the UI thread, at once if the caller is already on that thread.
     */
    private void hideNotice() {
        this.runOnUiThread(new LoginDismissTask(this));
    }

    /**
     * Parses the register reply, and a null parse result counts as a connection error. Code 1 runs
     * the success runnable on the UI thread, and any other code shows the server's message. Both
     * failure paths post LoginEnableTask.
     */
    private void handleRegisterResponse(String responseBody) {
        AuthResult response = GameApi.parseUserInfo(responseBody);
        if (response == null) {
            this.showErrorMessage("Lỗi kết nối tới server!!!");
            this.dismissLoadingOnUi();
            return;
        }
        if (response.code() == 1) {
            this.notifyRegisterSuccess();
        } else {
            this.showErrorMessage(response.message());
            this.dismissLoadingOnUi();
        }
    }

    /**
     * Full-screen params, so the overlay covers the whole container.
     */
    private ViewGroup.LayoutParams createLoadingParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called on the UI thread from LoginTask; it hides the overlay first, then parses. Code 1
     * stores sid as the token and uid as the user name in MyApp, saves the account details and
     * finishes with typeAccount. Any other code, or a null parse result, shows a toast.
     */
    private void handleLoginResponse(String responseBody) {
        this.hideLoading();
        AuthResult response = GameApi.parseUserInfo(responseBody);
        if (response == null) {
            this.showErrorToast("Lỗi kết nối server!!!");
            return;
        }
        if (response.code() == 1) {
            MyApp app = (MyApp) this.getApplicationContext();
            app.token = response.sid;
            app.userName = response.uid;
            this.saveLoginInfo();
            this.finishLoginWithType(typeAccount);
        } else {
            this.showErrorToast(response.message());
        }
    }

    /**
     * Also used for the notice view that onCreate adds.
     */
    private ViewGroup.LayoutParams createRegisterParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows a message in the shared notice view with its close button hidden and its OK button
     * styled and wired to LoginClickListener. If noticeView is null, only the dismissal post
     * happens.
     */
    final void showNotice(String message) {
        this.hideNotice();
        if (this.noticeView == null) {
            return;
        }
        this.noticeView.bringToFront();
        this.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.noticeView.showMessage(message);
        this.noticeView.hideCloseButton();
        this.noticeView.getBtnOk().setOnClickListener(new LoginClickListener(this));
    }

    private void disableRegisterButton() {
        this.registerButton.setEnabled(false);
    }

    /**
     * Callable from any thread, because the message is shown through LoginToastRunnable on the UI
     * thread.
     */
    final void showMessageOnUi(String message) {
        this.runOnUiThread(new LoginToastRunnable(this, message));
    }

    /**
     * Stops a second submit or register while a login request runs; enableLoginInputs undoes this.
     */
    private void disableLoginInputs() {
        this.usernameField.setEnabled(false);
        this.passwordField.setEnabled(false);
        this.openRegisterButton.setEnabled(false);
        this.loginButton.setEnabled(false);
    }

    /**
     * Posts RegisterErrorRunnable with the message to the UI thread.
     */
    private void showErrorMessage(String message) {
        this.runOnUiThread(new RegisterErrorRunnable(this, message));
    }

    /**
     * Does nothing until showLoading has inflated the overlay; loadingAnimation is created
     * together with the overlay, so it is set whenever loadingView is.
     */
    final void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
            this.loadingAnimation.cancel();
        }
    }

    /**
     * Posts LoginMessageTask with the text to the UI thread.
     */
    final void setLoadingMessage(String message) {
        this.runOnUiThread(new LoginMessageTask(this, message));
    }

    /**
     * Posts LoginEnableTask to the UI thread; the register failure paths and resetFields use it.
     */
    private void dismissLoadingOnUi() {
        this.runOnUiThread(new LoginEnableTask(this));
    }

    final void enableLoginInputs() {
        this.usernameField.setEnabled(true);
        this.passwordField.setEnabled(true);
        this.openRegisterButton.setEnabled(true);
        this.loginButton.setEnabled(true);
    }

    private void placeholder() {
    }

    /**
     * Posts LoginRefreshTask to the UI thread.
     */
    final void showLoginForm() {
        this.runOnUiThread(new LoginRefreshTask(this));
    }

    /**
     * Must run before any Facebook login starts, because onActivityResult dereferences
     * callbackManager; onCreate calls it first.
     */
    private void initFacebookSdk() {
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new LoginFacebookCallback(this));
    }

    /**
     * Starts LoadUserTask only when MyApp has no profile, so a profile that is already loaded does
     * not trigger routeSavedLogin again.
     */
    private void loadUserIfMissing() {
        MyApp app = (MyApp) this.getApplicationContext();
        if (app.getUserProfile() == null) {
            new LoadUserTask().execute(new String[0]);
        }
    }

    /**
     * Fills the form from preferences, and both check boxes default to ticked when nothing was
     * stored. The password field is refilled only when save-password is on.
     */
    private void restoreSavedFields() {
        SharedPreferences pre = this.getSharedPreferences("user_info_chanhd", 0);
        String username = pre.getString("username", "");
        String pass = pre.getString("cache_password", "");
        boolean savePass = pre.getBoolean("savepass", true);
        boolean remember = pre.getBoolean("remember", true);
        if (savePass) {
            this.passwordField.setText(pass);
        }
        this.usernameField.setText(username);
        this.savePassCheck.setChecked(savePass);
        this.rememberCheck.setChecked(remember);
    }

    /**
     * Account login from the form: the user name is trimmed and lower-cased, while the password is
     * only trimmed. The overlay and disabled inputs stay until LoginTask's result is handled.
     */
    private void startLogin() {
        this.loginDone = false;
        this.username = this.usernameField.getText().toString().trim().toLowerCase();
        this.password = this.passwordField.getText().toString().trim();

        this.showLoading();
        this.disableLoginInputs();
        this.loginTask = new LoginTask();
        this.loginTask.execute(new String[]{this.username, this.password});
        // Timeout check for the login request; an earlier attempt's check no longer counts.
        handler.removeCallbacks(this.timeoutRunnable);
        handler.postDelayed(this.timeoutRunnable, 20000L);
    }

    /**
     * Reuses an unexpired Facebook token; otherwise it asks the Facebook SDK for a new login,
     * whose result comes back through onActivityResult and callbackManager to
     * LoginFacebookCallback.
     */
    final void loginWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            Log.d("FacebookSDKChanHoi", "Current access token: " + accessToken.toString());
            Log.d("FacebookSDKChanHoi", "Token is still valid");
            this.loginWithFacebookToken();
        } else {
            Log.d("FacebookSDKChanHoi", "Do new login");
            this.startFacebookLoginRequest();
        }
    }

    private void startFacebookLoginRequest() {
        Log.d(TAG, "onLoginFB");
        // Only the public_profile read permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(new String[]{"public_profile"}));
    }

    /**
     * Sends the device id from AppUtils through ImeiLoginTask; routeSavedLogin calls this
     * directly, and onRequestPermissionsResult calls it after a grant.
     */
    final void startImeiLogin() {
        String imei = AppUtils.getDeviceId(this);
        new ImeiLoginTask().execute(new String[] { imei });
    }

    /**
     * Relies on validateRegisterInput having just filled the shared fields; it disables the
     * register button and shows the overlay before the request starts.
     */
    final void startRegister() {
        this.setLoadingMessage("");
        this.disableRegisterButton();
        this.showLoading();
        this.registerTask = new RegisterTask();
        this.registerTask.execute(new String[0]);
    }

    private void notifyRegisterSuccess() {
        this.runOnUiThread(new LoginSuccessRunnable(this));
    }

    /**
     * Stores today's day of the month, 1 to 31, when show is true, and -1 otherwise, under
     * DAY_SHOW_NEWS.
     */
    public void saveNewsShownDay(boolean show) {
        SharedPreferences.Editor editor = this.getSharedPreferences("user_info_chanhd", 0).edit();
        editor.putInt("DAY_SHOW_NEWS", show ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : -1);
        editor.commit();
    }

    public void showErrorToast(String message) {
        this.runOnUiThread(new LoginErrorTask(this, message));
    }

    /**
     * Every result goes to the Facebook callback manager before the superclass sees it, whatever
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        this.returnedFromActivity = true;
    }

    /**
     * Back sends the user to the home screen without finishing this activity.
     */
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(startMain);
    }

    /**
     * The Facebook callback manager is created before the layout; then the views are bound and the
     * listeners attached, and the network check runs last to decide whether the saved-login flow
     * starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initFacebookSdk();
        this.setContentView(R.layout.login);
        this.mainContainer = (ViewGroup) this.findViewById(R.id.bgMain);
        ScreenScaler.applyScale(this.getApplicationContext(), this.mainContainer, false);
        this.noticeView = new NoticeView(this);
        // Added here, so showNotice finds noticeView set once onCreate has run.
        this.mainContainer.addView(this.noticeView, this.createRegisterParams());
        this.loginLayout = (RelativeLayout) this.findViewById(R.id.fr_login);
        TextView tvVersion = (TextView) this.findViewById(R.id.tv_version);
        TextView tvPrivacy = (TextView) this.findViewById(R.id.tv_privacy);
        this.usernameField = (EditText) this.findViewById(R.id.et_username);
        this.passwordField = (EditText) this.findViewById(R.id.et_password);
        this.loginButton = (ImageView) this.findViewById(R.id.iv_login_1);
        this.openRegisterButton = (ImageView) this.findViewById(R.id.iv_register_1);
        this.facebookLoginButton = (ImageView) this.findViewById(R.id.iv_login_fb);
        this.imeiLoginButton = (ImageView) this.findViewById(R.id.iv_login_imei);
        this.savePassCheck = (CheckBox) this.findViewById(R.id.cb_savepass);
        this.rememberCheck = (CheckBox) this.findViewById(R.id.cb_remember);
        try {
            // Shows the versionName with a trailing b; a failed lookup is only logged, and the
            // view keeps its layout text.
            tvVersion.setText("Version: " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName + "b");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("error", "parse json");
        }
        this.loginButton.setOnTouchListener(new LoginButtonTouchListener(this));
        this.openRegisterButton.setOnTouchListener(new LoginRegisterTouchListener(this));
        tvPrivacy.setOnTouchListener(new PrivacyLinkTouchListener(this));
        this.facebookLoginButton.setOnTouchListener(new LoginSubmitTouchListener(this));
        this.imeiLoginButton.setOnTouchListener(new LoginPermissionTouchListener(this, this));
        checkNetworkConnection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles request code 100 only. Every entry must be granted, and an empty result array also
     * counts as granted and starts device-id login. Any denial shows a dialog that cannot be
     * cancelled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == 100) {
            boolean granted = true;
            for(int i = 0; i < grantResults.length; ++i) {
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    granted = false;
            }

            if(granted) {
                startImeiLogin();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Thông ba\u0301o");
                builder.setCancelable(false);
                builder.setMessage("Bạn cần chọn nút Cho phép (allow) để tham gia Chơi ngay. Mời bạn làm lại ").setNegativeButton("Đo\u0301ng", new LoginDialogCancelListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Account login request: it posts username, password and device=1 as a UTF-8 form, using a
     * fresh client stored on the activity. Any failure is printed and leaves responseBody empty,
     * and onPostExecute still passes that empty body to handleLoginResponse.
     */
    class LoginTask
            extends AsyncTask<String, Void, String> {
        String responseBody = "";

        private LoginTask() {
        }

        @Override
        protected String doInBackground(String... params) {
            String u = params[0];
            String p = params[1];
            BasicHttpContext localContext = new BasicHttpContext();
            // The client lives on the activity, so a register request running at the same time
            // would replace it.
            LoginActivity.this.httpClient = NetworkUtils.createClient();
            HttpPost httpPost = new HttpPost("https://ids.gamestudio.example/users/login");
            List nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("username", u));
            nameValuePairs.add(new BasicNameValuePair("password", p));
            nameValuePairs.add(new BasicNameValuePair("device", "1"));
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                this.responseBody = EntityUtils.toString(LoginActivity.this.httpClient.execute(httpPost, localContext).getEntity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set whether the request succeeded or failed.
            LoginActivity.this.loginDone = true;
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            LoginActivity.this.handleLoginResponse(this.responseBody);
        }
    }

    /**
     * Register request built from the activity's shared fields. A partner app property adds a gate
     * pair set to that value, plus an extras_data JSON holding key_ref_code; without the property,
     * gate is 99. A failure leaves responseBody empty for handleRegisterResponse.
     */
    private class RegisterTask extends AsyncTask<String, Void, String> {
        String responseBody = "";
        private RegisterTask() { }

        @Override
        protected String doInBackground(String ...params) {
            BasicHttpContext localContext = new BasicHttpContext();
            LoginActivity.this.httpClient = NetworkUtils.createClient();
            HttpPost httpPost = new HttpPost("https://ids.gamestudio.example/users/register");
            List nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("username", LoginActivity.this.username));
            nameValuePairs.add(new BasicNameValuePair("password", LoginActivity.this.password));
            nameValuePairs.add(new BasicNameValuePair("confirm_password", LoginActivity.this.confirmPassword));
            nameValuePairs.add(new BasicNameValuePair("email", LoginActivity.this.email));
            nameValuePairs.add(new BasicNameValuePair("chkAgreement", "1"));
            nameValuePairs.add(new BasicNameValuePair("device", "1"));
            String gate = AppUtils.readAppProperty(LoginActivity.this, "partner");
            BasicNameValuePair pair;
            if(gate != null) {
                String refCode = AppUtils.readAppProperty(LoginActivity.this, "key_ref_code");
                String jsonRef = "{\"refcode\":\"" + refCode + "\"}";
                nameValuePairs.add(new BasicNameValuePair("gate", gate));
                pair = new BasicNameValuePair("extras_data", jsonRef);
            } else {
                // pair holds extras_data on the partner branch and the gate itself otherwise, so
                // exactly one more pair is added below.
                pair = new BasicNameValuePair("gate", "99");
            }
            nameValuePairs.add(pair);
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                this.responseBody = EntityUtils.toString(LoginActivity.this.httpClient.execute(httpPost, localContext).getEntity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            LoginActivity.this.handleRegisterResponse(responseBody);
        }
    }

    /**
     * Loads the profile through GameApi.loadIapConfig in the background and stores the result in
     * MyApp. The overlay shows before the load, and routeSavedLogin runs afterwards on the UI
     * thread.
     */
    private class LoadUserTask extends AsyncTask<String, Void, String> {
        private LoadUserTask() {
        }

        @Override
        protected String doInBackground(String ...args) {
            UserProfile tracker = GameApi.loadIapConfig(LoginActivity.this.getApplicationContext());
            MyApp app = (MyApp) LoginActivity.this.getApplicationContext();
            app.setUserProfile(tracker);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                LoginActivity.this.routeSavedLogin();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoginActivity.this.showLoading();
        }
    }

    /**
     * Exchanges a Facebook token for a login result off the UI thread; the result handler runs
     * before the overlay is hidden, and on success the activity is already finishing by then.
     */
    private class FacebookLoginTask extends AsyncTask<String, Void, String> {
        PromotionInfo loginResult;

        private FacebookLoginTask() {
        }

        @Override
        protected String doInBackground(String ...params) {
            this.loginResult = GameApi.checkLogin(LoginActivity.this, params[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            LoginActivity.this.handleFacebookResult(this.loginResult);
            LoginActivity.this.hideLoading();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoginActivity.this.showLoading();
        }
    }

    /**
     * Same shape as FacebookLoginTask, but it uses the device-login call and handleImeiResult.
     */
    private class ImeiLoginTask extends AsyncTask<String, Void, String> {
        PromotionInfo loginResult;

        private ImeiLoginTask() {
        }

        @Override
        protected String doInBackground(String ...strings) {
            this.loginResult = GameApi.deviceLogin(LoginActivity.this, strings[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            LoginActivity.this.handleImeiResult(this.loginResult);
            LoginActivity.this.hideLoading();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoginActivity.this.showLoading();
        }
    }
}
