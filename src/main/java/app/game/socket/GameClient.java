/*
 * Connects a SmartFox session to the game screen. Outgoing actions are packed into a ByteArray,
 * stored under key "d" of an SFSObject and sent through SessionManager with a numeric command
 * string. Incoming events arrive in onEvent, which routes each extension response by its "cmd"
 * value to a parser that reads the payload field by field and hands the result to a single
 * Listener. attach has to come before any traffic, because it registers this object with
 * SessionManager and sets the listener the handlers call. Connection state is held in loggedIn,
 * reconnecting and retryCount, and reconnect schedules a HeartbeatTask on a main-thread Handler.
 * Fields carry no tags, so every reader must consume bytes in exactly the order the other side
 * wrote them.
 */
package app.game.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.cardgame.CardDealer;
import com.mitabex.chanca.customsprite.Card;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.GameApi;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import app.buildconfig.model.BetData;
import model.CardSet;
import client.app.data.model.InvitePlayer;
import app.game.core.model.ItemGroup;
import app.game.core.model.ShopItem;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.util.ByteArray;

/**
 * Receives session events through SessionManager.ExtensionListener and turns them into typed
 * Listener callbacks. It also wraps each outgoing request in the same "d" byte-array envelope.
 */
public class GameClient implements SessionManager.ExtensionListener {

    /**
     * Set to true by onLoggedIn and cleared by resetState.
     */
    boolean loggedIn;
    /**
     * Package-visible so that HeartbeatTask, which is built with this instance, can count its
     * retry steps here. resetState sets it back to 0.
     */
    int retryCount;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static GameClient getInstance() {
        if (instance == null) {
            instance = new GameClient();
        }
        return instance;
    }

    private static GameClient instance;

    /**
     * Callbacks for decoded server messages, one for each message kind. The handlers below call
     * these directly, so the listener passed to attach must be non-null before any event arrives.
     */
    public interface Listener {

        void onPileChosen(int num, int targetId);

        void onTimedRound(int high, int low);

        void onTurnPassed(int actingId, int turnId, int soundIndex);

        /**
         * dealList is null when the payload ends after dealFlag, and colorIndex is 0 when no
         * trailing short follows.
         */
        void onDealt(int cardId, int dealValue, int nextPlayerId, boolean dealFlag, List<Card> dealList, int colorIndex);

        void onIds(List<Integer> ids);

        /**
         * card is -1 when the tie payload is empty.
         */
        void onGameTied(int card);

        void onInviteList(List<InvitePlayer> players);

        void onExplosive(String name, int accountId, double amount);

        void onJackpotFlag(boolean flag, double value);

        /**
         * roundCards is null when no card block follows the fixed fields.
         */
        void onRoundResult(int playerId, int cardId, int unusedValue, int nextPlayerId, boolean flag, int soundIndex, List<Card> roundCards);

        void onGameStart(int playerId, List<Integer> firstList, List<Integer> secondList,
                         List<Integer> thirdList, List<Integer> fourthList, int soundIndex, List<CardSet> playerCardSets);

        void onPlayerInfo(ShopItem profile);

        void onServerMessage(int playerId, int value, String message);

        void onMoveMade(int playerId, int cardId, boolean flag, int soundIndex, List<Card> cards);

        void onPileSelected(int eventCode);

        void onCardsDealt(int playerId, int cardId, int nextPlayerId, boolean animationFlag, boolean showButtons, int soundIndex, List<Card> cards);

        void onSettle(int playerId, int cardId, int nextPlayerId, boolean animationFlag,
                      boolean showButtons, int remaining, int soundIndex);

        void onRoomList(List<ItemGroup> groups);

        void onMessage(int value, String name);

        void onCancelFriend(int userId);

        void onTableConfig(int defSound, int selectedSound, int balance, int chipCount,
                           int rankLimit, List<Integer> snapshotPlayers, List<Integer> blindPlayers,
                           String notes, String announcement, List<Integer> rankEntries);

        void onUClaimed(int id, int soundIndex);

        void onNotice(String errorMessage);

        void onStateUpdate(int playerId, int cardId, int targetPlayerId, boolean canSkip,
                           int nextPlayerId, boolean animationFlag, boolean showButtons, int soundIndex, List<Card> cards);

        /**
         * timeLeft is -1 for command "22", which carries no time field, and a real value for
         * command "25".
         */
        void onPlayers(int hostId, int timeLeft, List<InvitePlayer> players);

        /**
         * bars runs from 0 to 5, worked out by reportLatency. lag is the raw ping value.
         */
        void onLatency(int bars, int lag);

        /**
         * senderId is -1 for the enter and leave notices built by showRoomNotice, and the SmartFox
         * user id for public messages.
         */
        void onChat(int senderId, String senderName, String text);

        void onJackpot(double amount);

        /**
         * cards is null and availableCard is 0 when the payload is empty.
         */
        void onCardsResult(List<Card> cards, int availableCard);

        /**
         * Called by resetAndReconnect after a new connection attempt has been started.
         */
        void onReconnecting();

        /**
         * Each InvitePlayer here also carries melds and cards parsed from text fields.
         */
        void onPlayerList(boolean hasCardInHand, List<InvitePlayer> players);

