/*
 * Runs the lobby screen. On creation it wires the views and listeners, reads the saved login,
 * server and room from the "user_info_chanhd" preferences, builds the zone title and connects a
 * LobbyController to the saved server. The controller reports back through the LobbyCallback and
 * RoomCallback methods, which mostly hand their arguments to a runnable passed to runOnUiThread.
 * Choosing a table saves the room and table ids to preferences before the join request is sent,
 * and a room command or name change carrying a room and table opens BoardActivity. Showing the
 * loading dialog arms a 25 second timeout; cancelPendingTasks, onPause and onDestroy remove it.
 */
package com.mitabex.chanca.game2016;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.RoomListAdapter;
import com.mitabex.chanca.adapter.TableAdapter;
import com.mitabex.chanca.game2016.cusviews.BoxFriendOnline;
import com.mitabex.chanca.game2016.cusviews.BoxGift;
import com.mitabex.chanca.game2016.cusviews.BoxMessage;
import com.mitabex.chanca.game2016.cusviews.DialogWebview;
import com.mitabex.chanca.game2016.cusviews.EnterPasswordView;
import com.mitabex.chanca.game2016.cusviews.InfoUserView;
import com.mitabex.chanca.game2016.cusviews.InviteView;
import com.mitabex.chanca.game2016.cusviews.ListRankView;
import com.mitabex.chanca.game2016.cusviews.NoticeView;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.ScreenScaler;
import com.mitabex.chanca.util.VipRanks;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.game.socket.LobbyController;
import app.game.socket.SessionManager;
import app.game.core.model.ItemGroup;
import app.game.core.model.LoginInfo;
import app.buildconfig.model.RoomSeat;
import app.game.core.model.ShopItem;
import app.buildconfig.model.SlotInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the lobby and the room callback target of the LobbyController that joinServer
 * creates. Many fields are package-private, and each Lobby* runnable and listener is constructed
 * with this activity.
 */
public class LobbyActivity extends BaseActivity implements LobbyController.LobbyCallback, LobbyController.RoomCallback {

    InfoUserView infoUserView;
    NoticeView noticeView;
    InviteView inviteView;
    ListRankView rankView;

    ViewGroup contentContainer;

    BoxGift giftBox;
    BoxMessage messageBox;
    BoxFriendOnline friendOnlineBox;
    RoomListAdapter roomListAdapter;

    /**
     * Starts at 1. It is set by saveTableSelection and from parseRoomAndTable results, and saved
     * as "idTable".
     */
    int tableId = 1;
    /**
     * Picks the runnable in onProfileLoaded: true posts LobbyBalanceUpdateTask, false posts
     * LobbyInfoUserRunnable. showUserInfo resets it to false.
     */
    boolean balanceUpdateOnly;
    /**
     * Defaults to 1 and is replaced by the "idRoom" preference in loadPreferences. changeRoom,
     * onRoomCommand and onNameChanged overwrite it later.
     */
    public int roomId = 1;

    /**
     * Bound to the thread that constructs the activity. onDestroy sets it to null, which is why
     * every use checks for null first.
     */
    private Handler uiHandler = new Handler();
    /**
     * Set true just before BoardActivity is opened and in onErrorMessage. Cleared at the start of
     * each showLoadingDialog.
     */
    boolean transitioning = false;

    /**
     * Posted 25 s ahead by showLoadingDialog. It is removed by cancelPendingTasks and onDestroy.
     */
    private Runnable loadTimeoutTask = new LobbyConnectionCheckRunnable(this);

    /**
     * Checked by showNotice, which posts nothing once this is true.
     */
    boolean destroyed = false;
    boolean loaded;

    /**
     * Registered on mainBackground at most once, guarded by backgroundReady in
     * initBackgroundLayout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);
    private boolean backgroundReady = false;

    /**
     * Replaced with a new controller on every joinServer call. It stays null if joinServer returns
     * before creating one.
     */
    LobbyController gameConnection;
    private ListView roomListView;

