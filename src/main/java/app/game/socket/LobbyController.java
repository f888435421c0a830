/*
 * Sits between the SessionManager singleton and the screen. attachContext registers it as the
 * session's event dispatcher, onDispatch receives SmartFox events, and decoded results go to the
 * LobbyCallback and RoomCallback listeners taken from the activity. Outgoing requests pack fields
 * into a ByteArray, store its bytes under key "d" of an SFSObject and send that with a command
 * string. Incoming extension responses are routed by command string and read back from "d" in a
 * fixed field order. Joining is a chain: joinRoom connects if needed, the connection event starts
 * a token or password login, and the login event sends the stored choice, so zone, credentials and
 * choice must be set before the connection event arrives.
 */
package app.game.socket;

import android.content.Context;
import android.util.Log;

import app.game.core.model.ItemGroup;
import app.game.core.model.LoginInfo;
import app.buildconfig.model.RoomSeat;
import app.game.core.model.ShopItem;
import app.buildconfig.model.SlotInfo;
import game.client.data.model.UserProfile;

import com.mitabex.chanca.game2016.MyApp;
import com.mitabex.chanca.util.AppUtils;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.util.ByteArray;

public class LobbyController implements SessionManager.IEventDispatcher {

	/**
	 * retryStatusRequest skips requestStatus when this is 5 or 6.
	 */
	public int state;
	/**
	 * Set from the attached activity when it implements LobbyCallback. While it is null,
	 * onExtensionResponse drops every extension response, including the ones only the room
	 * listener would use.
	 */
	private LobbyCallback uiListener;
	/**
	 * Set from the activity when it implements RoomCallback. Room handlers return early while it
	 * is null, and onLoginSuccess then does not send the stored choice.
	 */
	private RoomCallback roomListener;
	/**
	 * Loaded from the application in attachContext; its promotion fields supply the id, token and
	 * name for loginWithToken.
	 */
	private UserProfile profile;
	/**
	 * Zone, username and password are stored by joinRoom and joinZoneRoom and only read later,
	 * when the connection event triggers a login.
	 */
	private String zone;
	private String username;
	private String password;
	/**
	 * Becomes true when the profile has a promotion entry, and onConnectSuccess then logs in by
	 * token instead of by password.
	 */
	private boolean tokenLogin = false;
	/**
	 * Lobby room number sent as "cho" plus this value; starts at 1 and is overwritten by joinRoom
	 * and sendChoice.
	 */
	private int choice = 1;

	// ===== Interface callbacks =====

	public interface LobbyCallback {
		void onItemUpdated(ShopItem item);

		void onError(String message);

		/**
		 * code is the signed byte that onAlert reads after the text.
		 */
		void onNotice(int code, String text);

		void onErrorMessage(String message);

		/**
		 * Called on every login event, before the RoomCallback's onLogin.
		 */
		void onLogin();

		void onProfileLoaded(ShopItem profile);

		/**
		 * onRankLists passes the money list first, although it arrives second on the wire.
		 */
		void onItemLists(List<ShopItem> moneyList, List<ShopItem> experienceList);
	}

	/**
	 * Each method runs only while a RoomCallback is attached and, for extension commands, while a
	 * LobbyCallback is attached too.
	 */
	public interface RoomCallback {
		void onRoomCommand(String roomName);

		void onBadgeCounts(int friends, int mails, int gifts);

		void onShowFriends();

		void onNameChanged(String s);

		/**
		 * Slots are numbered from 1 in the order they arrive.
		 */
		void onSlotsUpdated(List<SlotInfo> slots);

		/**
		 * Always a list of 10 seats; positions no record fills keep a default RoomSeat.
		 */
		void onSeatsUpdated(List<RoomSeat> seats);

		void onGroupsLoaded(List<ItemGroup> arrGroup);

		void onTextReceived(String textMessage);

		void onFriendCancelled(int id);

		void onMessage(int itemId, String message);

		void onGiftReceived(int giftId, String message);

		/**
		 * onConfirmGift passes the money amount read from key "money" as usdSent.
		 */
		void onGiftConfirmed(int giftId, String message, int usdSent);

		void onInvite(String inviterName, int inviterId, double bet, int seconds, String unused,
						  String roomCode, String tag);

		/**
		 * Called after the LobbyCallback login and just before the stored choice is sent.
		 */
		void onLogin();
	}

	// ===== Room / extension command handlers =====

