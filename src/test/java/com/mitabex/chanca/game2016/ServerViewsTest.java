/*
 * Drives the hub activity under Robolectric, with ViewsServer answering the game socket and
 * WebApiServer answering HTTP from files in a temporary folder. Before every test, enterHub writes
 * the mission list, stores a profile and a saved login, plugs ViewsServer into SmartFox, builds
 * the activity, waits for the login request and answers it. Tests write any further response file
 * before the click that fetches it. They drive views by click or touch, then use idle to wait
 * until the result, delivered through the main looper, shows.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;

import static com.mitabex.chanca.game2016.LobbyViewsTest.idle;
import static com.mitabex.chanca.game2016.LobbyViewsTest.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.game.core.model.LoginInfo;
import com.mitabex.chanca.R;
import game.client.data.model.UserProfile;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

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

import sfs2x.client.SmartFox;
import webapi.WebApiServer;

/** The hub's dialogs as the hub opens them, with the SmartFox and web API stand-ins as the servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ServerViewsTest {
    /**
     * A new folder for each test, so responses never carry over; the claim test writes
     * v1_box_mission and then reads a post to /v1/box/mission, so file names follow request paths.
     */
    @Rule
    public TemporaryFolder web = new TemporaryFolder();
    /**
     * A new test object, and so a new server with an empty sent list, is built for each test.
     */
    ViewsServer server = new ViewsServer();
    ServerActivity hub;

    /**
     * Overwrites any earlier body for the same file, so a test can change an answer between steps;
     * UTF-8 keeps the Vietnamese text intact.
     */
    private void serve(String file, String body) throws Exception {
        Files.write(new File(web.getRoot(), file).toPath(), body.getBytes("UTF-8"));
    }

    @Before
    public void enterHub() throws Exception {
        // Must start before the activity is built, because the hub fetches missions as it opens;
        // the first test waits for them without tapping anything.
        WebApiServer.start(web.getRoot());
        // Two missions: b1 has accum 5 and cost 5, so its row reads 5/5; b2 has unit infotype and
        // a link, so the first test opens it as a page instead of claiming it.
        serve("v2_box_mission_list", "{\"status\":\"1\",\"message\":\"\",\"data\":["
                + "{\"bid\":\"b1\",\"name\":\"Nạp tcoin\",\"value\":\"1000\",\"desc\":\"\",\"cost\":\"5\",\"status\":1,\"accum\":5,\"unit\":\"tcoin\",\"link\":\"\"},"
                + "{\"bid\":\"b2\",\"name\":\"Tin\",\"value\":\"500\",\"desc\":\"\",\"cost\":\"1\",\"status\":0,\"accum\":0,\"unit\":\"infotype\",\"link\":\"http://news.example/a\"}]}");
        ((MyApp) RuntimeEnvironment.getApplication()).setUserProfile(new UserProfile(1, 0, "s",
                Arrays.asList(new LoginInfo(843, "game.example", "REFRESH", 0))));
        // commit writes synchronously, so the stored username is in place before setup; it shows
        // up as "an" in the awaited login line.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putString("username", "an").putString("password", "pw").putBoolean("payment.android", true).commit();
        // A static field, so it is set on every entry instead of relying on whatever an earlier
        // test left.
        ServerActivity.isFirstMission = false;
        // A static hook: the client hands each request to this server's onRequest, which also
        // records the client that replies go back through.
        SmartFox.server = server;
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // reply needs server.client, which is set only once the first request arrives, so the test
        // waits for the login before answering.
        idle(() -> server.client != null && server.sent.contains("login an REFRESH"));
        // reply idles the main looper, so the hub has handled this answer before any test body
        // runs.
        server.reply("96", 77, 15000.0, 0, 0, (short) 3, 0, 2.0, (short) 1, "", "");
    }

    @After
    public void tearDown() {
        // Cleared so that a client from a later test can't reach this test's server.
        SmartFox.server = null;
    }

    /**
     * A full down and up pair at (1,1), for views that react to touch and not to performClick;
     * idling afterwards runs the work the tap posted.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message line of the hub's notice popup, where claim and chest results are shown.
     */
    private String notice() {
        return ((TextView) hub.noticeView.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void missionsShowAtStartAndClaim() throws Exception {
        idle(() -> hub.missionView != null && hub.missionView.getVisibility() == View.VISIBLE);
        ListView list = hub.missionView.findViewById(R.id.lv_list);
        // One row per entry in the two-item list served at entry.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Đã thực hiện: 5/5", ((TextView) row.findViewById(R.id.tv_dathuchien)).getText().toString());
        // Written before the click, so the claim request finds its answer.
        serve("v1_box_mission", "{\"status\":\"1\",\"message\":\"Nhận 1000 quan\",\"data\":{\"amount\":\"1000\"}}");
        row.findViewById(R.id.btn_give_gift).performClick();
        idle(() -> "Nhận 1000 quan".equals(notice()));
        // Confirms the claim sent the row's bid; posted reads what the web server received on that
        // path.
        assertEquals("b1", posted("/v1/box/mission").param("bid"));
        // The served list gave b1 status 1; after a successful claim the hub sets it to 2.
        assertEquals(2, ((app.game.core.model.MissionItem) list.getAdapter().getItem(0)).getStatus());

        // an info mission opens its page
        ((MyApp) hub.getApplication()).token = "tk";
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_give_gift).performClick();
        assertEquals(View.GONE, hub.missionView.getVisibility());
        assertEquals("http://news.example/a?sid=tk&app=2", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());

        // the mission button loads them again
        tap(hub.findViewById(R.id.iv_nhiemvu));
        idle(() -> hub.missionView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void treasureChestsOpenOneAndShowTheRest() throws Exception {
        // dialNum 2 is shown as the turn count; the open answer's numDial 1 later becomes the new
        // count.
        serve("v1_box_treasure_list", "{\"status\":\"1\",\"message\":\"\",\"data\":{\"dialNum\":2,\"treasures\":[]}}");
        serve("v1_box_treasure", "{\"status\":\"1\",\"message\":\"Trúng 100k\",\"data\":{\"numDial\":1,\"amount\":\"100000\",\"boxId\":\"10002\"}}");
        tap(hub.findViewById(R.id.iv_khobau));
        idle(() -> hub.findViewById(R.id.iv_batdau) != null && hub.findViewById(R.id.iv_batdau).isShown());
        assertEquals("2", ((TextView) hub.findViewById(R.id.tv_amount)).getText().toString());
        hub.findViewById(R.id.iv_batdau).performClick();
        // Runs delayed main-looper work that falls due within four seconds before a chest is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        hub.findViewById(R.id.iv_chest3).performClick();
        idle(() -> "Trúng 100k".equals(notice()));
        assertEquals("1", ((TextView) hub.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_star_3).getVisibility());
        // With one turn left, the chest state is cleared after this wait and the start button
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // the turn left brings the start button back
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_batdau).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.iv_star_3).getVisibility());
    }

    @Test
    public void noticeBoardAndGiftCodePage() {
        // the first server info of the day opens the notice board: per notice its title, text and a link
        byte[] n1 = d("Khuyến mãi", "Nạp 1 được 2", "");
        byte[] n2 = d("Bảo trì", "Tối nay", "");
        byte[] notices = d((short) n1.length, n1, (short) n2.length, n2);
        server.reply("-1", (short) notices.length, notices, (short) 0, (short) 0);
        ListView titles = hub.findViewById(R.id.lv_list_title);
        View board = titles;
        while (!(board instanceof com.mitabex.chanca.game2016.cusviews.NoticeBoardView)) board = (View) board.getParent();
        assertTrue(titles.isShown());
        assertEquals(2, titles.getAdapter().getCount());
        // Position 1 picks the second notice, so its title and text fill the detail.
        titles.performItemClick(null, 1, 1);
        assertEquals("Tối nay", ((TextView) board.findViewById(R.id.txt_notice)).getText().toString());
        assertEquals("Bảo trì", ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
        View close = board.findViewById(R.id.btn_close);
        // The first close leaves the detail and goes back to the title list; the second close
        // hides the whole board.
        close.performClick();
        assertTrue(titles.isShown());
        close.performClick();
        assertTrue(!titles.isShown() && !board.isShown());

        ((MyApp) hub.getApplication()).token = "tk";
        // Like the mission link, the gift code page gets the token as sid with app=2.
        tap(hub.findViewById(R.id.iv_giftcode));
        assertEquals("https://giftcode.example/vipcode/webview?sid=tk&app=2", shadowOf(hub.dialogWebview.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, hub.dialogWebview.getVisibility());
    }

    @Test
    public void aClaimedMissionsRowClaimsNoMore() throws Exception {
        idle(() -> hub.missionView != null && hub.missionView.getVisibility() == View.VISIBLE);
        ListView list = hub.missionView.findViewById(R.id.lv_list);
        serve("v1_box_mission", "{\"status\":\"1\",\"message\":\"Nhận 1000 quan\",\"data\":{\"amount\":\"1000\"}}");
        // getChildAt uses the row already laid out, not a fresh getView, so the assertion below
        // sees that same row bound again.
        list.getChildAt(0).findViewById(R.id.btn_give_gift).performClick();
        idle(() -> "Nhận 1000 quan".equals(notice()));
        // the row on screen, bound again for the claimed mission, keeps no claim to tap
        assertFalse(list.getChildAt(0).findViewById(R.id.btn_give_gift).hasOnClickListeners());
    }

    @Test
    public void listDialogsRelease() {
        // Each dialog is built fresh and released; the test passes as long as no release throws.
        new com.mitabex.chanca.game2016.cusviews.MissionView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.ListIAPView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.ListLixiView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.NoticeBoardView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.ChanSieuTocBetView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.XepHangView(hub).release();
        new com.mitabex.chanca.game2016.cusviews.XepHangDaLoiDaiView(hub).release();
    }

    @Test
    public void lixiClaimReportsTheGiftAndBackOnlyCloses() {
        com.mitabex.chanca.game2016.cusviews.ListLixiView lixi = new com.mitabex.chanca.game2016.cusviews.ListLixiView(hub);
        // Records the listener calls in order.
        java.util.List<String> heard = new java.util.ArrayList<>();
        // The assertion "g7 2" shows that onComplete gets this item's second field as the id and
        // its first as the amount.
        lixi.setItems(Arrays.asList(new com.app.game.model.LixiItem("2", "g7", "chúc", "c1", "bob", "")), new ServerActivity.CompleteListener() {
            @Override public void onStart() { heard.add("closed"); }
            @Override public void onComplete(String id, String amount) { heard.add(id + " " + amount); }
        });
        View open = lixi.listView.getAdapter().getView(0, null, lixi.listView).findViewById(R.id.btn_open_lixi);
        open.performClick();
        // Back after open reports only onStart, so "closed" is the first entry and no gift is
        // reported.
        lixi.findViewById(R.id.btn_lixi_back).performClick();
        open.performClick();
        // Claiming after the second open reports id and amount once, which gives the second entry.
        lixi.findViewById(R.id.btn_lixi).performClick();
        assertEquals(Arrays.asList("closed", "g7 2"), heard);
    }
}
