/*
 * Drives the card table activity through the shared session singleton against a scripted
 * ViewsServer. Setup logs in, stores the server, room and table ids that the table reads from
 * preferences, builds the activity, then feeds a "25" reply that seats the local player and a
 * second player with id 77. The profile test walks the friend states in order: each click's
 * request is checked with server.last() before the matching reply is fed in. The chat test only
 * checks how Enter key events on the message field reach the send button.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;
import static com.mitabex.chanca.game2016.ViewsServer.req;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.game.core.model.LoginInfo;
import app.game.socket.GameClient;
import app.game.socket.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sfs2x.client.SmartFox;

/** The card table's dialogs as the table opens them, the local player hosting, with the SmartFox stand-in as the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class BoardViewsTest {
    ViewsServer server = new ViewsServer();
    BoardActivity board;

    /**
     * Each seat body gets a short length prefix so that several seats can sit back to back in one
     * "25" reply; setup passes status 0 for our seat and 1 for the other.
     */
    private static byte[] seat(String name, int status, int id) {
        byte[] body = d(name, (byte) status, id, 1, 50000.0, (short) 1, "", 0.0);
        return d((short) body.length, body);
    }

    @Before
    public void enterTable() {
        // Set before connect so that the client built by the hub routes its requests here;
        // tearDown clears it so that later test classes start without it.
        SmartFox.server = server;
        SessionManager hub = SessionManager.getInstance();
        // SessionManager is a singleton shared across tests, so quitting first keeps a session
        // left by an earlier test from carrying over.
        hub.quit();
        hub.connect(new LoginInfo(843, "game.example", "NenDat1", 0));
        // connect finishes asynchronously, so login has to wait until isConnected is true; idle
        // fails the test after five seconds.
        LobbyViewsTest.idle(hub::isConnected);
        hub.login("me", "", "NenDat1", null);
        // commit rather than apply, so the ids are stored before the activity is built and reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putInt("idServer", 1).putInt("idRoom", 2).putInt("idTable", 5).commit();
        board = Robolectric.buildActivity(BoardActivity.class, new Intent()).setup().get();
        // Runs the work the activity posted while starting, so the table is ready before the seat
        // reply arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Taken from GameClient after login, so the seat passed with our id matches the id the
        // client believes is its own.
        int me = GameClient.getInstance().getMyId();
        server.reply("25", me, (short) 0, seat("me", 0, me), seat("bob", 1, 77));
    }

    @After
    public void tearDown() {
        SmartFox.server = null;
    }

    @Test
    public void anotherPlayersProfileMakesAcceptsAndRemovesFriends() {
        // "93": the player's card, then a02 asks how we stand
        server.reply("93", (short) 2, 30000.0, 4, 3, 9, 0.0, 77, "bob", 0, (short) 0, "", "", (byte) 0);
        assertEquals(View.VISIBLE, board.infoUserView.getVisibility());
        assertEquals(req("a02", 77), server.last());
        // The test expects a02 answer 1 to show the make-friend button; answers 4 and 2 further
        // down lead to the accept and delete buttons.
        server.reply("a02", 77, (byte) 1);
        assertEquals(View.VISIBLE, board.infoUserView.makeFriendButton.getVisibility());
        board.infoUserView.makeFriendButton.performClick();
        assertEquals(req("a03", 77), server.last());
        server.reply("a03", 77, (byte) 1, (byte) 3);
        assertEquals(View.VISIBLE, board.infoUserView.waitingButton.getVisibility());

        server.reply("a02", 77, (byte) 4);
        board.infoUserView.acceptButton.performClick();
        assertEquals(req("a05", 77), server.last());

        server.reply("a02", 77, (byte) 2);
        board.infoUserView.deleteButton.performClick();
        // Delete only opens a confirmation; idling lets it appear, and a06 is sent only once OK is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertEquals(req("a06", 77), server.last());
        server.reply("a06", 77, (byte) 1, (byte) 1);
        assertEquals(View.VISIBLE, board.infoUserView.makeFriendButton.getVisibility());
    }

    @Test
    public void enterInTheChatClicksSendOnce() {
        // A one-element array lets the lambda count clicks, because a captured local has to be
        // effectively final.
        int[] clicks = {0};
        board.chatView.getSendChatButton().setOnClickListener(v -> clicks[0]++);
        android.widget.EditText input = board.chatView.getMessageText();
        // Both the down and the up event are dispatched; the expected count of 1 means the pair
        // fires send once, not once per event.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals(1, clicks[0]);
    }
}