	private void onRoomJoined(String cmd) {
		// Without a room listener the join is dropped entirely, so inGameRoom and gameRoomName
		// keep their old values.
		if (roomListener == null) {
			return;
		}
		// Room names containing "cho" are the ones sendChoice() requests with "cho" plus a number.
		// Joining any other room marks the session as in a game room and stores its name.
		if (cmd.contains("cho")) {
			SessionManager.getInstance().inGameRoom = false;
		} else {
			SessionManager.getInstance().inGameRoom = true;
			SessionManager.getInstance().gameRoomName = cmd;
		}

		roomListener.onRoomCommand(cmd);
	}

	@Override
	public void onDispatch(BaseEvent evt) throws SFSException {
		System.out.println("onDispatch outRoomCallback");
		// Event types are compared ignoring case, except extensionResponse below, which must match
		// exactly.
		if (evt.getType().equalsIgnoreCase("connection")) {
			// Any non-null success value other than Boolean true is handled as a failed
			// connection.
			if (evt.getArguments().get("success").equals(true))
				onConnectSuccess(evt);
			else
				onConnectionFailed(evt);
		} else if (evt.getType().equalsIgnoreCase("connectionLost")) {
			// idle and kick each get their own notice; every other reason gets the same generic
			// text that onConnectionFailed shows.
			String reason = (String) evt.getArguments().get("reason");
			String notice;
			if (reason.equals("idle"))
				notice = "Tài khoản của bạn bị thoát ra do không chơi trong vòng 5 phút. Mời bạn vào lại";
			else if (reason.equals("kick"))
				notice = "Tài khoản của bạn đã có người sử dụng để vào game!";
			else
				notice = "Mất kết nối server";
			if (uiListener != null)
				uiListener.onError(notice);
		} else if (evt.getType().equalsIgnoreCase("login")) {
			onLoginSuccess();
		} else if (evt.getType().equalsIgnoreCase("loginError")) {
			onLoginError(evt);
		} else if (evt.getType().equalsIgnoreCase("roomJoinError")) {
			// A failed room join asks for status again unless state is 5 or 6.
			retryStatusRequest();
		} else if (evt.getType().equalsIgnoreCase("roomJoin")) {
			// Only the room name reaches onRoomJoined, and it alone decides lobby room or game
			// room.
			Room room = (Room) evt.getArguments().get("room");
			onRoomJoined(room.getName());
		} else if (evt.getType().equals("extensionResponse")) {
			onExtensionResponse(evt);
		}
	}

	private void onExtensionResponse(BaseEvent evt) throws SFSException {
		String cmd = evt.getArguments().get("cmd").toString();
		ISFSObject params = (ISFSObject) evt.getArguments().get("params");

		// Handlers such as onAlert, onRankLists, onBalanceUpdate and onPlayerProfile call
		// uiListener without their own null check and rely on this return.
		if (uiListener == null) {
			return;
		}

		// Command codes are matched ignoring case; a code not listed here is ignored.
		if (cmd.equalsIgnoreCase("30")) {
			onSeatsUpdate(params);
		} else if (cmd.equalsIgnoreCase("95")) {
			onBalanceUpdate(params);
		} else if (cmd.equalsIgnoreCase("40")) {
			onInvite(params);
		} else if (cmd.equalsIgnoreCase("13")) {
			onAlert(params);
		} else if (cmd.equalsIgnoreCase("65")) {
			onPlayerName(params);
		} else if (cmd.equalsIgnoreCase("47")) {
			onGroupList(params);
		} else if (cmd.equalsIgnoreCase("86")) {
			// Command 86 is answered at once by sending the same params back as command 85.
			sendPing(params);
		} else if (cmd.equalsIgnoreCase("45")) {
			onRankLists(params);
		} else if (cmd.equalsIgnoreCase("41")) {
			onRoomSlots(params);
		} else if (cmd.equalsIgnoreCase("93")) {
			onPlayerProfile(params);
		} else if (cmd.equalsIgnoreCase("61")) {
			onChatText(params);
		} else if (cmd.equalsIgnoreCase("a01")) {
			onBadgeCounts(params);
		} else if (cmd.equalsIgnoreCase("r_show_msg")) {
			onShowMessage(params);
		} else if (cmd.equalsIgnoreCase("r_show_friend")) {
			if (roomListener == null) {
				return;
			}
			roomListener.onShowFriends();
		} else if (cmd.equalsIgnoreCase("r_send_gift")) {
			onSendGift(params);
		} else if (cmd.equalsIgnoreCase("r_cancel_friend")) {
			onCancelFriend(params);
		} else if (cmd.equalsIgnoreCase("r_confirm_gift")) {
			onConfirmGift(params);
		}
	}

