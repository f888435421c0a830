/*
 * Lazily created singleton that owns the SmartFox client and is the client's only event listener.
 * It fans each event out to the dispatcher, then to the single listener, then to the added
 * listeners. Callers connect with a LoginInfo, wait for the connection event and then log in. The
 * entry and credentials are kept, so connect() and login() can repeat without arguments. Sends are
 * dropped while disconnected.
 */
package app.game.socket;

import app.game.core.model.LoginInfo;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LeaveRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PublicMessageRequest;

/**
 * Owns the one SmartFox connection, so that the board reuses the lobby's login and room. Every
 * event goes to the lobby's dispatcher, the board's listener and the added box listeners.
 * clear only detaches those receivers; quit closes the socket.
 */
public class SessionManager implements IEventListener {

	/**
	 * Only these event types are subscribed on each new client. A type missing here never reaches
	 * any receiver.
	 */
	private static final String[] EVENTS = {"connection", "connectionLost", "login", "loginError", "roomJoin",
			"roomJoinError", "extensionResponse", "publicMessage", "pingPong", "userEnterRoom", "userExitRoom"};

	private static SessionManager instance;

	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	public interface IEventDispatcher {
		void onDispatch(BaseEvent e) throws SFSException;
	}

	public interface ExtensionListener {
		void onEvent(BaseEvent e);
	}

	public boolean inGameRoom;
	public String gameRoomName;

	private SmartFox sfs;
	private LoginInfo info;
	private String userName;
	private String password;
	private String zoneName;
	private ISFSObject loginParams;
	private IEventDispatcher dispatcher;
	private ExtensionListener listener;
	private final List<ExtensionListener> listeners = new ArrayList<>();

	public void setDispatcher(IEventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void setListener(ExtensionListener listener) {
		this.listener = listener;
	}

	public void addListener(ExtensionListener listener) {
		// contains uses equals, so a listener added twice keeps one entry and gets each event
		// once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void dispatch(BaseEvent event) {
		dispatchEvent(event);
	}

	public void dispatchEvent(BaseEvent event) {
		if (dispatcher != null) {
			try {
				// A failing dispatcher is logged and swallowed so that the listeners below still
				// get the event. Exceptions thrown by listeners are not caught.
				dispatcher.onDispatch(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (listener != null) {
			listener.onEvent(event);
		}
		// The loop walks a copy, so a listener may add listeners or call clear while handling an
		// event without breaking it. Such changes apply from the next event.
		for (ExtensionListener l : new ArrayList<>(listeners)) {
			l.onEvent(event);
		}
	}

	public boolean isConnected() {
		return sfs != null && sfs.isConnected();
	}

	public void connect(LoginInfo info) {
		this.info = info;
		// The old client is detached before it disconnects, so its last events never reach the
		// receivers of the new connection.
		if (sfs != null) {
			sfs.removeAllEventListeners();
			sfs.disconnect();
		}
		sfs = new SmartFox(true);
		for (String type : EVENTS) {
			sfs.addEventListener(type, this);
		}
		// Connecting is handed to ConnectThread. Until the client reports that it is connected,
		// login, send and sendPublicMessage do nothing.
		new ConnectThread(this, sfs, info.getIp(), info.getPort()).start();
	}

	public void connect() {
		if (info != null) {
			connect(info);
		}
	}

	public void login(String userName, String password, String zoneName, ISFSObject params) {
		this.userName = userName;
		this.password = password;
		this.zoneName = zoneName;
		this.loginParams = params;
		login();
	}

	public void login() {
		if (isConnected()) {
			sfs.send(new LoginRequest(userName, password, zoneName, loginParams));
		}
	}

	public void onLoggedIn() {
		// Turns on lag monitoring, whose replies arrive as pingPong events. Call it only after
		// connect, because sfs must exist.
		sfs.enableLagMonitor(true);
	}

	public void send(String cmd, ISFSObject params) {
		if (isConnected()) {
			sfs.send(new ExtensionRequest(cmd, params));
		}
	}

	public void sendPublicMessage(String message) {
		if (isConnected()) {
			sfs.send(new PublicMessageRequest(message));
		}
	}

	public SmartFox getSmartFox() {
		return sfs;
	}

	public void joinLobby() {
		GameClient.getInstance().joinLobby();
	}

	/** Leaves a lobby ("cho") room only: a table room just joined stays for the board. */
	public void leaveRoom() {
		if (isConnected() && !inGameRoom) {
			sfs.send(new LeaveRoomRequest());
		}
	}

	public void clear() {
		dispatcher = null;
		listener = null;
		listeners.clear();
	}

	public void quit() {
		if (sfs != null) {
			sfs.disconnect();
		}
		inGameRoom = false;
	}
}