    ProgressDialog loadingDialog;
    /**
     * Second output of parseRoomAndTable. Callers read it right after the call, before any other
     * parse can overwrite it.
     */
    private int parsedRoomId;
    ViewGroup mainBackground;
    String username;
    private String password;
    private String serverName;
    int avatarId;
    int serverId;
    /**
     * Read from "indexServer" with a default of 1. It only chooses the suffix that buildRoomTitle
     * adds.
     */
    private int serverIndex;
    private TextView nameText;
    private TextView moneyText;
    private TextView zoneText;
    ImageView avatarImage;
    ImageView choiNgayButton;
    ImageView napQuanButton;
    TextView mailCountText;
    TextView friendCountText;
    TextView giftCountText;
    private ImageView mailNavIcon;
    private ImageView friendNavIcon;
    private ImageView giftNavIcon;
    private ImageView jackpotIcon;
    private ListView tableListView;
    /**
     * Created empty in onCreate; joinServer can refill it with ten blank seats. saveTableSelection
     * treats null as not ready and refuses to save.
     */
    List<RoomSeat> tableList;
    TableAdapter tableAdapter;
    DialogWebview webDialog;
    EnterPasswordView passwordView;

    /**
     * Safe to call from any thread, because the toast is built inside a runnable given to
     * runOnUiThread.
     */
    private void showMessage(String text, boolean shortDuration) {
        runOnUiThread(new LobbyToastRunnable(this, shortDuration, text));
    }

