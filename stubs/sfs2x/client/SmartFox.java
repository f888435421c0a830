// Stand-in for the SmartFox 2X client (sfs2x.client.SmartFox), which also stands in for the
// game's server end of the socket: nothing goes over a network.
// - connect(...) answers with a "connection" event, success only when a server side is set.
// - every request sent while connected (LoginRequest, ExtensionRequest, PublicMessageRequest,
//   LeaveRoomRequest) is handed to SmartFox.server, the server side that the run or test sets;
//   it answers by calling dispatchEvent on the client it was handed ("extensionResponse"
//   {cmd, params}, "roomJoin" {room}, "connectionLost" {reason}, ...).
// - a LoginRequest is then answered with a "login" event (the user gets the next id), unless
//   the server side refused it with a "loginError" event; a LeaveRoomRequest forgets the last
//   joined room.
// Events reach the listeners on the Android main looper, as posted Runnables.
package sfs2x.client;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.LeaveRoomRequest;
import sfs2x.client.requests.LoginRequest;

public class SmartFox {

    /** The game server's side: gets each request a client sends. */
    public interface Server {
        void onRequest(SmartFox client, IRequest request);
    }

    /** Set by the run or the test; null means no server is reachable. */
    public static volatile Server server;

    private static int lastUserId;

    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;
    private User mySelf;
    private Room lastJoinedRoom;
    private boolean lagMonitor;
    private volatile boolean loginRefused;

    /**
     * debug is ignored; the real client turns on its debug logging with it.
     */
    public SmartFox(boolean debug) {
    }

    public synchronized void addEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public synchronized void removeAllEventListeners() {
        listeners.clear();
    }

    public void connect(String host, int port) {
        // The port is dropped, and the host below too; the real client opens a socket to them.
        connect(host);
    }

    public void connect(String host) {
        connected = server != null;
        Map<String, Object> args = new HashMap<>();
        args.put("success", connected);
        dispatchEvent(new BaseEvent("connection", args));
    }

    /**
     * Sends no event; the real client reports a disconnect as a connectionLost event.
     */
    public void disconnect() {
        connected = false;
        mySelf = null;
        lastJoinedRoom = null;
    }

    public boolean isConnected() {
        return connected;
    }

    public User getMySelf() {
        return mySelf;
    }

    public Room getLastJoinedRoom() {
        return lastJoinedRoom;
    }

    /**
     * Only records the flag; the real client then pings the server itself.
     */
    public void enableLagMonitor(boolean enabled) {
        lagMonitor = enabled;
    }

    /** Whether the server side should report "pingPong" {lagValue} events to this client. */
    public boolean isLagMonitorEnabled() {
        return lagMonitor;
    }

    public void send(IRequest request) {
        if (!connected) {
            return;
        }
        if (request instanceof LeaveRoomRequest) {
            lastJoinedRoom = null;
        }
        loginRefused = false;
        Server s = server;
        if (s != null) {
            s.onRequest(this, request);
        }
        if (request instanceof LoginRequest && !loginRefused) {
            LoginRequest login = (LoginRequest) request;
            synchronized (SmartFox.class) {
                mySelf = new User(++lastUserId, login.getUserName());
            }
            Map<String, Object> args = new HashMap<>();
            args.put("user", mySelf);
            args.put("zone", login.getZoneName());
            dispatchEvent(new BaseEvent("login", args));
        }
    }

    /**
     * Delivers an event to this client's listeners of its type on the main looper. Used by the
     * server side; a "roomJoin" also becomes the last joined room, a "connectionLost" closes.
     */
    public void dispatchEvent(final BaseEvent event) {
        if ("roomJoin".equals(event.getType())) {
            lastJoinedRoom = (Room) event.getArguments().get("room");
        } else if ("connectionLost".equals(event.getType())) {
            disconnect();
        } else if ("loginError".equals(event.getType())) {
            loginRefused = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<IEventListener> targets;
                synchronized (SmartFox.this) {
                    List<IEventListener> list = listeners.get(event.getType());
                    targets = list == null ? new ArrayList<IEventListener>() : new ArrayList<>(list);
                }
                for (IEventListener l : targets) {
                    try {
                        l.dispatch(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