        void onPassword(String text);

        /**
         * Fields arrive in the same order that setBet writes them.
         */
        void onFlags(int pot, int time, boolean noCut, boolean fourEleven, boolean fourSeventeen);
    }

    /**
     * Builds an "entered" or "left" table notice from a userEnterRoom or userExitRoom event and
     * posts it as a chat line.
     */
    private void showRoomNotice(final BaseEvent event, final String noti) {
        final Room room = (Room) event.getArguments().get("room");
        User user = (User) event.getArguments().get("user");

        // Rooms whose name contains "cho", including the "cho6" room that joinLobby names, produce
        // no enter or leave notice.
        if (room.getName().contains("cho")) return;

        // Uses -1 as the sender id, so the notice does not carry any user's id.
        listener.onChat(-1, user.getName(), noti);
    }

    /**
     * Set by attach. Every handler below and the connectionLost path call it directly.
     */
    private Listener listener;
    /**
     * Bound to the main looper, so reconnectTask runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The most retry steps HeartbeatTask counts before it stops.
     */
    final int maxRetries = 30;
    /**
     * 6 * 1000 = 6000 ms, the delay reconnect() passes to postDelayed.
     */
    private final int reconnectDelay = 6 * 1000;
    /**
     * Created once per GameClient. reconnect removes and re-posts this same instance, so at most
     * one copy is pending at a time.
     */
    private Runnable reconnectTask = new HeartbeatTask(this);
    /**
     * Set to true when reconnect starts, and cleared by onLoggedIn or resetState.
     */
    private boolean reconnecting;
    /**
     * Stored by attach for the current session.
     */
    private int serverId;

    // Maps the ping lag to a signal strength from 0 to 5 bars
    private void reportLatency(int ping) {
        // Integer division buckets the ping into 100 ms bands. For example, 250 ms gives level 2,
        // so 3 bars, and any ping of 500 ms or more falls to the default case with 0 bars.
        int level = ping / 100;
        int bars;
        switch (level) {
            case 0:
                bars = 5;
                break;
            case 1:
                bars = 4;
                break;
            case 2:
                bars = 3;
                break;
            case 3:
                bars = 2;
                break;
            case 4:
                bars = 1;
                break;
            default:
                bars = 0;
        }
        listener.onLatency(bars, ping);
    }

    public GameClient() {
    }

    /**
     * Answers command "61" by joining the room named in the payload right away, then asking for
     * cards.
     */
    private void handleJoinReply(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        String roomName = null;
        // With no payload, roomName stays null and is still passed on to sendJoinTable.
        if (bytes != null) {
            roomName = byteArray.readUTF();
        }

        // Joins as non-public with an empty password. requestCards is sent only after the join
        // request, so the server sees the two commands in that order.
        sendJoinTable(roomName, false, "");
        requestCards();
    }