    /**
     * Disconnects before finishing, so the controller does not stay connected after the screen
     * closes. true goes to LoginActivity and false to ServerActivity, both with the
     * left-in/right-out animation.
     */
    private void leaveToScreen(boolean goToLogin) {
        if (gameConnection != null) {
            gameConnection.disconnect();
        }
        finish();
        Intent intent = goToLogin ? new Intent(this, LoginActivity.class) : new Intent(this, ServerActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    /**
     * Returns false and changes nothing while tableList is null. Otherwise it records the table,
     * leaves the current room and writes idTable, idRoom and room_default. commit writes
     * synchronously, so the values are stored before the caller goes on to join or open the board.
     */
    private boolean saveTableSelection(int selectedTable) {
        if (tableList == null) {
            return false;
        }
        tableId = selectedTable;
        if (gameConnection != null) {
            gameConnection.leaveRoom();
        }
        SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
        editor.putInt("idTable", tableId);
        editor.putInt("idRoom", roomId);
        editor.putInt("room_default", roomId);
        editor.commit();
        return true;
    }

    /**
     * Halves only the alpha channel and keeps the colour. Opaque black has alpha 255,
     * which becomes 127 after truncation.
     */
    private int withHalfAlpha(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb((int) (alpha * 0.5), red, green, blue);
    }

    /**
     * When serverId is 6 (the value joinAutoTour sets) only the dialogs are hidden. Otherwise the
     * loading dialog arms its timeout, and roomId is updated before the adapter refresh and
     * sendChoice, so both see the new room.
     */
    void changeRoom(int newRoomId) {
        hideAllDialogs();
        if (serverId != 6) {
            showLoadingDialog();
            roomId = newRoomId;
            if (roomListAdapter != null) {
                roomListAdapter.notifyDataSetChanged();
            }
            if (gameConnection != null) {
                gameConnection.sendChoice(roomId);
            }
        }
    }

    /**
     * 1 opens the friends box, 2 the inbox and 3 the gift box; any other value does nothing. Each
     * box is created once, added full-size to contentContainer and reused on later calls.
     */
    void showBox(int boxType) {
        if (boxType != 1) {
            if (boxType != 2) {
                if (boxType == 3) {
                    if (giftBox == null) {
                        giftBox = new BoxGift(this);
                        contentContainer.addView(giftBox, fullSizeLayoutParams());
                    }
                    giftBox.showSendGift("", -1);
                }
            } else {
                if (messageBox == null) {
                    messageBox = new BoxMessage(this);
                    contentContainer.addView(messageBox, fullSizeLayoutParams());
                }
                messageBox.showInbox();
            }
        } else {
            if (friendOnlineBox == null) {
                friendOnlineBox = new BoxFriendOnline(this);
                contentContainer.addView(friendOnlineBox, fullSizeLayoutParams());
            }
            friendOnlineBox.showNewFriends();
        }
    }

    /**
     * Hides the open dialogs first, then posts the logout notice only while the activity is not
     * marked destroyed and noticeView exists.
     */
    final void showNotice(String text) {
        hideAllDialogs();
        if (!destroyed && noticeView != null) {
            runOnUiThread(new LobbyLogoutNoticeRunnable(this, text));
        }
    }

    // Stores the first number in parsedRoomId and returns the second one as the table id.
    private int parseRoomAndTable(String input) {
        // The pattern matches optionally signed integers. For "g3b7" the first find gives 3,
        // stored in parsedRoomId, and the second gives 7, which is returned. With fewer than two
        // numbers, the second group() call throws IllegalStateException.
        Matcher matcher = Pattern.compile("-?\\d+").matcher(input);
        matcher.find();
        parsedRoomId = Integer.parseInt(matcher.group());
        matcher.find();
        return Integer.parseInt(matcher.group());
    }

    /**
     * Same steps as leaveToScreen(false).
     */
    final void backToServerList() {
        if (gameConnection != null) {
            gameConnection.disconnect();
        }
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    final void logout() {
        leaveToScreen(true);
    }

    /**
     * The close listener is attached only when this method creates the dialog; showDollarPopup
     * creates the shared webDialog with a listener on dismissButton instead. The URL gets the app
     * token as sid and app=2, so base "X" becomes "X?sid=<token>&app=2".
     */
    final void showWebDialog(String baseUrl) {
        if (webDialog == null) {
            webDialog = new DialogWebview(this);
            contentContainer.addView(webDialog, fullSizeLayoutParams());
            webDialog.closeButton.setOnClickListener(new LobbyWebDialogCloseListener(this));
        }
        String fullUrl = baseUrl + "?sid=" + ((MyApp) getApplicationContext()).token + "&app=2";
        webDialog.bringToFront();
        webDialog.showUrl(fullUrl);
    }

    private void adjustTitleLayout() {
        // Reads the default display size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only displays shorter than 480 px get the title margins removed.
        if (metrics.heightPixels >= 480.0F) {
            return;
        }
        RelativeLayout titleLayout = findViewById(R.id.rl_title_room);
        // The new params carry no RelativeLayout rules, so any rules the title layout had from XML
        // are replaced along with its margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * The OK listener is attached only when the view is first created. The message is passed to
     * showMessage with shortDuration false.
     */
    final void showPasswordDialog(String message) {
        hideAllDialogs();
        if (passwordView == null) {
            passwordView = new EnterPasswordView(this);
            contentContainer.addView(passwordView, fullSizeLayoutParams());
            passwordView.getBtnOk().setOnClickListener(new LobbyRoomPasswordListener(this));
        }
        showMessage(message, false);
        passwordView.bringToFront();
        passwordView.show();
    }

    /**
     * Removes the timeout and dismisses the loading dialog before hiding the overlay views.
     */
    final void hideAllDialogs() {
        cancelPendingTasks();
        runOnUiThread(new LobbyHideViewsRunnable(this));
    }

    final void showNoticeMessage(String message) {
        runOnUiThread(new LobbyNoticeTask(this, message));
    }

    /**
     * Returns a new MATCH_PARENT by MATCH_PARENT object on each call, used for every overlay added
     * to contentContainer.
     */
    final ViewGroup.LayoutParams fullSizeLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    final void showAutoTourNotice(String message) {
        runOnUiThread(new LobbyAutoTourNoticeTask(this, message));
    }

    /**
     * The base name comes from serverId 1 to 6; any other id gives an empty base. Servers 5 and 6
     * get no suffix. Servers 3 and 4 with serverIndex 1 get " VIP" instead of " I". Otherwise
     * serverIndex 0 to 6 picks a suffix, and any other index leaves the base alone. For example,
     * serverId 2 with index 3 gives "CHIẾU CÓI III", while serverId 4 with index 1 gives "SẬP GỤ
     * VIP".
     */
    private String buildRoomTitle() {
        String title;
        if (serverId == 1) {
            title = "NỀN ĐẤT";
        } else if (serverId == 2) {
            title = "CHIẾU CÓI";
        } else if (serverId == 3) {
            title = "PHẢN GỖ";
        } else if (serverId == 4) {
            title = "SẬP GỤ";
        } else if (serverId == 5) {
            title = "GIẢI CÁ NHÂN";
        } else if (serverId == 6) {
            title = "ĐẢ LÔI ĐÀI";
        } else {
            title = "";
        }
        if (serverId != 5 && serverId != 6) {
            if ((serverId == 3 || serverId == 4) && serverIndex == 1) {
                StringBuilder builder = new StringBuilder();
                builder.append(title);
                builder.append(" VIP");
                title = builder.toString();
            } else {
                switch (serverIndex) {
                    case 0: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" BÍ TAM");
                        title = builder.toString();
                        break;
                    }
                    case 1: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" I");
                        title = builder.toString();
                        break;
                    }
                    case 2: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" II");
                        title = builder.toString();
                        break;
                    }
                    case 3: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" III");
                        title = builder.toString();
                        break;
                    }
                    case 4: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" IV");
                        title = builder.toString();
                        break;
                    }
                    case 5: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" V");
                        title = builder.toString();
                        break;
                    }
                    case 6: {
                        StringBuilder builder = new StringBuilder();
                        builder.append(title);
                        builder.append(" VI");
                        title = builder.toString();
                        break;
                    }
                    default:
                        return title;
                }
            }
            return title;
        }
        return title;
    }

    /**
     * Cancels the timeout and loading dialog before posting the bank notice.
     */
    private void showLoseMessage(String message) {
        cancelPendingTasks();
        runOnUiThread(new LobbyBankNoticeRunnable(this, message));
    }

    /**
     * Builds ten fixed room labels numbered 1 to 10. A tap is handled by LobbyRoomClickListener.
     */
    private void initRoomList() {
        List<String> roomNames = new ArrayList();
        roomListView = findViewById(R.id.lv_listroom);
        for (int i = 1; i <= 10; i++) {
            roomNames.add("Pho\u0300ng " + i);
        }
        roomListAdapter = new RoomListAdapter(getApplicationContext(), roomNames);
        roomListView.setAdapter(roomListAdapter);
        roomListView.setOnItemClickListener(new LobbyRoomClickListener(this));
    }

    final void showMoneyMessage(String text) {
        runOnUiThread(new LobbyAcceptRunnable(this, text));
    }

    /**
     * Returns without connecting when VipRanks has no LoginInfo for serverName. Otherwise it
     * clears the shared session and creates a fresh controller tagged with serverId. If the app
     * flag is set and the controller reports a connection, the table list is reset to ten blank
     * seats, the flag is cleared and only the group list is requested. In every other case it
     * shows the loading dialog and joins the zone room with the saved credentials and roomId.
     */
    private void joinServer() {
        LoginInfo loginInfo = VipRanks.findItemByName(this, serverName);
        if (loginInfo == null) {
            return;
        }
        SessionManager.getInstance().clear();
        gameConnection = new LobbyController();
        gameConnection.state = serverId;
        gameConnection.attachContext(this);
        MyApp app = (MyApp) getApplicationContext();
        if (app.isFlag() && gameConnection.isConnected()) {
            if (tableList != null && tableAdapter != null) {
                tableList.clear();
                for (int i = 0; i < 10; i++) {
                    RoomSeat seat = new RoomSeat();
                    tableList.add(seat);
                }
                tableAdapter.notifyDataSetChanged();
            }
            app.setFlag(false);
            gameConnection.requestGroupList();
        } else {
            showLoadingDialog();
            try {
                // Blocks the calling thread for 100 ms; when called from onCreate or joinAutoTour
                // that is the UI thread.
                Thread.sleep(100L);
                gameConnection.joinZoneRoom(loginInfo, username, password, serverName, roomId);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * transitioning is set before the new activity starts. The animation slides the opposite way
     * to the exits toward the login and server screens.
     */
    private void openBoardScreen() {
        transitioning = true;
        startActivity(new Intent(this, BoardActivity.class));
        finish();
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Disconnects the current controller, switches to server 6 named "AutoTour" and persists both,
     * so the next loadPreferences starts there. joinServer then reconnects with these values.
     */
    final void joinAutoTour() {
        gameConnection.disconnect();
        serverName = "AutoTour";
        serverId = 6;
        SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
        editor.putInt("idServer", 6);
        editor.putString("server", "AutoTour");
        editor.commit();
        joinServer();
    }

    /**
     * Must run after onCreate has looked up napQuanButton, zoneText and the user views, because it
     * changes them. Missing keys fall back to empty strings, id 1 and money 0.
     */
    private void loadPreferences() {
        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        serverName = prefs.getString("server", "");
        serverId = prefs.getInt("idServer", 1);
        serverIndex = prefs.getInt("indexServer", 1);
        roomId = prefs.getInt("idRoom", 1);
        // With the default of 0 the balance is below 10000, so showUserInfo starts RoomPopupTask.
        float money = prefs.getFloat("money", 0.0F);
        avatarId = prefs.getInt("tamtayid", 1);
        if (serverId == 5 || serverId == 6) {
            napQuanButton.setImageResource(R.drawable.btn_xh_gd);
        }
        updateTitle();
        NumberFormat.getNumberInstance(Locale.GERMAN);
        showUserInfo(username, money, 1);
    }

    /**
     * Clears the current Facebook access token and logs out through LoginManager before going to
     * the login screen.
     */
    final void logoutFacebook() {
        AccessToken.setCurrentAccessToken(null);
        LoginManager.getInstance().logOut();
        leaveToScreen(true);
    }

    private void updateTitle() {
        zoneText.setText(buildRoomTitle());
    }

    /**
     * Each call first removes any pending loadTimeoutTask, so at most one 25 s timeout is armed at a
     * time. The timer is armed before the dialog is shown, and it stays armed even if showing the
     * dialog throws.
     */
    final void showLoadingDialog() {
        transitioning = false;
        try {
            if (uiHandler != null) {
                uiHandler.removeCallbacks(loadTimeoutTask);
                uiHandler.postDelayed(loadTimeoutTask, 25000L);
            }
            // The dialog is indeterminate and is kept in loadingDialog for later dismissal.
            loadingDialog = ProgressDialog.show(this, "", "Đang tải...", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes before starting BankActivity. Unlike leaveToScreen, it does not call disconnect on
     * gameConnection.
     */
    final void openBankScreen() {
        finish();
        startActivity(new Intent(this, BankActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Like most callbacks below, it only wraps its arguments in a runnable for runOnUiThread. That
     * runs at once on the UI thread and is otherwise posted to it.
     */
    @Override
    public void onLogin() {
        runOnUiThread(new LobbyLoginRunnable(this));
    }

    @Override
    public void onFriendCancelled(int friendId) {
        runOnUiThread(new FriendRemoveDialogRunnable(this, friendId));
    }

    @Override
    public void onBadgeCounts(int friendCount, int mailCount, int giftCount) {
        runOnUiThread(new LobbyCounterRunnable(this, friendCount, mailCount, giftCount));
    }

    @Override
    public void onMessage(int userId, String name) {
        runOnUiThread(new LobbyMessageRunnable(this, name, userId));
    }

    @Override
    public void onGiftConfirmed(int requestId, String friendName, int amount) {
        runOnUiThread(new TransferConfirmRunnable(this, amount, friendName, requestId));
    }

    @Override
    public void onProfileLoaded(ShopItem item) {
        // balanceUpdateOnly decides whether only the balance is refreshed or the full user info
        // view is shown.
        runOnUiThread(balanceUpdateOnly ? new LobbyBalanceUpdateTask(this, item) : new LobbyInfoUserRunnable(this, item));
    }

    @Override
    public void onError(String details) {
        runOnUiThread(new LobbyErrorRunnable(this, details));
    }

    /**
     * A random time value from 0 to 9999 is added to the avatar URL, so repeated calls usually
     * request a different address. Names longer than 11 characters are cut to their first 11.
     * Money is truncated to int and grouped in the German style, so 1234567.9 shows as
     * "1.234.567". The level argument is not read here.
     */
    public void showUserInfo(String name, double money, int level) {
        balanceUpdateOnly = false;
        String avatarUrl = AppUtils.serverUrlForId(avatarId);
        UrlImageViewHelper.setUrlDrawable(avatarImage, avatarUrl + "?time=" + new Random().nextInt(10000), R.drawable.avatar);
        String displayName = name.length() > 11 ? name.substring(0, 11) : name;
        nameText.setText(displayName);
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
        moneyText.setText(formatter.format((int) money));
        // Each call with a balance under 10000 starts a new RoomPopupTask.
        if (money < 10000.0) {
            new RoomPopupTask().execute();
        }
    }

    @Override
    public void onInvite(String userName, int inviterId, double bet, int time, String roomName, String roomCode, String tag) {
        runOnUiThread(new LobbyInviteRunnable(this, userName, roomCode, bet, time, tag));
    }

    @Override
    public void onGroupsLoaded(List<ItemGroup> groups) {
        runOnUiThread(new LobbyRankRunnable(this, groups));
    }

    @Override
    public void onItemLists(List<ShopItem> items, List<ShopItem> avatars) {
    }

    @Override
    public void onShowFriends() {
        runOnUiThread(new LobbyFriendOnlineRunnable(this));
    }

    /**
     * Joins without a password.
     */
    public void joinRoom(int index) {
        joinTableRoom(index, "");
    }

    @Override
    public void onNotice(int messageId, String details) {
        runOnUiThread(new LobbyCommandRunnable(this, messageId, details));
    }

    @Override
    public void onItemUpdated(ShopItem item) {
        runOnUiThread(new LobbyBalanceRunnable(this, item));
    }

    @Override
    public void onNameChanged(String roomName) {
        // The room must be parsed before parsedRoomId is read. The board opens only if the
        // selection was saved.
        tableId = parseRoomAndTable(roomName);
        roomId = parsedRoomId;
        if (saveTableSelection(tableId)) {
            openBoardScreen();
        }
    }

    @Override
    public void onSeatsUpdated(List<RoomSeat> seats) {
        runOnUiThread(new LobbyListUpdateRunnable(this, seats));
    }

    /**
     * The guard makes repeat calls do nothing. R.id.bgMain is the same view onCreate stores in
     * contentContainer.
     */
    protected void initBackgroundLayout() {
        if (backgroundReady) {
            return;
        }
        mainBackground = findViewById(R.id.bgMain);
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        backgroundReady = true;
    }

    @Override
    public void onGiftReceived(int userId, String name) {
        runOnUiThread(new LobbyGiftRunnable(this, name, userId));
    }

    @Override
    public void onErrorMessage(String text) {
        // transitioning is set before the error text is posted.
        transitioning = true;
        runOnUiThread(new LobbyTextRunnable(this, text));
    }

    @Override
    public void onSlotsUpdated(List<SlotInfo> slots) {
    }

    /**
     * Removes only the timeout runnable from the handler, then posts the loading dialog dismissal.
     */
    public void cancelPendingTasks() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(loadTimeoutTask);
        }
        runOnUiThread(new LobbyDismissRunnable(this));
    }

    /**
     * Does nothing when saveTableSelection refuses. That call already sent leaveRoom. With roomId
     * 3 and table 7 the request name is "g3b7", which parseRoomAndTable reads back as room 3 and
     * table 7. gameConnection is used without a null check.
     */
    public void joinTableRoom(int requestedTableId, String passwordValue) {
        if (!saveTableSelection(requestedTableId)) {
            return;
        }
        showLoadingDialog();
        StringBuilder builder = new StringBuilder();
        builder.append("g");
        builder.append(roomId);
        builder.append("b");
        builder.append(tableId);
        String requestName = builder.toString();
        gameConnection.sendJoinTable(requestName, true, passwordValue);
    }

    @Override
    public void onTextReceived(String text) {
        // The text names an unfinished game. Its room and table are shown in a short message, then
        // the same text is sent back as a join with false and an empty password, followed by a
        // player state request.
        int currentTable = parseRoomAndTable(text);
        StringBuilder builder = new StringBuilder();
        builder.append("Bạn chưa kết thúc ván ở phòng ");
        builder.append(parsedRoomId);
        builder.append(", bàn ");
        builder.append(currentTable);
        showMessage(builder.toString(), true);
        gameConnection.sendJoinTable(text, false, "");
        gameConnection.requestPlayerState();
    }

    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onRoomCommand(String commandText) {
        // A command containing "cho" only updates roomId, from all of its digits joined: "cho5"
        // gives 5 and "g3b7cho" gives 37. Without digits, parseInt("") throws
        // NumberFormatException. Other commands are handled like onNameChanged.
        if (commandText.contains("cho")) {
            roomId = Integer.parseInt(commandText.replaceAll("\\D+", ""));
            return;
        }
        tableId = parseRoomAndTable(commandText);
        roomId = parsedRoomId;
        if (saveTableSelection(tableId)) {
            openBoardScreen();
        }
    }

    /**
     * pauseWebDialog and resumeWebDialog both do nothing until a web dialog has been created.
     */
    protected void pauseWebDialog() {
        if (webDialog != null) {
            webDialog.resetY();
        }
    }

    /**
     * The show time is stored in MyApp.popupShownTime before display; RoomPopupTask compares it
     * against popupInterval. The web view background is opaque black with its alpha halved.
     */
    public void showDollarPopup(String url) {
        if (webDialog == null) {
            webDialog = new DialogWebview(this);
            contentContainer.addView(webDialog, fullSizeLayoutParams());
            webDialog.dismissButton.setOnClickListener(new LobbyCloseListener(this));
        }
        MyApp.popupShownTime = System.currentTimeMillis();
        webDialog.webView.setBackgroundColor(withHalfAlpha(Color.BLACK));
        webDialog.bringToFront();
        webDialog.showUrl(url);
    }

    protected void resumeWebDialog() {
        if (webDialog != null) {
            webDialog.shiftUp();
        }
    }

    /**
     * Forwards results only to infoUserView, and only once it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (infoUserView != null) {
            infoUserView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The friends box is closed first, then the inbox; if
     * neither is showing, back leaves for the server list.
     */
    @Override
    public void onBackPressed() {
        View closableView;
        if (friendOnlineBox != null && friendOnlineBox.getVisibility() == View.VISIBLE) {
            closableView = friendOnlineBox;
        } else {
            if (messageBox == null || messageBox.getVisibility() != View.VISIBLE) {
                backToServerList();
                return;
            }
            closableView = messageBox;
        }
        closableView.setVisibility(View.GONE);
    }

    /**
     * Setup order matters. The notice and invite views are added first, so overlays created later
     * stack above them. Views are looked up before loadPreferences touches them. joinServer runs
     * only after the room id has been loaded. napQuanButton is hidden unless "payment.android" is
     * true; a missing key counts as false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rooms);
        contentContainer = findViewById(R.id.bgMain);
        ScreenScaler.applyScale(this, contentContainer, false);
        noticeView = new NoticeView(this);
        contentContainer.addView(noticeView, fullSizeLayoutParams());
        inviteView = new InviteView(this);
        contentContainer.addView(inviteView, fullSizeLayoutParams());
        friendCountText = findViewById(R.id.txt_friend_count);
        mailCountText = findViewById(R.id.txt_mail_count);
        giftCountText = findViewById(R.id.txt_gift_count);
        friendNavIcon = findViewById(R.id.iv_nav_friend);
        mailNavIcon = findViewById(R.id.iv_nav_mail);
        giftNavIcon = findViewById(R.id.iv_nav_gift);
        jackpotIcon = findViewById(R.id.iv_jackpot_hiden);
        nameText = findViewById(R.id.tvUsername);
        zoneText = findViewById(R.id.tv_namezone);
        moneyText = findViewById(R.id.tvMoney);
        avatarImage = findViewById(R.id.iv_avatar);
        napQuanButton = findViewById(R.id.iv_napquan);
        choiNgayButton = findViewById(R.id.iv_choingay);
        ImageView backIcon = findViewById(R.id.iv_back);
        tableListView = findViewById(R.id.scrTable);
        tableList = new ArrayList();
        tableAdapter = new TableAdapter(this, tableList);
        tableListView.setAdapter(tableAdapter);
        tableListView.setOnItemClickListener(new LobbyTableClickListener(this));
        avatarImage.setOnTouchListener(new LobbyAvatarTouchListener(this));
        napQuanButton.setOnTouchListener(new LobbyNapQuanTouchListener(this));
        choiNgayButton.setOnTouchListener(new LobbyChoiNgayTouchListener(this));
        // The back listener also receives the icon it is attached to.
        backIcon.setOnTouchListener(new LobbyBackTouchListener(this, backIcon));
        inviteView.getBtnOk().setOnClickListener(new LobbyInviteOkListener(this));
        friendNavIcon.setOnClickListener(new LobbyFriendBoxClickListener(this));
        mailNavIcon.setOnClickListener(new LobbyMailBoxClickListener(this));
        giftNavIcon.setOnClickListener(new LobbyGiftBoxClickListener(this));
        jackpotIcon.setOnClickListener(new LobbyJackpotClickListener(this));
        initRoomList();
        loadPreferences();
        joinServer();
        adjustTitleLayout();
        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
        if (!prefs.getBoolean("payment.android", false)) {
            napQuanButton.setVisibility(View.GONE);
        }
        initBackgroundLayout();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending post and nulls the handler, so later showLoadingDialog and
        // cancelPendingTasks calls skip the timeout. infoUserView is recycled only if it was
        // created.
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacks(loadTimeoutTask);
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (infoUserView != null) {
            infoUserView.recycle();
        }
    }

    @Override
    public void onPause() {
        // Each time the activity pauses, the timeout is dropped and the loading dialog is
        // dismissed.
        super.onPause();
        cancelPendingTasks();
    }

    /**
     * Fetches the popup configuration on a background thread and stores it in config, since
     * doInBackground always returns an empty string. onPostExecute runs on the UI thread, where it
     * may open the popup.
     */
    private class RoomPopupTask extends AsyncTask<String, Void, String> {

        JSONObject config;

        @Override
        protected String doInBackground(String... params) {
            config = GameApi.fetchFirstDollar(getApplicationContext());
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (config == null) {
                return;
            }
            try {
                // The popup is considered only when status is 1. A missing status, url or
                // popupInterval key throws JSONException, which is caught and printed.
                if (config.getInt("status") == 1) {
                    String url = config.getString("url");
                    int delay = config.getInt("popupInterval");
                    long now = System.currentTimeMillis();
                    // Writes the interval, last show time and current time to standard output with
                    // no trailing newline.
                    System.out.print("time show popup dollar lobby: " + delay + ":" + MyApp.popupShownTime + ":" + now);
                    // Shows the popup if it was never shown (popupShownTime -1) or if more than
                    // popupInterval seconds have passed since it was. For example, popupInterval
                    // 300 needs a gap of over 300000 ms.
                    if (MyApp.popupShownTime == -1 || Math.abs(now - MyApp.popupShownTime) > delay * 1000) {
                        showDollarPopup(url);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