	// ===== Lifecycle =====

	public void disconnect() {
		SessionManager.getInstance().quit();
	}

	/**
	 * Stores choice as well as sending it, so the next login event resends the same lobby room.
	 */
	public void sendChoice(int choice) {
		this.choice = choice;
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			// A choice of 3 sends "cho3". Command "2" is the same one sendJoinTable uses.
			data.writeUTF("cho" + choice);

			// Every outgoing payload goes under key "d" as the raw bytes of the ByteArray.
			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("2", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the server's ping params back unchanged under command 85.
	 */
	public void sendPing(ISFSObject param) {
		Log.i("SendPing ", "Send Ping to server");
		SessionManager.getInstance().send("85", param);
	}

	/**
	 * cardType and mode are cut to one byte each, so 200 is sent as -56; the pin and serial follow
	 * as UTF strings under command 80.
	 */
	public void sendPinPlayer(int cardType, int mode, String pin, String serial) {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeByte((byte) cardType);
			data.writeByte((byte) mode);
			data.writeUTF(pin);
			data.writeUTF(serial);

			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("80", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the amount as a 4-byte int under command 43.
	 */
	public void sendSit(int amount) {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeInt(amount);
			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("43", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses command 2 like sendChoice, but the payload holds room name, public flag and password
	 * instead of a "cho" string.
	 */
	public void sendJoinTable(String roomName, boolean isPublic, String password) {
		try {
			Log.e("roomName", "name: " + roomName);
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeUTF(roomName);
			data.writeBool(isPublic);
			data.writeUTF(password);

			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("2", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestPlayerInfo(String name) {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeUTF(name);

			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("92", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The name is written before the id, the reverse of the parameter order, and an empty string
	 * ends the payload.
	 */
	public void sendTransfer(int userId, String userName, int amount) {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeUTF(userName);
			data.writeInt(userId);
			data.writeInt(amount);
			data.writeUTF("");

			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("t01", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void retryStatusRequest() {
		if (state != 6 && state != 5) {
			requestStatus();
		}
	}

	// ===== Setup / connection helpers =====

	public void attachContext(Context activity) {
		// The application context must be MyApp, or the cast throws ClassCastException.
		MyApp app = (MyApp) activity.getApplicationContext();
		profile = app.getUserProfile();

		// Without a user profile, this controller is never registered as dispatcher and
		// receives no events.
		if (profile == null)
			return;

		// tokenLogin is only ever set to true, so once a promotion is seen this controller keeps
		// using token login.
		if (profile.promotion != null)
			tokenLogin = true;

		// From here on SessionManager delivers its events to onDispatch.
		SessionManager.getInstance().setDispatcher(this);

		// Set UI listener if activity implements it
		if (activity instanceof LobbyCallback) {
			uiListener = (LobbyCallback) activity;
		}
		if (activity instanceof RoomCallback) {
			roomListener = (RoomCallback) activity;
		}
	}

	// Join room with simple auth flow
	public void joinZoneRoom(LoginInfo info, String username, String password, String zone, int room) {
		// Credentials are stored first because loginWithPassword reads them only later, after the
		// connection event.
		this.username = username;
		this.password = password;

		this.joinRoom(info, zone, room);
	}

	public void joinRoom(LoginInfo info, String zone, int room) {
		this.zone = zone;
		// room doubles as the lobby choice, sent as "cho" plus this number.
		choice = room;

		// When no connection exists, the join continues through the "connection" event:
		// onConnectSuccess logs in to zone, and onLoginSuccess joins the lobby room numbered room.
		if (!SessionManager.getInstance().isConnected()) {
			SessionManager.getInstance().connect(info);
		} else {
			sendChoice(choice);
		}
	}

	/**
	 * Behaves exactly like joinRoom; the stored credentials and login mode from earlier calls are
	 * reused.
	 */
	public void reconnectRoom(LoginInfo info, String zone, int room) {
		joinRoom(info, zone, room);
	}

	/**
	 * Sends the user id as an int under command a06.
	 */
	public void removeFriend(int userId) {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			data.writeInt(userId);
			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("a06", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void leaveRoom() {
		SessionManager.getInstance().leaveRoom();
	}

	public void joinLobby() {
		SessionManager.getInstance().joinLobby();
	}

	// ===== Event handlers (server -> client) =====

	private void onCancelFriend(ISFSObject params) {
		if (roomListener == null) {
			return;
		}

		// These gift and friend commands use plain SFSObject keys instead of the packed "d" bytes.
		int uid = params.getInt("uid");
		roomListener.onFriendCancelled(uid);
	}

	private void onChatText(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		// When "d" is absent, onTextReceived gets null.
		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		String text = null;
		if (bytes != null)
			text = ba.readUTF();
		roomListener.onTextReceived(text);
	}

	private void onConfirmGift(ISFSObject params) {
		if (roomListener == null) {
			return;
		}

		int uid = params.getInt("uid");
		int amount = params.getInt("money");
		String name = params.getUtfString("name");
		// The argument order is uid, then name, then money, unlike the order of the reads.
		roomListener.onGiftConfirmed(uid, name, amount);
	}

	/**
	 * Shows the same generic lost-connection notice used for unknown disconnect reasons.
	 */
	public void onConnectionFailed(BaseEvent evt) {
		if (uiListener != null)
			uiListener.onError("Mất kết nối server");
	}

	/**
	 * The login mode was fixed in attachContext, and zone must already be set by joinRoom.
	 */
	public void onConnectSuccess(BaseEvent evt) {
		if (tokenLogin)
			loginWithToken();
		else
			loginWithPassword();
	}

	public boolean isConnected() {
		return SessionManager.getInstance().isConnected();
	}

	/**
	 * Ends the join chain begun by joinRoom: both listeners are told, then the stored choice is
	 * sent. Without a room listener the choice is never sent.
	 */
	public void onLoginSuccess() {
		if (uiListener != null)
			uiListener.onLogin();
		if (roomListener == null)
			return;
		roomListener.onLogin();
		sendChoice(choice);
	}

	public void onLoginError(BaseEvent evt) {
		String res = evt.getArguments().get("errorMessage").toString();
		if (uiListener != null)
			uiListener.onErrorMessage(res);
	}

	/**
	 * Sends command 102 with no parameters; like the other request methods it returns nothing, and
	 * any reply comes through onDispatch.
	 */
	public void requestItems() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("102", params);
	}

	/**
	 * Reads text, a signed code byte and an int in that order; the int only moves the read
	 * position.
	 */
	public void onAlert(ISFSObject params) throws SFSException {
		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		String text = ba.readUTF();
		int code = ba.readByte();
		ba.readInt(); // ignored
		uiListener.onNotice(code, text);
	}

	/**
	 * Each group is a block with a short length prefix that holds a name followed by item records,
	 * each with a one-byte length prefix.
	 */
	public void onGroupList(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		List<ItemGroup> arrGroup = new ArrayList<ItemGroup>();
		while (ba.getPosition() < ba.getLength()) {
			short len = ba.readShort();
			ByteArray data = new ByteArray(ba.readBytes(len));

			ItemGroup group = new ItemGroup();
			List<ShopItem> arrItem = new ArrayList<ShopItem>();

			String groupName = data.readUTF();
			while (data.getPosition() < data.getLength()) {
				byte itemLen = data.readByte();
				ByteArray itemData = new ByteArray(data.readBytes(itemLen));

				int id = itemData.readInt();
				String name = itemData.readUTF();
				double packed = itemData.readDouble();

				// the last three digits and the thousands are packed into one value
				int level = (int) (Math.abs(packed) % 1000.0);
				arrItem.add(new ShopItem(name, level, "", (int) (packed / 1000.0), 0.0, id));
			}
			group.setName(groupName);
			group.setItems(arrItem);
			arrGroup.add(group);
		}
		roomListener.onGroupsLoaded(arrGroup);
	}

	public void onRankLists(ISFSObject params) throws SFSException {
		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		List<ShopItem> experienceList = new ArrayList<ShopItem>();
		List<ShopItem> moneyList = new ArrayList<ShopItem>();

		// The payload holds two blocks, each with a short length prefix. The first block becomes
		// experienceList (flag false) and the second becomes moneyList (flag true).
		short len = ba.readShort();
		ByteArray data = new ByteArray(ba.readBytes(len));

		while (data.getLength() > data.getPosition()) {
			// Each ranking record has a one-byte length and holds name, money, level and avatar id
			// in that order.
			byte itemLen = data.readByte();
			ByteArray itemData = new ByteArray(data.readBytes(itemLen));

			String name = itemData.readUTF();
			double money = itemData.readDouble();
			int level = itemData.readInt();
			int avatarId = itemData.readInt();

			experienceList.add(new ShopItem(level, name, AppUtils.serverUrlForId(avatarId), money, false));
		}

		// The second block is read from the outer buffer, which works only because readBytes(len)
		// above consumed the whole first block.
		len = ba.readShort();
		data = new ByteArray(ba.readBytes(len));
		while (data.getLength() > data.getPosition()) {
			byte itemLen = data.readByte();
			ByteArray itemData = new ByteArray(data.readBytes(itemLen));

			String name = itemData.readUTF();
			double money = itemData.readDouble();
			int level = itemData.readInt();
			int avatarId = itemData.readInt();

			moneyList.add(new ShopItem(level, name, AppUtils.serverUrlForId(avatarId), money, true));
		}

		// On the wire the experience list comes first and the money list second, but the callback
		// receives the money list first.
		uiListener.onItemLists(moneyList, experienceList);
	}

	/**
	 * retryStatusRequest also calls this after a failed room join.
	 */
	public void requestStatus() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("29", params);
	}

	public void requestRankLists() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("44", params);
	}

	public void requestGroupList() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("46", params);
	}

	public void loginWithToken() {
		try {
			// uid must parse as an int; otherwise the NumberFormatException is caught below and no
			// login is sent.
			int accountId = Integer.parseInt(profile.promotion.uid);
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			// The payload is the account id, a zero int, byte 1, the token and false; the login
			// name is the promotion username with an empty password.
			data.writeInt(accountId);
			data.writeInt(0);
			data.writeByte((byte) 1);
			data.writeUTF(profile.promotion.token);
			data.writeBool(false);

			params.putByteArray("d", data.getBytes());

			SessionManager.getInstance().login(profile.promotion.username, "", zone, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loginWithPassword() {
		// Reads the credentials stored by joinZoneRoom; after a plain joinRoom they are whatever
		// an earlier call stored, or null.
		SessionManager.getInstance().login(username, password, zone, new SFSObject());
	}

	public void cancelReady() {
		try {
			ISFSObject params = new SFSObject();
			ByteArray data = new ByteArray();

			// A single false flag under command 64.
			data.writeBool(false);
			params.putByteArray("d", data.getBytes());
			SessionManager.getInstance().send("64", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestPlayerState() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("62", params);
	}

	/**
	 * Fields are read strictly in order; the unused string still has to be read so that roomCode
	 * and tag line up.
	 */
	private void onInvite(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		String inviter = ba.readUTF();
		int inviterId = ba.readInt();
		double bet = ba.readDouble();
		byte seconds = ba.readByte();
		String unused = ba.readUTF();
		String roomCode = ba.readUTF();
		String tag = ba.readUTF();

		// The byte seconds is widened to int and keeps its sign.
		roomListener.onInvite(inviter, inviterId, bet, seconds, unused, roomCode, tag);
	}

	public void onPlayerName(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		String name = ba.readUTF();
		roomListener.onNameChanged(name);
	}

	/**
	 * Each slot takes two bytes: the first is skipped and the second is the value. For example,
	 * bytes 0, 5, 0, 7 give slot 1 with 5 and slot 2 with 7.
	 */
	public void onRoomSlots(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		List<SlotInfo> slots = new ArrayList<SlotInfo>();
		int index = 1;
		while (ba.getPosition() < ba.getLength()) {
			ba.readByte();
			byte value = ba.readByte();
			slots.add(new SlotInfo(index, value));
			index++;
		}

		roomListener.onSlotsUpdated(slots);
	}

	private void onBadgeCounts(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		// Three ints in the order friends, mails, gifts.
		int friends = ba.readInt();
		int mails = ba.readInt();
		int gifts = ba.readInt();
		roomListener.onBadgeCounts(friends, mails, gifts);
	}

	private void onSendGift(ISFSObject params) {
		if (roomListener == null) {
			return;
		}

		int uid = params.getInt("uid");
		String name = params.getUtfString("name");
		roomListener.onGiftReceived(uid, name);
	}

	private void onSeatsUpdate(ISFSObject params) throws SFSException {
		if (roomListener == null) {
			return;
		}

		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		List<RoomSeat> seats = new ArrayList<RoomSeat>();
		List<RoomSeat> received = new ArrayList<RoomSeat>();

		// Init 10 empty seats
		for (int i = 0; i < 10; i++) {
			seats.add(new RoomSeat());
		}

		// Read seats
		while (ba.getLength() > ba.getPosition()) {
			// Seat records use a short length prefix, and so do the item records inside them.
			short seatLength = ba.readShort();
			ByteArray data = new ByteArray(ba.readBytes(seatLength));

			int id = data.readInt();
			boolean active = data.readBool();
			boolean playing = data.readBool();
			byte stateBits = data.readByte(); // flag bits
			byte animal = data.readByte();

			byte tableNo = data.readByte();
			List<ShopItem> arrItem = new ArrayList<ShopItem>();

			// Seat items
			while (data.getLength() > data.getPosition()) {
				short itemLen = data.readShort();
				ByteArray itemData = new ByteArray(data.readBytes(itemLen));

				int avatarId = itemData.readInt();
				double money = itemData.readDouble();
				String name = itemData.readUTF();

				arrItem.add(new ShopItem(name, AppUtils.serverUrlForId(avatarId), money));
			}

			// Each flag is one bit of stateBits: 9 (binary 1001) gives ready and l true and w
			// false.
			boolean ready = stateBits % 2 == 1;
			boolean w = (stateBits >> 1) % 2 == 1;
			boolean b = (stateBits >> 2) % 2 == 1;
			boolean l = (stateBits >> 3) % 2 == 1;

			received.add(new RoomSeat(tableNo, id, active, playing, ready, w, l, animal, arrItem));
		}

		int n = received.size();
		for (int it = 0; it < n; it++) {
			RoomSeat seat = received.get(it);
			// Seat numbers start at 1, so seat 1 fills index 0 and numbers above 10 are dropped. A
			// later record with the same number replaces an earlier one.
			int seatIndex = seat.getSeatNumber() - 1;
			if (seatIndex < seats.size())
				seats.set(seatIndex, seat);
		}

		roomListener.onSeatsUpdated(seats);
	}

	private void onShowMessage(ISFSObject params) {
		if (roomListener == null) {
			return;
		}

		// The message type arrives under key uid and the text under key name.
		int type = params.getInt("uid");
		String message = params.getUtfString("name");
		roomListener.onMessage(type, message);
	}

	public void requestTopList() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("110", params);
	}

	public void requestInventory() {
		SFSObject params = new SFSObject();
		SessionManager.getInstance().send("88", params);
	}

	private void onBalanceUpdate(ISFSObject params) throws SFSException {
		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);

		// Three ints between money and the balance are skipped. The reads must stay in this order
		// to keep the following fields aligned.
		short level = ba.readShort();
		double money = ba.readDouble();
		// These are the same positions that onPlayerProfile reads as exp, win count and played
		// count.
		ba.readInt();
		ba.readInt();
		ba.readInt();
		double money2 = ba.readDouble();
		int id = ba.readInt();
		// The name and URL are left empty, so only level, both money values and the id carry data.
		ShopItem curItem = new ShopItem("", level, "", money, money2, id);

		uiListener.onItemUpdated(curItem);
	}

	public void onPlayerProfile(ISFSObject params) throws SFSException {
		byte[] bytes = params.getByteArray("d");
		ByteArray ba = new ByteArray(bytes);
		// Reads thirteen fields in a fixed order, so any change in the layout shifts every read
		// after it.
		short level = ba.readShort();
		double money = ba.readDouble();
		int exp = ba.readInt();
		int winCount = ba.readInt();
		int playedCount = ba.readInt();
		double money2 = ba.readDouble();
		int userId = ba.readInt();
		String username = ba.readUTF();
		int lifetimeRem = ba.readInt();
		short id = ba.readShort();
		String ip = ba.readUTF();
		String description = ba.readUTF();
		byte memberType = ba.readByte();

		// userId is used twice: once as the looked-up URL and once as a raw value.
		ShopItem curItem = new ShopItem(level, username, AppUtils.serverUrlForId(userId), money, money2, userId,
				exp, winCount, playedCount, lifetimeRem, ip, description, memberType, id);
		uiListener.onProfileLoaded(curItem);
	}

}
