/*
 * Records each request the client sends as one string and pushes answers back into the client as
 * extensionResponse events. Extension requests become the command plus the hex of their "d" bytes,
 * logins become "login user zone", and public messages become "public text". Tests build expected
 * strings with req in the same form. reply needs a client, so at least one request must have
 * arrived first.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PublicMessageRequest;

/** The game server for the view job tests: keeps each request as "cmd hex-of-d" and answers with events. */
class ViewsServer implements SmartFox.Server {
    /**
     * Requests in arrival order; last reads the end.
     */
    final List<String> sent = new ArrayList<>();
    /**
     * The most recent sender; it stays null until the first request.
     */
    SmartFox client;

    @Override
    public void onRequest(SmartFox c, IRequest r) {
        client = c;
        if (r instanceof ExtensionRequest) {
            byte[] d = ((ExtensionRequest) r).getParams().getByteArray("d");
            StringBuilder s = new StringBuilder(((ExtensionRequest) r).getCmd()).append(' ');
            // A missing d gives "cmd " with a trailing space; negative bytes print unsigned, so -1
            // becomes "ff".
            for (int i = 0; d != null && i < d.length; i++) s.append(String.format("%02x", d[i]));
            sent.add(s.toString());
        } else if (r instanceof LoginRequest) {
            sent.add("login " + ((LoginRequest) r).getUserName() + " " + ((LoginRequest) r).getZoneName());
        } else if (r instanceof PublicMessageRequest) {
            sent.add("public " + ((PublicMessageRequest) r).getMessage());
        }
    }

    String last() {
        // Throws on an empty list.
        return sent.get(sent.size() - 1);
    }

    void reply(String cmd, Object... fields) {
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d(fields));
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", cmd);
        args.put("params", params);
        // Delivered straight to the client's listeners, and the looper is then idled so the
        // handlers' posted UI work has run before reply returns.
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request bytes of these fields, as "cmd hex". */
    static String req(String cmd, Object... fields) {
        // Same form as onRequest: bytes 0x01 and 0xab give "cmd 01ab".
        StringBuilder s = new StringBuilder(cmd).append(' ');
        for (byte b : d(fields)) s.append(String.format("%02x", b));
        return s.toString();
    }
}
