/*
 * Records requests and injects events for the socket tests. connect builds a connected session
 * through SessionManager. reply and event push messages into the client and run the main looper so
 * handlers finish before the next assertion. d, s and b build the byte payloads the code under
 * test reads, hex prints them for comparison, and recorder supplies listener objects that log
 * calls by method name.
 */
package app.game.socket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PublicMessageRequest;

/**
 * The game server's side for the socket tests: keeps each request as text ("cmd hex-of-d",
 * "login user pass zone hex", "public text", "leave") and answers with events.
 */
public class TestServer implements SmartFox.Server {
    final List<String> sent = new ArrayList<>();
    SmartFox client;

    @Override
    public void onRequest(SmartFox c, IRequest r) {
        // The last requesting client is kept so that reply and event have a target. A server built
        // by hand gets it on the first request; connect sets it directly.
        client = c;
        if (r instanceof ExtensionRequest) {
            sent.add(((ExtensionRequest) r).getCmd() + " " + hex(((ExtensionRequest) r).getParams().getByteArray("d")));
        } else if (r instanceof LoginRequest) {
            LoginRequest l = (LoginRequest) r;
            sent.add("login " + l.getUserName() + " " + l.getPassword() + " " + l.getZoneName() + " "
                    + hex(l.getParams() == null ? null : l.getParams().getByteArray("d")));
        } else if (r instanceof PublicMessageRequest) {
            sent.add("public " + ((PublicMessageRequest) r).getMessage());
        } else {
            // Every other request type is logged as "leave".
            sent.add("leave");
        }
    }

    /** Starts a session as this server: connects the hub and waits for the login. */
    static TestServer connect() {
        TestServer server = new TestServer();
        SessionManager hub = SessionManager.getInstance();
        // Quit and clear first so that no session or listener from an earlier test remains.
        // SmartFox.server must be set before connect for the connection to use this server.
        hub.quit();
        hub.clear();
        SmartFox.server = server;
        final boolean[] connected = {false};
        // |= keeps the flag true once a connection event has been seen.
        hub.setListener(e -> connected[0] |= e.getType().equals("connection"));
        hub.connect(new app.game.core.model.LoginInfo(843, "game.example", "NenDat1", 0));
        idleUntil(() -> connected[0]);
        // Clearing again removes this temporary listener, so tests attach their own listeners to
        // an empty hub.
        hub.clear();
        // Taken from the hub so that reply and event work before the test sends any request.
        server.client = hub.getSmartFox();
        return server;
    }

    void reply(String cmd, byte[] d) {
        ISFSObject params = new SFSObject();
        // A null payload leaves "d" out; the "76" row in GameClientTest shows such a reply
        // reported as -1.
        if (d != null) {
            params.putByteArray("d", d);
        }
        event("extensionResponse", "cmd", cmd, "params", params);
    }

    void event(String type, Object... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        client.dispatchEvent(new BaseEvent(type, args));
        // Running queued main-looper work makes the handlers' callbacks visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleUntil(BooleanSupplier done) {
        // Polls for up to five seconds: it runs the looper each round and sleeps 5 ms between
        // checks. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String hex(byte[] b) {
        if (b == null) {
            return "-";
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // Two lowercase digits per byte, with negative bytes printed as unsigned: (byte) -56
            // prints "c8".
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Java DataOutput layout: Byte, Boolean, Short, Integer, Double, String (UTF), byte[] as is. */
    public static byte[] d(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Big-endian DataOutput: d((byte) 1, 20) gives 01 then 00000014. Any other type is
            // cast to byte[], so a Long or other boxed value throws ClassCastException.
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

    /** A record with a short length prefix. */
    public static byte[] s(Object... fields) {
        byte[] body = d(fields);
        // s("an") has a 4-byte body (the UTF length 0002, then two chars), so the prefix is the
        // short 4.
        return d((short) body.length, body);
    }

    /** A record with a byte length prefix. */
    public static byte[] b(Object... fields) {
        byte[] body = d(fields);
        // A byte prefix holds lengths up to 127; longer bodies wrap to a negative prefix.
        return d((byte) body.length, body);
    }

    /** A listener of the given interface that keeps each call as "name" -> its arguments. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered locally, with identity equals, hashCode 0 and a fixed
            // toString, so they never reach the map.
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "recorder";
            }
            // For parameterless methods the proxy receives null arguments, so the key maps to null
            // and must be checked with containsKey. Returning null means only methods without a
            // primitive return can be recorded.
            calls.put(m.getName(), a);
            return null;
        });
    }
}
