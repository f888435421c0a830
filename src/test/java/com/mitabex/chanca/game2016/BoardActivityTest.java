package com.mitabex.chanca.game2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.game.core.model.LoginInfo;
import app.game.socket.GameClient;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.customsprite.AnchoredSprite;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.PublicMessageRequest;

/** The card table as the lobby starts it (prefs written, plain Intent), with the server side kept here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class BoardActivityTest {
    final List<String> sent = new ArrayList<>();
    SmartFox client;
    BoardActivity board;
    int me;

    @Before
    public void enterTable() throws Exception {
        SmartFox.server = (c, r) -> {
            client = c;
            if (r instanceof ExtensionRequest) sent.add(((ExtensionRequest) r).getCmd());
            else if (r instanceof PublicMessageRequest) sent.add("public " + ((PublicMessageRequest) r).getMessage());
        };
        SessionManager hub = SessionManager.getInstance();
        hub.quit();
        hub.connect(new LoginInfo(843, "game.example", "NenDat1", 0));
        for (int i = 0; i < 500 && !hub.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        hub.login("me", "", "NenDat1", null);
        client = hub.getSmartFox();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putInt("idServer", 1).putInt("idRoom", 2).putInt("idTable", 5).commit();
        board = Robolectric.buildActivity(BoardActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        me = GameClient.getInstance().getMyId();
        // "25": host id, time left, then the players (the local player hosts, host state 0).
        reply("25", d(me, (short) 0, seat("me", 0, me), seat("bob", 1, 77)));
    }

    @Test
    public void hostSeesSeatsAndStartsTheGame() {
        List<String> seats = new ArrayList<>();
        for (Object child : board.scene.getChildren())
            if (child instanceof AnchoredSprite) seats.add(((AnchoredSprite) child).text);
        assertEquals(List.of("me", "bob"), seats);
        assertEquals(View.VISIBLE, board.beginButton.getVisibility());
        assertEquals(View.VISIBLE, board.inviteLeftIcon.getVisibility());
        assertEquals(View.VISIBLE, board.inviteRightIcon.getVisibility());
        tap(board.beginButton);
        assertTrue(sent.contains("3"));
        assertEquals(View.GONE, board.beginButton.getVisibility());
    }

    @Test
    public void turnDecidesButtonsAndWhoMayDraw() {
        reply("6", d(77, me, (byte) -1));
        assertEquals(R.drawable.btn_bocbai, board.actionRightButton.getTag());
        assertEquals(R.drawable.btn_anbai, board.actionLeftButton.getTag());
        assertEquals(View.VISIBLE, board.actionLeftButton.getVisibility());
        tap(board.actionRightButton);
        assertTrue(sent.contains("9"));

        sent.clear();
        reply("6", d(me, 77, (byte) -1));
        assertEquals(View.GONE, board.actionLeftButton.getVisibility());
        tap(board.actionRightButton);
        assertFalse(sent.contains("9"));
    }

    @Test
    public void chatIsSentAsPublicMessage() {
        board.chatView.getMessageText().setText("xin chao");
        board.chatView.getSendChatButton().performClick();
        assertTrue(sent.contains("public xin chao"));
        assertEquals(View.GONE, board.chatView.getVisibility());
    }

    @Test
    public void backThenOkLeavesForTheLobby() {
        board.onBackPressed();
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertEquals(LobbyActivity.class.getName(),
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private void reply(String cmd, byte[] data) {
        SFSObject params = new SFSObject();
        params.putByteArray("d", data);
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", cmd);
        args.put("params", params);
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] seat(String name, int status, int id) {
        byte[] body = d(name, (byte) status, id, 1, 50000.0, (short) 1, "", 0.0);
        return d((short) body.length, body);
    }

    private static byte[] d(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (Object f : fields) {
                if (f instanceof Byte) out.writeByte((Byte) f);
                else if (f instanceof Short) out.writeShort((Short) f);
                else if (f instanceof Integer) out.writeInt((Integer) f);
                else if (f instanceof Double) out.writeDouble((Double) f);
                else if (f instanceof String) out.writeUTF((String) f);
                else out.write((byte[]) f);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
