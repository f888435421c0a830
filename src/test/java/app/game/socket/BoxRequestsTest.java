/*
 * Drives the friend, mail and gift request singletons against TestServer in both directions.
 * encodesEachRequest makes one call per request and compares the recorded "cmd hex" lines, in call
 * order, with payloads built by d. deliversEachReplyToItsBox puts a recorder listener on each
 * singleton, pushes replies, and reads the recorded arguments back by method name. Both tests
 * start with TestServer.connect, so sent is empty and the hub holds no listener from an earlier
 * test.
 */
package app.game.socket;

import static app.game.socket.TestServer.d;
import static app.game.socket.TestServer.hex;
import static org.junit.Assert.assertEquals;

import app.buildconfig.model.GiftRecord;
import app.game.core.model.Friend;
import app.game.core.model.MessageItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friend (ZoneRequest), mail (LobbyRequest) and gift (TaskRequest) boxes' requests. */
@RunWith(RobolectricTestRunner.class)
public class BoxRequestsTest {

    @Test
    public void encodesEachRequest() {
        TestServer server = TestServer.connect();
        ZoneRequest zone = ZoneRequest.getInstance();
        zone.requestFriendStatus(5);
        zone.addFriend(6);
        zone.rejectFriend(7);
        zone.acceptFriend(8);
        // loadFriendListPage(1, 20) goes out as byte 1 then int 20, which d writes big-endian as
        // hex "0100000014".
        zone.loadFriendListPage(1, 20);
        zone.loadTabPage(1, 20, 2);
        zone.findFriend("bo");
        LobbyRequest mail = LobbyRequest.getInstance();
        mail.sendMessage(5, "hi");
        // openMessage(3, 4, 1) goes out as int 4, byte 1, int 3, so the wire order differs from
        // the argument order; deleteMessage(5, 2) keeps its order, as int then byte.
        mail.openMessage(3, 4, 1);
        mail.deleteMessage(5, 2);
        mail.loadMessages(1, 20, 0);
        TaskRequest.getInstance().loadGifts(1, 20, 0);
        assertEquals(Arrays.asList(
                "a02 " + hex(d(5)), "a03 " + hex(d(6)), "a04 " + hex(d(7)), "a05 " + hex(d(8)),
                "a08 " + hex(d((byte) 1, 20)), "a07 " + hex(d((byte) 1, 20, (byte) 2)), "a09 " + hex(d("bo")),
                "s01 " + hex(d(5, "hi")), "s02 " + hex(d(4, (byte) 1, 3)), "s03 " + hex(d(5, (byte) 2)),
                "s04 " + hex(d((byte) 1, 20, (byte) 0)), "t02 " + hex(d((byte) 1, 20, (byte) 0))), server.sent);
    }

    @Test
    public void deliversEachReplyToItsBox() {
        TestServer server = TestServer.connect();
        Map<String, Object[]> friends = new HashMap<>();
        Map<String, Object[]> mails = new HashMap<>();
        Map<String, Object[]> gifts = new HashMap<>();
        ZoneRequest.getInstance().setListener(TestServer.recorder(ZoneRequest.ZoneListener.class, friends));
        LobbyRequest.getInstance().setListener(TestServer.recorder(LobbyRequest.LobbyListener.class, mails));
        TaskRequest.getInstance().setListener(TestServer.recorder(TaskRequest.TaskListener.class, gifts));

        // The recorder keeps only the latest call per method name, so each reply is checked
        // through its own method; the a06 reply lands in onFriendRemoved.
        server.reply("a02", d(5, (byte) 1));
        server.reply("a03", d(5, (byte) 1, (byte) 2));
        server.reply("a04", d(6, (byte) 1, (byte) 2));
        server.reply("a05", d(7, (byte) 1));
        server.reply("a06", d(8, (byte) 1, (byte) 2));
        assertEquals("[5, 1] [5, 1, 2] [6, 1, 2] [7, 1] [8, 1, 2]", args(friends, "onFriendStatus") + " " + args(friends, "onFriendAdded")
                + " " + args(friends, "onFriendRejected") + " " + args(friends, "onFriendAccepted") + " " + args(friends, "onFriendRemoved"));
        // The trailing int 10 comes back from getTime as 10000L, a thousandfold scale that the
        // mail replies below show as well; the leading byte 2 becomes the first onTabPage
        // argument.
        server.reply("a07", d((byte) 2, 1, 7, "bo", 10));
        Friend f = ((List<Friend>) friends.get("onTabPage")[1]).get(0);
        assertEquals(Arrays.asList(2, 7, "bo", 10000L), Arrays.asList(friends.get("onTabPage")[0], f.getUid(), f.getName(), f.getTime()));
        server.reply("a08", d(1, 7, "bo", "HN", (byte) 1));
        f = ((List<Friend>) friends.get("onFriendListPage")[0]).get(0);
        assertEquals(Arrays.asList(7, "bo", "HN", true), Arrays.asList(f.getUid(), f.getName(), f.getLocation(), f.isOnline()));
        // A found reply starts with true. Its byte 3 becomes the first argument, and the byte 0
        // after the name and location gives an offline friend. The false reply on the next line
        // carries nothing else and is reported as -11 with a null friend.
        server.reply("a09", d(true, (byte) 3, 7, "bo", (byte) 0, "HN", (byte) 0));
        f = (Friend) friends.get("onFriendFound")[1];
        assertEquals(Arrays.asList(3, 7, "HN", false), Arrays.asList(friends.get("onFriendFound")[0], f.getUid(), f.getLocation(), f.isOnline()));
        server.reply("a09", d(false));
        assertEquals("[-11, null]", args(friends, "onFriendFound"));

        server.reply("s01", d((byte) 1));
        // onDetails gets the fields in wire order, with two exceptions: the second byte (2) moves
        // to the last argument, and the time 10 becomes 10000.
        server.reply("s02", d((byte) 1, (byte) 2, 3, 4, "an", 5, "bo", "hi", 10));
        server.reply("s03", d((byte) 4));
        server.reply("s04", d((byte) 1, (byte) 1, 3, 4, "an", "hi", (byte) 1, 10));
        assertEquals("[1] [1, 3, 4, an, 5, bo, hi, 10000, 2] [4]",
                args(mails, "onMessageSent") + " " + args(mails, "onDetails") + " " + args(mails, "onMessageDeleted"));
        MessageItem m = ((List<MessageItem>) mails.get("onList")[1]).get(0);
        assertEquals(Arrays.asList(1, 3, "an", "hi", true, 10000L),
                Arrays.asList(mails.get("onList")[0], m.getId(), m.getName(), m.getContent(), m.isRead(), m.getTime()));

        server.reply("t01", d((byte) 1));
        // The gift date travels as the string "500" and is kept as text, while the final byte 1
        // reads back as true from isRead.
        server.reply("t02", d((byte) 1, (byte) 1, 3, "an", 10, "500", (byte) 1));
        GiftRecord g = ((List<GiftRecord>) gifts.get("onGiftList")[1]).get(0);
        assertEquals(Arrays.asList("[1]", 1, "an", 10, "500", true),
                Arrays.asList(args(gifts, "onTransferResult"), gifts.get("onGiftList")[0], g.getName(), g.getAmount(), g.getDate(), g.isRead()));
    }

    /**
     * Prints a recorded argument array as a list. A method that was never called leaves no entry,
     * so Arrays.asList gets null and throws NullPointerException, failing the test at that point.
     */
    private static String args(Map<String, Object[]> calls, String name) {
        return Arrays.asList(calls.get(name)).toString();
    }
}
