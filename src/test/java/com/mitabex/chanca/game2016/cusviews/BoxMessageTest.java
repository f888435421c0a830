/*
 * Drives the lobby message box against the SmartFox.server hook, which sees every request the
 * client sends. Setup records each ExtensionRequest and the client, waits for SessionManager to
 * connect, and mounts a BoxMessage in a Robolectric activity. Each step triggers an action in the
 * box and decodes the last recorded request's "d" bytes with last(). It then answers through
 * reply(), which dispatches an extensionResponse event on the captured client and drains the main
 * looper before the next assertion.
 */
package com.mitabex.chanca.game2016.cusviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import app.game.core.model.LoginInfo;
import app.game.socket.SessionManager;

import com.mitabex.chanca.R;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.util.ByteArray;

/** The lobby's message box, with the SmartFox stand-in as the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxMessageTest {

    /**
     * Every extension request in the order it was sent; last() reads only the final one.
     */
    private final List<ExtensionRequest> requests = new ArrayList<>();
    private SmartFox client;
    private BoxMessage box;

    @Before
    public void openBox() throws Exception {
        // Runs for each outgoing request; keeping c gives reply() the same client that
        // SessionManager connected, so replies reach the box's listeners.
        SmartFox.server = (c, request) -> {
            client = c;
            if (request instanceof ExtensionRequest)
                requests.add((ExtensionRequest) request);
        };
        // The connection may complete off this thread, so the loop below polls isConnected every 5
        // ms, with no time limit.
        SessionManager.getInstance().connect(new LoginInfo(9933, "127.0.0.1", "test", 0));
        while (!SessionManager.getInstance().isConnected())
            Thread.sleep(5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new BoxMessage(activity);
        activity.setContentView(box);
    }

    @After
    public void close() {
        // SmartFox.server is static, so without clearing it a later test would keep recording into
        // this instance's list.
        SmartFox.server = null;
    }

    /** The last request: its command, then each field of "d" as the wire layout gives it. */
    private String last(String layout) throws Exception {
        // Throws IndexOutOfBoundsException if nothing has been sent yet.
        ExtensionRequest request = requests.get(requests.size() - 1);
        ByteArray d = new ByteArray(request.getParams().getByteArray("d"));
        StringBuilder s = new StringBuilder(request.getCmd());
        for (char c : layout.toCharArray())
            s.append(' ').append(c == 'B' ? d.readByte() : d.readInt());
        return s.toString();
    }

    private void reply(String cmd, ByteArray d) {
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d.getBytes());
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", cmd);
        args.put("params", params);
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        // Idling runs whatever the box posted to the UI thread in answer, so the assertions after
        // reply() see the updated list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a reply with a tab byte, a count byte, and per message two ints, two UTF strings, a
     * byte and an int; page(1, 5) carries ids 101 to 105.
     */
    private ByteArray page(int tab, int count) throws Exception {
        ByteArray d = new ByteArray();
        d.writeByte((byte) tab);
        d.writeByte((byte) count);
        for (int i = 1; i <= count; i++) {
            d.writeInt(100 + i);
            d.writeInt(7);
            d.writeUTF("ban" + i);
            d.writeUTF("xin chao " + i);
            d.writeByte((byte) 1);
            d.writeInt(1700000000);
        }
        return d;
    }

    @Test
    public void inboxPagesAndDeleteReloadsTheSameTab() throws Exception {
        box.showInbox();
        // The first field goes to 2 when the list is scrolled, and the last goes to 2 once a
        // message is sent, so the fields read as page, 5, box.
        assertEquals("s04 1 5 1", last("BIB"));

        reply("s04", page(1, 5));
        ListView list = (ListView) box.findViewById(R.id.lv_list);
        assertEquals(5, list.getAdapter().getCount());
        // Scrolling to rest at the end of a full page asks for the next one.
        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // The registered scroll listener is called directly with SCROLL_STATE_IDLE while the last
        // row of the full page is selected.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("s04 2 5 1", last("BIB"));

        // Deleting from the inbox (s03) reloads the inbox.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        // Row 0 holds id 101, so the delete request carries that id followed by the byte 1.
        assertEquals("s03 101 1", last("IB"));
        ByteArray ok = new ByteArray();
        ok.writeByte((byte) 1);
        reply("s03", ok);
        // After a successful delete the inbox is asked for from page 1 again, not from page 2,
        // where it had scrolled.
        assertEquals("s04 1 5 1", last("BIB"));

        // A message sent (s01) shows the sent list.
        box.showWriteMessage("ban1", 7);
        reply("s01", ok);
        assertEquals("s04 1 5 2", last("BIB"));
    }
}
