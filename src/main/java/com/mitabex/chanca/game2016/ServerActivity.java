/*
 * Runs the server-choice screen that sits between login and the game lobby. onCreate loads the
 * stored credentials, builds a LobbyController, starts a SmartFox connection to the zone config
 * named by refreshZone, and starts background tasks for missions, the unread count and the item
 * cache. dispatch hands every SmartFox event to the UI thread, and the static bridge methods
 * expose private parsers that read a binary "d" payload into fields and views. requestEnterServer
 * and enterServer turn a room id and index into a zone name, check the player's money against that
 * zone's minimum, save the choice in the "user_info_chanhd" preferences and start LobbyActivity.
 * Overlay views such as notices, the web dialog, missions and treasure are created on first use
 * and added to mainLayout.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.ZoneListAdapter;
import com.mitabex.chanca.game2016.cusviews.ChanSieuTocBetView;
import com.mitabex.chanca.game2016.cusviews.DialogWebview;
import com.mitabex.chanca.game2016.cusviews.InfoUserView;
import com.mitabex.chanca.game2016.cusviews.MissionView;
import com.mitabex.chanca.game2016.cusviews.NoticeBoardView;
import com.mitabex.chanca.game2016.cusviews.NoticeMsgChanVuong;
import com.mitabex.chanca.game2016.cusviews.NoticeView;
import com.mitabex.chanca.game2016.cusviews.TreasureView;
import com.mitabex.chanca.game2016.cusviews.XepHangDaLoiDaiView;
import com.mitabex.chanca.game2016.cusviews.XepHangView;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.ColorFilters;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.VipRanks;
import com.mitabex.chanca.util.ScreenScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import com.app.game.model.PromotionInfo;
import com.app.game.model.BalanceInfo;
import app.game.core.model.LoginInfo;
import app.game.core.model.MissionItem;
import com.app.game.model.JackpotInfo;
import game.client.data.model.UserProfile;
import client.app.core.model.TourInfo;
import app.game.core.model.ShopItem;
import app.game.socket.LobbyController;
import app.game.socket.SessionManager;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;

public class ServerActivity extends BaseActivity implements IEventListener, LobbyController.LobbyCallback {
    public static boolean isPaused;
    /**
     * Set to this activity near the end of onCreate, so other code can reach the current screen
     * through the class.
     */
    public static ServerActivity instance;
    public static boolean isConnected;
    public static boolean isTutorialShown;
    public static boolean isActive = true;
    /**
     * Static, so it outlives this activity. MissionTask sets it to true after its first result,
     * and only a result that arrives while it is still false opens the mission view.
     */
    public static boolean isFirstMission;
    private ImageView ivNenDat;
    private ImageView ivChieuCoi;
    /**
     * Copied from the MyApp token in onCreate and passed to InfomationActivity as "sid_user".
     */
    String sid;
    private ImageView ivPhanGo;
    /**
     * Recorded by initSmartFox from the zone config after the connection thread has been started;
     * the port is kept as text.
     */
    String serverIp;
    private ImageView ivSapGu;
    String serverPort;
    ImageView ivRank;
    NoticeMsgChanVuong noticeChanVuong;
    ImageView ivChanVuong1;
    private ListView lvServers;
    ImageView ivChanVuong2;
    ImageView ivKhoBau;
    ImageView ivChanVuong3;
    ImageView ivNhiemVu;
    ImageView ivChanVuong4;
    ImageView ivGiftCode;
    /**
     * Built in handleTourInfo from the registration start double by keeping the mantissa and
     * scaling it by 10^9; passed on as "startReg_time".
     */
    String startRegTime;
    private ImageView ivChanVuong;
    String endRegTime;
    private ImageView ivDaLoiDai;
    /**
     * This field and the two after it are read in sequence from the Chan Vuong block of
     * handleTourInfo and are only used as extras in openChanVuongInfo.
     */
    int cancelFree;
    ImageView ivChest;
    int vipPoint;
    ImageView ivXepHangChanVuong;
    int moneyCharge;
    ImageView ivThongTinChanVuong;
    /**
     * Boxed, and null until the first handleChanVuongState; readBool always fills it with a plain
     * boolean.
     */
    Boolean chanVuongQualified;
    ImageView ivXepHangDaLoiDai;
    /**
     * Round number from handleChanVuongState. 0, 1 and 2 pick their own button, and any other
     * value, negatives included, picks ivChanVuong4.
     */
    int chanVuongRound;
    ImageView ivThongTinDaLoiDai;
    boolean isRegistered;
    TextView tvMoney;
    ImageView ivJar;
    private TextView tvChanVuong;
    ImageSwitcher imgSwitcher;
    private TextView tvDaLoiDai;
    private MyApp app;
    private View loadingView;
    private SmartFox smartFox;
    Animation loadingAnimation;
    String username;
    /**
     * Read once in onCreate from "payment.android", default false. When false, onCreate hides the
     * payment views, handleTourInfo skips the badge and the notice board, UnreadCountTask leaves
     * the badge alone, and onProfileLoaded never starts PasswordHintTask.
     */
    boolean paymentEnabled;
    String password;
    /**
     * Cleared by updateUserInfo. While it is true, onProfileLoaded hands the profile to
     * ServerInfoRunnable and skips the password hint check.
     */
    boolean userInfoPending;
    /**
     * Balance from handleUserInfo, narrowed from a double. enterServer compares it with the zone
     * minimum.
     */
    float money;
    /**
     * From handleUserInfo; builds the avatar URL and the "ID:" label in updateUserInfo.
     */
    int userId;
    /**
     * Name from the Chan Vuong block. It is also used as the name of the Da Loi Dai TourInfo, so
     * it is null there when no Chan Vuong block has arrived yet.
     */
    String tourName;
    private List<String> noticeTitles;
    /**
     * Seconds since the epoch, cast from a double. showChanVuongTour multiplies by 1000 to build a
     * Date.
     */
    long tourStartTime;
    private List<String> noticeContents;
    long tourEndTime;
    /**
     * Double turned into text, for example 50000.0 becomes "50000.0" and 1.0E7 stays in E
     * notation.
     */
    String tourMinBalance;
    int tourBetPerGame;
    int tourTimePerGame;
    /**
     * Replaced on each initLobbyController. requestEnterServer does nothing while it is null.
     */
    LobbyController lobbyController;
    int tourSetting;
    int tourMaxMatches;
    ImageView ivNapQuan;
    int tourMinPlayers;
    ImageView ivAvatar;
    int tourPlayingType;
    private TextView tvUsername;
    /**
     * This field and the Da Loi Dai fields below are filled in the order the block is read. Round
     * times up to round 1 start and round 3 end are cast to long seconds.
     */
    int daLoiDaiMaxUsers;
    private TextView tvNotifyCount;
    int daLoiDaiMoneyReq;
    ViewGroup rootLayout;
    private TextView tvLevel;
    int daLoiDaiVipReq;
    private TextView tvId;
    int daLoiDaiLevel;
    NoticeView noticeView;
    int daLoiDaiDeposit;
    private NoticeBoardView noticeBoardView;
    int daLoiDaiBet;
    InfoUserView infoUserView;
    int daLoiDaiMoneyTime;
    private TreasureView treasureView;
    int daLoiDaiPlayMode;
    public MissionView missionView;
    long daLoiDaiRegStart;
    DialogWebview dialogWebview;
    long daLoiDaiRegEnd;
    private ChanSieuTocBetView chanSieuTocBetView;
    long daLoiDaiRound1Start;
    public XepHangView xepHangView;
    long daLoiDaiRound3End;
    public XepHangDaLoiDaiView xepHangDaLoiDaiView;
    /**
     * Kept as a double, so openDaLoiDaiInfo turns it into text with Double.toString. Values of
     * 10^7 or more come out in E notation, for example 1.5E9, while the long fields print every
     * digit.
     */
    double daLoiDaiRound1End;
    View serverChoiceView;
    double daLoiDaiRound2Start;
    double daLoiDaiRound2End;
    ViewGroup mainLayout;
    double daLoiDaiRound3Start;
    /**
     * Carries the 25 second timeout posted in onCreate. onDestroy empties it and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Null unless the Da Loi Dai block has bytes left after its fixed fields. String concatenation
     * in openDaLoiDaiInfo then sends the text "null".
     */
    String daLoiDaiName = null;
    /**
     * Eleven tutorial step drawables. initImageSwitcher shows the first one, and the switcher's
     * touch listener works with them.
     */
    Integer[] chanStepImages = {R.drawable.chan_step1, R.drawable.chan_step2,
            R.drawable.chan_step3, R.drawable.chan_step4,
            R.drawable.chan_step5, R.drawable.chan_step6,
            R.drawable.chan_step7, R.drawable.chan_step8,
            R.drawable.chan_step9, R.drawable.chan_step10,
            R.drawable.chan_step11};
    /**
     * Set to true by updateUserInfo once the user details have been drawn.
     */
    boolean infoLoaded = false;
    /**
     * Posted 25 000 ms after onCreate and removed in onDestroy.
     */
    private Runnable timeoutRunnable = new ConnectionErrorRunnable(this);
    /**
     * When true, showError only hides the loading view and shows no message.
     */
    boolean suppressNotice = false;
    static final String defaultServerName = "NenDat6";
    /**
     * Used both as the name of the VipRanks config that holds the server address and as the zone
     * in every LoginRequest from sendLogin.
     */
    private String refreshZone = "REFRESH";
    /**
     * Attached to the bgMain tree observer at most once, guarded by layoutListenerAdded.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ServerLayoutListener(this);
    private boolean layoutListenerAdded = false;
    /**
     * The single listener instance that showVideoAd reinstalls after clearing the ad listeners.
     */
    private final EventListener videoAdListener = new VungleAdListener(this);
    /**
     * Set by PopupAdTask when the server reports a popup with status 1.
     */
    String popupUrl = "";

    /**
     * finish() runs before startActivity, so this screen leaves the back stack; the right-in and
     * left-out animation marks a forward move.
     */
    final void openRank() {
        finish();
        startActivity(new Intent(this, RankActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * TreasureTask shows the loading view, fetches the treasure balance in the background, then
     * fills TreasureView.
     */
    final void openTreasure() {
        new TreasureTask().execute(new String[0]);
    }

    /**
     * imgSwitcher must already be found by onCreate. setFactory comes before setImageResource
     * because ImageSwitcher makes its child image views through the factory. Only an out-animation
     * is set, so new steps appear without an in-animation.
     */
    private void initImageSwitcher() {
        imgSwitcher.setVisibility(View.VISIBLE);
        imgSwitcher.setFactory(new ImageViewFactory(this));
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_right_out);
        imgSwitcher.setOutAnimation(animation);
        imgSwitcher.setImageResource(chanStepImages[0]);
        setSwitcherTouchListener();
    }

    /**
     * Same finish-then-start pattern as openRank, leading to BankActivity.
     */
    final void openBank() {
        finish();
        startActivity(new Intent(this, BankActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Unlike the other navigation methods it does not finish, so back returns here.
     */
    private void openXepHang() {
        startActivity(new Intent(this, XepHangActivity.class));
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Returns quietly before the lobby controller exists. The loading view it shows is hidden
     * again as the first step of enterServer.
     */
    private void requestEnterServer(int idServer, int indexServer) {
        if (lobbyController == null) {
            return;
        }
        showLoading();
        enterServer(idServer, indexServer);
    }

    /**
     * Each room image gets its own listener, bound to the room id given here.
     */
    private void setRoomTouchListener(ImageView view, int idServer) {
        view.setOnTouchListener(new ServerImageTouchListener(this, view, idServer));
    }

    /**
     * Times are seconds, so they are multiplied by 1000. Day and month come from the deprecated
     * Date getters in the device time zone, and getMonth is zero based, hence +1; a tour from 5
     * March to 12 March shows 5/3 and 12/3. The button loses its dimming filter and gets a click
     * listener only when the tour is enabled; otherwise it keeps the -30 brightness dimming from
     * onCreate.
     */
    private void showChanVuongTour(TourInfo tour) {
        if (tour != null) {
            Date start = new Date(tour.getStartTime() * 1000L);
            Date end = new Date(tour.getEndTime() * 1000L);
            tvChanVuong.setText(start.getDate() + "/" + (start.getMonth() + 1) + " \u0111\u00ea\u0301n " + end.getDate() + "/"
                    + (end.getMonth() + 1));
            if (tour.isEnabled()) {
                ivChanVuong.setColorFilter(null);
                ivChanVuong.setOnClickListener(new ServerRegisterClickListener(this));
            }
        }
    }

    /**
     * Static bridge that lets helper classes reach the private method. The other static methods
     * that take the activity as their first argument follow the same pattern.
     */
    static void showServerList(ServerActivity activity, int idServer) {
        activity.showServerList(idServer);
    }

    static void requestEnterServer(ServerActivity activity, int idServer, int indexServer) {
        activity.requestEnterServer(idServer, indexServer);
    }

    static void handleUserInfo(ServerActivity activity, ISFSObject object) {
        activity.handleUserInfo(object);
    }

    /**
     * The "d" payload starts with a short round and a boolean. Clearing a color filter undoes the
     * onCreate dimming, and the chosen view gets the click listener for its stage. If a read
     * throws, the exception is printed and the views keep their previous state.
     */
    private void handleChanVuongState(ISFSObject object) {
        try {
            byte[] byteArray = object.getByteArray("d");
            ByteArray array = new ByteArray(byteArray);
            chanVuongRound = array.readShort();
            chanVuongQualified = array.readBool();
            ImageView view;
            View.OnClickListener listener;
            // Round 0 keeps the main button and gives it the cancel listener in place of the
            // register listener from showChanVuongTour.
            if (chanVuongRound == 0) {
                ivChanVuong.setVisibility(View.VISIBLE);
                view = ivChanVuong;
                listener = new ServerCancelClickListener(this);
            } else if (chanVuongRound == 1) {
                // Round 1 not qualified: ivChanVuong1 replaces the main button, gets the start
                // listener, and the method returns.
                if (!chanVuongQualified) {
                    ivChanVuong1.setVisibility(View.VISIBLE);
                    ivChanVuong.setVisibility(View.GONE);
                    ivChanVuong1.setColorFilter(null);
                    ivChanVuong1.bringToFront();
                    ivChanVuong1.setOnClickListener(new ServerStartClickListener(this));
                }
                // Only a qualified player in round 1 gets past here, so ivChanVuong2 replaces both
                // ivChanVuong1 and the main button.
                if (!chanVuongQualified) {
                    return;
                }
                ivChanVuong2.setVisibility(View.VISIBLE);
                ivChanVuong1.setVisibility(View.GONE);
                ivChanVuong.setVisibility(View.GONE);
                ivChanVuong2.setColorFilter(null);
                view = ivChanVuong2;
                listener = new ServerChanVuongEnterClickListener(this);
            } else if (chanVuongRound == 2) {
                ivChanVuong3.setVisibility(View.VISIBLE);
                ivChanVuong.setVisibility(View.GONE);
                ivChanVuong3.setColorFilter(null);
                view = ivChanVuong3;
                listener = new ServerChanVuongRound2ClickListener(this);
            } else {
                ivChanVuong4.setVisibility(View.VISIBLE);
                ivChanVuong.setVisibility(View.GONE);
                ivChanVuong4.setColorFilter(null);
                view = ivChanVuong4;
                listener = new ServerChanVuongLaterRoundClickListener(this);
            }
            view.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The connection runs on its own thread. The loading view stays up until another step hides
     * it.
     */
    private void connectServer(String ip, int port) {
        showLoading();
        new SmartFoxConnectThread(this, smartFox, ip, port).start();
    }

    /**
     * Minutes are not zero padded, so 9:05 shows as 9h5'. Hours and minutes use the device time
     * zone.
     */
    private void showDaLoiDaiTime(Date start, Date end) {
        ivDaLoiDai.setColorFilter(null);
        tvDaLoiDai.setText(start.getHours() + "h" + start.getMinutes() + "' \u0111\u00ea\u0301n " + end.getHours() + "h"
                + end.getMinutes() + "'");
    }

    /**
     * -1 is PasswordHintTask's default result and means there is no code to show. Otherwise the
     * notice comes to the front, its OK button opens the SMS composer for this id, and the message
     * carries the id.
     */
    private void showPasswordHint(int id) {
        if (id == -1) {
            return;
        }
        String message = "B\u1ea1n ch\u01b0a c\u00f3 m\u1eadt kh\u1ea9u \u0111\u0103ng nh\u1eadp. M\u1eddi b\u1ea1n so\u1ea1n tin LLMK "
                + id + " g\u1eedi 0000 (1000\u0111/tin) \u0111\u1ec3 l\u1ea5y m\u1eadt kh\u1ea9u";
        noticeView.bringToFront();
        noticeView.getBtnOk().setOnClickListener(new ServerPasswordSmsClickListener(this, id));
        noticeView.showMessage(message);
    }

    /**
     * The zone name is built from the room id and index. For example, id 2 with index 3 gives
     * "ChieuCoi3", id 1 with index 0 gives "BiTamNenDat", and an id above 6 with index 2 gives
     * just "2". The name is then looked up in VipRanks.
     */
    public void enterServer(int idServer, int indexServer) {
        hideLoading();
        String name = "";
        if (idServer == 1) {
            name = "NenDat";
        } else if (idServer == 2) {
            name = "ChieuCoi";
        } else if (idServer == 3) {
            name = "PhanGo";
        } else if (idServer == 4) {
            name = "SapGu";
        }
        // Any index of zero or below takes the "BiTam" prefix in place of a number suffix.
        if (indexServer > 0) {
            name = name + indexServer;
        } else {
            name = "BiTam" + name;
        }
        // These two overwrite whatever was built above, so ids 5 and 6 ignore the index.
        if (idServer == 5) {
            name = "CaNhan";
        } else if (idServer == 6) {
            name = "AutoTour";
        }
        LoginInfo info = VipRanks.findItemByName(this, name);
        if (info == null) {
            showError("Load config bi\u0323 l\u00f4\u0303i...");
            return;
        } else if (this.money < info.getMinMoney()) {
            // The grouping separator follows the default locale, for example 1,000,000 in an
            // English locale.
            showTopUpMessage("B\u1ea1n c\u1ea7n ti\u1ec1n l\u1edbn h\u01a1n " + new DecimalFormat("#,###,###,###").format(info.getMinMoney())
                    + " \u0111\u1ec3 v\u00e0o ph\u00f2ng n\u00e0y!");
            return;
        } else {
            // Mode 0 is private. commit writes synchronously, so LobbyActivity can read the chosen
            // server as soon as it starts.
            SharedPreferences.Editor PE = getSharedPreferences("user_info_chanhd", 0).edit();
            PE.putInt("resume_room", -1);
            PE.putInt("room_default", 1);
            PE.putInt("idServer", idServer);
            PE.putInt("indexServer", indexServer);
            PE.putString("server", name);
            PE.commit();
            finish();
            startActivity(new Intent().setClass(this, LobbyActivity.class));
            overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
            return;
        }
    }

    /**
     * Registration and round times are seconds. The round window comes from the caller: 300 s
     * before round 1 start up to round 3 end. Both checks include their end points. If now is in
     * both windows, the round check runs second, so its times and listener win. Outside both
     * windows the button stays dimmed and gets no listener here.
     */
    private void showDaLoiDaiTour(TourInfo tour) {
        try {
            // A Date is an absolute instant, so the GMT+7 calendar does not change the comparisons
            // below.
            Date now = Calendar.getInstance(TimeZone.getTimeZone("GMT+7")).getTime();
            if (tour != null) {
                Date regStart = new Date(tour.getStartTime() * 1000L);
                Date regEnd = new Date(tour.getEndTime() * 1000L);
                Date roundStart = new Date(tour.getRoundStart() * 1000L);
                Date roundEnd = new Date(tour.getRoundEnd() * 1000L);
                System.out.println("setTimeTour" + roundStart + " " + roundEnd);
                System.out.println("setTourInfor " + regStart + " " + regEnd);
                if (now.compareTo(regStart) >= 0 && now.compareTo(regEnd) <= 0) {
                    showDaLoiDaiTime(regStart, regEnd);
                    ivDaLoiDai.setOnClickListener(new ServerDaLoiDaiEnterClickListener(this));
                }
                if (now.compareTo(roundStart) >= 0 && now.compareTo(roundEnd) <= 0) {
                    showDaLoiDaiTime(roundStart, roundEnd);
                    ivDaLoiDai.setOnClickListener(new ServerDaLoiDaiRoundClickListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void showServerMessage(ServerActivity activity, ISFSObject object) {
        activity.showServerMessage(object);
    }

    /**
     * The payload holds a UTF message, one skipped byte and an int. A negative int suppresses the
     * message; zero or more shows it through showMessage.
     */
    private void showServerMessage(ISFSObject object) {
        try {
            byte[] byteArray = object.getByteArray("d");
            ByteArray array = new ByteArray(byteArray);
            String message = array.readUTF();
            array.readByte();
            if (array.readInt() < 0) {
                return;
            }
            showMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens if either list is null. The board is created and added on first use, and
     * later calls only replace its titles and contents.
     */
    private void showNoticeBoard(List<String> titles, List<String> contents) {
        if (titles != null && contents != null) {
            if (noticeBoardView == null) {
                noticeBoardView = new NoticeBoardView(this);
                mainLayout.addView(noticeBoardView, createMatchParams());
            }
            noticeBoardView.setTitles(titles, contents);
        }
    }

    /**
     * Halves the alpha with truncation and keeps the color channels; an alpha of 200 becomes 100,
     * and 1 becomes 0.
     */
    private int withAlpha(int source) {
        return Color.argb((int) (((double) Color.alpha(source)) * 0.5d), Color.red(source), Color.green(source), Color.blue(source));
    }

    static void sendPasswordSms(ServerActivity activity, int id) {
        activity.sendPasswordSms(id);
    }

    static void handleTourInfo(ServerActivity activity, ISFSObject object) {
        activity.handleTourInfo(object);
    }

    /**
     * The jackpot is read as a single double and only printed.
     */
    private void handleJackpot(ISFSObject object) {
        try {
            byte[] byteArray = object.getByteArray("d");
            double jackpot = new ByteArray(byteArray).readDouble();
            System.out.println("Jackpot " + jackpot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SMS composer with the body "LLMK " followed by the id. A failure to start it, for
     * example when no app handles the intent, is printed and ignored.
     */
    private void sendPasswordSms(int id) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", "0000");
            intent.putExtra("sms_body", "LLMK " + id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void handleChanVuongState(ServerActivity activity, ISFSObject object) {
        activity.handleChanVuongState(object);
    }

    /**
     * The payload holds three blocks in order, each preceded by a short length: the notices, the
     * Chan Vuong tour and the Da Loi Dai tour. A length of zero or less skips a tour block. An
     * exception stops parsing, but the code after the catch still runs with the notices collected
     * so far.
     */
    private void handleTourInfo(ISFSObject object) {
        List<String> titles = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        try {
            byte[] byteArray = object.getByteArray("d");
            ByteArray array = new ByteArray(byteArray);
            byte[] noticeBytes = array.readBytes(array.readShort());
            ByteArray notices = new ByteArray(noticeBytes);
            Log.d("ON_NEW", "new bytearr " + notices.getLength());
            // Each notice is a length-prefixed record of three UTF strings, and the third is
            // ignored. Reading each record through its own ByteArray keeps any extra bytes inside
            // a record from shifting the next one.
            while (notices.getLength() > notices.getPosition()) {
                byte[] itemBytes = notices.readBytes(notices.readShort());
                ByteArray item = new ByteArray(itemBytes);
                String title = item.readUTF();
                Log.d("ON_NEW", title);
                String content = item.readUTF();
                item.readUTF();
                titles.add(title);
                contents.add(content);
            }
            short chanVuongLength = array.readShort();
            long currentTimeMillis = System.currentTimeMillis();
            Long.parseLong(("" + new Timestamp(currentTimeMillis).getTime()).substring(0, 10));
            if (chanVuongLength > 0) {
                byte[] tourBytes = array.readBytes(chanVuongLength);
                ByteArray tour = new ByteArray(tourBytes);
                // Reads whose results are dropped still move the position, so every later field
                // stays aligned; removing one would shift all that follow.
                tour.readInt();
                tourName = tour.readUTF();
                tour.readByte();
                tourStartTime = (long) tour.readDouble();
                tourEndTime = (long) tour.readDouble();
                System.out.println("start time end time " + tourStartTime + " " + tourEndTime);
                tourMinBalance = "" + tour.readDouble();
                tourBetPerGame = tour.readInt();
                tourTimePerGame = tour.readInt();
                tourPlayingType = tour.readInt();
                tour.readInt();
                tourMinPlayers = tour.readInt();
                tour.readInt();
                tourMaxMatches = tour.readByte();
                tour.readDouble();
                boolean enabled = tour.readBool();
                // The button is updated before the remaining fields are read, so it changes even
                // if a later read throws.
                showChanVuongTour(new TourInfo(tourName, tourStartTime, tourEndTime, enabled));
                String regStart = "" + tour.readDouble();
                String regEnd = "" + tour.readDouble();
                cancelFree = tour.readInt();
                vipPoint = tour.readInt();
                moneyCharge = tour.readInt();
                tour.readInt();
                isRegistered = tour.readBool();
                // Double.toString gives for example "1.5E9". Splitting on E keeps "1.5", and
                // multiplying by 10^9 gives 1500000000; the exponent in the text is ignored and
                // 10^9 is always used.
                startRegTime = "" + (long) (Double.parseDouble(regStart.split("[E]")[0]) * 1E09);
                endRegTime = "" + (long) (Double.parseDouble(regEnd.split("[E]")[0]) * 1E09);
                System.out.println("datadsdvindjhad " + enabled + " " + startRegTime + " " + endRegTime);
                System.out.println("datadsdvindjhad " + isRegistered);
            }
            short daLoiDaiLength = array.readShort();
            if (daLoiDaiLength > 0) {
                byte[] tourBytes = array.readBytes(daLoiDaiLength);
                ByteArray tour = new ByteArray(tourBytes);
                // Fixed-order fields of the Da Loi Dai block. The optional name is read only when
                // bytes remain after the two booleans.
                daLoiDaiMaxUsers = tour.readByte();
                daLoiDaiMoneyReq = tour.readInt();
                daLoiDaiVipReq = tour.readInt();
                daLoiDaiLevel = tour.readInt();
                daLoiDaiDeposit = tour.readInt();
                daLoiDaiBet = tour.readInt();
                daLoiDaiMoneyTime = tour.readInt();
                daLoiDaiPlayMode = tour.readByte();
                daLoiDaiRegStart = (long) tour.readDouble();
                daLoiDaiRegEnd = (long) tour.readDouble();
                daLoiDaiRound1Start = (long) tour.readDouble();
                daLoiDaiRound1End = tour.readDouble();
                daLoiDaiRound2Start = tour.readDouble();
                daLoiDaiRound2End = tour.readDouble();
                daLoiDaiRound3Start = tour.readDouble();
                daLoiDaiRound3End = (long) tour.readDouble();
                Boolean first = tour.readBool();
                boolean enabled = tour.readBool();
                if (tour.getPosition() < tour.getLength()) {
                    daLoiDaiName = tour.readUTF();
                }
                TourInfo info = new TourInfo(tourName, daLoiDaiRegStart, daLoiDaiRegEnd, enabled);
                // The round window opens 300 s, five minutes, before round 1 starts and closes at
                // the end of round 3.
                info.setRoundStart(daLoiDaiRound1Start - 300L);
                info.setRoundEnd(daLoiDaiRound3End);
                System.out.println("info " + daLoiDaiMaxUsers + " " + daLoiDaiMoneyReq + " " + daLoiDaiVipReq + " "
                        + daLoiDaiLevel + " " + daLoiDaiDeposit + " " + daLoiDaiBet + " " + daLoiDaiMoneyTime);
                System.out.println("info2 " + daLoiDaiPlayMode + " " + daLoiDaiRegStart + " " + daLoiDaiRegEnd + " "
                        + daLoiDaiRound1Start + " " + daLoiDaiRound1End + " " + daLoiDaiRound2Start + " "
                        + daLoiDaiRound2End + " " + daLoiDaiRound3Start);
                System.out.println("info3 " + daLoiDaiRound3End + " " + daLoiDaiRound3End + " " + first + " " + enabled);
                showDaLoiDaiTour(info);
                System.out.println("playmod" + daLoiDaiPlayMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read before the payment check, but used only when payment is enabled.
        int dayShown = getSharedPreferences("user_info_chanhd", 0).getInt("day_show_new", 0);
        if (!paymentEnabled) {
            return;
        }
        // The badge shows how many notices this payload held, replacing the count that
        // UnreadCountTask set.
        tvNotifyCount.setText(String.valueOf(titles.size()));
        // Only the day number is kept, so the same day in a different month counts as already
        // shown.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (dayShown != today) {
            SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", 0).edit();
            editor.putInt("day_show_new", today);
            editor.commit();
            // The notice board opens on the first server info of each day.
            showNoticeBoard(titles, contents);
        }
        // Stored only when payment is enabled, because of the early return above.
        noticeTitles = titles;
        noticeContents = contents;
    }

    /**
     * Created on first use. Every call passes a new ServerScoreListener along with the list.
     */
    private void showMissionView(List<MissionItem> missions) {
        if (missionView == null) {
            missionView = new MissionView(this);
            mainLayout.addView(missionView, createMatchParams());
        }
        missionView.setMissions(missions, new ServerScoreListener(this));
    }

    /**
     * Position 0 always holds the first fixed entry. Room 1 adds six numbered entries, room 2 adds
     * three, and rooms 3 and 4 add two each; any other id leaves only the first entry. A new
     * adapter and item listener replace the old ones on each call.
     */
    private void showServerList(int idServer) {
        List<String> listServer = new ArrayList<>();
        listServer.add("B\u00ed tam");
        String name = "";
        int i;
        if (idServer == 1) {
            for (i = 1; i <= 6; i++) {
                listServer.add("N\u00ea\u0300n \u0111\u1ea5t " + i);
            }
        } else if (idServer == 2) {
            for (i = 1; i <= 3; i++) {
                listServer.add("Chi\u1ebfu c\u00f3i " + i);
            }
        } else if (idServer == 3) {
            name = "Ph\u1ea3n g\u1ed7";
            listServer.add(name + " VIP");
            listServer.add(name + " 2");
        } else if (idServer == 4) {
            name = "S\u1eadp g\u1ee5";
            listServer.add(name + " VIP");
            listServer.add(name + " 2");
        }
        this.lvServers.setAdapter(new ZoneListAdapter(getApplicationContext(), listServer));
        this.lvServers.setOnItemClickListener(new ServerZoneItemClickListener(this, idServer));
        runOnUiThread(new ServerShowViewRunnable(this));
    }

    static void handleJackpot(ServerActivity activity, ISFSObject object) {
        activity.handleJackpot(object);
    }

    /**
     * Payload order: int user id, double money, two skipped ints, short level, a skipped int,
     * double tcoin, short user type, a skipped UTF string and a UTF message. The values go to the
     * preferences before the screen is updated. tcoin and money are truncated to int, so 12345.9
     * shows as 12345.
     */
    private void handleUserInfo(ISFSObject object) {
        byte[] byteArray = object.getByteArray("d");
        ByteArray array = new ByteArray(byteArray);
        Log.d("param", "" + array);
        try {
            userId = array.readInt();
            money = (float) array.readDouble();
            array.readInt();
            array.readInt();
            short level = array.readShort();
            array.readInt();
            double tcoin = array.readDouble();
            short userType = array.readShort();
            SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", 0).edit();
            editor.putInt("level", level);
            editor.putFloat("money", money);
            editor.putInt("tamtayid", userId);
            editor.putInt("tcoin", (int) tcoin);
            editor.putInt("utype", userType);
            editor.commit();
            updateUserInfo(username, (int) money, level);
            array.readUTF();
            String message = array.readUTF();
            // Messages of one character or less, including the empty string, are not shown.
            if (message != null && message.length() > 1) {
                showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null mission list, for example from a failed load, opens nothing.
     */
    private void showMissions(List<MissionItem> missions) {
        if (missions == null) {
            return;
        }
        showMissionView(missions);
    }

    /**
     * Unlike showMessage, it does not bring the notice to the front but sets it visible
     * explicitly, and its OK button gets the logout listener.
     */
    final void showError(String message) {
        hideLoading();
        if (suppressNotice) {
            return;
        }
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.setVisibility(View.VISIBLE);
        noticeView.getBtnOk().setOnClickListener(new ServerLogoutClickListener(this));
    }

    /**
     * OK gets the refresh listener, and the button background is reset to btn_dongy.
     */
    private void showInfoMessage(String message) {
        noticeView.bringToFront();
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerClickRefreshListener(this));
    }

    /**
     * Leaves the button background as the last message set it.
     */
    final void showAlert(String message) {
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerOkClickListener(this));
    }

    /**
     * Only the lobby controller is disconnected here; the SmartFox connection is closed in
     * onDestroy. The left-in animation marks a backward move to LoginActivity.
     */
    final void logout() {
        if (lobbyController != null) {
            lobbyController.disconnect();
        }
        finish();
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    /**
     * Swaps the OK button background to btn_napquan. showMessage, showError, showInfoMessage and
     * showConfirmMessage reset it to btn_dongy, but showAlert does not.
     */
    void showTopUpMessage(String message) {
        this.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_napquan);
        this.noticeView.showMessage(message);
        this.noticeView.getBtnOk().setOnClickListener(new ServerClickListener(this));
    }

    /**
     * Only screens shorter than 480 px are changed, and the margins are cleared.
     */
    private void adjustTitleLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (metrics.heightPixels >= 480.0F) {
            return;
        }
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_title_room);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(params);
    }

    /**
     * Same background as showMessage, with the confirm listener on OK.
     */
    final void showConfirmMessage(String message) {
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerConfirmClickListener(this));
    }

    // Adds the current username to the comma separated list of known usernames.
    private void rememberUsername() {
        // The stored list is split on commas. An empty stored string gives one empty entry, and
        // trailing empty entries are dropped, so "a,b," gives a and b.
        boolean found = false;
        username = getSharedPreferences("user_info_chanhd", 0).getString("username", "");
        System.out.println("checkShowTutorial " + username);
        String[] names = getSharedPreferences("DATA_USERNAME", 0).getString("username", "").split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(names[i]);
        }
        for (int i = 0; i < list.size(); i++) {
            System.out.println("acct123 " + list.get(i));
            if (list.get(i).equals(username)) {
                found = true;
                System.out.println("devacctabc nhu nhau");
            }
        }
        // A name not yet in the list starts the tutorial switcher. An empty username that is not
        // found still shows it, for example against a stored "a,", but is not saved.
        if (!found) {
            initImageSwitcher();
            if (!username.isEmpty()) {
                // Every entry is written back with a trailing comma. For a stored "" and the user
                // "tom" the list is "" and tom, so the result is ",tom,".
                list.add(username);
                StringBuilder builder = new StringBuilder();
                for (String item : list) {
                    builder.append(item);
                    builder.append(",");
                }
                SharedPreferences.Editor editor = getSharedPreferences("DATA_USERNAME", 0).edit();
                editor.putString("username", builder.toString());
                editor.commit();
            }
        }
    }

    /**
     * Full-screen parameters for the loading overlay.
     */
    private ViewGroup.LayoutParams createLoadingParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Full-screen parameters used for every overlay added to mainLayout.
     */
    final ViewGroup.LayoutParams createMatchParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The IPv4 preference is set before the client exists, so it can take effect on the sockets it
     * opens. Old listeners are removed before the five events are registered, and all of them go
     * to dispatch. If the config lookup fails, an error is shown and no connection is started.
     */
    void initSmartFox() {
        System.setProperty("java.net.preferIPv6Addresses", "false");
        smartFox = new SmartFox(true);
        smartFox.removeAllEventListeners();
        smartFox.addEventListener("connection", this);
        smartFox.addEventListener("connectionLost", this);
        smartFox.addEventListener("extensionResponse", this);
        smartFox.addEventListener("login", this);
        smartFox.addEventListener("loginError", this);
        LoginInfo config = VipRanks.findItemByName(this, refreshZone);
        if (config == null) {
            showError("Load config bi\u0323 l\u00f4\u0303i...");
            return;
        }
        connectServer(config.getIp(), config.getPort());
        Log.d("ip", config.getIp());
        serverIp = config.getIp();
        serverPort = "" + config.getPort();
        System.out.println("ip_config" + serverIp);
    }

    /**
     * Clears the shared session first, so no state from an earlier login reaches the new
     * controller.
     */
    final void initLobbyController() {
        SessionManager.getInstance().clear();
        lobbyController = new LobbyController();
        lobbyController.attachContext(this);
    }

    /**
     * Also clears the image helper's cache. An empty username or password stays empty and is sent
     * that way by sendLogin.
     */
    private void loadCredentials() {
        UrlImageViewHelper.cleanup(this);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info_chanhd", 0);
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    /**
     * Needs both the SmartFox client and a user profile. A promotion account logs in with its own
     * username, an empty password and a "d" parameter holding int 0 and byte 1. Otherwise the
     * stored credentials are used. Both go to the refreshZone zone.
     */
    final void sendLogin() {
        if (smartFox == null) {
            return;
        }
        UserProfile session = app.getUserProfile();
        if (session == null) {
            return;
        }
        if (session.promotion != null) {
            try {
                ISFSObject object = new SFSObject();
                ByteArray array = new ByteArray();
                array.writeInt(0);
                array.writeByte((byte) 1);
                object.putByteArray("d", array.getBytes());
                smartFox.send(new LoginRequest(session.promotion.username, "", refreshZone, object));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            smartFox.send(new LoginRequest(username, password, refreshZone));
            Log.d("dev", username);
        }
    }

    /**
     * The Facebook token is cleared before the app logs out, so LoginActivity starts signed out of
     * both.
     */
    final void logoutFacebook() {
        AccessToken.setCurrentAccessToken(null);
        LoginManager.getInstance().logOut();
        logout();
    }

    /**
     * Every extra is text, built by string concatenation. finish() runs first, so leaving the info
     * screen does not come back here.
     */
    final void openChanVuongInfo() {
        Intent intent = new Intent(this, InfomationActivity.class);
        intent.putExtra("name", "" + tourName);
        intent.putExtra("startTime", "" + tourStartTime);
        intent.putExtra("endTime", "" + tourEndTime);
        intent.putExtra("tkitnhat", "" + tourMinBalance);
        intent.putExtra("tiencuocmoivan", "" + tourBetPerGame);
        intent.putExtra("thoigianmoivan", "" + tourTimePerGame);
        intent.putExtra("minplayer", "" + tourMinPlayers);
        intent.putExtra("playingtype", "" + tourPlayingType);
        intent.putExtra("sotrantoida", "" + tourMaxMatches);
        intent.putExtra("startReg_time", startRegTime);
        intent.putExtra("endReg_time", endRegTime);
        intent.putExtra("cancel_free", "" + cancelFree);
        intent.putExtra("vip_point", "" + vipPoint);
        intent.putExtra("money_charge", "" + moneyCharge);
        intent.putExtra("is_register", "" + isRegistered);
        intent.putExtra("sid_user", sid);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * The double round times go out in Double.toString form, and the long ones as whole numbers.
     */
    final void openDaLoiDaiInfo() {
        Intent intent = new Intent(this, InfomationDaloidaiActivity.class);
        intent.putExtra("namedaloidai", "" + daLoiDaiName);
        intent.putExtra("max_user", "" + daLoiDaiMaxUsers);
        intent.putExtra("menu_coc", "" + daLoiDaiDeposit);
        intent.putExtra("meny_cuoc", "" + daLoiDaiBet);
        intent.putExtra("level", "" + daLoiDaiLevel);
        intent.putExtra("vip_req", "" + daLoiDaiVipReq);
        intent.putExtra("money_req", "" + daLoiDaiMoneyReq);
        intent.putExtra("money_time", "" + daLoiDaiMoneyTime);
        intent.putExtra("playmod", "" + daLoiDaiPlayMode);
        intent.putExtra("reg_time_begin", "" + daLoiDaiRegStart);
        intent.putExtra("reg_time_end", "" + daLoiDaiRegEnd);
        intent.putExtra("v1_time_begin", "" + daLoiDaiRound1Start);
        intent.putExtra("time_endv1", "" + daLoiDaiRound1End);
        intent.putExtra("time_beginv2", "" + daLoiDaiRound2Start);
        intent.putExtra("time_endv2", "" + daLoiDaiRound2End);
        intent.putExtra("v3_time_begin", "" + daLoiDaiRound3Start);
        intent.putExtra("v3_time_end", "" + daLoiDaiRound3End);
        System.out.println("avbdfdklf" + daLoiDaiRound1Start + " " + daLoiDaiRound1End);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
    }

    /**
     * Goes through openWebDialog, which adds the session token and the app parameter.
     */
    public void openNotify() {
        openWebDialog("https://notify.example/notify/list");
    }

    @Override
    public void onLogin() {
        if (lobbyController != null) {
            lobbyController.requestPlayerInfo(username);
        }
    }

    @Override
    public void onProfileLoaded(ShopItem profile) {
        if (userInfoPending) {
            runOnUiThread(new ServerInfoRunnable(this, profile));
            return;
        }
        UserProfile session = ((MyApp) getApplicationContext()).getUserProfile();
        if (session != null) {
            PromotionInfo account = session.promotion;
            if (account != null && paymentEnabled && account.source == 1 && account.noPass == 1) {
                new PasswordHintTask().execute(new String[0]);
            }
        }
        runOnUiThread(new ServerInfoViewRunnable(this, session, profile));
    }

    @Override
    public void onError(String reason) {
        System.out.println("onDisconnect server activity");
        runOnUiThread(new ServerEmptyRunnable(this));
    }

    /**
     * The random query, 0 to 99999, changes the avatar URL on each call so a cached image is
     * usually not reused. Names longer than 11 characters are cut, so "abcdefghijklmno" shows as
     * "abcdefghijk". The German number format groups with dots, so 1234567 shows as 1.234.567.
     */
    public void updateUserInfo(String name, double money, int level) {
        userInfoPending = false;
        infoLoaded = true;
        hideLoading();
        String avatarUrl = AppUtils.serverUrlForId(userId);
        UrlImageViewHelper.setUrlDrawable(ivAvatar, avatarUrl + "?time=" + new Random().nextInt(100000),
                R.drawable.avatar);
        String shortName = name.length() > 11 ? name.substring(0, 11) : name;
        tvUsername.setText(shortName);
        tvLevel.setText("C\u1ea5p \u0111\u1ed9: " + level);
        tvId.setText("ID: " + userId);
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.GERMAN);
        tvMoney.setText(numberInstance.format((int) money));
        // A balance below 10 000 resets the shared popup time, so the PopupAdTask started next
        // shows its popup without waiting for the interval.
        if (money < 10000.0) {
            MyApp.popupShownTime = -1L;
        }
        new PopupAdTask().execute(new String[0]);
    }

    @Override
    public void onItemLists(List<ShopItem> first, List<ShopItem> second) {}

    @Override
    public void onNotice(int code, String message) {
        runOnUiThread(new ServerCommandRunnable(this, code, message));
    }

    @Override
    public void onItemUpdated(ShopItem profile) {}

    /**
     * Lets the tutorial switcher react to touches.
     */
    public void setSwitcherTouchListener() {
        imgSwitcher.setOnTouchListener(new TutorialStep1TouchListener(this));
    }

    @Override
    public void onErrorMessage(String message) {
        runOnUiThread(new ServerTextRunnable(this, message));
    }

    /**
     * The flag keeps repeated calls from attaching the same listener more than once.
     */
    protected void registerLayoutListener() {
        if (layoutListenerAdded) {
            return;
        }
        rootLayout = (ViewGroup) findViewById(R.id.bgMain);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutListenerAdded = true;
    }

    @Override
    public void dispatch(BaseEvent event) {
        runOnUiThread(new ServerEventRunnable(this, event));
    }

    public void loadNotifyCount() {
        new UnreadCountTask().execute(new String[0]);
    }

    /**
     * Safe to call before the first showLoading, because the view is created lazily.
     */
    public void hideLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        loadingAnimation.cancel();
    }

    public void showNoticeOnUi(String message) {
        runOnUiThread(new ShowToastRunnable(this, message));
    }

    /**
     * "input_method" is the input method service name. With no focused view there is no window
     * token, so nothing is done.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The session token and "app=2" are added as a new query, so the URL is expected to have no
     * query of its own. The close listener is bound only when the dialog is first created;
     * openWebPage and showPopupDialog share the same dialog, so whichever runs first decides the
     * close action for all of them.
     */
    public void openWebDialog(String url) {
        String fullUrl = url + "?sid=" + ((MyApp) getApplicationContext()).token + "&app=2";
        System.out.println("show webview " + fullUrl);
        if (dialogWebview == null) {
            dialogWebview = new DialogWebview(this);
            mainLayout.addView(dialogWebview, createMatchParams());
            dialogWebview.closeButton.setOnClickListener(new ServerNavClickListener(this, fullUrl));
        }
        dialogWebview.bringToFront();
        dialogWebview.showUrl(fullUrl);
    }

    /**
     * Moves the shared dialog back with resetY when it exists.
     */
    protected void pauseWebDialog() {
        if (dialogWebview != null) {
            dialogWebview.resetY();
        }
    }

    /**
     * The URL is shown as given, without the session token.
     */
    public void showPopupDialog(String url) {
        System.out.println("time show popup dollar show");
        if (dialogWebview == null) {
            dialogWebview = new DialogWebview(this);
            mainLayout.addView(dialogWebview, createMatchParams());
            dialogWebview.closeButton.setOnClickListener(new ServerBackClickListener(this));
        }
        // Halving opaque black's alpha gives 0x7F000000. This background stays on the shared
        // dialog for later uses.
        dialogWebview.webView.setBackgroundColor(withAlpha(Color.BLACK));
        dialogWebview.bringToFront();
        dialogWebview.showUrl(url);
    }

    /**
     * Moves the shared dialog with shiftUp when it exists.
     */
    protected void resumeWebDialog() {
        if (dialogWebview != null) {
            dialogWebview.shiftUp();
        }
    }

    /**
     * Adds the token and "app2=2" as a new query, and binds the refresh listener only if this call
     * creates the shared dialog.
     */
    public void openWebPage(String url) {
        String fullUrl = url + "?sid=" + ((MyApp) getApplicationContext()).token + "&app2=2";
        if (dialogWebview == null) {
            dialogWebview = new DialogWebview(this);
            mainLayout.addView(dialogWebview, createMatchParams());
            dialogWebview.closeButton.setOnClickListener(new ServerRefreshClickListener(this));
        }
        dialogWebview.bringToFront();
        dialogWebview.showUrl(fullUrl);
    }

    /**
     * Listeners are cleared and re-added so repeated calls do not stack them. The ad is
     * incentivized, with custom texts for the cancel dialog, and the user id JSON carries the app
     * user name. If no ad is ready, a notice is shown.
     */
    public void showVideoAd() {
        VunglePub vunglePub = VunglePub.getInstance();
        vunglePub.clearEventListeners();
        vunglePub.addEventListeners(videoAdListener);
        AdConfig config = new AdConfig();
        config.setIncentivized(true);
        config.setIncentivizedCancelDialogTitle("Th\u00f4ng b\u00e1o !");
        config.setIncentivizedCancelDialogBodyText("B\u1ea1n ch\u1ec9 c\u00f3 th\u1ec3 nh\u1eadn th\u01b0\u1edfng khi xem h\u1ebft video , b\u1ea1n c\u00f3 th\u1ef1c s\u1ef1 mu\u1ed1n d\u1eebng xem ?");
        config.setIncentivizedCancelDialogCloseButtonText("\u0110\u00f3ng");
        config.setIncentivizedCancelDialogKeepWatchingButtonText("Ti\u1ebfp t\u1ee5c xem");
        config.setIncentivizedUserId("{\"uid\":" + app.userName + ",\"app\":2,\"platform\":\"android\"}");
        if (vunglePub.isAdPlayable()) {
            System.out.println("________________got an ad to play");
            vunglePub.playAd(config);
        } else {
            System.out.println("________________no ad cached");
            showNoticeOnUi("Video hi\u1ec7n kh\u00f4ng c\u00f3 s\u1eb5n, b\u1ea1n vui l\u00f2ng quay l\u1ea1i sau !");
        }
    }

    /**
     * Brings the notice to the front and resets the OK button to the standard background with the
     * close listener.
     */
    public void showMessage(String message) {
        noticeView.bringToFront();
        noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new ServerNoticeCloseClickListener(this));
    }

    /**
     * Created and added on first use; later calls only make it visible again.
     */
    public void showChanSieuToc() {
        if (chanSieuTocBetView == null) {
            chanSieuTocBetView = new ChanSieuTocBetView(this);
            mainLayout.addView(chanSieuTocBetView, createMatchParams());
        }
        chanSieuTocBetView.setVisibility(View.VISIBLE);
    }

    /**
     * The view is inflated and added on first use. If it is already visible, the method returns so
     * the spinning animation is not restarted.
     */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dlg_loading, null);
            ImageView view = (ImageView) loadingView.findViewById(R.id.ic_loading);
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_loading);
            view.setAnimation(loadingAnimation);
            mainLayout.addView(loadingView, createLoadingParams());
            loadingView.setOnTouchListener(new ServerNoOpTouchListener(this));
        }
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    /**
     * MissionTask shows the loading view while it fetches the missions.
     */
    public void loadMissions() {
        new MissionTask().execute(new String[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (infoUserView != null) {
            infoUserView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        logout();
    }

    /**
     * Order matters here. Credentials are loaded before initSmartFox because sendLogin uses them.
     * noticeView is added after ScreenScaler.applyScale has run on the layout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.servers);
        mainLayout = (ViewGroup) findViewById(R.id.bgMain);
        serverChoiceView = ((LayoutInflater) getSystemService("layout_inflater"))
                .inflate(R.layout.dlg_choice_server, null);
        // Starts hidden; the server list is shown later through showServerList.
        serverChoiceView.bringToFront();
        serverChoiceView.setVisibility(View.GONE);
        mainLayout.addView(serverChoiceView, createMatchParams());
        noticeChanVuong = new NoticeMsgChanVuong(this);
        noticeChanVuong.setVisibility(View.GONE);
        noticeChanVuong.bringToFront();
        mainLayout.addView(noticeChanVuong, createMatchParams());
        // Scaling runs over the views added so far; noticeView and the later overlays are added
        // after it and are not scaled here.
        ScreenScaler.applyScale(this, mainLayout, false);
        noticeView = new NoticeView(this);
        mainLayout.addView(noticeView, createMatchParams());
        lvServers = (ListView) serverChoiceView.findViewById(R.id.lv_list_server);
        serverChoiceView.setOnTouchListener(new ServerHideTouchListener(this));
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ImageView ivNotice = (ImageView) findViewById(R.id.iv_notice);
        ivNotice.setVisibility(View.INVISIBLE);
        ImageView ivSetting = (ImageView) findViewById(R.id.iv_setting);
        ivKhoBau = (ImageView) findViewById(R.id.iv_khobau);
        ivNhiemVu = (ImageView) findViewById(R.id.iv_nhiemvu);
        ivGiftCode = (ImageView) findViewById(R.id.iv_giftcode);
        tvNotifyCount = (TextView) findViewById(R.id.txt_notify_count);
        ivNapQuan = (ImageView) findViewById(R.id.iv_napquan);
        ivRank = (ImageView) findViewById(R.id.iv_rank);
        ivNenDat = (ImageView) findViewById(R.id.iv_nendat);
        ivPhanGo = (ImageView) findViewById(R.id.iv_phango);
        ivChieuCoi = (ImageView) findViewById(R.id.iv_chieucoi);
        ivSapGu = (ImageView) findViewById(R.id.iv_sapgu);
        ivChest = (ImageView) findViewById(R.id.iv_chest);
        setRoomTouchListener(ivNenDat, 1);
        setRoomTouchListener(ivPhanGo, 3);
        setRoomTouchListener(ivSapGu, 4);
        setRoomTouchListener(ivChieuCoi, 2);
        ivJar = (ImageView) findViewById(R.id.iv_jar);
        ivJar.setOnTouchListener(new ServerJackpotTouchListener(this));
        ivGiftCode.setOnTouchListener(new ServerWebTouchListener(this));
        ivChest.setOnTouchListener(new ServerHoldTouchListener(this));
        ivKhoBau.setOnTouchListener(new KhoBauTouchListener(this));
        ivNhiemVu.setOnTouchListener(new MissionTouchListener(this));
        ivSetting.setOnTouchListener(new DefaultRoomTouchListener(this, ivSetting));
        ivNotice.setOnTouchListener(new ServerNotifyTouchListener(this, ivNotice));
        ivBack.setOnTouchListener(new ServerBackTouchListener(this, ivBack));
        tvUsername = (TextView) findViewById(R.id.tvUsername);
        tvLevel = (TextView) findViewById(R.id.tv_lvl);
        tvId = (TextView) findViewById(R.id.tv_id);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        ivAvatar.setOnTouchListener(new ServerAvatarTouchListener(this));
        ivNapQuan.setOnTouchListener(new ServerStatusTouchListener(this));
        ivRank.setOnTouchListener(new ServerRankTouchListener(this));
        // Without payment, the notice, badge, treasure, top-up and gift code views are hidden.
        paymentEnabled = getSharedPreferences("user_info_chanhd", 0).getBoolean("payment.android", false);
        if (!paymentEnabled) {
            ivNotice.setVisibility(View.GONE);
            tvNotifyCount.setVisibility(View.GONE);
            ivKhoBau.setVisibility(View.GONE);
            ivNapQuan.setVisibility(View.GONE);
            ivGiftCode.setVisibility(View.GONE);
        }
        ivNhiemVu.setVisibility(View.VISIBLE);
        UserProfile session = ((MyApp) getApplicationContext()).getUserProfile();
        if (session != null) {
            PromotionInfo account = session.promotion;
            // A promotion account with source 1 and noPass 1 has its warning icon made visible and
            // blinking.
            if (account != null && account.source == 1 && account.noPass == 1) {
                ImageView ivWarning = (ImageView) findViewById(R.id.iv_warnning);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                ivWarning.setVisibility(View.VISIBLE);
                ivWarning.startAnimation(animation);
            }
        }
        ivChanVuong = (ImageView) findViewById(R.id.iv_chanvuong);
        ivDaLoiDai = (ImageView) findViewById(R.id.iv_daloidai);
        tvChanVuong = (TextView) findViewById(R.id.txt_chanvuong);
        tvDaLoiDai = (TextView) findViewById(R.id.txt_daloidai);
        ivXepHangChanVuong = (ImageView) findViewById(R.id.iv_xephang_chanvuong);
        ivThongTinChanVuong = (ImageView) findViewById(R.id.iv_thongtin_chanvuong);
        ivXepHangDaLoiDai = (ImageView) findViewById(R.id.iv_xephang_daloidai);
        ivThongTinDaLoiDai = (ImageView) findViewById(R.id.iv_thongtin_daloidai);
        ivChanVuong2 = (ImageView) findViewById(R.id.iv_chanvuong2);
        ivChanVuong3 = (ImageView) findViewById(R.id.iv_chanvuong3);
        ivChanVuong4 = (ImageView) findViewById(R.id.iv_chanvuong4);
        ivChanVuong1 = (ImageView) findViewById(R.id.iv_chanvuong1);
        imgSwitcher = (ImageSwitcher) findViewById(R.id.imgSwitcher);
        // Tournament views start dimmed by -30 brightness. The tour handlers clear the filter on
        // the buttons that become active.
        ivDaLoiDai.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivChanVuong.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivXepHangChanVuong.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivThongTinChanVuong.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivXepHangDaLoiDai.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivThongTinDaLoiDai.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivChanVuong2.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivChanVuong3.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivChanVuong4.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivChanVuong1.setColorFilter(ColorFilters.brightnessFilter(-30));
        ivXepHangChanVuong.setOnTouchListener(new ServerTopTourChanVuongListener(this));
        ivThongTinChanVuong.setOnTouchListener(new ServerColorFilterListener(this));
        ivXepHangDaLoiDai.setOnTouchListener(new ServerTopTourDaloidaiListener(this));
        ivThongTinDaLoiDai.setOnTouchListener(new ServerFilterTouchListener(this));
        loadCredentials();
        initLobbyController();
        initSmartFox();
        loadMissions();
        loadNotifyCount();
        app = (MyApp) getApplicationContext();
        // If nothing removes the callback within 25 s, ConnectionErrorRunnable runs.
        handler.postDelayed(timeoutRunnable, 25000L);
        adjustTitleLayout();
        new CacheWarmupTask().execute(new String[0]);
        registerLayoutListener();
        instance = this;
        sid = ((MyApp) getApplicationContext()).token;
        System.out.println("sidddd" + sid);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        System.out.println("size of screen " + heightPixels + " " + widthPixels);
        System.out.println("isFirstMissionabc " + isFirstMission);
        // May start the tutorial switcher for a username not seen before on this device.
        rememberUsername();
        // Only these two exact screen sizes get fixed pixel sizes for the notice dialog; every
        // other size keeps the layout's values.
        if (heightPixels == 752 && widthPixels == 1280) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.linner_bg_thongbao);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = 650;
            layoutParams.width = 1200;
            layout.setLayoutParams(layoutParams);
            TextView tvMsg = (TextView) findViewById(R.id.tv_msg_chanvuong);
            ViewGroup.LayoutParams msgParams = tvMsg.getLayoutParams();
            msgParams.height = 200;
            msgParams.width = 700;
            tvMsg.setLayoutParams(msgParams);
            ImageView btnAgree = (ImageView) findViewById(R.id.btn_agree_chanvuong);
            ViewGroup.LayoutParams agreeParams = btnAgree.getLayoutParams();
            agreeParams.height = 100;
            agreeParams.width = 250;
            btnAgree.setLayoutParams(agreeParams);
            ImageView ivTitle = (ImageView) findViewById(R.id.txt_thongbao);
            ViewGroup.LayoutParams titleParams = ivTitle.getLayoutParams();
            titleParams.height = 180;
            titleParams.width = 250;
            ivTitle.setLayoutParams(titleParams);
            ImageView ivClose = (ImageView) findViewById(R.id.iv_close_chanvuong);
            ViewGroup.LayoutParams closeParams = ivClose.getLayoutParams();
            closeParams.height = 100;
            closeParams.width = 100;
            ivClose.setLayoutParams(closeParams);
        }
        if (heightPixels == 800 && widthPixels == 1280) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.linner_bg_thongbao);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = 650;
            layoutParams.width = 1200;
            layout.setLayoutParams(layoutParams);
            TextView tvMsg = (TextView) findViewById(R.id.tv_msg_chanvuong);
            ViewGroup.LayoutParams msgParams = tvMsg.getLayoutParams();
            msgParams.height = 200;
            msgParams.width = 700;
            tvMsg.setLayoutParams(msgParams);
            ImageView btnAgree = (ImageView) findViewById(R.id.btn_agree_chanvuong);
            ViewGroup.LayoutParams agreeParams = btnAgree.getLayoutParams();
            agreeParams.height = 100;
            agreeParams.width = 250;
            btnAgree.setLayoutParams(agreeParams);
            ImageView ivTitle = (ImageView) findViewById(R.id.txt_thongbao);
            ViewGroup.LayoutParams titleParams = ivTitle.getLayoutParams();
            titleParams.height = 180;
            titleParams.width = 250;
            ivTitle.setLayoutParams(titleParams);
            ImageView ivClose = (ImageView) findViewById(R.id.iv_close_chanvuong);
            ViewGroup.LayoutParams closeParams = ivClose.getLayoutParams();
            closeParams.height = 100;
            closeParams.width = 100;
            ivClose.setLayoutParams(closeParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smartFox != null) {
            smartFox.removeAllEventListeners();
            smartFox.disconnect();
            smartFox = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (infoUserView != null) {
            infoUserView.recycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        System.out.println("position " + x + " " + y);
        return super.onTouchEvent(event);
    }

    /**
     * Asks the server whether to show the first-top-up popup. Status 1 shows the chest icon and
     * keeps the URL, and any other status hides the icon. The popup opens when it has never been
     * shown (-1) or when more than popupInterval seconds have passed; with an interval of 600 and
     * a last showing 300 000 ms ago, it stays closed.
     */
    private class PopupAdTask extends AsyncTask<String, Void, String> {
        JSONObject json;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            this.json = GameApi.fetchFirstDollar(ServerActivity.this.getApplicationContext());
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.json == null) {
                return;
            }
            try {
                if (this.json.has("status")) {
                    int iShowPopup = this.json.getInt("status");
                    if (iShowPopup == 1) {
                        final String strUrl = this.json.getString("url");
                        final int iInterval = this.json.getInt("popupInterval");
                        ServerActivity.this.ivChest.setVisibility(View.VISIBLE);
                        ServerActivity.this.popupUrl = strUrl;
                        long timeNow = System.currentTimeMillis();
                        System.out.println("time show popup dollar : " + iInterval + ":" + MyApp.popupShownTime + ":" + timeNow);
                        // popupShownTime is static in MyApp, so the interval applies across
                        // activities, not only to this screen.
                        if (MyApp.popupShownTime == -1 || Math.abs(timeNow - MyApp.popupShownTime) > iInterval * 1000) {
                            MyApp.popupShownTime = System.currentTimeMillis();
                            ServerActivity.this.showPopupDialog(strUrl);
                            return;
                        }
                        return;
                    }
                    ServerActivity.this.ivChest.setVisibility(View.INVISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the unread notice count in the background and sets the badge on the UI thread.
     */
    private class UnreadCountTask extends AsyncTask<String, Void, String> {
        int count = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            this.count = GameApi.fetchUnreadCount(ServerActivity.this.getApplicationContext());
            return "";
        }

        /**
         * Without payment the badge stays hidden, as onCreate left it. A count of zero or less
         * clears the badge text and hides the badge.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!ServerActivity.this.paymentEnabled) {
                return;
            }
            if (this.count > 0) {
                ServerActivity.this.tvNotifyCount.setText("" + this.count);
                ServerActivity.this.tvNotifyCount.setVisibility(View.VISIBLE);
                return;
            }
            ServerActivity.this.tvNotifyCount.setText("");
            ServerActivity.this.tvNotifyCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the in-app purchase items in the background; the result is not used here.
     */
    private class CacheWarmupTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            GameApi.refreshIapItems();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * result stays -1 unless the request returns a value, and showPasswordHint ignores -1.
     */
    class PasswordHintTask extends AsyncTask<String, Void, String> {
        int result = -1;

        @Override
        protected String doInBackground(String... params) {
            this.result = GameApi.requestSmsCode(AppUtils.getDeviceId(ServerActivity.this));
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ServerActivity.this.showPasswordHint(this.result);
        }
    }

    /**
     * Loading is shown before the fetch and hidden after it. The view is created once, and the
     * balance, which may be null, goes to it together with a callback that holds this task.
     */
    class TreasureTask extends AsyncTask<String, Void, String> {
        BalanceInfo info = null;
        final ServerActivity activity = ServerActivity.this;

        private TreasureTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ServerActivity.this.showLoading();
        }

        @Override
        protected String doInBackground(String... params) {
            this.info = GameApi.loadTreasureList(ServerActivity.this.getApplicationContext());
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ServerActivity.this.hideLoading();
            if (ServerActivity.this.treasureView == null) {
                ServerActivity.this.treasureView = new TreasureView(ServerActivity.this);
                ServerActivity.this.mainLayout.addView(ServerActivity.this.treasureView, ServerActivity.this.createMatchParams());
            }
            ServerActivity.this.treasureView.showWithBalance(this.info, new ServerCountCallback(this));
        }
    }

    public interface SelectionListener {
        void onSelected(String name, int value);
    }

    public interface ValueListener {
        void onValue(String name, int value);
    }

    public interface RequestListener {
        void onStart();

        void onResult(JackpotInfo result);

        void onError(String message);

        void onSuccess(String first, String second);
    }

    public interface CompleteListener {
        void onStart();

        void onComplete(String first, String second);
    }

    /**
     * Loading is shown during the fetch. The mission icon stays visible, and only the first result
     * in the process opens the mission view.
     */
    private class MissionTask extends AsyncTask<String, Void, String> {
        List<MissionItem> missions = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ServerActivity.this.showLoading();
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("mission", "get list mission");
            this.missions = GameApi.loadMissionList(ServerActivity.this.getApplicationContext());
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ServerActivity.this.hideLoading();
            if (this.missions != null) {
                ServerActivity.this.ivNhiemVu.setVisibility(View.VISIBLE);
            }
            if (!ServerActivity.isFirstMission) {
                ServerActivity.this.showMissions(this.missions);
            }
            ServerActivity.isFirstMission = true;
        }
    }
}
