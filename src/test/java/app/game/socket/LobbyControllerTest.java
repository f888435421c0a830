/*
 * Tests LobbyController, which turns screen actions into requests and routes server replies, box
 * events and connection events to the screen's callbacks. Ui records every callback by name, and
 * setUp resets the hub and installs a fresh UserProfile on the application before each test. The
 * login tests build a TestServer by hand and let joinZoneRoom open the connection; the others
 * start from TestServer.connect. Box events are forged and passed to ZoneRequest or LobbyRequest,
 * which hand them on to the controller.
 */
package app.game.socket;

import static app.game.socket.TestServer.b;
import static app.game.socket.TestServer.d;
import static app.game.socket.TestServer.hex;
import static app.game.socket.TestServer.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.buildconfig.model.RoomSeat;
import app.buildconfig.model.SlotInfo;
import app.game.core.model.ItemGroup;
import app.game.core.model.LoginInfo;
import app.game.core.model.ShopItem;
import com.app.game.model.PromotionInfo;
import com.mitabex.chanca.game2016.MyApp;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import game.client.data.model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;

@RunWith(RobolectricTestRunner.class)
public class LobbyControllerTest {

    /** A screen as LobbyActivity is one: both callbacks, each call kept by name. */
    static class Ui extends ContextWrapper implements LobbyController.LobbyCallback, LobbyController.RoomCallback {
        /**
         * Latest arguments per callback name. A callback without parameters stores an empty array,
         * so containsKey shows that it was called.
         */
        final Map<String, Object[]> calls = new HashMap<>();

        Ui(Context base) {
            super(base);
        }

        /**
         * A callback never called has no entry, so Arrays.asList throws NullPointerException.
         */
        List<Object> args(String name) {
            return Arrays.asList(calls.get(name));
        }

        private void rec(String name, Object... args) {
            calls.put(name, args);
        }

        public void onItemUpdated(ShopItem item) { rec("onItemUpdated", item); }
        public void onError(String name) { rec("onError", name); }
        public void onNotice(int notice, String sources) { rec("onNotice", notice, sources); }
        public void onErrorMessage(String res) { rec("onErrorMessage", res); }
        public void onLogin() { rec("onLogin"); }
        public void onProfileLoaded(ShopItem curItem) { rec("onProfileLoaded", curItem); }
        public void onItemLists(List<ShopItem> items, List<ShopItem> shopItems) { rec("onItemLists", items, shopItems); }
        public void onRoomCommand(String roomName) { rec("onRoomCommand", roomName); }
        public void onBadgeCounts(int a, int b, int c) { rec("onBadgeCounts", a, b, c); }
        public void onShowFriends() { rec("onShowFriends"); }
        public void onNameChanged(String s) { rec("onNameChanged", s); }
        public void onSlotsUpdated(List<SlotInfo> slots) { rec("onSlotsUpdated", slots); }
        public void onSeatsUpdated(List<RoomSeat> seats) { rec("onSeatsUpdated", seats); }
        public void onGroupsLoaded(List<ItemGroup> arrGroup) { rec("onGroupsLoaded", arrGroup); }
        public void onTextReceived(String textMessage) { rec("onTextReceived", textMessage); }
        public void onFriendCancelled(int id) { rec("onFriendCancelled", id); }
        public void onMessage(int itemId, String message) { rec("onMessage", itemId, message); }
        public void onGiftReceived(int giftId, String message) { rec("onGiftReceived", giftId, message); }
        public void onGiftConfirmed(int giftId, String message, int usdSent) { rec("onGiftConfirmed", giftId, message, usdSent); }
        public void onInvite(String playerName, int geoid, double usdBalance, int husdBalance, String avatar,
                                 String frame, String zoneName) {
            rec("onInvite", playerName, geoid, usdBalance, husdBalance, avatar, frame, zoneName);
        }
    }

    private final LoginInfo info = new LoginInfo(843, "game.example", "NenDat1", 0);
    private UserProfile profile;
    private Ui ui;

