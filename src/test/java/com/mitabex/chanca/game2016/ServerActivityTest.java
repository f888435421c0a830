package com.mitabex.chanca.game2016;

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
import com.mitabex.chanca.R;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import game.client.data.model.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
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
import org.robolectric.android.controller.ActivityController;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;

/** The hub after login, with the SmartFox stand-in as the game server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ServerActivityTest {

    /** Keeps each request as text and answers through the client it came from. */
    static class Server implements SmartFox.Server {
        final List<String> sent = new ArrayList<>();
        SmartFox client;

        @Override
        public void onRequest(SmartFox c, IRequest r) {
            client = c;
            if (r instanceof LoginRequest) {
                sent.add("login " + ((LoginRequest) r).getUserName() + " " + ((LoginRequest) r).getZoneName());
            } else if (r instanceof ExtensionRequest) {
                sent.add(((ExtensionRequest) r).getCmd());
            }
        }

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

    static byte[] d(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (Object f : fields) {
                if (f instanceof Byte) out.writeByte((Byte) f);
                else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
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

    static byte[] s(Object... fields) {
        byte[] body = d(fields);
        return d((short) body.length, body);
    }

    Server server;
    ServerActivity hub;

    @Before
    public void setUp() {
        List<LoginInfo> zones = new ArrayList<>(Arrays.asList(new LoginInfo(843, "game.example", "REFRESH", 0),
                new LoginInfo(843, "game.example", "NenDat1", 0), new LoginInfo(843, "game.example", "NenDat2", 20000),
                new LoginInfo(843, "game.example", "BiTamChieuCoi", 0), new LoginInfo(843, "game.example", "CaNhan", 0),
                new LoginInfo(843, "game.example", "AutoTour", 0)));
        ((MyApp) RuntimeEnvironment.getApplication()).setTracker(new UserProfile(1, 0, "s", zones));
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putString("username", "an").putString("password", "pw").commit();
        server = new Server();
        SmartFox.server = server;
        hub = Robolectric.buildActivity(ServerActivity.class).setup().get();
        idleUntil(() -> server.sent.contains("login an REFRESH"));
        // user info "96": id, money, two ints, level, int, tcoin, type, two texts
        server.reply("96", d(77, 15000.0, 0, 0, (short) 3, 0, 2.0, (short) 1, "", ""));
    }

    @After
    public void tearDown() {
        SmartFox.server = null;
    }

    static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(5);
        }
    }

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
        assertEquals("15.000", text(R.id.tvMoney));
        assertEquals(15000f, prefs().getFloat("money", 0), 0);
    }

    @Test
    public void pickingARoomEntersItsLobby() {
        tap(hub.findViewById(R.id.iv_nendat));
        ListView list = hub.findViewById(R.id.lv_list_server);
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("NenDat1", prefs().getString("server", ""));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LobbyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void roomNamesComeFromModeAndIndex() {
        ServerActivity.requestEnterServer(hub, 2, 0);
        assertEquals("BiTamChieuCoi", prefs().getString("server", ""));
        ServerActivity.requestEnterServer(hub, 5, 3);
        assertEquals("CaNhan", prefs().getString("server", ""));
        ServerActivity.requestEnterServer(hub, 6, 1);
        assertEquals("AutoTour", prefs().getString("server", ""));
    }

    @Test
    public void tooLittleMoneyAsksForATopUp() {
        ServerActivity.requestEnterServer(hub, 1, 2);
        assertEquals("", prefs().getString("server", ""));
        assertEquals(View.VISIBLE, hub.noticeView.getVisibility());
        hub.noticeView.getBtnOk().performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BankActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A đả lôi đài block whose registration and round windows are given in seconds from now. */
    private void tour(long regFrom, long regTo, long round1, long round3End) {
        long now = System.currentTimeMillis() / 1000;
        byte[] block = d((byte) 8, 1, 2, 3, 4, 5, 6, (byte) 1, (double) (now + regFrom), (double) (now + regTo),
                (double) (now + round1), 0.0, 0.0, 0.0, 0.0, (double) (now + round3End), false, true);
        server.reply("-1", d(s(), (short) 0, (short) block.length, block));
    }

    @Test
    public void tourWindowsDecideWhetherTheButtonEnters() {
        View button = hub.findViewById(R.id.iv_daloidai);
        tour(3600, 7200, 10000, 20000);
        button.performClick();
        assertEquals("", prefs().getString("server", ""));
        tour(-60, 60, 10000, 20000);
        button.performClick();
        assertEquals("AutoTour", prefs().getString("server", ""));
        prefs().edit().putString("server", "").commit();
        // the play window opens five minutes before round one
        tour(-7200, -3600, 200, 3600);
        button.performClick();
        assertEquals("AutoTour", prefs().getString("server", ""));
    }

    @Test
    public void serverAlertsFollowTheirCode() {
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
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
