/*
 * Runs ServerActivity, the hub reached after login, and the tour, ranking and info screens it
 * opens, against an in-process game server that records each request and replies only when a test
 * asks. setUp gives the app a profile with seven zones, a session id and saved credentials,
 * installs Server as SmartFox.server, launches the hub, and replies with the user info command
 * "96" once the hub has logged in to REFRESH. Tests then drive screens by taps and by replies
 * whose payloads are built with TestServer's d, s and b, and read results from views, preferences
 * and the next started activity. settle waits for queued web tasks and idleUntil for work done off
 * the main looper; tearDown settles and clears SmartFox.server.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.s;
import static app.game.socket.TestServer.d;
import static app.game.socket.TestServer.b;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.game.core.model.LoginInfo;
import app.game.socket.SessionManager;
import com.app.game.model.PromotionInfo;
import com.mitabex.chanca.R;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import game.client.data.model.UserProfile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;
import webapi.WebApiServer;

/** The hub after login, with the SmartFox stand-in as the game server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ServerActivityTest {

    /** Keeps each request as text and answers through the client it came from. */
    static class Server implements SmartFox.Server {
        /**
         * Requests in arrival order, a login as "login <user> <zone>" and an extension request as
         * its command; tests wait on this list and clear it to watch for new sends.
         */
        final List<String> sent = new ArrayList<>();
        /**
         * The client behind the latest request; reply answers through it, so a reply reaches
         * whichever screen's connection sent last, and calling reply before any request fails on
         * null.
         */
        SmartFox client;
        /** A zone whose logins are refused. */
        String refused;

        /**
         * Only a login to the refused zone is answered here, with loginError; everything else is
         * just recorded and answered by reply.
         */
        @Override
        public void onRequest(SmartFox c, IRequest r) {
            client = c;
            if (r instanceof LoginRequest) {
                sent.add("login " + ((LoginRequest) r).getUserName() + " " + ((LoginRequest) r).getZoneName());
                if (((LoginRequest) r).getZoneName().equals(refused)) {
                    Map<String, Object> args = new HashMap<>();
                    args.put("errorMessage", "Sai mật khẩu");
                    c.dispatchEvent(new BaseEvent("loginError", args));
                }
            } else if (r instanceof ExtensionRequest) {
                sent.add(((ExtensionRequest) r).getCmd());
            }
        }

        /**
         * Wraps the payload as the byte array "d" of an SFSObject and dispatches it as an
         * extensionResponse for cmd, then idles the main looper so the handlers posted to the UI
         * thread have run when reply returns.
         */
        void reply(String cmd, byte[] d) {
            ISFSObject params = new SFSObject();
            params.putByteArray("d", d);
            Map<String, Object> args = new HashMap<>();
            args.put("cmd", cmd);
            args.put("params", params);
            client.dispatchEvent(new BaseEvent("extensionResponse", args));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Rule
    public TemporaryFolder web = new TemporaryFolder();
    Server server;
    ServerActivity hub;
    MyApp app;

    @Before
    public void setUp() throws Exception {
        // Seven zones in the order the hub lists them; NenDat2 alone has a nonzero last argument
        // (20000), which is above the 15000 balance the "96" reply below gives the user.
        List<LoginInfo> zones = new ArrayList<>(Arrays.asList(new LoginInfo(843, "game.example", "REFRESH", 0),
                new LoginInfo(843, "game.example", "NenDat1", 0), new LoginInfo(843, "game.example", "NenDat2", 20000),
                new LoginInfo(843, "game.example", "BiTamChieuCoi", 0), new LoginInfo(843, "game.example", "CaNhan", 0),
                new LoginInfo(843, "game.example", "AutoTour", 0), new LoginInfo(843, "game.example", "NenDat6", 0)));
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.setUserProfile(new UserProfile(1, 0, "s", zones));
        // sid1 is the session the tour and ranking screens log in with, as the waits on "login
        // sid1 ..." show.
        app.token = "sid1";
        // The saved username an is what the hub's own game login uses, hence the wait on "login an
        // REFRESH".
        app.getSharedPreferences("user_info_chanhd", 0).edit().putBoolean("payment.android", true)
                .putString("username", "an").putString("password", "pw").commit();
        WebApiServer.start(web.getRoot());
        // Drops any session an earlier test left, so the hub makes a new connection that this
        // test's Server receives.
        SessionManager.getInstance().quit();
        server = new Server();
        // Installed before the hub is built, so its first connection reaches this server.
        SmartFox.server = server;
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // The login happens off the main looper; reply needs the client it records, so the wait
        // must come first.
        idleUntil(() -> server.sent.contains("login an REFRESH"));
        // user info "96": id, money, two ints, level, int, tcoin, type, two texts
        server.reply("96", d(77, 15000.0, 0, 0, (short) 3, 0, 2.0, (short) 1, "", ""));
        settle();
    }

    @After
    public void tearDown() throws Exception {
        // Lets web tasks this test started finish here rather than during the next test.
        settle();
        SmartFox.server = null;
    }

    /** Lets the web tasks started so far (AsyncTask's serial queue) finish and their results land. */
    static void settle() throws Exception {
        java.util.concurrent.FutureTask<Void> mark = new java.util.concurrent.FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the marker completes
        // only after every task queued before it.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(mark);
        // Throws TimeoutException if the queue has not drained within five seconds.
        mark.get(5, java.util.concurrent.TimeUnit.SECONDS);
        // Then runs the results those tasks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 5 ms for up to five seconds, idling the main looper each round, for conditions
     * met by work off the main looper such as a screen's game login.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Fails with "timed out" once the deadline passes without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(5);
        }
    }

    /**
     * A down and an up at (1, 1), then one idle of the main looper; unlike LoginActivityTest's
     * touch it neither checks visibility nor waits for web tasks.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    private SharedPreferences prefs() {
        return hub.getSharedPreferences("user_info_chanhd", 0);
    }

    @Test
    public void connectsAndShowsTheUserInfo() {
        assertEquals("ID: 77", text(R.id.tv_id));
        // The 77 and 15000.0 from setUp's "96" reply; money is shown with a dot between thousands
        // and also saved as a float.
        assertEquals("15.000", text(R.id.tvMoney));
        assertEquals(15000f, prefs().getFloat("money", 0), 0);
    }

    @Test
    public void pickingARoomEntersItsLobby() {
        tap(hub.findViewById(R.id.iv_nendat));
        ListView list = hub.findViewById(R.id.lv_list_server);
        assertEquals(7, list.getAdapter().getCount());
        // Position 1 is NenDat1: picking it saves that name under server, starts LobbyActivity and
        // finishes the hub.
        list.performItemClick(null, 1, 1);
        assertEquals("NenDat1", prefs().getString("server", ""));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LobbyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void roomNamesComeFromModeAndIndex() {
        // Each call that enters a zone overwrites server with its name, so each check sees only
        // the latest call.
        ServerActivity.requestEnterServer(hub, 2, 0);
        assertEquals("BiTamChieuCoi", prefs().getString("server", ""));
        ServerActivity.requestEnterServer(hub, 5, 3);
        assertEquals("CaNhan", prefs().getString("server", ""));
        ServerActivity.requestEnterServer(hub, 6, 1);
        assertEquals("AutoTour", prefs().getString("server", ""));
    }

    @Test
    public void tooLittleMoneyAsksForATopUp() {
        // Entering (1, 2) saves nothing and shows the notice instead; its OK opens BankActivity,
        // and so does the iv_napquan button.
        ServerActivity.requestEnterServer(hub, 1, 2);
        assertEquals("", prefs().getString("server", ""));
        assertEquals(View.VISIBLE, hub.noticeView.getVisibility());
        hub.noticeView.getBtnOk().performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BankActivity.class.getName(), next.getComponent().getClassName());
        tap(hub.findViewById(R.id.iv_napquan));
        // getNextStartedActivity removes the intent it returns, so this read sees only the
        // button's start.
        assertEquals(BankActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A đả lôi đài block whose registration and round windows are given in seconds from now. */
    private void tour(long regFrom, long regTo, long round1, long round3End) {
        // Whole seconds since the epoch, the unit the block's times are given in.
        long now = System.currentTimeMillis() / 1000;
        byte[] block = d((byte) 8, 1, 2, 3, 4, 5, 6, (byte) 1, (double) (now + regFrom), (double) (now + regTo),
                (double) (now + round1), 0.0, 0.0, 0.0, 0.0, (double) (now + round3End), false, true);
        // A "-1" reply holds the notices, a length-prefixed Chắn Vương block and a length-prefixed
        // đả lôi đài block; here no notices and a zero length leave the Chắn Vương part empty.
        server.reply("-1", d(s(), (short) 0, (short) block.length, block));
    }

    @Test
    public void tourWindowsDecideWhetherTheButtonEnters() {
        View button = hub.findViewById(R.id.iv_daloidai);
        // Registration opens in an hour, so tapping enters nothing.
        tour(3600, 7200, 10000, 20000);
        button.performClick();
        assertEquals("", prefs().getString("server", ""));
        // Inside registration, from a minute ago to a minute ahead, the button enters AutoTour.
        tour(-60, 60, 10000, 20000);
        button.performClick();
        assertEquals("AutoTour", prefs().getString("server", ""));
        prefs().edit().putString("server", "").commit();
        // the play window opens five minutes before round one
        tour(-7200, -3600, 200, 3600);
        // Registration closed an hour ago, but round one is 200 s away, within the 300 s window,
        // so the button still enters.
        button.performClick();
        assertEquals("AutoTour", prefs().getString("server", ""));
    }

    @Test
    public void serverAlertsFollowTheirCode() {
        // Each call's effect is checked only after the main looper has run what it posted: 38 sets
        // suppressNotice, and 37's notice enters AutoTour from its OK button.
        hub.onNotice(38, "kicked");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.suppressNotice);
        hub.onNotice(37, "tour starts");
        shadowOf(Looper.getMainLooper()).idle();
        hub.noticeView.getBtnOk().performClick();
        assertEquals("AutoTour", prefs().getString("server", ""));
    }

    @Test
    public void backLogsOut() {
        tap(hub.findViewById(R.id.iv_back));
        Intent next = shadowOf(hub).getNextStartedActivity();
        // Back logs the user out and returns to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private void serve(String file, String body) throws IOException {
        // Writes the body the web server returns for the request named by file, overwriting any
        // earlier one.
        Files.write(new File(web.getRoot(), file).toPath(), body.getBytes("UTF-8"));
    }

    private Intent next() {
        // Consumes the hub's next started intent, so two calls return two different starts.
        return shadowOf(hub).getNextStartedActivity();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A "-1" with one notice and a Chắn Vương block (fee 500, bet 1000, play type 2, registration from now). */
    private void chanVuongTour() {
        // Integer division drops the fraction before widening, so the block gets whole seconds as
        // doubles.
        double now = System.currentTimeMillis() / 1000;
        byte[] block = d(1, "Cup", (byte) 0, now, now + 86400, 5000.0, 1000, 30, 2, 0, 4, 0, (byte) 9, 0.0, true,
                now, now + 3600, 100, 0, 500, 0, true);
        // One notice with title "Tin" and the Chắn Vương block, with a zero length for the đả lôi
        // đài part.
        server.reply("-1", d(s(s("Tin", "Noi dung", "")), (short) block.length, block, (short) 0));
    }

    @Test
    public void chanVuongTourShowsNoticesRegistersAndEnters() {
        chanVuongTour();
        // The one notice in the reply shows as a count of 1.
        assertEquals("1", text(R.id.txt_notify_count));
        hub.findViewById(R.id.iv_chanvuong).performClick();
        // Tapping iv_chanvuong shows the registration notice led by the 500 fee; its OK registers,
        // saves CaNhan and starts LobbyActivity.
        assertTrue(text(R.id.tv_msg_chanvuong).startsWith("Phí đăng kí là 500 quan."));
        hub.noticeChanVuong.getBtnOk().performClick();
        assertEquals("CaNhan", prefs().getString("server", ""));
        assertEquals(LobbyActivity.class.getName(), next().getComponent().getClassName());
        prefs().edit().putString("server", "").commit();
        // round 1, not yet qualified: button 1 enters the tour
        server.reply("125", d((short) 1, false));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_chanvuong1).getVisibility());
        hub.findViewById(R.id.iv_chanvuong1).performClick();
        assertEquals("CaNhan", prefs().getString("server", ""));
    }

    @Test
    public void tourInfoScreensShowTheTourDetails() {
        chanVuongTour();
        tour(-60, 60, 10000, 20000);
        tap(hub.findViewById(R.id.iv_thongtin_chanvuong));
        // The info screen is built from the intent the hub started and logs in with sid1 to
        // REFRESH on its own connection.
        InfomationActivity info = Robolectric.buildActivity(InfomationActivity.class, next()).setup().get();
        idleUntil(() -> server.sent.contains("login sid1 REFRESH"));
        // The bet of 1000 shows as "1.000 quan" and the fee of 500 as "500 quan".
        assertEquals(Arrays.asList("Cup", "1.000 quan", "Nâng cao ù 4-11", "500 quan"), Arrays.asList(text(info, R.id.txt_tengiaidau),
                text(info, R.id.txt_tiencuocmoivan), text(info, R.id.txt_kieuchoi), text(info, R.id.txt_moneyregister)));
        tap(info.findViewById(R.id.iv_back_infor));
        assertEquals(ServerActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        tap(hub.findViewById(R.id.iv_thongtin_daloidai));
        // Its details come from the block that tour sent earlier in this test.
        InfomationDaloidaiActivity dld = Robolectric.buildActivity(InfomationDaloidaiActivity.class, next()).setup().get();
        assertEquals(Arrays.asList("8 người", "4 quan", "Nâng cao ù tự do"), Arrays.asList(text(dld, R.id.txt_songuoichoinhieunhatdaloidai),
                text(dld, R.id.txt_soquandatcocdaloidai), text(dld, R.id.txt_kieuchoidaloidai)));
    }

    @Test
    public void tourRankingsListTheirTables() {
        // Two tables keyed "g2b5" and "g1b3", each with one entry.
        byte[] ranking = d(s("g2b5", b(7, "bo", 12345.0)), s("g1b3", b(8, "an", 2001.0)));
        tap(hub.findViewById(R.id.iv_xephang_chanvuong));
        TopTourChanVuongActivity cv = Robolectric.buildActivity(TopTourChanVuongActivity.class, next()).setup().get();
        idleUntil(() -> server.sent.contains("login sid1 CaNhan"));
        server.reply("1", ranking);
        ListView list = cv.findViewById(R.id.lv_list_toptourchangvuong);
        // Four rows: a header and an entry for each table.
        assertEquals(4, list.getAdapter().getCount());
        // tables sorted by number; points are the thousands, games the rest
        assertEquals(Arrays.asList("\nPhòng 1, Bàn 3", "2 ", "1"), row(list, 0, 1));
        tap(cv.findViewById(R.id.iv_back_chanvuong));
        assertEquals(ServerActivity.class.getName(), shadowOf(cv).getNextStartedActivity().getComponent().getClassName());

        // A new hub to open the đả lôi đài ranking from; next() reads its started intent.
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        tap(hub.findViewById(R.id.iv_xephang_daloidai));
        TopTourDaloidaiActivity dld = Robolectric.buildActivity(TopTourDaloidaiActivity.class, next()).setup().get();
        idleUntil(() -> server.sent.contains("login sid1 AutoTour"));
        server.reply("1", ranking);
        // The same rows, but the points here carry no trailing space.
        assertEquals(Arrays.asList("\nPhòng 1, Bàn 3", "2", "1"), row(dld.findViewById(R.id.lv_list_toptourdaloidai), 0, 1));
    }

    /** Leaving a tour screen by the system's back closes its own connection, which then hears nothing. */
    @Test
    public void tourScreensCloseTheirOwnConnectionWhenLeft() {
        chanVuongTour();
        tap(hub.findViewById(R.id.iv_thongtin_chanvuong));
        ActivityController<InfomationActivity> info = Robolectric.buildActivity(InfomationActivity.class, next()).setup();
        idleUntil(() -> server.sent.contains("login sid1 REFRESH"));
        // The info screen's own client, captured before the screen is destroyed.
        SmartFox client = server.client;
        // Going through pause, stop and destroy must disconnect that client.
        info.pause().stop().destroy();
        assertTrue(!client.isConnected());
        int[] lists = {R.id.lv_list_toptourchangvuong, R.id.lv_list_toptourdaloidai};
        List<Class<? extends android.app.Activity>> screens = Arrays.asList(TopTourChanVuongActivity.class, TopTourDaloidaiActivity.class);
        for (int i = 0; i < 2; i++) {
            server.sent.clear();
            // Started directly with the sid_user and port_config extras rather than from the hub.
            ActivityController<? extends android.app.Activity> tour = Robolectric.buildActivity(screens.get(i),
                    new Intent(app, screens.get(i)).putExtra("sid_user", "sid1").putExtra("port_config", "843")).setup();
            // Any first request shows that the screen's client is connected and has sent.
            idleUntil(() -> !server.sent.isEmpty());
            client = server.client;
            tour.pause().stop().destroy();
            assertTrue(!client.isConnected());
            // A ranking reply through the closed client must leave the list without an adapter.
            server.reply("1", d(s("g2b5", b(7, "bo", 12345.0))));
            assertTrue(((ListView) tour.get().findViewById(lists[i])).getAdapter() == null);
        }
    }

    /** The name of row a, then the points and games of row b. */
    private static List<String> row(ListView list, int a, int b) {
        // Every adapter item is a RankingItem, header rows included.
        app.game.core.model.RankingItem head = (app.game.core.model.RankingItem) list.getAdapter().getItem(a);
        app.game.core.model.RankingItem item = (app.game.core.model.RankingItem) list.getAdapter().getItem(b);
        return Arrays.asList(head.getName(), item.getPoints(), item.getGames());
    }

    @Test
    public void rankingWithoutItsZoneSaysSoInsteadOfSpinning() {
        // A profile with no zones, so RankActivity finds no zone to connect to.
        app.setUserProfile(new UserProfile(1, 0, "s", new ArrayList<LoginInfo>()));
        Robolectric.buildActivity(RankActivity.class).setup();
        // No progress dialog may still be showing: the error alert replaces the spinner.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertTrue(!(shown instanceof android.app.ProgressDialog) || !shown.isShowing());
        android.app.AlertDialog error = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The expected text uses escaped combining marks so it matches the app's string character
        // for character.
        assertEquals("Load config bi\u0323 l\u00f4\u0303i...", shadowOf(error).getMessage().toString());
    }

    /** The "93" profile: level, money, ints, money2, id, name, ... */
    private void profile(double money) {
        // Only money varies between calls; the hub shows it as the balance, so 99999.0 becomes
        // "99.999".
        server.reply("93", d((short) 2, money, 3, 4, 5, 6.5, 77, "an", 8, (short) 9, "n", "d", (byte) 1));
    }

    @Test
    public void rankingShowsBothTabs() {
        tap(hub.findViewById(R.id.iv_rank));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next()).setup().get();
        // RankActivity logs in as an to NenDat6.
        idleUntil(() -> server.sent.contains("login an NenDat6"));
        server.reply("95", d((short) 3, 10.5, 0, 0, 0, 2500.0, 1));
        // After the "95" reply the screen asks for the rankings with "44".
        assertEquals("44", server.sent.get(server.sent.size() - 1));
        // The "45" reply holds two lists, of one and two entries; the first tab shows the first
        // list.
        server.reply("45", d(s(b("an", 100.0, 3, 9)), s(b("bo", 200.0, 4, 8), b("cu", 50.0, 4, 7))));
        assertEquals(1, rank.listTop.getAdapter().getCount());
        // A down event alone switches the tab, so btnTreasure acts on ACTION_DOWN.
        rank.btnTreasure.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rank.listTop.getAdapter().getCount());
        rank.onBackPressed();
        assertEquals(ServerActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileDialogOpensFromSettingAndGiftCodeRefreshesTheBalance() {
        tap(hub.findViewById(R.id.iv_setting));
        // The setting button logs in to NenDat6 and then asks for the profile with "92".
        idleUntil(() -> server.sent.contains("92"));
        profile(1500.0);
        assertEquals(View.VISIBLE, hub.infoUserView.getVisibility());
        assertEquals("an", text(hub.infoUserView, R.id.tvUsername));
        // one's own profile offers no friend button
        for (View friend : Arrays.asList(hub.infoUserView.acceptButton, hub.infoUserView.makeFriendButton,
                hub.infoUserView.deleteButton, hub.infoUserView.waitingButton))
            assertEquals(View.GONE, friend.getVisibility());
        hub.infoUserView.ketSatButton.performClick();
        // The safebox page is opened with the session sid1 and app=2 in its query.
        assertEquals("https://wallet.example/safebox/intro?sid=sid1&app=2", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());
        hub.infoUserView.cancelButton.performClick();
        assertEquals(View.GONE, hub.infoUserView.getVisibility());

        tap(hub.findViewById(R.id.iv_giftcode));
        assertEquals("https://giftcode.example/vipcode/webview?sid=sid1&app=2", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());
        server.sent.clear();
        hub.dialogWebview.closeButton.performClick();
        // Closing the gift-code page sends exactly one "92", refreshing the profile and with it
        // the balance.
        assertEquals(Arrays.asList("92"), server.sent);
        profile(99999.0);
        assertEquals("99.999", text(R.id.tvMoney));
        hub.infoUserView.logoutFbButton.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aRefusedGameLoginShowsItsErrorAndGoesNoFurther() {
        // Logins to NenDat6 are answered at once with loginError by Server.
        server.refused = "NenDat6";
        tap(hub.findViewById(R.id.iv_setting));
        idleUntil(() -> server.sent.contains("login an NenDat6"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sai mật khẩu", text(hub.noticeView, R.id.tv_msg));
        // No profile request may follow a refused login; the list is printed on failure.
        assertTrue(server.sent.toString(), !server.sent.contains("92"));
    }

    private static String text(View v, int id) {
        // The overload for views such as noticeView that are not the hub itself.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceAccountWithoutPasswordIsOfferedTheSms() throws IOException {
        // A device account (source 1) with noPass 1 gets the warning icon and, once the profile
        // loads, a notice carrying the sms_code 1234 from the gencode reply.
        PromotionInfo account = new PromotionInfo(1, "", "5", "dev", "t");
        account.source = 1;
        account.noPass = 1;
        app.getUserProfile().promotion = account;
        serve("deviceid_gencode", "{\"code\":\"1\",\"data\":{\"sms_code\":1234}}");
        // Rebuilt so the new hub reads this promotion when it is created.
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_warnning).getVisibility());
        tap(hub.findViewById(R.id.iv_setting));
        idleUntil(() -> server.sent.contains("92"));
        profile(1500.0);
        // The gencode request is a web task, so the test polls until the notice holds the code.
        idleUntil(() -> text(hub.noticeView, R.id.tv_msg).contains("LLMK 1234"));
        hub.noticeView.getBtnOk().performClick();
        // OK starts an intent whose sms_body is that text.
        assertEquals("LLMK 1234", next().getStringExtra("sms_body"));
    }

    @Test
    public void aVideoMissionSaysNoAdIsPlayable() throws IOException {
        serve("v2_box_mission_list", "{\"status\":\"1\",\"message\":\"\",\"data\":[{\"bid\":\"b1\",\"name\":\"Video\",\"value\":\"5\","
                + "\"desc\":\"d\",\"cost\":\"10\",\"status\":0,\"accum\":0,\"unit\":\"ads\",\"link\":\"\"}]}");
        tap(hub.findViewById(R.id.iv_nhiemvu));
        // missionView exists only once the tap's mission list has loaded.
        idleUntil(() -> hub.missionView != null);
        ListView missions = hub.missionView.listView;
        // Builds row 0 from the adapter to reach its gift button; for a mission with unit "ads"
        // tapping it gives the no-video toast.
        missions.getAdapter().getView(0, null, missions).findViewById(R.id.btn_give_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Video hiện không có sẵn"));
    }

    @Test
    public void jackpotAndFirstDollarOpenTheirPages() throws IOException {
        tap(hub.findViewById(R.id.iv_jar));
        assertEquals("http://coin.gameportal.example/jackpot", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());
        serve("v1_offer_firstdollar", "{\"status\":1,\"url\":\"http://x.example/offer\",\"popupInterval\":60}");
        // -1 lets the first-dollar popup show on the next user info.
        MyApp.popupShownTime = -1;
        // A repeat "96" makes the hub ask /v1/offer/firstdollar; the offer's url is loaded and the
        // chest icon appears.
        server.reply("96", d(77, 15000.0, 0, 0, (short) 3, 0, 2.0, (short) 1, "", ""));
        idleUntil(() -> "http://x.example/offer".equals(shadowOf(hub.dialogWebview.webView).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, hub.ivChest.getVisibility());
        tap(hub.findViewById(R.id.iv_jar));
        // After the jackpot page replaces it, the chest reopens the offer.
        tap(hub.ivChest);
        assertEquals("http://x.example/offer", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());
    }

    @Test
    public void firstUseTutorialStepsThroughItsImages() {
        android.widget.ImageSwitcher tutorial = hub.imgSwitcher;
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        // Ten touch points, one per step; each moves the switcher to the next image of
        // chanStepImages, starting at index 1.
        int[][] taps = {{800, 500}, {500, 500}, {600, 300}, {500, 200}, {200, 700}, {200, 700}, {1100, 700}, {1000, 600},
                {200, 700}, {300, 700}};
        for (int i = 0; i < taps.length; i++) {
            tutorial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, taps[i][0], taps[i][1], 0));
            // the switcher's stand-in keeps the image just set on its second view
            android.widget.ImageView shown = (android.widget.ImageView) tutorial.getChildAt(1);
            assertEquals(hub.chanStepImages[i + 1].intValue(), shadowOf(shown.getDrawable()).getCreatedFromResId());
        }
        // One more touch at (500, 200) ends the tutorial and hides it.
        tutorial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 200, 0));
        assertEquals(View.GONE, tutorial.getVisibility());
        // the same user is not shown it again
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        assertTrue(hub.imgSwitcher.getVisibility() != View.VISIBLE);
    }
}
