package com.mitabex.chanca.game2016;

import static com.mitabex.chanca.game2016.ServerViewsTest.tap;
import static app.game.socket.TestServer.d;
import static com.mitabex.chanca.game2016.ViewsServer.req;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.game.core.model.LoginInfo;
import app.game.socket.GameClient;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;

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

    private static byte[] seat(String name, int status, int id) {
        byte[] body = d(name, (byte) status, id, 1, 50000.0, (short) 1, "", 0.0);
        return d((short) body.length, body);
    }

    @Before
    public void enterTable() {
        SmartFox.server = server;
        SessionManager hub = SessionManager.getInstance();
        hub.quit();
        hub.connect(new LoginInfo(843, "game.example", "NenDat1", 0));
        LobbyViewsTest.idle(hub::isConnected);
        hub.login("me", "", "NenDat1", null);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putInt("idServer", 1).putInt("idRoom", 2).putInt("idTable", 5).commit();
        board = Robolectric.buildActivity(BoardActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int me = GameClient.getInstance().getMyId();
        server.reply("25", me, (short) 0, seat("me", 0, me), seat("bob", 1, 77));
    }

    @After
    public void tearDown() {
        SmartFox.server = null;
    }

    @Test
    public void hostSetsBetGaAndPassword() {
        board.openBetSettings();
        assertEquals(View.VISIBLE, board.betSettingsView.getVisibility());
        ((EditText) board.betSettingsView.findViewById(R.id.txt_cuoc)).setText("50");
        board.betSettingsView.findViewById(R.id.rdb_417).performClick();
        tap(board.betSettingsView.getBtnOk());
        assertEquals(View.GONE, board.betSettingsView.getVisibility());
        assertTrue(server.sent.stream().anyMatch(s -> s.startsWith(req("31", 5000))));

        // the table's gà rules "34" fill the panel it opens with
        server.reply("34", (byte) 4, (byte) 1, (byte) 4, (byte) 5, (byte) 7);
        board.openGaSettings();
        assertEquals(View.VISIBLE, board.gaSettingsView.getVisibility());
        assertEquals(java.util.Arrays.asList(1, 4, 5, 7), board.gaSettingsView.getGa());
        board.gaSettingsView.findViewById(R.id.rdb_2ga).performClick();
        tap(board.gaSettingsView.getBtnOk());
        assertEquals(View.GONE, board.gaSettingsView.getVisibility());
        assertEquals(req("33", (byte) 4, (byte) 2, (byte) 4, (byte) 5, (byte) 7), server.last());

        board.openPasswordSettings();
        assertEquals(View.VISIBLE, board.setPasswordView.getVisibility());
        board.setPasswordView.getTxtPass().setText(" 99 ");
        board.setPasswordView.getBtnOk().performClick();
        assertEquals(req("112", "99"), server.last());
        board.setPasswordView.getBtnDelete().performClick();
        assertEquals(req("112", ""), server.last());
    }

    @Test
    public void invitePlayersAndChatWithEmoticons() {
        board.requestJoinGame();
        assertEquals("27 ", server.last());
        byte[] p = d("cuong", 88, 3, (short) 0, 20000.0);
        server.reply("28", (short) p.length, p);
        assertEquals(View.VISIBLE, board.inviteView.getVisibility());
        LinearLayout rows = board.inviteView.findViewById(R.id.list_player);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.iv_invite).performClick();
        assertEquals(req("39", 5, (byte) 2, "", (byte) 4, 88), server.last());
        assertEquals(View.GONE, rows.getChildAt(0).getVisibility());

        board.showChatTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.chatView.getVisibility());
        GridView grid = board.chatView.getGridEmotion();
        board.chatView.findViewById(R.id.btnEmotion).performClick();
        assertEquals(20, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        assertEquals("public " + com.mitabex.chanca.game2016.cusviews.EmotionChatView.smileys[2].getCode(), server.last());
        assertEquals(View.GONE, board.chatView.getVisibility());
        board.showChatTask();
        board.chatView.findViewById(R.id.btnQuickText).performClick();
        grid.performItemClick(null, 0, 0);
        assertEquals("public " + com.mitabex.chanca.game2016.cusviews.EmotionChatView.quickTextMessages[0], server.last());
    }

    @Test
    public void anotherPlayersProfileMakesAcceptsAndRemovesFriends() {
        // "93": the player's card, then a02 asks how we stand
        server.reply("93", (short) 2, 30000.0, 4, 3, 9, 0.0, 77, "bob", 0, (short) 0, "", "", (byte) 0);
        assertEquals(View.VISIBLE, board.infoUserView.getVisibility());
        assertEquals(req("a02", 77), server.last());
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertEquals(req("a06", 77), server.last());
        server.reply("a06", 77, (byte) 1, (byte) 1);
        assertEquals(View.VISIBLE, board.infoUserView.makeFriendButton.getVisibility());
    }
}
