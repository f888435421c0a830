/*
 * Exercises GameClient over TestServer. Each test gets a fresh session from setUp, which connects
 * and then attaches a recorder as the listener, so calls holds the latest arguments of every
 * listener method by name. One test checks the bytes each request method sends, and one feeds a
 * reply per command and compares the decoded arguments. The last checks that the hub delivers a
 * reply once to a listener registered twice and stops delivering after clear(), while requests
 * still go out.
 */
package app.game.socket;

import static app.game.socket.TestServer.b;
import static app.game.socket.TestServer.d;
import static app.game.socket.TestServer.hex;
import static app.game.socket.TestServer.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.buildconfig.model.BetData;
import app.game.core.model.ItemGroup;
import app.game.core.model.ShopItem;
import client.app.data.model.InvitePlayer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import model.CardSet;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

@RunWith(RobolectricTestRunner.class)
public class GameClientTest {

    /** Five card groups; only the loose one holds card 7. */
    private static final byte[] CARDS = d((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 7);

    /**
     * Filled by the recorder proxy; each listener call replaces the previous entry of the same
     * name.
     */
    private final Map<String, Object[]> calls = new HashMap<>();
    private TestServer server;
    private GameClient client;

    @Before
    public void setUp() {
        server = TestServer.connect();
        client = GameClient.getInstance();
        // Attaching after connect matters, because connect clears the hub's listeners once
        // connected; the last test shows that clear() also cuts this listener off.
        client.attach(TestServer.recorder(GameClient.Listener.class, calls), 1);
    }

    /**
     * A method never called has no entry, so Arrays.asList throws NullPointerException and the
     * test fails there.
     */
    private String call(String name) {
        return Arrays.asList(calls.get(name)).toString();
    }

    @Test
    public void encodesEachRequest() {
        // choosePile(0) and selectPile(2) send their value plus one, as the bytes 1 and 3 in the
        // first two expected lines show.
        client.choosePile((byte) 0);
        client.selectPile((byte) 2);
        client.unfriend(9);
        client.eatCard(1, 2);
        client.sendInvite(5, 6, 7);
        // setBet sends two requests. The first is "31" with int 1000, byte 30 and three booleans
        // in an order other than the constructor's. The second is "100" carrying the 5 as a byte,
        // the same command sendByteCode uses below.
        client.setBet(new BetData(true, false, 30, 1000, 5, true));
        client.requestPlayerInfo("an");
        client.sendJoinTable("g3b7", true, "pw");
        client.setGa(Arrays.asList(1, 2));
        client.selectTile(8);
        client.discardCard(1, 2);
        client.sendSeatOrder(Arrays.asList(1, 2));
        client.sendByteCode((byte) 3);
        client.discardAfterChiu(1, 2);
        client.submitPassword("pw");
        client.sendDeclaration(Arrays.asList(3));
        client.joinLobby();
        client.sendStatus();
        client.drawCard();
        client.sendNextRound();
        client.sendRoomUpdate();
        client.requestPlayers();
        client.passCard();
        client.requestInviteList();
        client.requestSeats();
        client.requestTableInfo();
        client.requestCards();
        client.startGame();
        client.sendStartRequest();
        client.requestBalance();
        // 101 characters; the chat line is cut to its first 100, as the last expected entry shows.
        String longText = new String(new char[101]).replace('\0', 'x');
        client.sendChat(longText);
        // Some entries carry a length or count prefix: setGa's byte 2 counts its two byte values,
        // sendSeatOrder's byte 8 is the byte length of its two ints, and sendDeclaration's byte 1
        // counts one byte. Requests without a payload print as "-", and joinLobby reuses command
        // "2" with only a room name.
        assertEquals(Arrays.asList(
                "72 " + hex(d((byte) 1)),
                "70 " + hex(d((byte) 3)),
                "a06 " + hex(d(9)),
                "11 " + hex(d((byte) 1, (byte) 2)),
                "39 " + hex(d(6, (byte) 7, "", (byte) 4, 5)),
                "31 " + hex(d(1000, (byte) 30, false, true, true)),
                "100 " + hex(d((byte) 5)),
                "92 " + hex(d("an")),
                "2 " + hex(d("g3b7", true, "pw")),
                "33 " + hex(d((byte) 2, (byte) 1, (byte) 2)),
                "35 " + hex(d((byte) 4, 8)),
                "7 " + hex(d((byte) 1, (byte) 2)),
                "37 " + hex(d((byte) 8, 1, 2)),
                "100 " + hex(d((byte) 3)),
                "17 " + hex(d((byte) 1, (byte) 2)),
                "112 " + hex(d("pw")),
                "23 " + hex(d((byte) 1, (byte) 3)),
                "2 " + hex(d("cho6")),
                "74 -", "9 -", "19 -", "14 -", "78 -", "5 -", "27 -", "46 -", "1009 -", "62 -", "3 -", "42 -", "88 -",
                "public " + longText.substring(0, 100)), server.sent);
    }

    @Test
    public void deliversEachReplyToTheListener() {
        // Each row is command, payload, listener method, expected arguments. Some rows reorder or
        // reshape: "13" puts the int first and the text last, "34" keeps the two bytes after its
        // count byte 2, "76" has no payload and reports -1, "12" ends with a null argument, and
        // "24" turns each count byte 1 into a one-element list.
        Object[][] table = {
                {"32", d(1000, (byte) 30, true, false, true), "onFlags", "[1000, 30, true, false, true]"},
                {"34", d((byte) 2, (byte) 5, (byte) -56), "onIds", "[[5, -56]]"},
                {"4", d((byte) 1, 2, 3, true, CARDS, (short) 6), "onDealt", "[1, 2, 3, true, [TAM_VAN], 6]"},
                {"71", d((byte) 3), "onPileSelected", "[3]"},
                {"73", d((byte) 1, (byte) 2), "onPileChosen", "[1, 2]"},
                {"10", d(1, (byte) 2, 3, true, false, (byte) 4, (byte) 5), "onSettle", "[1, 2, 3, true, false, 4, 5]"},
                {"8", d(1, (byte) 2, 3, true, false, (byte) 4, CARDS), "onCardsDealt", "[1, 2, 3, true, false, 4, [TAM_VAN]]"},
                {"6", d(1, 2, (byte) 3), "onTurnPassed", "[1, 2, 3]"},
                {"12", d(1, (byte) 2, (byte) 3, 4, true, (byte) 5), "onRoundResult", "[1, 2, 3, 4, true, 5, null]"},
                {"15", d(1, (byte) 2, true, (byte) 3, CARDS), "onMoveMade", "[1, 2, true, 3, [TAM_VAN]]"},
                {"18", d(1, (byte) 2, 3, true, 4, false, true, (byte) 5, CARDS), "onStateUpdate",
                        "[1, 2, 3, true, 4, false, true, 5, [TAM_VAN]]"},
                {"76", null, "onGameTied", "[-1]"},
                {"79", d(true, 2.5), "onJackpotFlag", "[true, 2.5]"},
                {"24", d((byte) 1, 2, (short) 3, (short) 4, 5, (byte) 1, (byte) 6, (byte) 1, (byte) 7, "ip", "team", (byte) 1, 100),
                        "onTableConfig", "[1, 2, 3, 4, 5, [6], [7], ip, team, [100]]"},
                {"63", d(CARDS, (short) 7), "onCardsResult", "[[TAM_VAN], 7]"},
                {"68", d(7, "url"), "onMessage", "[7, url]"},
                {"13", d("text", (byte) 2, 9), "onServerMessage", "[9, 2, text]"},
                {"99", d(5, (byte) 1), "onUClaimed", "[5, 1]"},
                {"101", d((byte) 1, (short) 300), "onTimedRound", "[1, 300]"},
                {"113", d("pw"), "onPassword", "[pw]"},
                {"1010", d(99.5), "onJackpot", "[99.5]"},
                {"1008", d("1.000", 3, 2.5), "onExplosive", "[1.000, 3, 2.5]"},
        };
        for (Object[] row : table) {
            server.reply((String) row[0], (byte[]) row[1]);
            // The command is the assertion message, so a failure names its row.
            assertEquals((String) row[0], row[3], call((String) row[2]));
        }

        // A short-length-prefixed player record, reused by the "25" and "22" replies.
        byte[] player = s("an", (byte) 1, 2, 3, 4.5, (short) 6, "x", 7.0);
        server.reply("25", d(1, (short) 30, player));
        InvitePlayer p = ((List<InvitePlayer>) calls.get("onPlayers")[2]).get(0);
        assertEquals("[1, 30]", Arrays.asList(calls.get("onPlayers")).subList(0, 2).toString());
        // Traced: the name is "an", the int 2 becomes the id, the int 3 ends up in the avatar URL,
        // 4.5 is the money, and the closing double 7.0 is read back as points 7L.
        assertEquals(Arrays.asList("an", 2, "http://a0.gameserver.example/3", 4.5, 7L),
                Arrays.asList(p.getName(), p.getId(), p.getAvatarUrl(), p.getMoney(), p.getPoints()));
        server.reply("22", d(1, player));
        // A "22" reply puts -1 where the "25" reply carried its short 30.
        assertEquals(-1, calls.get("onPlayers")[1]);
        // The extended record adds two bracketed strings, which come back as the melds and cards
        // lists (printed with spaces, so they are rebuilt as lists).
        server.reply("26", d(true, s("an", (byte) 1, 2, 3, 4.5, (short) 6, "x", 7.0, "y", (byte) 0, "[[1,2]]", "[3]")));
        p = ((List<InvitePlayer>) calls.get("onPlayerList")[1]).get(0);
        assertEquals("[[1, 2]] [3]", p.getMelds() + " " + p.getCards());
        server.reply("28", d(s("bo", 2, 3, (short) 0, 4.5)));
        p = ((List<InvitePlayer>) calls.get("onInviteList")[0]).get(0);
        assertEquals(Arrays.asList("bo", 2, 4.5), Arrays.asList(p.getName(), p.getId(), p.getMoney()));
        // The count bytes 1, 0, 0, 0 give the lists [3], [], [], []; the byte 2 is the sixth
        // argument; and the short-prefixed s(9, CARDS) yields one CardSet for player 9.
        server.reply("20", d(1, (byte) 1, (byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 2, (byte) 0, s(9, CARDS)));
        Object[] start = calls.get("onGameStart");
        CardSet set = ((List<CardSet>) start[6]).get(0);
        assertEquals("[1, [3], [], [], [], 2] 9 [TAM_VAN]",
                Arrays.asList(start).subList(0, 6) + " " + set.getPlayerId() + " " + set.getCards());
        // Here "47" fills the group's item from id 7, name, money 100.0 and a trailing level byte
        // 2; LobbyControllerTest shows the controller's reading of the same command without that
        // byte.
        server.reply("47", s("cat", b(7, "room", 100.0, (byte) 2)));
        ItemGroup group = ((List<ItemGroup>) calls.get("onRoomList")[0]).get(0);
        ShopItem room = group.getItems().get(0);
        assertEquals(Arrays.asList("cat", "room", 2, 100.0, 7),
                Arrays.asList(group.getName(), room.getUsername(), room.getLevel(), room.getMoney(), room.getId()));
        server.reply("93", d((short) 2, 1.5, 3, 4, 5, 6.5, 77, "name", 8, (short) 9, "desc", "img", (byte) 1));
        ShopItem profile = (ShopItem) calls.get("onPlayerInfo")[0];
        assertEquals(Arrays.asList("name", 1.5, 6.5, 77),
                Arrays.asList(profile.getUsername(), profile.getMoney(), profile.getMoney2(), profile.getId()));
        // Friend removal arrives as a plain SFSObject with a "uid" int, not as a "d" byte array.
        ISFSObject kick = new SFSObject();
        kick.putInt("uid", 4);
        server.event("extensionResponse", "cmd", "r_cancel_friend", "params", kick);
        assertEquals("[4]", call("onCancelFriend"));

        // Some replies make the client answer at once: "86" with 5 sends "85" with 5, and "61"
        // joins the named table with false and an empty password and then sends "62". No request
        // came earlier in this test, so these three are the whole list.
        server.reply("86", d(5));
        server.reply("61", d("g3b7"));
        assertEquals(Arrays.asList("85 " + hex(d(5)), "2 " + hex(d("g3b7", false, "")), "62 -"), server.sent);

        server.event("publicMessage", "sender", new User(3, "bo"), "message", "hi");
        assertEquals("[3, bo, hi]", call("onChat"));
        // Entering room "cho6" produces no chat line, so the record still holds the previous
        // message; leaving table "g3b7" reports -1, the user name and a fixed text.
        server.event("userEnterRoom", "room", new Room("cho6"), "user", new User(3, "cu"));
        assertEquals("[3, bo, hi]", call("onChat"));
        server.event("userExitRoom", "room", new Room("g3b7"), "user", new User(3, "cu"));
        assertEquals("[-1, cu, đã rời bàn]", call("onChat"));
        server.event("pingPong", "lagValue", 250);
        assertEquals("[3, 250]", call("onLatency"));
        // A lost connection with reason "idle" sends a fixed notice and leaves the hub
        // disconnected.
        server.event("connectionLost", "reason", "idle");
        assertEquals("[Tài khoản của bạn bị thoát ra do không chơi trong vòng 5 phút. Mời bạn vào lại]", call("onNotice"));
        assertFalse(SessionManager.getInstance().isConnected());
    }

    @Test
    public void hubDeliversOnceToEachReceiverUntilReset() {
        final int[] pairs = {0};
        // Counts only onFriendStatus calls; other methods reaching this proxy change nothing.
        ZoneRequest.ZoneListener box = (ZoneRequest.ZoneListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ZoneRequest.ZoneListener.class}, (p, m, a) -> {
                    pairs[0] += m.getName().equals("onFriendStatus") ? 1 : 0;
                    return null;
                });
        ZoneRequest.getInstance().setListener(box);
        // Registering the same object twice must still give one delivery per reply.
        ZoneRequest.getInstance().setListener(box);
        server.reply("a02", d(5, (byte) 1));
        assertEquals(1, pairs[0]);

        // After clear(), neither the box nor the GameClient listener is reached, but request
        // methods still send: the choosePile call below is the first entry in sent.
        SessionManager.getInstance().clear();
        server.reply("a02", d(5, (byte) 1));
        server.reply("71", d((byte) 4));
        assertEquals(1, pairs[0]);
        assertNull(calls.get("onPileSelected"));
        client.choosePile((byte) 0);
        assertEquals("72 " + hex(d((byte) 1)), server.sent.get(0));
    }
}
