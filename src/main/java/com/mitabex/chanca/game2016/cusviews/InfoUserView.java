/*
 * Shows a player's profile panel with stats and avatar, and lets the signed-in user change their
 * password or upload a new avatar. Both changes are sent as HTTP POSTs from AsyncTasks and the
 * JSON replies are handled on the UI thread. bindUserInfo fills the panel and makes it visible.
 * bindAndRefresh also registers this view as the ZoneRequest listener, asks for the friend status
 * and hides the own-account buttons. Friend callbacks are posted through runOnUiThread, so the
 * view's context must be an Activity. For the avatar flow, that Activity must also pass its
 * results to onActivityResult here.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.MyApp;
import com.mitabex.chanca.util.ApiConstants;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.BitmapCache;
import com.mitabex.chanca.util.NetworkUtils;
import com.mitabex.chanca.util.ScreenScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import app.game.core.model.Friend;
import com.app.game.model.PromotionInfo;
import app.game.core.model.ShopItem;
import game.client.data.model.UserProfile;
import app.game.socket.ZoneRequest;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class InfoUserView extends FrameLayout implements
		ZoneRequest.ZoneListener {
	ImageView backButton, submitButton;
	/**
	 * Id of the profile currently shown. It is set by bindUserInfo and is separate from
	 * getTamtayId, the signed-in account id read from preferences.
	 */
	int userId;

	private ViewGroup mainContainer;
	private EditText oldPassEdit, newPassEdit, confirmPassEdit;
	private ProgressBar progressBar;
	private TextView errorText;
	/**
	 * Filled by validatePasswordForm and read later by PasswordChangeTask on a background thread,
	 * so validation must run before startPasswordChange.
	 */
	private String oldPass, newPass, confirmPass;
	private PasswordChangeTask passwordTask;
	/**
	 * Shared by both tasks, and each doInBackground replaces it with a new client.
	 */
	private DefaultHttpClient httpClient;

	/**
	 * Set lazily by ensurePresenter, so it stays null until bindAndRefresh first runs.
	 */
	ZoneRequest presenter;

	/**
	 * Request code for the image chooser; onActivityResult only acts on results carrying this
	 * code.
	 */
	private static final int REQUEST_IMAGE = 4;

	View infoView;
	/**
	 * Null until showChangePasswordView first inflates it. bindUserInfo checks for null before
	 * hiding it.
	 */
	View changeMkView;

	private TextView usernameText, idText, moneyText, typeText, ipText, levelText, expText,
			winText, loseText;

	public Button deleteButton, acceptButton, makeFriendButton;
	public ImageView logoutFbButton, voteAppButton, avatarImage, cancelButton,
			ketSatButton, getPassButton, waitingButton;
	private ImageView changeAvaButton, changeMkButton;
	private ProgressBar avatarProgress;

	public InfoUserView(Context context) {
		super(context);
		initViews();
	}

	public InfoUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Uses only the type modulo 8. For example, 9 gives 1, which is the first VIP name. Values 0,
	 * 6 and 7 give the default. A negative type gives a negative remainder in Java, so it also
	 * falls to the default.
	 */
	private String getMemberTypeName(int type) {
		switch (type % 8) {
		case 1:
			return "VIP Bạch Kim";
		case 2:
			return "VIP Kim Cương";
		case 3:
			return "VIP Vàng";
		case 4:
			return "VIP Bạc";
		case 5:
			return "VIP Đồng";
		default:
			return "Thường";
		}
	}

	/**
	 * Expects JSON holding an "err" text and a "status" string that parses as an int. The err text
	 * is always shown as a toast. Only status 1 reloads the avatar, from the server URL built for
	 * the signed-in account id. An empty or malformed reply throws inside the try block and is
	 * only printed, so the user sees nothing.
	 */
	private void onAvatarUploaded(String message) {
		try {
			JSONObject jsObject = new JSONObject(message);
			String err = jsObject.getString("err");
			int status = Integer.parseInt(jsObject.getString("status"));
			if (status == 1) {
				String urlLink = AppUtils.serverUrlForId(getTamtayId());
				// The random query parameter forces the avatar to be downloaded again
				UrlImageViewHelper.setUrlDrawable(avatarImage, urlLink
						+ "?time=" + new Random().nextInt(100000),
						R.drawable.avatar);
			}

			Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The UI is reset before status is checked, so the progress bar, message and button are
	 * restored on every parsed reply. The new password is stored only when status is 1. An empty
	 * reply, which is what a failed request leaves, lands in the catch block and shows the
	 * connection error.
	 */
	private void onPasswordChanged(String message) {
		try {
			JSONObject jsObject = new JSONObject(message);
			int status = Integer.parseInt(jsObject.getString("status"));
			String err = jsObject.getString("err");
			hideProgress();
			setError(err);
			enableSubmitButton();
			if (status == 1) {
				savePassword();
			}

		} catch (Exception e) {
			e.printStackTrace();
			hideProgress();
			setError("Lỗi kết nối tới server!!!");
			enableSubmitButton();
		}
	}

	/**
	 * Decodes a downsampled bitmap and writes it to the cache, then returns the cache path. The
	 * uploaded file is therefore the cached copy, not the picked original.
	 */
	private String prepareFilePath(String realFilePath) {
		BitmapCache.saveCacheImage(BitmapCache.decodeSampledBitmap(realFilePath));
		return BitmapCache.getCachePath();
	}

	/**
	 * Casts the context to Activity, so the picker result goes to that Activity, which must
	 * forward it to onActivityResult.
	 */
	final void pickAvatarImage() {
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		((Activity) getContext()).startActivityForResult(
				Intent.createChooser(i, "Chọn ảnh"), REQUEST_IMAGE);
	}

	final void onReset() {

	}

	/**
	 * Uses views that exist only after showChangePasswordView has run. The submit button stays
	 * disabled until onPasswordChanged enables it again.
	 */
	final void startPasswordChange() {
		setError("");
		disableSubmitButton();
		progressBar.setVisibility(View.VISIBLE);
		passwordTask = new PasswordChangeTask();
		passwordTask.execute();
	}

	/**
	 * The first call inflates the password form, adds it to mainContainer and wires its buttons.
	 * Later calls only toggle visibility and hide the progress bar.
	 */
	final void showChangePasswordView() {
		infoView.setVisibility(View.GONE);
		if (changeMkView != null) {
			changeMkView.setVisibility(View.VISIBLE);
			hideProgress();
			return;
		}
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the full-size layout params are supplied on addView
		// instead.
		changeMkView = inflater.inflate(R.layout.box_change_mk, null);
		ScreenScaler.applyScale(getContext(), changeMkView, false);
		mainContainer.addView(changeMkView, createFullLayoutParams());

		RelativeLayout changeLayout = (RelativeLayout) changeMkView
				.findViewById(R.id.fr_change_mk);

		backButton = (ImageView) changeLayout.findViewById(R.id.btn_back_mk);
		submitButton = (ImageView) changeLayout.findViewById(R.id.btn_change_mk);

		oldPassEdit = (EditText) changeLayout.findViewById(R.id.et_old_pass);
		newPassEdit = (EditText) changeLayout.findViewById(R.id.et_pw);
		confirmPassEdit = (EditText) changeLayout.findViewById(R.id.et_repass);

		errorText = (TextView) changeLayout.findViewById(R.id.re_error);
		progressBar = (ProgressBar) changeLayout.findViewById(R.id.re_loading);

		backButton.setOnTouchListener(new BackButtonTouchListener(this));
		submitButton.setOnTouchListener(new InfoUserSubmitTouchListener(this));

	}

	private FrameLayout.LayoutParams createFullLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Checks run in order and only the first failure is written to errorText. It returns true only
	 * when the old password is non-empty, the trimmed new password has at least 6 characters, and
	 * the confirmation matches it ignoring case. For example, a new password of "abc12" (5
	 * characters) fails the length check.
	 */
	final boolean validatePasswordForm() {
		oldPass = oldPassEdit.getText().toString().trim();
		newPass = newPassEdit.getText().toString().trim();
		confirmPass = confirmPassEdit.getText().toString().trim();
		if (oldPass.equalsIgnoreCase("")) {
			errorText.setText("Mật khẩu cũ không được để trống");
		} else if (newPass.length() < 6) {
			errorText.setText("Mật khẩu phải dài hơn 6 kí tự");
		} else if (newPass.equalsIgnoreCase(confirmPass)) {
			return true;
		} else {
			errorText.setText("Xác nhận mật khẩu chưa chính xác");
		}
		return false;
	}

	/**
	 * Writes both the hashed and the raw new password to the "user_info_chanhd" preferences.
	 * commit writes synchronously on the calling UI thread.
	 */
	private void savePassword() {

		SharedPreferences info = getContext().getSharedPreferences(
				"user_info_chanhd", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = info.edit();
		editor.putString("password", AppUtils.hashHex(newPass));
		editor.putString("cache_password", newPass);
		editor.commit();
	}

	private void disableSubmitButton() {
		submitButton.setEnabled(false);
	}

	private void enableSubmitButton() {
		submitButton.setEnabled(true);
	}

	private void setError(String err) {
		errorText.setText(err);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Signed-in account id from the same preferences, or -1 if absent. It feeds the password
	 * form's uid and the avatar reload URL.
	 */
	private int getTamtayId() {
		return getContext().getSharedPreferences("user_info_chanhd",
				Context.MODE_PRIVATE).getInt("tamtayid", -1);
	}

	/**
	 * Registers this view with the ZoneRequest singleton only once, on the first call.
	 */
	private void ensurePresenter() {
		if (presenter == null) {
			presenter = ZoneRequest.getInstance();
			presenter.setListener(this);
		}
	}

	/**
	 * Inflates dlg_info_user into this layout, scales it, caches the info-panel views and wires
	 * their listeners, then starts hidden. The password-form views are not looked up here;
	 * showChangePasswordView does that.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.dlg_info_user, this,
				true);

		mainContainer = (ViewGroup) findViewById(R.id.bgMain);
		ScreenScaler.applyScale(getContext(), this, false);

		infoView = findViewById(R.id.rl_full_user_info);

		usernameText = (TextView) findViewById(R.id.tvUsername);
		idText = (TextView) findViewById(R.id.tvID);
		moneyText = (TextView) findViewById(R.id.tvMoney);
		typeText = (TextView) findViewById(R.id.tvTypeMember);
		ipText = (TextView) findViewById(R.id.tvIp);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);

		levelText = (TextView) findViewById(R.id.tvLevel);
		expText = (TextView) findViewById(R.id.tvExp);
		winText = (TextView) findViewById(R.id.tvWin);
		loseText = (TextView) findViewById(R.id.tvLose);

		cancelButton = (ImageView) findViewById(R.id.btn_huy);
		logoutFbButton = (ImageView) findViewById(R.id.iv_logout_fb);
		voteAppButton = (ImageView) findViewById(R.id.iv_vote_app);

		changeAvaButton = (ImageView) findViewById(R.id.iv_change_ava);
		changeMkButton = (ImageView) findViewById(R.id.iv_change_mk);
		getPassButton = (ImageView) findViewById(R.id.iv_get_mk);
		ketSatButton = (ImageView) findViewById(R.id.iv_ket_sat);
		avatarProgress = (ProgressBar) findViewById(R.id.pb_change_ava);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		makeFriendButton = (Button) findViewById(R.id.btn_make_friend);
		acceptButton = (Button) findViewById(R.id.btn_accept);
		waitingButton = (ImageView) findViewById(R.id.btn_waitting);
		changeAvaButton.setOnClickListener(new InfoUserAvatarClickListener(this));
		changeMkButton.setOnClickListener(new ShowChangePasswordListener(this));
		voteAppButton.setOnClickListener(new VoteAppClickListener(this));
		deleteButton.setOnClickListener(new CancelFriendListener(this));
		acceptButton.setOnClickListener(new AcceptFriendListener(this));
		makeFriendButton.setOnClickListener(new MakeFriendClickListener(this));
		setOnTouchListener(new ConsumeInfoTouchListener(this));
		TextView privacyText = (TextView) findViewById(R.id.tv_privacy);
		privacyText.setOnTouchListener(new PrivacyLinkTouchListener(this));

		hide();

	}

	/**
	 * Used for another player's profile. The friend-status answer arrives later through
	 * onFriendStatus. The hides run after bindUserInfo, so they override its promotion-based
	 * showing of logoutFbButton.
	 */
	public void bindAndRefresh(ShopItem userInfo) {
		ensurePresenter();
		bindUserInfo(userInfo);

		presenter.requestFriendStatus(userInfo.getId());
		changeMkButton.setVisibility(View.GONE);
		changeAvaButton.setVisibility(View.GONE);
		voteAppButton.setVisibility(View.GONE);
		logoutFbButton.setVisibility(View.GONE);
		ketSatButton.setVisibility(View.GONE);
	}

	public void bindUserInfo(ShopItem userInfo) {
		userId = userInfo.getId();
		// Groups digits in threes with the default locale's separator. For example, 1234567
		// becomes "1,234,567" in an English locale.
		NumberFormat nf = new DecimalFormat("#,###,###,###");

		usernameText.setText(userInfo.getUsername());
		idText.setText("ID: " + userId);
		moneyText.setText("" + nf.format(userInfo.getMoney()));
		typeText.setText("Thành viên: "
				+ getMemberTypeName(userInfo.getMemberType()));
		ipText.setText("IP: " + userInfo.getIp());
		levelText.setText("Cấp độ: " + userInfo.getLevel());
		expText.setText("Kinh nghiệm: " + userInfo.getExp());
		winText.setText("Thắng: " + userInfo.getWinCount());
		// Losses are derived from the counts: 20 played with 12 wins shows 8.
		loseText.setText("Thua: "
				+ (userInfo.getPlayedCount() - userInfo.getWinCount()));
		Log.i("ChangeAva", userInfo.getAvatarUrl());
		// The random query value makes the image helper fetch the avatar again instead of reusing
		// a cached copy.
		UrlImageViewHelper.setUrlDrawable(avatarImage, userInfo.getAvatarUrl()
				+ "?time=" + new Random().nextInt(1000000), R.drawable.avatar);

		setVisibility(View.VISIBLE);
		infoView.setVisibility(View.VISIBLE);
		if (changeMkView != null)
			changeMkView.setVisibility(View.GONE);
		// When the app profile has a promotion whose source is 0, the change-password button is
		// hidden and the Facebook logout button is shown.
		UserProfile tamtayData = ((MyApp) getContext().getApplicationContext())
				.getUserProfile();
		if (tamtayData != null) {
			PromotionInfo promo = tamtayData.promotion;
			if (promo != null) {
				if (promo.source == 0) {
					changeMkButton.setVisibility(View.GONE);
					logoutFbButton.setVisibility(View.VISIBLE);
				}
			}

		}
	}

	/**
	 * Detaches listeners and drawable callbacks, then clears every background and image in the
	 * tree. The view needs rebinding before it can be shown again.
	 */
	public void recycle() {
		setOnClickListener(null);

		if (getBackground() != null) {
			getBackground().setCallback(null);
		}
		if (cancelButton != null) {
			cancelButton.setOnClickListener(null);
			if (cancelButton.getBackground() != null) {
				cancelButton.getBackground().setCallback(null);
			}
		}

		recycleView(this);
	}

	/**
	 * Walks the tree depth-first, clearing backgrounds and images and removing click listeners
	 * from every group.
	 */
	protected void recycleView(View v) {
		v.setBackgroundDrawable(null);
		if (v instanceof ImageView) {
			((ImageView) v).setImageDrawable(null);
		}
		if (v instanceof ViewGroup) {
			((ViewGroup) v).setBackgroundDrawable(null);
			((ViewGroup) v).setOnClickListener(null);
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				recycleView(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/**
	 * The server message is always shown. The buttons are refreshed only when the code is
	 * positive.
	 */
	@Override
	public void onFriendRejected(int userId, int code, int state) {
		showMessageOnUi(ApiConstants.getMessage(code));
		if (code > 0)
			onFriendStatus(userId, state);
	}

	@Override
	public void onFriendAdded(int userId, int code, int state) {
		showMessageOnUi(ApiConstants.getMessage(code));
		if (code > 0)
			onFriendStatus(userId, state);
	}

	@Override
	public void onTabPage(int index, List<Friend> entries) {

	}

	@Override
	public void onFriendListPage(List<Friend> entries) {

	}

	@Override
	public void onFriendFound(int index, Friend entry) {
	}

	@Override
	public void onFriendRemoved(int userId, int code, int state) {
		showMessageOnUi(ApiConstants.getMessage(code));
		if (code > 0)
			onFriendStatus(userId, state);
	}

	/**
	 * May be called off the main thread, so the button update is posted to the UI thread with the
	 * new state.
	 */
	@Override
	public void onFriendStatus(int userId, int state) {
		((Activity) getContext())
				.runOnUiThread(new InfoUserButtonVisibilityTask(this, state));

	}

	@Override
	public void onFriendAccepted(int userId, int code) {
	}

	/**
	 * Posts the toast to the UI thread, because ZoneRequest callbacks can arrive on other threads.
	 */
	private void showMessageOnUi(String message) {
		((Activity) getContext()).runOnUiThread(new InfoUserToastTask(this,
				message));
	}

	/**
	 * Acts only on RESULT_OK for REQUEST_IMAGE. If the resolved path is null, AvatarUploadTask
	 * skips the upload, and onAvatarUploaded gets an empty string that fails to parse.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_IMAGE) {

			Uri selectedImage = data.getData();
			String realFilePath = AppUtils.getRealPathFromUri(getContext(),
					selectedImage);
			AvatarUploadTask task = new AvatarUploadTask();
			task.execute(realFilePath);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * Posts the uid and the three cached password fields as a UTF-8 form. The reply is kept in
	 * uploadResult and the return value is ignored. On any exception uploadResult stays empty,
	 * which makes onPasswordChanged show the connection error.
	 */
	private class PasswordChangeTask extends AsyncTask<String, Void, String> {
		String uploadResult = "";

		@Override
		protected String doInBackground(String... params) {
			httpClient = NetworkUtils.createClient();
			HttpContext localContext = new BasicHttpContext();

			HttpPost httpPost = new HttpPost(
					"https://api.cardgame.example/password/mchange");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs
					.add(new BasicNameValuePair("uid", "" + getTamtayId()));

			nameValuePairs.add(new BasicNameValuePair("oldPass", oldPass));
			nameValuePairs.add(new BasicNameValuePair("newPass", newPass));
			nameValuePairs.add(new BasicNameValuePair("confirmPass",
					confirmPass));
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						HTTP.UTF_8));
				HttpResponse response = httpClient.execute(httpPost,
						localContext);
				HttpEntity resEntity = response.getEntity();
				uploadResult = EntityUtils.toString(resEntity);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return "";
		}

		protected void onPostExecute(String result) {
			onPasswordChanged(uploadResult);
		}

	}

	/**
	 * Shows the avatar progress bar and disables the change button before starting. After the
	 * upload it restores both on the UI thread, whatever the outcome, then handles the reply.
	 */
	private class AvatarUploadTask extends AsyncTask<String, Void, String> {
		String uploadResult = "";

		@Override
		protected String doInBackground(String... params) {
			String realFilePath = params[0];

			if (realFilePath != null) {
				// The upload sends the downsampled cached copy made by prepareFilePath.
				File file = new File(prepareFilePath(realFilePath));
				httpClient = NetworkUtils.createClient();
				HttpContext localContext = new BasicHttpContext();
				HttpPost httpPost = new HttpPost(
						"https://api.cardgame.example/avatar/mchange");
				httpClient.getParams().setParameter(
						CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				try {
					MultipartEntity multipartContent = new MultipartEntity();

					// The multipart body carries the session token from MyApp.instance and the
					// image file as a JPEG part.
					multipartContent.addPart("session", new StringBody(""
							+ MyApp.instance.token));
					multipartContent.addPart("picture", new FileBody(file,
							"image/jpeg"));
					httpPost.setEntity(multipartContent);
					HttpResponse response = httpClient.execute(httpPost,
							localContext);
					HttpEntity resEntity = response.getEntity();
					uploadResult = EntityUtils.toString(resEntity);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return "";
		}

		protected void onPostExecute(String result) {
			avatarProgress.setVisibility(View.GONE);
			changeAvaButton.setEnabled(true);
			onAvatarUploaded(uploadResult);
		}

		protected void onPreExecute() {
			avatarProgress.setVisibility(View.VISIBLE);
			changeAvaButton.setEnabled(false);
		}
	}
}