    @Before
    public void setUp() {
        // quit then clear drops any session and listeners left by an earlier test before a new one
        // is built.
        SessionManager.getInstance().quit();
        SessionManager.getInstance().clear();
        // The controller reads the account from the application's UserProfile; the token test
        // fills its promotion field.
        profile = new UserProfile(1, 0, "url", new ArrayList<LoginInfo>());
        ((MyApp) RuntimeEnvironment.getApplication()).setUserProfile(profile);
        ui = new Ui(RuntimeEnvironment.getApplication());
    }

    @Test
    public void entersZoneJoinsLobbyRoomAndFillsTables() {
        // Built without connect so that joinZoneRoom opens the connection itself. Setting
        // SmartFox.server first routes that connection here, and the server learns the client from
        // the login request.
        TestServer server = new TestServer();
        SmartFox.server = server;
        LobbyController c = new LobbyController();
        c.attachContext(ui);
        c.joinZoneRoom(info, "an", "5f4d", "NenDat1", 3);
        // The login completes through looper work, so the test polls until onLogin arrives. The
        // login carries no params ("-"), and the room number 3 becomes a join of "cho3".
        TestServer.idleUntil(() -> ui.calls.containsKey("onLogin"));
        assertEquals(Arrays.asList("login an 5f4d NenDat1 -", "2 " + hex(d("cho3"))), server.sent);

        // Joining "cho3" yields onRoomCommand with the room name and leaves inGameRoom false,
        // while joining "g3b7" below sets it.
        server.event("roomJoin", "room", new Room("cho3"));
        assertEquals(Arrays.asList("cho3"), ui.args("onRoomCommand"));
        assertFalse(SessionManager.getInstance().inGameRoom);

        // Seat reply traced: the callback gets ten seats. The byte 4 names the seat that holds the
        // short-prefixed player record (5, 1500.0, "bo"), and that seat sits at index 3, so seat
        // numbers start at 1.
        server.reply("30", s(77, true, false, (byte) 9, (byte) 2, (byte) 4, s(5, 1500.0, "bo")));
        List<?> seats = (List<?>) ui.calls.get("onSeatsUpdated")[0];
        assertEquals(10, seats.size());
        RoomSeat seat = (RoomSeat) seats.get(3);
        assertEquals(4, seat.getSeatNumber());
        ShopItem player = seat.getItems().get(0);
        assertEquals(Arrays.asList("bo", "http://a0.gameserver.example/5", 1500.0),
                Arrays.asList(player.getUsername(), player.getAvatarUrl(), player.getMoney()));

        server.event("roomJoin", "room", new Room("g3b7"));
        assertTrue(SessionManager.getInstance().inGameRoom);
        // Leaving after the game room join sends nothing; the sent list keeps just the login and
        // the join.
        c.leaveRoom();
        assertEquals(2, server.sent.size());
    }

    @Test
    public void tokenLoginCarriesTheAccount() {
        // With a promotion present, the login takes its user name "an" from the promotion instead
        // of the empty argument and sends an empty password. Its "d" params carry the promotion's
        // string "1234" as the int 1234, and "tok".
        profile.promotion = new PromotionInfo(200, "ok", "1234", "an", "tok");
        TestServer server = new TestServer();
        SmartFox.server = server;
        LobbyController c = new LobbyController();
        c.attachContext(ui);
        c.joinZoneRoom(info, "", "", "NenDat2", 1);
        TestServer.idleUntil(() -> ui.calls.containsKey("onLogin"));
        assertEquals("login an  NenDat2 " + hex(d(1234, 0, (byte) 1, "tok", false)), server.sent.get(0));
    }

