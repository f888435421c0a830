/*
 * Runs LobbyActivity against an in-test Server. The Server records each outgoing SmartFox request
 * as a short string and pushes replies and events back through the client that sent the last
 * request. setUp seeds an app profile with three zones and the preferences the lobby reads, clears
 * the shared session, and waits until the lobby has joined its first room. Each test then feeds
 * replies by command code and checks views, the next started activity, toasts or the latest
 * recorded request. Every event is dispatched on the test thread and followed by a main-looper
 * idle, so the lobby's handlers have already run when the asserts look.
 */
package com.mitabex.chanca.game2016;

import app.game.socket.TestServer;
import static app.game.socket.TestServer.d;
import static com.mitabex.chanca.game2016.ServerActivityTest.idleUntil;
import static app.game.socket.TestServer.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.game.core.model.LoginInfo;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import game.client.data.model.UserProfile;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;
import webapi.WebApiServer;

/** The lobby as the hub starts it, with the SmartFox stand-in as the game server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class LobbyActivityTest {

    /** Keeps each request as "cmd first-text" and answers through the client it came from. */
    static class Server implements SmartFox.Server {
        /**
         * Requests in arrival order; tests read them through last(), get(i) and contains.
         */
        final List<String> sent = new ArrayList<>();
        /**
         * Overwritten by every request. event() dispatches through it, so it can only be used
         * after the lobby has sent something, which setUp's wait guarantees.
         */
        SmartFox client;

        @Override
        public void onRequest(SmartFox c, IRequest r) {
            client = c;
            // A login is recorded as "login user zone"; the first test expects "login an NenDat1"
            // from the stored preferences.
            if (r instanceof LoginRequest) {
                sent.add("login " + ((LoginRequest) r).getUserName() + " " + ((LoginRequest) r).getZoneName());
            } else if (r instanceof ExtensionRequest) {
                // Only the leading UTF string of the "d" byte array is kept. A join whose payload
                // starts with "cho1" therefore logs as "2 cho1", and a request without "d" logs as
                // its command plus a trailing space, e.g. "62 ".
                byte[] d = ((ExtensionRequest) r).getParams().getByteArray("d");
                String text = "";
                try {
                    text = d == null ? "" : new DataInputStream(new ByteArrayInputStream(d)).readUTF();
                } catch (IOException e) {
                    // Marks a payload whose start cannot be read as a UTF string, for example one
                    // shorter than its own length prefix.
                    text = "?";
                }
                sent.add(((ExtensionRequest) r).getCmd() + " " + text);
            }
        }

        /**
         * Arguments alternate key then value; an odd count would throw at keysAndValues[i + 1].
         */
        void event(String type, Object... keysAndValues) {
            Map<String, Object> args = new HashMap<>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                args.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            client.dispatchEvent(new BaseEvent(type, args));
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Wraps the bytes as SFS parameter "d" inside an "extensionResponse" event, the same key
         * onRequest reads from outgoing requests.
         */
        void reply(String cmd, byte[] d) {
            ISFSObject params = new SFSObject();
            params.putByteArray("d", d);
            event("extensionResponse", "cmd", cmd, "params", params);
        }

        /**
         * Throws if nothing has been sent yet; setUp's wait ensures at least the login is there.
         */
        String last() {
            return sent.get(sent.size() - 1);
        }
    }

    Server server;
    LobbyActivity lobby;

    @Before
    public void setUp() {
        // Three zones; the tour notice test later expects a switch to the second one, "AutoTour".
        List<LoginInfo> zones = new ArrayList<>(Arrays.asList(new LoginInfo(843, "game.example", "NenDat1", 0),
                new LoginInfo(843, "game.example", "AutoTour", 0), new LoginInfo(843, "game.example", "CaNhan", 0)));
        ((MyApp) RuntimeEnvironment.getApplication()).setUserProfile(new UserProfile(1, 0, "s", zones));
        // commit so the credentials, zone name and ids are stored before the lobby is built and
        // logs in with them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putString("username", "an").putString("password", "pw").putString("server", "NenDat1").putBoolean("payment.android", true)
                .putInt("idServer", 1).putInt("indexServer", 1).commit();
        // Ends any session an earlier test left on the shared singleton, so this lobby logs in
        // afresh through this server.
        SessionManager.getInstance().quit();
        server = new Server();
        SmartFox.server = server;
        lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        // Login and room join are asynchronous; waiting for "2 cho1" means every test starts with
        // room 1 joined.
        idleUntil(() -> server.sent.contains("2 cho1"));
    }

    @After
    public void tearDown() {
        SmartFox.server = null;
    }

    private void tables() {
        // one table record: id, active, playing, flags, animal, table number 4, one player
        server.reply("30", s(7, true, true, (byte) 0, (byte) 0, (byte) 4, s(5, 1500.0, "bo")));
    }

    @Test
    public void entersTheZoneAndListsTenTables() {
        // The very first request must be the login, built from the stored username and zone.
        assertEquals("login an NenDat1", server.sent.get(0));
        tables();
        // The reply holds a single table record, yet the list has ten rows. The record's value 4
        // ends up at index 3, so the lobby always shows ten tables and places a record by its
        // table number.
        assertEquals(10, ((ListView) lobby.findViewById(R.id.scrTable)).getAdapter().getCount());
        assertEquals(4, lobby.tableList.get(3).getSeatNumber());
        // a loaded lobby shows no connection error when the 25 s check runs
        lobby.showLoadingDialog();
        // Advances the looper's clock 26 seconds, past the 25 s check, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertTrue(lobby.noticeView.getVisibility() != View.VISIBLE);
    }

    @Test
    public void roomTapChangesRoomAndTableTapOpensTheBoard() {
        tables();
        ListView rooms = lobby.findViewById(R.id.lv_listroom);
        // Position 2 sends "2 cho3", and after roomJoin roomId is 3, so the room at position p is
        // room p + 1.
        rooms.performItemClick(null, 2, 2);
        assertEquals("2 cho3", server.last());
        server.event("roomJoin", "room", new Room("cho3"));
        assertEquals(3, lobby.roomId);
        tables();
        ListView tables = lobby.findViewById(R.id.scrTable);
        // the current room and the table being played stay marked after a layout pass
        assertEquals(Arrays.asList(false, true), Arrays.asList(marked(rooms, 0), marked(rooms, 2)));
        assertEquals(Arrays.asList(false, true), Arrays.asList(marked(tables, 0), marked(tables, 3)));
        tables.performItemClick(null, 3, 3);
        // In room 3, tapping position 3 sends "2 g3b4": room id 3 and table 4, one more than the
        // position.
        assertEquals("2 g3b4", server.last());
        server.event("roomJoin", "room", new Room("g3b4"));
        // The board starts only after roomJoin confirms the table room, not on the tap itself.
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noticeCodesPickTheirAction() {
        // Each "13" notice carries text, a code byte and an int, and the code picks the action. 44
        // opens the password view, 35 sends a join for "g1b1", 38 destroys the lobby and shows a
        // notice, and 37 switches zone after OK.
        server.reply("13", d("locked", (byte) 44, 0));
        assertEquals(View.VISIBLE, lobby.passwordView.getVisibility());
        server.reply("13", d("full", (byte) 35, 0));
        assertEquals("2 g1b1", server.last());
        server.reply("13", d("bye", (byte) 38, 0));
        assertTrue(lobby.destroyed);
        assertEquals(View.VISIBLE, lobby.noticeView.getVisibility());
        server.reply("13", d("tour", (byte) 37, 0));
        lobby.noticeView.getBtnOk().performClick();
        assertEquals("AutoTour", lobby.getSharedPreferences("user_info_chanhd", 0).getString("server", ""));
        // Re-login after the zone switch is asynchronous, so the test polls for it.
        idleUntil(() -> server.sent.contains("login an AutoTour"));
    }

    @Test
    public void backReturnsToTheHub() {
        lobby.onBackPressed();
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Whether row i shows the marked colour once the list has laid its rows out. */
    private static boolean marked(ListView list, int i) {
        // An exact 480 by 4000 size gives the list room to create views for every row these tests
        // check; a row outside the laid-out range would make getChildAt return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // ListView children are only the rows on screen, so the child index is the position minus
        // the first visible position.
        android.graphics.drawable.Drawable row = list.getChildAt(i - list.getFirstVisiblePosition()).getBackground();
        // getCurrent picks the layer for the row's current state when the background is state
        // based. The cast assumes that layer is a ColorDrawable, whose colour is compared with
        // R.color.ph_on.
        return ((android.graphics.drawable.ColorDrawable) row.getCurrent()).getColor() == list.getContext().getColor(R.color.ph_on);
    }

    private void tap(int id) {
        ServerActivityTest.tap(lobby.findViewById(id));
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void profile(double money) {
        // Sends a "93" profile with the field order LobbyViewsTest.profile documents; only the
        // money varies.
        server.reply("93", d((short) 2, money, 3, 4, 5, 6.5, 77, "an", 8, (short) 9, "n", "d", (byte) 1));
    }

    @Test
    public void quickPlayAndAnUnfinishedGameReachATable() {
        tap(R.id.iv_choingay);
        // The quick play request's text is not fixed here; only its command "64" is checked.
        assertTrue(server.last(), server.last().startsWith("64 "));
        // A "65" reply names the table; the board opens straight away, without waiting for
        // roomJoin.
        server.reply("65", d("g3b7"));
        assertEquals(BoardActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        // "61" reports an unfinished game at "g2b5". The toast names room 2 and table 5, a join
        // for "g2b5" and a "62" are sent in that order, and the board opens only after roomJoin.
        server.reply("61", d("g2b5"));
        assertEquals("Bạn chưa kết thúc ván ở phòng 2, bàn 5", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("2 g2b5", "62 "), server.sent.subList(server.sent.size() - 2, server.sent.size()));
        server.event("roomJoin", "room", new Room("g2b5"));
        assertEquals(BoardActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceRefreshesPushedOrAfterAWebPage() {
        tap(R.id.iv_avatar);
        profile(1500.0);
        // A pushed "95" balance of 25000 shows as "25.000" here, with dots, while the profile view
        // in LobbyViewsTest groups with commas.
        server.reply("95", d((short) 3, 25000.0, 0, 0, 0, 0.0, 1));
        assertEquals("25.000", text(lobby.contentContainer, R.id.tvMoney));
        // closing a web page asks for the balance alone
        lobby.infoUserView.ketSatButton.performClick();
        lobby.infoUserView.hide();
        lobby.webDialog.closeButton.performClick();
        assertEquals("92 an", server.last());
        profile(77777.0);
        // The refreshed money reaches the lobby header without reopening the hidden profile view.
        assertEquals("77.777", text(lobby.contentContainer, R.id.tvMoney));
        assertEquals(View.GONE, lobby.infoUserView.getVisibility());
    }

    @Test
    public void napQuanOpensTheBankOrTheTourRanks() {
        tap(R.id.iv_napquan);
        // With the default zone, napquan opens BankActivity.
        assertEquals(BankActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        lobby.getSharedPreferences("user_info_chanhd", 0).edit().putString("server", "CaNhan").putInt("idServer", 5).commit();
        // A new lobby over the same session reads the changed zone and idServer when created; then
        // napquan sends "46" and a "47" reply opens the rank view.
        lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        tap(R.id.iv_napquan);
        assertEquals("46 ", server.last());
        server.reply("47", s("g1b3", TestServer.b(7, "an", 12345.0)));
        assertEquals(View.VISIBLE, lobby.rankView.getVisibility());
    }

    @Test
    public void badgesAndTheGiftIconAndBackClosingABox() {
        // "a01" holds three counts: friends 1, mail 0, gifts 3. A zero count hides its badge
        // instead of showing 0.
        server.reply("a01", d(1, 0, 3));
        assertEquals(Arrays.asList("1", View.GONE, "3"), Arrays.asList(lobby.friendCountText.getText().toString(),
                lobby.mailCountText.getVisibility(), lobby.giftCountText.getText().toString()));
        lobby.findViewById(R.id.iv_nav_gift).performClick();
        assertEquals(View.VISIBLE, lobby.giftBox.getVisibility());
        lobby.findViewById(R.id.iv_nav_friend).performClick();
        // Back closes the open box and starts no activity, unlike backReturnsToTheHub where
        // nothing is open.
        lobby.onBackPressed();
        assertEquals(View.GONE, lobby.friendOnlineBox.getVisibility());
        assertTrue(shadowOf(lobby).getNextStartedActivity() == null);
    }

    @Test
    public void aSmallBalanceShowsTheFirstDollarOffer() throws IOException {
        // WebApiServer answers from files in this directory; the one named after the offer
        // endpoint holds its JSON answer.
        File web = Files.createTempDirectory("webapi").toFile();
        Files.write(new File(web, "v1_offer_firstdollar").toPath(), "{\"status\":1,\"url\":\"http://x.example/o\",\"popupInterval\":60}".getBytes());
        WebApiServer.start(web);
        // Resets the shared static left by earlier tests, so this popup is not held back by an
        // earlier show time.
        MyApp.popupShownTime = -1;
        // A balance of 500 brings up the offer; the test polls until the web dialog has loaded the
        // offer's URL.
        server.reply("95", d((short) 3, 500.0, 0, 0, 0, 0.0, 1));
        idleUntil(() -> lobby.webDialog != null && "http://x.example/o".equals(shadowOf(lobby.webDialog.webView).getLastLoadedUrl()));
    }

    @Test
    public void lostConnectionAndLoginErrorAreNoticed() {
        // The "kick" reason produces the notice text asserted below.
        server.event("connectionLost", "reason", "kick");
        assertEquals("Tài khoản của bạn đã có người sử dụng để vào game!", text(lobby.noticeView, R.id.tv_msg));
        // confirming the notice logs out, as the hub's does
        lobby.noticeView.getBtnOk().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        // Cleared so that the wait below only sees the login of the new lobby.
        server.sent.clear();
        lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        idleUntil(() -> server.sent.contains("login an NenDat1"));
        // A login error shows the server's message and leaves the lobby destroyed.
        server.event("loginError", "errorMessage", "bad");
        assertEquals("bad", text(lobby.noticeView, R.id.tv_msg));
        assertTrue(lobby.destroyed);
    }
}