    /**
     * Central dispatcher for extension responses. It compares the command string
     * case-insensitively and ignores any command it does not list.
     */
    private void handleExtension(BaseEvent evt) throws SFSException {
        // Returns without doing anything when there is no event or no listener yet, so early
        // responses are dropped rather than parsed.
        if (evt == null) return;
        if (listener == null) return;

        // Assumes every extension response carries "cmd" and "params". Handlers that read from
        // buffer expect their data under key "d".
        String cmd = evt.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) evt.getArguments().get("params");
        byte[] bytes = params.getByteArray("d");
        // The "d" bytes are wrapped once here. Handlers that take params instead of buffer, such
        // as handleRoomList and handleJackpot, read "d" again on their own.
        ByteArray buffer = new ByteArray(bytes);
        if (cmd.equalsIgnoreCase("25"))
            handlePlayers(buffer, true);
        else if (cmd.equalsIgnoreCase("86"))
            sendPing(params);
        else if (cmd.equalsIgnoreCase("32"))
            handleFlags(buffer);
        else if (cmd.equalsIgnoreCase("34"))
            handleIds(buffer);
        else if (cmd.equalsIgnoreCase("4"))
            handleDealt(buffer);
        else if (cmd.equalsIgnoreCase("71"))
            handlePileSelected(buffer);
        else if (cmd.equalsIgnoreCase("73"))
            handlePileChosen(buffer);
        else if (cmd.equalsIgnoreCase("10"))
            handleSettle(buffer);
        else if (cmd.equalsIgnoreCase("8"))
            handleCardsDealt(buffer);
        else if (cmd.equalsIgnoreCase("6"))
            handleTurnPassed(buffer);
        else if (cmd.equalsIgnoreCase("12"))
            handleRoundResult(buffer);
        else if (cmd.equalsIgnoreCase("15"))
            handleMoveMade(buffer);
        else if (cmd.equalsIgnoreCase("18"))
            handleStateUpdate(buffer);
        else if (cmd.equalsIgnoreCase("76"))
            handleGameTied(buffer);
        else if (cmd.equalsIgnoreCase("79"))
            handleJackpotFlag(buffer);
        else if (cmd.equalsIgnoreCase("20"))
            handleGameStart(buffer);
        else if (cmd.equalsIgnoreCase("24"))
            handleTableConfig(buffer);
        else if (cmd.equalsIgnoreCase("22")) {
            // "22" uses the same player layout as "25" but without the time-left short, which is
            // why the flag is false.
            handlePlayers(buffer, false);
        } else if (cmd.equalsIgnoreCase("63"))
            handleCardsResult(buffer);
        else if (cmd.equalsIgnoreCase("68"))
            handleMessage(buffer);
        else if (cmd.equalsIgnoreCase("26"))
            handlePlayerList(buffer);
        else if (cmd.equalsIgnoreCase("28"))
            handleInviteList(buffer);
        else if (cmd.equalsIgnoreCase("13"))
            handleServerMessage(buffer);
        else if (cmd.equalsIgnoreCase("47"))
            handleRoomList(params);
        else if (cmd.equalsIgnoreCase("99"))
            handleUClaimed(buffer);
        else if (cmd.equalsIgnoreCase("101"))
            handleTimedRound(buffer);
        else if (cmd.equalsIgnoreCase("93"))
            handlePlayerInfo(buffer);
        else if (cmd.equalsIgnoreCase("113")) {
            // The last entries take the raw params, because they read "d" themselves or, for
            // "r_cancel_friend", an int field "uid".
            handlePassword(buffer);
        } else if (cmd.equalsIgnoreCase("r_cancel_friend"))
            handleCancelFriend(params);
        else if (cmd.equalsIgnoreCase("61"))
            handleJoinReply(params);
        else if (cmd.equalsIgnoreCase("1010"))
            handleJackpot(params);
        else if (cmd.equalsIgnoreCase("1008"))
            handleExplosive(params);
    }

    /**
     * Reads a single double from "d". When there is no payload, onJackpot receives 0.
     */
    private void handleJackpot(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        double amount = 0;
        if (bytes != null) {
            amount = byteArray.readDouble();
        }

        System.out.println("jackpot " + amount);
        listener.onJackpot(amount);
    }

    /**
     * The payload is a UTF name, an int account id and a double amount, read in that order.
     * Without a payload the listener gets null and zeros.
     */
    private void handleExplosive(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        String name = null;
        double amount = 0;
        int accountId = 0;
        if (bytes != null) {
            name = byteArray.readUTF();
            accountId = byteArray.readInt();
            amount = byteArray.readDouble();
            System.out.println("getEXPLOSIVE  " + name + " " + accountId + " " + amount);
        }

        listener.onExplosive(name, accountId, amount);
    }

    /**
     * Decodes a card block in five groups, each one a count byte followed by that many card bytes.
     * For example, the bytes 1,5,0,0,2,7,8,0 give fours [5], no threes or sets, pairs [7,8] and no
     * singles. CardDealer.dealHand then builds the Card list from those groups.
     */
    private List<Card> readCards(ByteArray buffer) throws SFSException {
        List<Integer> fours = new ArrayList<>();
        List<Integer> threes = new ArrayList<>();
        List<Integer> sets = new ArrayList<>();
        List<Integer> pairs = new ArrayList<>();
        List<Integer> singles = new ArrayList<>();
        // count is a signed byte, so a count byte of 0x80 or above reads as negative and the loop
        // for that group runs zero times.
        byte count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            fours.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            threes.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            sets.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            pairs.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            singles.add((int) buffer.readByte());
        }
        return CardDealer.dealHand(fours, threes, sets, pairs, singles);
    }

    /**
     * Reads one byte then one short, passed on in that order as high and low.
     */
    private void handleTimedRound(ByteArray buffer) throws SFSException {
        byte high = buffer.readByte();
        short low = buffer.readShort();
        listener.onTimedRound(high, low);
    }

    public void disconnect() {
        SessionManager.getInstance().quit();
    }

    /**
     * The caller's pile index is raised by one before sending, so pile 0 goes out as 1 on command
     * "72".
     */
    public void choosePile(byte pile) {
        pile++;
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(pile);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("72", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id as a 4-byte int on command "a06".
     */
    public void unfriend(int userId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeInt(userId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("a06", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card and group ids are cast to byte, so only their low 8 bits reach the wire. eatCard
     * ("11"), discardCard ("7") and discardAfterChiu ("17") share this two-byte layout.
     */
    public void eatCard(int cardId, int groupId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) cardId);
            buffer.writeByte((byte) groupId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("11", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wire order differs from argument order: tableId as int, roomId as byte, an empty string, a
     * constant byte 4, then playerId as int.
     */
    public void sendInvite(int playerId, int tableId, int roomId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeInt(tableId);
            buffer.writeByte((byte) roomId);
            buffer.writeUTF("");
            buffer.writeByte((byte) 4);
            buffer.writeInt(playerId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("39", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field order must match what handleFlags reads back: amount, duration, then the three flags.
     */
    public void setBet(BetData betData) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // duration is cast to byte, so only its low 8 bits are sent.
            buffer.writeInt(betData.getAmount());
            buffer.writeByte((byte) betData.getDuration());
            buffer.writeBool(betData.isAdvanced());
            buffer.writeBool(betData.is411());
            buffer.writeBool(betData.is417());
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("31", params);

            // A positive auto-play time is sent as a separate "100" message after the "31" bet.
            // Zero or less sends nothing more.
            if (betData.getAutoPlayTime() > 0) {
                sendByteCode((byte) betData.getAutoPlayTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets connection state and makes this object SessionManager's listener before storing the
     * callback and server id, so each attach starts from a clean retry count.
     */
    public void attach(Listener callBack, int serverId) {
        resetState();
        SessionManager.getInstance().setListener(this);
        listener = callBack;
        this.serverId = serverId;
    }

    /**
     * Decodes nested records. Each group is a short length and a block holding a UTF category
     * name, then rooms, each a byte length and a block of int id, UTF name, double fee and byte
     * bet.
     */
    public void handleRoomList(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        Log.v("123params", "" + bytes);
        List<ItemGroup> list = new ArrayList<>();
        // Loops until the outer buffer is used up, so an empty payload gives an empty list.
        while (byteArray.getPosition() < byteArray.getLength()) {
            short groupLength = byteArray.readShort();
            // Each group is read as its own sub-array, so its room loop stops at the group's end
            // and does not run into the next group.
            ByteArray byteArrayChildren = new ByteArray(byteArray.readBytes(groupLength));

            ItemGroup itemCategory = new ItemGroup();
            List<ShopItem> listItem = new ArrayList<>();

            String catName = byteArrayChildren.readUTF();
            while (byteArrayChildren.getPosition() < byteArrayChildren.getLength()) {
                // The room length is read as a signed byte, so rooms larger than 127 bytes do not
                // fit this field.
                short roomLength = byteArrayChildren.readByte();
                ByteArray byteArrayRoom = new ByteArray(byteArrayChildren.readBytes(roomLength));

                int id = byteArrayRoom.readInt();
                String name = byteArrayRoom.readUTF();
                double fee = byteArrayRoom.readDouble();
                byte bet = byteArrayRoom.readByte();
                // Builds the ShopItem with an empty string and 0.0 in the slots this room layout
                // does not carry.
                listItem.add(new ShopItem(name, bet, "", fee, 0.0, id));
            }
            itemCategory.setName(catName);
            itemCategory.setItems(listItem);
            list.add(itemCategory);
        }

        listener.onRoomList(list);
    }

    public void requestPlayerInfo(String name) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF(name);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("92", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload order is room name, public flag, then password. Command "2" is also used by
     * joinLobby, which sends only a name.
     */
    public void sendJoinTable(String roomName, boolean isPublic, String password) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF(roomName);
            buffer.writeBool(isPublic);
            buffer.writeUTF(password);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a count byte and then each value's byteValue. For example, [3, 9] goes out as 2,3,9
     * on command "33".
     */
    public void setGa(List<Integer> select) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            int len = select.size();
            buffer.writeByte((byte) len);
            for (int i = 0; i < len; i++) {
                buffer.writeByte(select.get(i).byteValue());
            }
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("33", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event.getType().equalsIgnoreCase("connection")) {
            // A failed connection goes to onEmpty, which does nothing, so no retry or notice
            // starts from here.
            if (event.getArguments().get("success").equals(true)) {
                onConnected(event);
            } else {
                onEmpty(event);
            }
        } else if (event.getType().equalsIgnoreCase("login")) {
            onLoggedIn();
        } else if (event.getType().equalsIgnoreCase("connectionLost")) {
            // The notice text is chosen by reason, with one message for "idle", another for "kick"
            // and a general lost-connection message for anything else. The session is then ended
            // with quit.
            String reason = (String) event.getArguments().get("reason");
            String message;
            if (reason.equals("idle")) {
                message = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n b\u1ecb tho\u00e1t ra do kh\u00f4ng ch\u01a1i trong v\u00f2ng 5 ph\u00fat. M\u1eddi b\u1ea1n v\u00e0o l\u1ea1i";
            } else if (reason.equals("kick")) {
                message = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n \u0111\u00e3 c\u00f3 ng\u01b0\u1eddi s\u1eed d\u1ee5ng \u0111\u1ec3 v\u00e0o game!";
            } else {
                message = "M\u1ea5t k\u1ebft n\u1ed1i server";
            }
            listener.onNotice(message);
            SessionManager.getInstance().quit();
        } else if (event.getType().equals("publicMessage")) {
            handlePublicMessage(event);
        } else if (event.getType().equalsIgnoreCase("pingPong")) {
            reportLatency(((Integer) event.getArguments().get("lagValue")).intValue());
        } else if (event.getType().equalsIgnoreCase("userEnterRoom")) {
            showRoomNotice(event, "\u0111\u00e3 v\u00e0o b\u00e0n");
        } else if (event.getType().equalsIgnoreCase("userExitRoom")) {
            showRoomNotice(event, "\u0111\u00e3 r\u1eddi b\u00e0n");
        } else if (event.getType().equalsIgnoreCase("extensionResponse")) {
            try {
                // Exceptions from payload parsing are caught and printed here, so a malformed
                // message does not escape onEvent.
                handleExtension(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the user id from the int field "uid" of params, not from the "d" byte array.
     */
    private void handleCancelFriend(ISFSObject params) {
        int userId = params.getInt("uid");
        listener.onCancelFriend(userId);
    }

    private void resetState() {
        // Clears both flags and the retry counter together. attach and resetAndReconnect rely on
        // this to start a fresh connection cycle.
        loggedIn = reconnecting = false;
        retryCount = 0;
    }

    /**
     * Marks the client as reconnecting, starts a new connection and schedules reconnectTask to run
     * reconnectDelay milliseconds later, which is 6000 ms.
     */
    final void reconnect() {
        Log.e("reconnect", "time: " + retryCount);
        reconnecting = true;
        SessionManager.getInstance().connect();
        // Removing the pending task before posting keeps repeated calls from stacking several
        // heartbeat tasks on the handler.
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, reconnectDelay);
    }

    /**
     * resetState runs first and clears reconnecting, then reconnect sets it back to true. The
     * listener is told only after the connection attempt has begun.
     */
    private void resetAndReconnect() {
        resetState();
        reconnect();
        listener.onReconnecting();
    }

    /**
     * Forwards a room chat line with the sender's SmartFox id and name.
     */
    private void handlePublicMessage(final BaseEvent event) {
        final User user = (User) event.getArguments().get("sender");
        final String message = event.getArguments().get("message").toString();

        listener.onChat(user.getId(), user.getName(), message);
    }

    private void handleJackpotFlag(ByteArray buffer) throws SFSException {
        // The double follows only when the flag is true. Otherwise value stays 0.
        boolean flag = buffer.readBool();
        double value = 0;
        if (flag) {
            value = buffer.readDouble();
        }

        listener.onJackpotFlag(flag, value);
    }

    /**
     * Each record is a short length and a block of UTF name, int id, int server id, a skipped
     * short and a double money. The server id is turned into a URL through
     * AppUtils.serverUrlForId.
     */
    private void handleInviteList(ByteArray buffer) throws SFSException {
        List<InvitePlayer> players = new ArrayList<>();
        while (buffer.getPosition() < buffer.getLength()) {
            short length = buffer.readShort();
            ByteArray byteArrayUser = new ByteArray(buffer.readBytes(length));
            String name = byteArrayUser.readUTF();
            int id = byteArrayUser.readInt();
            int serverId = byteArrayUser.readInt();
            // This short is skipped so the money that follows is read from the right offset.
            byteArrayUser.readShort();
            double money = byteArrayUser.readDouble();
            players.add(new InvitePlayer(name, id, money, AppUtils.serverUrlForId(serverId)));
        }

        listener.onInviteList(players);
    }

    /**
     * Payload is an int host id, an optional short time left, then player records until the end.
     * Each record is a short length and a block of UTF name, byte order, int id, int server id,
     * double money, short level, a skipped UTF and a double exit time.
     */
    private void handlePlayers(ByteArray buffer, boolean hasTimeLeft) throws SFSException {
        List<InvitePlayer> players = new ArrayList<>();
        int hostId = buffer.readInt();
        // When hasTimeLeft is false no bytes are consumed for this field and -1 is reported.
        short timeLeft = hasTimeLeft ? buffer.readShort() : -1;
        while (buffer.getPosition() < buffer.getLength()) {
            short length = buffer.readShort();
            ByteArray byteArrayUser = new ByteArray(buffer.readBytes(length));
            String name = byteArrayUser.readUTF();
            byte order = byteArrayUser.readByte();
            int id = byteArrayUser.readInt();
            int serverId = byteArrayUser.readInt();
            double money = byteArrayUser.readDouble();
            short level = byteArrayUser.readShort();
            // This UTF is read and dropped so the exit time that follows starts at the right
            // offset.
            byteArrayUser.readUTF();
            // The exit time travels as a double and is truncated to long, so a fractional part is
            // lost.
            long exitTime = (long) byteArrayUser.readDouble();

            InvitePlayer invitePlayer = new InvitePlayer(order, id, name, level, money, AppUtils.serverUrlForId(serverId));
            invitePlayer.setExitTime(exitTime);
            players.add(invitePlayer);
        }

        listener.onPlayers(hostId, timeLeft, players);
    }

    /**
     * A leading bool says whether a card is in hand. After it come records with the same layout as
     * handlePlayers, followed by a skipped UTF, a skipped byte and two text fields.
     */
    private void handlePlayerList(ByteArray buffer) throws SFSException {
        boolean hasCardInHand = buffer.readBool();
        List<InvitePlayer> players = new ArrayList<>();
        while (buffer.getPosition() < buffer.getLength()) {
            short length = buffer.readShort();
            ByteArray byteArrayCard = new ByteArray(buffer.readBytes(length));

            String name = byteArrayCard.readUTF();
            byte order = byteArrayCard.readByte();
            int id = byteArrayCard.readInt();
            int serverId = byteArrayCard.readInt();
            double money = byteArrayCard.readDouble();
            short level = byteArrayCard.readShort();
            byteArrayCard.readUTF();
            long exitTime = (long) byteArrayCard.readDouble();
            byteArrayCard.readUTF();
            byteArrayCard.readByte();
            // Melds and cards arrive as text and are turned into integer lists by
            // GameApi.parseIntLists and parseIntList.
            String meldsText = byteArrayCard.readUTF();
            String cardsText = byteArrayCard.readUTF();

            InvitePlayer invitePlayer = new InvitePlayer(order, id, name, level, money, AppUtils.serverUrlForId(serverId));
            invitePlayer.setExitTime(exitTime);
            invitePlayer.setMelds(GameApi.parseIntLists(meldsText));
            invitePlayer.setCards(GameApi.parseIntList(cardsText));
            players.add(invitePlayer);
        }

        listener.onPlayerList(hasCardInHand, players);
    }

    /**
     * Fixed fields are int player, byte card, byte, int next player, bool flag and byte sound
     * index. A card block follows only when bytes remain.
     */
    private void handleRoundResult(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        byte cardId = buffer.readByte();
        byte unusedValue = buffer.readByte();
        int nextPlayerId = buffer.readInt();
        boolean flag = buffer.readBool();
        byte soundIndex = buffer.readByte();
        List<Card> roundCards = null;
        if (buffer.getPosition() < buffer.getLength()) {
            roundCards = readCards(buffer);
        }

        listener.onRoundResult(playerId, cardId, unusedValue, nextPlayerId, flag, soundIndex, roundCards);
    }

    /**
     * A non-empty payload is two bytes, and only the second is kept as the card. An empty payload
     * reports -1.
     */
    private void handleGameTied(ByteArray buffer) throws SFSException {
        byte card = -1;
        if (buffer.getLength() > 0) {
            buffer.readByte();
            card = buffer.readByte();
        }
        listener.onGameTied(card);
    }

    /**
     * Layout is int player, byte card, bool, byte sound index, then an optional card block, which
     * is null when absent.
     */
    private void handleMoveMade(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        byte cardId = buffer.readByte();
        boolean flag = buffer.readBool();
        byte soundIndex = buffer.readByte();
        List<Card> cards = null;
        if (buffer.getPosition() < buffer.getLength()) {
            cards = readCards(buffer);
        }
        listener.onMoveMade(playerId, cardId, flag, soundIndex, cards);
    }

    /**
     * Reads a single byte event code for command "71".
     */
    private void handlePileSelected(ByteArray buffer) throws SFSException {
        byte eventCode = buffer.readByte();

        listener.onPileSelected(eventCode);
    }

    /**
     * Layout is int player, byte card, int next player, two bools, byte sound index and an
     * optional card block.
     */
    private void handleCardsDealt(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        byte cardId = buffer.readByte();
        int nextPlayerId = buffer.readInt();
        boolean animationFlag = buffer.readBool();
        boolean showButtons = buffer.readBool();
        byte soundIndex = buffer.readByte();
        List<Card> cards = null;
        if (buffer.getPosition() < buffer.getLength()) {
            cards = readCards(buffer);
        }
        listener.onCardsDealt(playerId, cardId, nextPlayerId, animationFlag, showButtons, soundIndex, cards);
    }

    /**
     * The card block and the colour short are both optional trailing parts and are checked one
     * after the other. A payload that ends after dealFlag gives a null list and 0.
     */
    private void handleDealt(ByteArray buffer) throws SFSException {
        byte cardId = buffer.readByte();
        int dealValue = buffer.readInt();
        int nextPlayerId = buffer.readInt();
        boolean dealFlag = buffer.readBool();
        List<Card> dealList = null;
        if (buffer.getPosition() < buffer.getLength()) {
            dealList = readCards(buffer);
        }
        short colorIndex = 0;
        if (buffer.getPosition() < buffer.getLength()) {
            colorIndex = buffer.readShort();
        }
        listener.onDealt(cardId, dealValue, nextPlayerId, dealFlag, dealList, colorIndex);
    }

    /**
     * Reads one UTF string from the "113" payload.
     */
    private void handlePassword(ByteArray buffer) throws SFSException {
        String text = buffer.readUTF();
        listener.onPassword(text);
    }

    /**
     * Reads an int id and a byte sound index.
     */
    private void handleUClaimed(ByteArray buffer) throws SFSException {
        int id = buffer.readInt();
        byte soundIndex = buffer.readByte();

        listener.onUClaimed(id, soundIndex);
    }

    /**
     * Layout is int player, byte card, int target, bool skip flag, int next player, two bools,
     * byte sound index, then an optional card block.
     */
    private void handleStateUpdate(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        byte cardId = buffer.readByte();
        int targetPlayerId = buffer.readInt();
        boolean canSkip = buffer.readBool();
        int nextPlayerId = buffer.readInt();
        boolean animationFlag = buffer.readBool();
        boolean showButtons = buffer.readBool();
        byte soundIndex = buffer.readByte();
        List<Card> cards = null;
        if (buffer.getPosition() < buffer.getLength()) {
            cards = readCards(buffer);
        }
        listener.onStateUpdate(playerId, cardId, targetPlayerId, canSkip, nextPlayerId, animationFlag, showButtons, soundIndex, cards);
    }

    /**
     * All fields are fixed, with no trailing card block: int, byte, int, two bools and two bytes.
     */
    private void handleSettle(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        byte cardId = buffer.readByte();
        int nextPlayerId = buffer.readInt();
        boolean animationFlag = buffer.readBool();
        boolean showButtons = buffer.readBool();
        byte remaining = buffer.readByte();
        byte soundIndex = buffer.readByte();
        listener.onSettle(playerId, cardId, nextPlayerId, animationFlag, showButtons, remaining, soundIndex);
    }

    /**
     * Both parts are optional, so an empty "63" payload gives null cards and availableCard 0.
     */
    private void handleCardsResult(ByteArray buffer) throws SFSException {
        List<Card> cards = null;
        if (buffer.getPosition() < buffer.getLength()) {
            cards = readCards(buffer);
        }
        short availableCard = 0;
        if (buffer.getPosition() < buffer.getLength()) {
            availableCard = buffer.readShort();
        }

        listener.onCardsResult(cards, availableCard);
    }

    /**
     * Reads int, byte and three bools, the mirror of what setBet writes.
     */
    private void handleFlags(ByteArray buffer) throws SFSException {
        int pot = buffer.readInt();
        byte time = buffer.readByte();
        boolean noCut = buffer.readBool();
        boolean fourEleven = buffer.readBool();
        boolean fourSeventeen = buffer.readBool();
        listener.onFlags(pot, time, noCut, fourEleven, fourSeventeen);
    }

    /**
     * The message text comes first on the wire, even though the callback takes it last.
     */
    private void handleServerMessage(ByteArray buffer) throws SFSException {
        String message = buffer.readUTF();
        byte value = buffer.readByte();
        int playerId = buffer.readInt();
        listener.onServerMessage(playerId, value, message);
    }

    /**
     * Reads the first four groups in the readCards format, a sound index byte and a fifth group,
     * then per-player card sets until the end.
     */
    private void handleGameStart(ByteArray buffer) throws SFSException {
        int playerId = buffer.readInt();
        List<Integer> firstList = new ArrayList<>();
        List<Integer> secondList = new ArrayList<>();
        List<Integer> thirdList = new ArrayList<>();
        List<Integer> fourthList = new ArrayList<>();
        List<Integer> fifthList = new ArrayList<>();
        List<CardSet> cardSets = new ArrayList<>();
        byte count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            firstList.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            secondList.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            thirdList.add((int) buffer.readByte());
        }
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            fourthList.add((int) buffer.readByte());
        }
        // A single soundIndex byte sits between the fourth and fifth groups. This is why the groups are
        // read inline here instead of through readCards.
        int soundIndex = buffer.readByte();
        // The fifth group has to be consumed so that the per-player records after it start at the
        // right offset.
        count = buffer.readByte();
        for (int i = 0; i < count; i++) {
            fifthList.add((int) buffer.readByte());
        }
        // Each remaining record is a short length, an int owner id, then a card block in the
        // readCards layout.
        while (buffer.getPosition() < buffer.getLength()) {
            short len = buffer.readShort();
            // Each record is cut out as its own sub-array, so readCards cannot read past one
            // player's block into the next.
            ByteArray byteArray = new ByteArray(buffer.readBytes(len));
            int ownerId = byteArray.readInt();
            List<Card> cards = readCards(byteArray);
            cardSets.add(new CardSet(ownerId, cards));
        }
        listener.onGameStart(playerId, firstList, secondList, thirdList, fourthList, soundIndex, cardSets);
    }

    /**
     * Fixed header is byte, int, two shorts and int, then two byte-count lists of byte values and
     * two UTF strings.
     */
    private void handleTableConfig(ByteArray buffer) throws SFSException {
        byte defSound = buffer.readByte();
        int selectedSound = buffer.readInt();
        short balance = buffer.readShort();
        short chipCount = buffer.readShort();
        int rankLimit = buffer.readInt();
        List<Integer> snapshotPlayers = new ArrayList<>();
        List<Integer> blindPlayers = new ArrayList<>();
        List<Integer> rankEntries = new ArrayList<>();
        byte len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            snapshotPlayers.add((int) buffer.readByte());
        }
        len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            blindPlayers.add((int) buffer.readByte());
        }
        String notes = buffer.readUTF();
        String announcement = buffer.readUTF();
        // The rank entries are optional trailing data. Each one is a 4-byte int, unlike the
        // byte-sized lists above.
        if (buffer.getPosition() < buffer.getLength()) {
            len = buffer.readByte();
            for (int i = 0; i < len; i++) {
                rankEntries.add(buffer.readInt());
            }
        }
        listener.onTableConfig(defSound, selectedSound, balance, chipCount, rankLimit, snapshotPlayers, blindPlayers,
                notes, announcement, rankEntries);
    }

    /**
     * Reads thirteen fields in a fixed order. The server id is used twice, once converted to a URL
     * and once raw.
     */
    private void handlePlayerInfo(ByteArray buffer) throws SFSException {
        short itemId = buffer.readShort();
        double price = buffer.readDouble();
        int amount = buffer.readInt();
        int minLevel = buffer.readInt();
        int maxLevel = buffer.readInt();
        double bonus = buffer.readDouble();
        int serverId = buffer.readInt();
        String name = buffer.readUTF();
        int count = buffer.readInt();
        short level = buffer.readShort();
        String description = buffer.readUTF();
        String imageUrl = buffer.readUTF();
        byte type = buffer.readByte();
        ShopItem item = new ShopItem(itemId, name, AppUtils.serverUrlForId(serverId), price, bonus, serverId,
                amount, minLevel, maxLevel, count, description, imageUrl, type, level);
        listener.onPlayerInfo(item);
    }

    /**
     * Reads two ints and a sound index byte.
     */
    private void handleTurnPassed(ByteArray buffer) throws SFSException {
        int actingId = buffer.readInt();
        int turnId = buffer.readInt();
        byte soundIndex = buffer.readByte();
        listener.onTurnPassed(actingId, turnId, soundIndex);
    }

    /**
     * Reads an int value before a UTF name.
     */
    private void handleMessage(ByteArray buffer) throws SFSException {
        int value = buffer.readInt();
        String name = buffer.readUTF();
        listener.onMessage(value, name);
    }

    /**
     * Reads two bytes, the count first and then the target.
     */
    private void handlePileChosen(ByteArray buffer) throws SFSException {
        byte num = buffer.readByte();
        byte targetId = buffer.readByte();
        listener.onPileChosen(num, targetId);
    }

    /**
     * A count byte is followed by that many id bytes. A count byte of 0x80 or above reads negative
     * and gives an empty list.
     */
    private void handleIds(ByteArray buffer) throws SFSException {
        List<Integer> ids = new ArrayList<>();
        byte len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            byte id = buffer.readByte();
            ids.add((int) id);
        }
        listener.onIds(ids);
    }

    /**
     * Adds one before sending, like choosePile, but on command "70".
     */
    public void selectPile(byte pile) {
        pile++;
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(pile);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("70", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the tile as a 4-byte int after the leading byte, on command "35".
     */
    public void selectTile(int tile) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // A constant byte 4 leads the payload, as in sendInvite.
            buffer.writeByte((byte) 4);
            buffer.writeInt(tile);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("35", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void discardCard(int cardId, int groupId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) cardId);
            buffer.writeByte((byte) groupId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("7", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the received params back unchanged on "85", in answer to the server's "86".
     */
    public void sendPing(ISFSObject params) {
        SessionManager.getInstance().send("85", params);
    }

    /**
     * Messages longer than 100 characters are cut to their first 100. For example, a 130-character
     * line sends only characters 0 to 99.
     */
    public void sendChat(String message) {
        if (message.length() > 100) message = message.substring(0, 100);
        SessionManager.getInstance().sendPublicMessage(message);
    }

    /**
     * The leading byte is the payload size in bytes, not the count. For example, 3 seats write 12
     * and then three 4-byte ints. The cast keeps only the low 8 bits of that size.
     */
    public void sendSeatOrder(List<Integer> seatIds) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) (seatIds.size() * 4));
            for (int i = 0; i < seatIds.size(); i++) buffer.writeInt(seatIds.get(i));
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("37", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called for a failed connection event and does nothing.
     */
    public void onEmpty(BaseEvent event) {
    }

    /**
     * Sends one byte on command "100". setBet uses this for the auto-play time.
     */
    public void sendByteCode(byte code) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(code);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("100", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void discardAfterChiu(int cardId, int groupId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) cardId);
            buffer.writeByte((byte) groupId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("17", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the password as a UTF string on "112".
     */
    public void submitPassword(String password) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF(password);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("112", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same encoding as setGa, sent on command "23".
     */
    public void sendDeclaration(List<Integer> select) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            int len = select.size();
            buffer.writeByte((byte) len);
            for (int i = 0; i < len; i++) {
                buffer.writeByte((byte) (int) select.get(i));
            }
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("23", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful connection immediately starts the SessionManager login. The result comes back
     * as a "login" event handled by onLoggedIn.
     */
    public void onConnected(final BaseEvent event) {
        SessionManager.getInstance().login();
    }

    /**
     * Returns -1 if any step of the lookup throws.
     */
    public int getMyId() {
        try {
            return SessionManager.getInstance().getSmartFox().getMySelf().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns an empty string if any step of the lookup throws.
     */
    public String getMyName() {
        try {
            return SessionManager.getInstance().getSmartFox().getMySelf().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same command "2" as sendJoinTable but writes only the room name, with no public
     * flag or password.
     */
    public void joinLobby() {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF("cho6");
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the reconnecting state and tells SessionManager the login succeeded.
     */
    public void onLoggedIn() {
        reconnecting = false;
        loggedIn = true;
        SessionManager.getInstance().onLoggedIn();
    }

    public void logout() {
        SessionManager.getInstance().quit();
    }

    public void clear() {
        SessionManager.getInstance().clear();
    }

    /**
     * The requests from here down send an empty SFSObject with no "d" payload, and only the
     * command string tells them apart.
     */
    public void sendStatus() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("74", params);
    }

    public void drawCard() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("9", params);
    }

    public void sendNextRound() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("19", params);
    }

    public void sendRoomUpdate() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("14", params);
    }

    public void requestPlayers() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("78", params);
    }

    public void passCard() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("5", params);
    }

    public void requestInviteList() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("27", params);
    }

    public void requestSeats() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("46", params);
    }

    public void requestTableInfo() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("1009", params);
    }

    /**
     * Also sent by handleJoinReply right after it joins a table.
     */
    public void requestCards() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("62", params);
    }

    public void startGame() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("3", params);
    }

    public void sendStartRequest() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("42", params);
    }

    public void requestBalance() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("88", params);
    }

    /** The board names this request, but no command for it is found in the code: it sends nothing. */
    public void sendBoardInfo() {
    }

}