    @Test
    public void encodesEachRequest() {
        TestServer server = TestServer.connect();
        LobbyController c = new LobbyController();
        // sendChoice(2) joins "cho2", the same numbering joinZoneRoom used for "cho3".
        c.sendChoice(2);
        c.sendJoinTable("g3b7", true, "pw");
        c.requestPlayerInfo("an");
        // sendTransfer puts the name before the id and amount and adds an empty string at the end.
        c.sendTransfer(7, "bo", 500);
        c.removeFriend(9);
        c.sendSit(4);
        // The 300 goes out as one byte: 300 − 256 = 44, as the "80" line expects.
        c.sendPinPlayer(1, 300, "q", "a");
        c.cancelReady();
        c.requestItems();
        c.requestStatus();
        c.requestRankLists();
        c.requestGroupList();
        c.requestPlayerState();
        c.requestTopList();
        c.requestInventory();
        // Requests without a payload print as "-"; "29" is the same command the roomJoinError
        // event triggers in the next test.
        assertEquals(Arrays.asList(
                "2 " + hex(d("cho2")),
                "2 " + hex(d("g3b7", true, "pw")),
                "92 " + hex(d("an")),
                "t01 " + hex(d("bo", 7, 500, "")),
                "a06 " + hex(d(9)),
                "43 " + hex(d(4)),
                "80 " + hex(d((byte) 1, (byte) 44, "q", "a")),
                "64 " + hex(d(false)),
                "102 -", "29 -", "44 -", "46 -", "62 -", "110 -", "88 -"), server.sent);
    }

    @Test
    public void deliversEachReplyToItsCallback() {
        TestServer server = TestServer.connect();
        LobbyController c = new LobbyController();
        c.attachContext(ui);

        // Profile update "95": short 3 is the level, 10.5 the money, 2500.0 the second money and 1
        // the id; the three zero ints are not asserted.
        server.reply("95", d((short) 3, 10.5, 0, 0, 0, 2500.0, 1));
        ShopItem item = (ShopItem) ui.calls.get("onItemUpdated")[0];
        assertEquals(Arrays.asList(3, 10.5, 2500.0, 1), Arrays.asList(item.getLevel(), item.getMoney(), item.getMoney2(), item.getId()));
        server.reply("40", d("bo", 12, 5000.0, (byte) 15, "x", "g3b7", "tag"));
        assertEquals(Arrays.asList("bo", 12, 5000.0, 15, "x", "g3b7", "tag"), ui.args("onInvite"));
        // The controller's "13" reading passes the byte first and the text second; GameClient's
        // reading of the same command gives different arguments.
        server.reply("13", d("text", (byte) 44, 0));
        assertEquals(Arrays.asList(44, "text"), ui.args("onNotice"));
        server.reply("65", d("g3b7"));
        assertEquals(Arrays.asList("g3b7"), ui.args("onNameChanged"));
        // Without a trailing level byte, the double is split: 12345.0 gives money 12.0 and level
        // 345, the thousands and the remainder.
        server.reply("47", s("Nhom", b(7, "an", 12345.0)));
        ItemGroup group = ((List<ItemGroup>) ui.calls.get("onGroupsLoaded")[0]).get(0);
        ShopItem ranked = group.getItems().get(0);
        assertEquals(Arrays.asList("Nhom", "an", 345, 12.0, 7),
                Arrays.asList(group.getName(), ranked.getUsername(), ranked.getLevel(), ranked.getMoney(), ranked.getId()));
        // The lists are crossed: the second record ("bo") heads the first list, and the first
        // record's int 9 shows up in the second list's avatar URL.
        server.reply("45", d(s(b("an", 100.0, 3, 9)), s(b("bo", 200.0, 4, 8))));
        Object[] lists = ui.calls.get("onItemLists");
        assertEquals("bo", ((List<ShopItem>) lists[0]).get(0).getUsername());
        assertEquals("http://a0.gameserver.example/9", ((List<ShopItem>) lists[1]).get(0).getAvatarUrl());
        // Four bytes make two slots, one per byte pair.
        server.reply("41", d((byte) 0, (byte) 5, (byte) 0, (byte) 6));
        assertEquals(2, ((List<?>) ui.calls.get("onSlotsUpdated")[0]).size());
        server.reply("93", d((short) 2, 1.5, 3, 4, 5, 6.5, 77, "ll", 8, (short) 9, "name", "desc", (byte) 1));
        ShopItem profileItem = (ShopItem) ui.calls.get("onProfileLoaded")[0];
        assertEquals(Arrays.asList(2, "ll", 1.5, 6.5, 77),
                Arrays.asList(profileItem.getLevel(), profileItem.getUsername(), profileItem.getMoney(), profileItem.getMoney2(), profileItem.getId()));
        server.reply("61", d("g3b7"));
        assertEquals(Arrays.asList("g3b7"), ui.args("onTextReceived"));
        server.reply("a01", d(1, 2, 3));
        assertEquals(Arrays.asList(1, 2, 3), ui.args("onBadgeCounts"));
        // A "86" reply answers with "85", and a failed room join sends "29"; these two are all
        // that was sent in this test.
        server.reply("86", d(5));
        server.event("roomJoinError");
        assertEquals(Arrays.asList("85 " + hex(d(5)), "29 -"), server.sent);

        // the boxes' own events, forged by the views and handed on by the request classes
        forge("r_show_msg", 5, null, "bo");
        assertEquals(Arrays.asList(5, "bo"), ui.args("onMessage"));
        forge("r_send_gift", 5, null, "bo");
        assertEquals(Arrays.asList(5, "bo"), ui.args("onGiftReceived"));
        forge("r_cancel_friend", 5, null, null);
        assertEquals(Arrays.asList(5), ui.args("onFriendCancelled"));
        // Gift confirmation carries "money", which reaches the callback as its last argument.
        forge("r_confirm_gift", 5, 300, "bo");
        assertEquals(Arrays.asList(5, "bo", 300), ui.args("onGiftConfirmed"));
        // forwardEvent also accepts a null "params" value for r_show_friend, which needs no
        // fields.
        Map<String, Object> noParams = new HashMap<>();
        noParams.put("cmd", "r_show_friend");
        noParams.put("params", null);
        LobbyRequest.getInstance().forwardEvent(new BaseEvent("extensionResponse", noParams));
        assertTrue(ui.calls.containsKey("onShowFriends"));

        // Connection events reach the screen too. A login error passes its message on, and a lost
        // connection with reason "kick" shows a fixed text that differs from the "idle" one.
        server.event("loginError", "errorMessage", "bad");
        assertEquals(Arrays.asList("bad"), ui.args("onErrorMessage"));
        server.event("connectionLost", "reason", "kick");
        assertEquals(Arrays.asList("Tài khoản của bạn đã có người sử dụng để vào game!"), ui.args("onError"));
    }

    /** A screen with the room callback alone. */
    static class RoomOnly extends ContextWrapper implements LobbyController.RoomCallback {
        RoomOnly(Context base) { super(base); }
        public void onRoomCommand(String roomName) {}
        public void onBadgeCounts(int a, int b, int c) {}
        public void onShowFriends() {}
        public void onNameChanged(String s) {}
        public void onSlotsUpdated(List<SlotInfo> slots) {}
        public void onSeatsUpdated(List<RoomSeat> seats) {}
        public void onGroupsLoaded(List<ItemGroup> arrGroup) {}
        public void onTextReceived(String textMessage) {}
        public void onFriendCancelled(int id) {}
        public void onMessage(int itemId, String message) {}
        public void onGiftReceived(int giftId, String message) {}
        public void onGiftConfirmed(int giftId, String message, int usdSent) {}
        public void onInvite(String playerName, int geoid, double usdBalance, int husdBalance, String avatar,
                                 String frame, String zoneName) {}
        public void onLogin() {}
    }

    @Test
    public void aRoomOnlyScreenTakesFailedConnectionsAndLoginsQuietly() throws Exception {
        // The context lacks LobbyCallback. The test passes if the three failure events, which
        // share one argument map, raise no exception.
        LobbyController c = new LobbyController();
        c.attachContext(new RoomOnly(RuntimeEnvironment.getApplication()));
        Map<String, Object> args = new HashMap<>();
        args.put("success", false);
        args.put("reason", "idle");
        args.put("errorMessage", "bad");
        for (String type : Arrays.asList("connection", "connectionLost", "loginError")) {
            c.onDispatch(new BaseEvent(type, args));
        }
    }

    /**
     * Builds an extensionResponse whose params hold "uid" and, when given, "money" and "name". It
     * is passed to ZoneRequest.forwardEvent directly rather than through the server.
     */
    private static void forge(String cmd, int uid, Integer money, String name) {
        ISFSObject p = new SFSObject();
        p.putInt("uid", uid);
        if (money != null) p.putInt("money", money);
        if (name != null) p.putUtfString("name", name);
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", cmd);
        args.put("params", p);
        ZoneRequest.getInstance().forwardEvent(new BaseEvent("extensionResponse", args));
    }
}
