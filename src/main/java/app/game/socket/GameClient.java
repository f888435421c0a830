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
 * Turns SmartFox events and extension responses into Listener calls, and encodes outgoing
 * requests. Almost every payload travels as one byte array under the key "d", and its fields must
 * be read and written in the exact order the server uses.
 */
public class GameClient implements SessionManager.ExtensionListener {

    boolean loggedIn;
    int retryCount;

    /**
     * Created on first call. The null check and the creation are not synchronized.
     */
    public static GameClient getInstance() {
        if (instance == null) {
            instance = new GameClient();
        }
        return instance;
    }

    private static GameClient instance;

    /**
     * Callbacks receive the decoded fields in wire order. Any List<Card> argument is null when the
     * server left out the trailing card block.
     */
    public interface Listener {

        void onTwo(int fee, int robotFee);

        void onPair(int fee, int bet);

        void onTriple(int card, int card2, int card3);

        void onDealt(int freeCards, int status, int bonus, boolean isBest, List<Card> cards, int ddCards);

        void onIds(List<Integer> ids);

        void onCount(int pos);

        void onSeats(List<InvitePlayer> players);

        void onExplosive(String amount, int bulletId, double factor);

        void onJackpotFlag(boolean fee, double pairFee);

        void onRoundResult(int cnt, int down, int bet, int updated, boolean turn, int newHand, List<Card> allowed);

        void onGameStart(int firstCards, List<Integer> freeCards, List<Integer> bonusCards,
                         List<Integer> blockedCards, List<Integer> betLevels, int cnt, List<CardSet> countLimit);

        void onCardDetail(ShopItem card);

        void onStringUpdate(int cnt, int nameId, String name);

        void onMoveMade(int status, int action, boolean position, int up, List<Card> allowed);

        void onCode(int code);

        void onCardsDealt(int bet, int target, int ui, boolean hasTarget, boolean isBest, int board1, List<Card> mySelePokers);

        void onSettle(int status, int progress, int cardCount, boolean anyPbOffering,
                      boolean isC, int action, int suggestIndex);

        void onRoomList(List<ItemGroup> groups);

        void onMessage(int type, String name);

        void onUserKicked(int bet);

        void onTableConfig(int result, int invitedUid, int btn, int player2Cnt,
                           int sbiId, List<Integer> championLevels, List<Integer> multLevels,
                           String ipUrl, String teamLable, List<Integer> levelBets);

        void onResult(int status, int ui);

        void onNotice(String msg);

        void onStateUpdate(int cnt, int aliveCards, int b4, boolean noWinner,
                           int down, boolean hasNewHand, boolean man, int history, List<Card> baskets1);

        void onPlayers(int up, int dd, List<InvitePlayer> players);

        void onPairUpdate(int toUid, int fromUid);

        void onChat(int senderName, String sender, String from);

        void onJackpot(double fee);

        void onCardsResult(List<Card> card1, int precision);

        void onRefresh();

        void onPlayerList(boolean up, List<InvitePlayer> players);

        void onText(String msg);

        void onFlags(int up, int bet, boolean cnt, boolean TestUtils, boolean isCa);
    }

    /**
     * Rooms whose name contains "cho", such as the "cho6" room joined by joinLobby, produce no
     * enter or exit notice. The -1 stands where handlePublicMessage passes the sender's user id.
     */
    private void showRoomNotice(final BaseEvent event, final String noti) {
        final Room room = (Room) event.getArguments().get("room");
        User user = (User) event.getArguments().get("user");

        if (room.getName().contains("cho")) return;

        listener.onChat(-1, user.getName(), noti);
    }

    private Listener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not read by the shown code.
     */
    private final int maxRetries = 30;
    /**
     * 6 * 1000 = 6000 ms, the same value reconnect() passes to postDelayed.
     */
    private final int reconnectDelay = 6 * 1000;
    /**
     * Posted on the main-looper handler, so it runs on the main thread.
     */
    private Runnable reconnectTask = new HeartbeatTask(this);
    private boolean reconnecting;
    private int clientId;

    // Maps the ping lag to a signal strength from 0 to 5 bars
    private void reportLatency(int ping) {
        // Integer division buckets the lag. For example, 250 ms gives level 2 and 3 bars, and 500
        // ms or more falls to the default of 0 bars.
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
        // Bars go first and the raw lag second.
        listener.onPairUpdate(bars, ping);
    }

    public GameClient() {
    }

    /**
     * The room name is optional. With no "d" payload, null is passed on as the table name.
     */
    private void handleJoinReply(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        String nn = null;
        if (bytes != null) {
            nn = byteArray.readUTF();
        }

        // The join goes out before the card request, so cards are asked for the table being
        // joined.
        sendJoinTable(nn, false, "");
        requestCards();
    }

    /**
     * Dispatches on the command string. Anything arriving before attach() has set a listener is
     * dropped. Unknown commands fall through with no effect.
     */
    private void handleExtension(BaseEvent evt) throws SFSException {
        if (evt == null) return;
        if (listener == null) return;

        String cmd = evt.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) evt.getArguments().get("params");
        // Read once for all branches. The branches that take params instead of buffer read their
        // own fields.
        byte[] bytes = params.getByteArray("d");
        ByteArray buffer = new ByteArray(bytes);
        if (cmd.equalsIgnoreCase("25"))
            handlePlayerList(buffer, true);
        else if (cmd.equalsIgnoreCase("86"))
            sendRaw(params);
        else if (cmd.equalsIgnoreCase("32"))
            handleFlags(buffer);
        else if (cmd.equalsIgnoreCase("34"))
            handleIntList(buffer);
        else if (cmd.equalsIgnoreCase("4"))
            handleDealResult(buffer);
        else if (cmd.equalsIgnoreCase("71"))
            handleStatus(buffer);
        else if (cmd.equalsIgnoreCase("73"))
            handleSeatPair(buffer);
        else if (cmd.equalsIgnoreCase("10"))
            handleTableUpdate(buffer);
        else if (cmd.equalsIgnoreCase("8"))
            handleRoomState(buffer);
        else if (cmd.equalsIgnoreCase("6"))
            handleIntPair(buffer);
        else if (cmd.equalsIgnoreCase("12"))
            handleRoundResult(buffer);
        else if (cmd.equalsIgnoreCase("15"))
            handleGameState(buffer);
        else if (cmd.equalsIgnoreCase("18"))
            handleBigState(buffer);
        else if (cmd.equalsIgnoreCase("76"))
            handleOptionalByte(buffer);
        else if (cmd.equalsIgnoreCase("79"))
            handleJackpotFlag(buffer);
        else if (cmd.equalsIgnoreCase("20"))
            handleCardSets(buffer);
        else if (cmd.equalsIgnoreCase("24"))
            handleTableConfig(buffer);
        else if (cmd.equalsIgnoreCase("22")) {
            handlePlayerList(buffer, false);
        } else if (cmd.equalsIgnoreCase("63"))
            handleCardListShort(buffer);
        else if (cmd.equalsIgnoreCase("68"))
            handleIntString(buffer);
        else if (cmd.equalsIgnoreCase("26"))
            handleCardInfoList(buffer);
        else if (cmd.equalsIgnoreCase("28"))
            handleSeatList(buffer);
        else if (cmd.equalsIgnoreCase("13"))
            handleStringInt(buffer);
        else if (cmd.equalsIgnoreCase("47"))
            handleRoomList(params);
        else if (cmd.equalsIgnoreCase("99"))
            handleIntByte(buffer);
        else if (cmd.equalsIgnoreCase("101"))
            handleShortValue(buffer);
        else if (cmd.equalsIgnoreCase("93"))
            handleCardDetail(buffer);
        else if (cmd.equalsIgnoreCase("113")) {
            handleMessage(buffer);
        } else if (cmd.equalsIgnoreCase("r_cancel_friend"))
            handleUserKick(params);
        else if (cmd.equalsIgnoreCase("61"))
            handleJoinReply(params);
        else if (cmd.equalsIgnoreCase("1010"))
            handleJackpot(params);
        else if (cmd.equalsIgnoreCase("1008"))
            handleExplosive(params);
    }

    private void handleJackpot(ISFSObject t) throws SFSException {
        byte[] bytes = t.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        // Stays 0 when the payload has no "d" bytes.
        double am = 0;
        if (bytes != null) {
            am = byteArray.readDouble();
        }

        System.out.println("jackpot " + am);
        listener.onJackpot(am);
    }

    private void handleExplosive(ISFSObject t) throws SFSException {
        byte[] bytes = t.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        // Without a payload the listener gets a null amount with zero id and factor.
        String fee = null;
        double x2 = 0;
        int bulletId = 0;
        if (bytes != null) {
            fee = byteArray.readUTF();
            bulletId = byteArray.readInt();
            x2 = byteArray.readDouble();
            System.out.println("getEXPLOSIVE  " + fee + " " + bulletId + " " + x2);
        }

        listener.onExplosive(fee, bulletId, x2);
    }

    /**
     * Reads five groups in a fixed order. Each group is a count byte followed by that many
     * one-byte values. A zero or negative count reads nothing for that group. Values above 127
     * come back negative because bytes are signed.
     */
    private List<Card> readCards(ByteArray buffer) throws SFSException {
        List<Integer> baskets1 = new ArrayList<>();
        List<Integer> selectedCards = new ArrayList<>();
        List<Integer> baskets3 = new ArrayList<>();
        List<Integer> baskets4 = new ArrayList<>();
        List<Integer> baskets5 = new ArrayList<>();
        byte b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets1.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            selectedCards.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets3.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets4.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets5.add((int) buffer.readByte());
        }
        return CardDealer.dealHand(baskets1, selectedCards, baskets3, baskets4, baskets5);
    }

    private void handleShortValue(ByteArray buffer) throws SFSException {
        byte num = buffer.readByte();
        short fee = buffer.readShort();
        listener.onPair(num, fee);
    }

    public void disconnect() {
        SessionManager.getInstance().disconnect();
    }

    /**
     * The value on the wire is one more than the argument. For example, 0 is sent as 1, and 127
     * wraps to -128.
     */
    public void sendAction(byte act) {
        act++;
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(act);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("72", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSelect(int baskets) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeInt(baskets);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("a06", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBetPair(int baskets, int count) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // Both values are cut to their low 8 bits.
            buffer.writeByte((byte) baskets);
            buffer.writeByte((byte) count);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("11", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wire order differs from argument order: y as int, z as byte, an empty string, a constant
     * byte 4, then x as int.
     */
    public void sendTriple(int x, int y, int z) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeInt(y);
            buffer.writeByte((byte) z);
            buffer.writeUTF("");
            buffer.writeByte((byte) 4);
            buffer.writeInt(x);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("39", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field order must match what handleFlags reads back: bet, state, then the three flags.
     */
    public void sendSettings(BetData betData) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeInt(betData.getBet());
            buffer.writeByte((byte) betData.getState());
            buffer.writeBool(betData.isCanDsc());
            buffer.writeBool(betData.isCanBro());
            buffer.writeBool(betData.isHasBinhlung());
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("31", params);

            // A positive code triggers a second message on command "100". The code is cut to one
            // byte.
            if (betData.getCode() > 0) {
                sendByteCode((byte) betData.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags are cleared before the hub is pointed at this client, so a fresh attach starts with no
     * login or retry state.
     */
    public void attach(Listener callBack, int pictureId) {
        resetState();
        SessionManager.getInstance().setListener(this);
        listener = callBack;
        clientId = pictureId;
    }

    public void handleRoomList(ISFSObject t) throws SFSException {
        byte[] bytes = t.getByteArray("d");
        ByteArray byteArray = new ByteArray(bytes);
        Log.v("123params", "" + bytes);
        List<ItemGroup> list = new ArrayList<>();
        // Outer records are a short length followed by that many bytes. Reading each into its own
        // ByteArray keeps the outer position on the next record, even if fields inside are left
        // unread.
        while (byteArray.getPosition() < byteArray.getLength()) {
            short shortt = byteArray.readShort();
            ByteArray byteArrayChildren = new ByteArray(byteArray.readBytes(shortt));

            ItemGroup itemCategory = new ItemGroup();
            List<ShopItem> listItem = new ArrayList<>();

            // Each category starts with its name, followed by room records until the category's
            // bytes run out.
            String catName = byteArrayChildren.readUTF();
            while (byteArrayChildren.getPosition() < byteArrayChildren.getLength()) {
                // Room records have a one-byte signed length, unlike the short length on
                // categories.
                short shortt2 = byteArrayChildren.readByte();
                ByteArray byteArrayRoom = new ByteArray(byteArrayChildren.readBytes(shortt2));

                int id = byteArrayRoom.readInt();
                String name = byteArrayRoom.readUTF();
                double fee = byteArrayRoom.readDouble();
                byte bet = byteArrayRoom.readByte();
                listItem.add(new ShopItem(name, bet, "", fee, 0.0, id));
            }
            itemCategory.setName(catName);
            itemCategory.setItems(listItem);
            list.add(itemCategory);
        }

        listener.onRoomList(list);
    }

    public void sendText(String text) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF(text);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("92", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendJoinTable(String rn, boolean pass, String roomName) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // Fields in order: table name, the flag, then the room name string.
            buffer.writeUTF(rn);
            buffer.writeBool(pass);
            buffer.writeUTF(roomName);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendIds(List<Integer> select) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // The count is written as one byte, so a list longer than 127 wraps the count. Each id
            // keeps only its low 8 bits.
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
            // A failed connection goes to onEmpty, which does nothing.
            if (event.getArguments().get("success").equals(true)) {
                onConnected(event);
            } else {
                onEmpty(event);
            }
        } else if (event.getType().equalsIgnoreCase("login")) {
            onLoggedIn();
        } else if (event.getType().equalsIgnoreCase("connectionLost")) {
            String reason = (String) event.getArguments().get("reason");
            String message;
            // Only "idle" and "kick" get their own notices. Every other reason gets the generic
            // one.
            if (reason.equals("idle")) {
                message = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n b\u1ecb tho\u00e1t ra do kh\u00f4ng ch\u01a1i trong v\u00f2ng 5 ph\u00fat. M\u1eddi b\u1ea1n v\u00e0o l\u1ea1i";
            } else if (reason.equals("kick")) {
                message = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n \u0111\u00e3 c\u00f3 ng\u01b0\u1eddi s\u1eed d\u1ee5ng \u0111\u1ec3 v\u00e0o game!";
            } else {
                message = "M\u1ea5t k\u1ebft n\u1ed1i server";
            }
            listener.onNotice(message);
            // Logout follows the notice, so the listener is told before the session is torn down.
            SessionManager.getInstance().logout();
        } else if (event.getType().equals("publicMessage")) {
            handlePublicMessage(event);
        } else if (event.getType().equalsIgnoreCase("pingPong")) {
            reportLatency(((Integer) event.getArguments().get("lagValue")).intValue());
        } else if (event.getType().equalsIgnoreCase("userEnterRoom")) {
            showRoomNotice(event, "\u0111\u00e3 v\u00e0o b\u00e0n");
        } else if (event.getType().equalsIgnoreCase("userExitRoom")) {
            showRoomNotice(event, "\u0111\u00e3 r\u1eddi b\u00e0n");
        } else if (event.getType().equalsIgnoreCase("extensionResponse")) {
            // Any exception from decoding is caught and printed here, so a malformed packet stops
            // only its own handler.
            try {
                handleExtension(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleUserKick(ISFSObject t) {
        // Read straight from params, not from the "d" bytes.
        int uid = t.getInt("uid");
        listener.onUserKicked(uid);
    }

    private void resetState() {
        loggedIn = reconnecting = false;
        retryCount = 0;
    }

    /**
     * Any pending reconnect task is removed before reposting, so at most one is queued. retryCount
     * is only logged here, never changed.
     */
    final void reconnect() {
        Log.e("reconnect", "time: " + retryCount);
        reconnecting = true;
        SessionManager.getInstance().connect();
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, 6000L);
    }

    private void resetAndReconnect() {
        // State is cleared before reconnecting, so the new attempt starts with no retries counted.
        resetState();
        reconnect();
        listener.onRefresh();
    }

    private void handlePublicMessage(final BaseEvent event) {
        final User user = (User) event.getArguments().get("sender");
        final String message = event.getArguments().get("message").toString();

        listener.onChat(user.getId(), user.getName(), message);
    }

    private void handleJackpotFlag(ByteArray buffer) throws SFSException {
        // The double follows only when the flag is true. Otherwise pairFee stays 0.
        boolean fee = buffer.readBool();
        double pairFee = 0;
        if (fee) {
            pairFee = buffer.readDouble();
        }

        listener.onJackpotFlag(fee, pairFee);
    }

    private void handleSeatList(ByteArray buffer) throws SFSException {
        List<InvitePlayer> players = new ArrayList<>();
        while (buffer.getPosition() < buffer.getLength()) {
            short shortt0 = buffer.readShort();
            ByteArray byteArrayUser = new ByteArray(buffer.readBytes(shortt0));
            String name = byteArrayUser.readUTF();
            int id = byteArrayUser.readInt();
            int serverId = byteArrayUser.readInt();
            // This short is skipped so the fee that follows is read from the right offset.
            byteArrayUser.readShort();
            double fee = byteArrayUser.readDouble();
            players.add(new InvitePlayer(name, id, fee, AppUtils.serverUrlForId(serverId)));
        }

        listener.onSeats(players);
    }

    private void handlePlayerList(ByteArray buffer, boolean b) throws SFSException {
        List<InvitePlayer> players = new ArrayList<>();
        int id0 = buffer.readInt();
        // Command "25" carries an extra short after the id. Command "22" does not, so -1 is passed
        // instead.
        short status = b ? buffer.readShort() : -1;
        while (buffer.getPosition() < buffer.getLength()) {
            short shortt0 = buffer.readShort();
            ByteArray byteArrayUser = new ByteArray(buffer.readBytes(shortt0));
            String name = byteArrayUser.readUTF();
            byte status1 = byteArrayUser.readByte();
            int id = byteArrayUser.readInt();
            int serverId = byteArrayUser.readInt();
            double fee = byteArrayUser.readDouble();
            short level = byteArrayUser.readShort();
            // Skipped string, kept only to reach the exit time after it.
            byteArrayUser.readUTF();
            // Sent as a double and truncated to a whole number.
            long exitTime = (long) byteArrayUser.readDouble();

            InvitePlayer invitePlayer = new InvitePlayer(status1, id, name, level, fee, AppUtils.serverUrlForId(serverId));
            invitePlayer.setExitTime(exitTime);
            players.add(invitePlayer);
        }

        listener.onPlayers(id0, status, players);
    }

    private void handleCardInfoList(ByteArray buffer) throws SFSException {
        boolean b = buffer.readBool();
        List<InvitePlayer> players = new ArrayList<>();
        while (buffer.getPosition() < buffer.getLength()) {
            short shortt0 = buffer.readShort();
            ByteArray byteArrayCard = new ByteArray(buffer.readBytes(shortt0));

            String name = byteArrayCard.readUTF();
            byte status = byteArrayCard.readByte();
            int id = byteArrayCard.readInt();
            int serverId = byteArrayCard.readInt();
            double fee = byteArrayCard.readDouble();
            short level = byteArrayCard.readShort();
            byteArrayCard.readUTF();
            // Sent as a double and truncated to a whole number.
            long exitTime = (long) byteArrayCard.readDouble();
            // The string and byte here are read only to reach the two list strings after them.
            byteArrayCard.readUTF();
            byteArrayCard.readByte();
            String intListsText = byteArrayCard.readUTF();
            String intListText = byteArrayCard.readUTF();

            InvitePlayer invitePlayer = new InvitePlayer(status, id, name, level, fee, AppUtils.serverUrlForId(serverId));
            invitePlayer.setExitTime(exitTime);
            invitePlayer.setIntLists(GameApi.parseIntLists(intListsText));
            invitePlayer.setIntList(GameApi.parseIntList(intListText));
            players.add(invitePlayer);
        }

        listener.onPlayerList(b, players);
    }

    private void handleRoundResult(ByteArray buffer) throws SFSException {
        int remainingCards = buffer.readInt();
        byte highMode = buffer.readByte();
        byte remainCard1 = buffer.readByte();
        int remainCard2 = buffer.readInt();
        boolean canReadUTF = buffer.readBool();
        byte remainCard3 = buffer.readByte();
        // The card block is optional and is present only if bytes remain after the fixed fields.
        List<Card> allowed = null;
        if (buffer.getPosition() < buffer.getLength()) {
            allowed = readCards(buffer);
        }

        listener.onRoundResult(remainingCards, highMode, remainCard1, remainCard2, canReadUTF, remainCard3, allowed);
    }

    private void handleOptionalByte(ByteArray buffer) throws SFSException {
        // An empty payload gives -1. Otherwise the first byte is skipped and the second is used.
        byte type = -1;
        if (buffer.getLength() > 0) {
            buffer.readByte();
            type = buffer.readByte();
        }
        listener.onCount(type);
    }

    private void handleGameState(ByteArray buffer) throws SFSException {
        int remainingCards = buffer.readInt();
        byte highMode = buffer.readByte();
        boolean canSend = buffer.readBool();
        byte remainCard1 = buffer.readByte();
        List<Card> allowed = null;
        if (buffer.getPosition() < buffer.getLength()) {
            allowed = readCards(buffer);
        }
        listener.onMoveMade(remainingCards, highMode, canSend, remainCard1, allowed);
    }

    private void handleStatus(ByteArray buffer) throws SFSException {
        byte state = buffer.readByte();

        listener.onCode(state);
    }

    private void handleRoomState(ByteArray buffer) throws SFSException {
        int bet1 = buffer.readInt();
        byte count = buffer.readByte();
        int bets = buffer.readInt();
        boolean baoBinh = buffer.readBool();
        boolean cay = buffer.readBool();
        byte var = buffer.readByte();
        List<Card> allowed = null;
        if (buffer.getPosition() < buffer.getLength()) {
            allowed = readCards(buffer);
        }
        listener.onCardsDealt(bet1, count, bets, baoBinh, cay, var, allowed);
    }

    private void handleDealResult(ByteArray buffer) throws SFSException {
        byte haveCards = buffer.readByte();
        int bet = buffer.readInt();
        int x = buffer.readInt();
        boolean complete = buffer.readBool();
        List<Card> allowed = null;
        if (buffer.getPosition() < buffer.getLength()) {
            allowed = readCards(buffer);
        }
        // The multiplier short can only follow a card block. Without the block both stay at their
        // defaults, null and 0.
        short ingameMultiple = 0;
        if (buffer.getPosition() < buffer.getLength()) {
            ingameMultiple = buffer.readShort();
        }
        listener.onDealt(haveCards, bet, x, complete, allowed, ingameMultiple);
    }

    private void handleMessage(ByteArray buffer) throws SFSException {
        String msg = buffer.readUTF();
        listener.onText(msg);
    }

    private void handleIntByte(ByteArray buffer) throws SFSException {
        int id = buffer.readInt();
        byte type = buffer.readByte();

        listener.onResult(id, type);
    }

    private void handleBigState(ByteArray buffer) throws SFSException {
        int bet = buffer.readInt();
        byte haveCards = buffer.readByte();
        int x = buffer.readInt();
        boolean co = buffer.readBool();
        int state = buffer.readInt();
        boolean baproChon = buffer.readBool();
        boolean kick = buffer.readBool();
        byte freeCards = buffer.readByte();
        List<Card> allowed = null;
        if (buffer.getPosition() < buffer.getLength()) {
            allowed = readCards(buffer);
        }
        listener.onStateUpdate(bet, haveCards, x, co, state, baproChon, kick, freeCards, allowed);
    }

    private void handleTableUpdate(ByteArray buffer) throws SFSException {
        int bet = buffer.readInt();
        byte state = buffer.readByte();
        int pbFee = buffer.readInt();
        boolean b2 = buffer.readBool();
        boolean isPb = buffer.readBool();
        byte result = buffer.readByte();
        byte suggestSteal = buffer.readByte();
        listener.onSettle(bet, state, pbFee, b2, isPb, result, suggestSteal);
    }

    private void handleCardListShort(ByteArray buffer) throws SFSException {
        List<Card> cards = null;
        // Both trailing parts are optional. The short is read only after the cards.
        if (buffer.getPosition() < buffer.getLength()) {
            cards = readCards(buffer);
        }
        short precision = 0;
        if (buffer.getPosition() < buffer.getLength()) {
            precision = buffer.readShort();
        }

        listener.onCardsResult(cards, precision);
    }

    private void handleFlags(ByteArray buffer) throws SFSException {
        int bet = buffer.readInt();
        byte state = buffer.readByte();
        boolean canDSC = buffer.readBool();
        boolean canBro = buffer.readBool();
        boolean hasBinhlung = buffer.readBool();
        listener.onFlags(bet, state, canDSC, canBro, hasBinhlung);
    }

    private void handleStringInt(ByteArray buffer) throws SFSException {
        String el = buffer.readUTF();
        byte el2 = buffer.readByte();
        int el5 = buffer.readInt();
        // The listener takes the fields in reverse of wire order: int, byte, string.
        listener.onStringUpdate(el5, el2, el);
    }

    private void handleCardSets(ByteArray buffer) throws SFSException {
        int bet = buffer.readInt();
        List<Integer> baskets1 = new ArrayList<>();
        List<Integer> selectedCards = new ArrayList<>();
        List<Integer> baskets3 = new ArrayList<>();
        List<Integer> baskets4 = new ArrayList<>();
        List<Integer> baskets5 = new ArrayList<>();
        List<CardSet> count = new ArrayList<>();
        byte b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets1.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            selectedCards.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets3.add((int) buffer.readByte());
        }
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets4.add((int) buffer.readByte());
        }
        // A single count byte sits between the fourth and fifth groups. This is why the groups are
        // read inline here instead of through readCards.
        int startBowlFeeCnt = buffer.readByte();
        // The fifth group must be consumed to reach the card-set records that follow.
        b = buffer.readByte();
        for (int i = 0; i < b; i++) {
            baskets5.add((int) buffer.readByte());
        }
        // Each remaining record is a short length, an int state, then a card block in the
        // readCards layout.
        while (buffer.getPosition() < buffer.getLength()) {
            short len = buffer.readShort();
            ByteArray byteArray = new ByteArray(buffer.readBytes(len));
            int state = byteArray.readInt();
            List<Card> cards = readCards(byteArray);
            count.add(new CardSet(state, cards));
        }
        listener.onGameStart(bet, baskets1, selectedCards, baskets3, baskets4, startBowlFeeCnt, count);
    }

    private void handleTableConfig(ByteArray buffer) throws SFSException {
        byte result = buffer.readByte();
        int invitedUid = buffer.readInt();
        short btn = buffer.readShort();
        short player2Cnt = buffer.readShort();
        int sbiId = buffer.readInt();
        List<Integer> championLevels = new ArrayList<>();
        List<Integer> multLevels = new ArrayList<>();
        List<Integer> levelBets = new ArrayList<>();
        byte len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            championLevels.add((int) buffer.readByte());
        }
        len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            multLevels.add((int) buffer.readByte());
        }
        String ipUrl = buffer.readUTF();
        String teamLable = buffer.readUTF();
        // The bet levels are optional trailing data. Each one is a 4-byte int, unlike the
        // byte-sized lists above.
        if (buffer.getPosition() < buffer.getLength()) {
            len = buffer.readByte();
            for (int i = 0; i < len; i++) {
                levelBets.add(buffer.readInt());
            }
        }
        listener.onTableConfig(result, invitedUid, btn, player2Cnt, sbiId, championLevels, multLevels,
                ipUrl, teamLable, levelBets);
    }

    private void handleCardDetail(ByteArray buffer) throws SFSException {
        // The field order is fixed. Reading one field out of place shifts every field after it.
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
        listener.onCardDetail(item);
    }

    private void handleIntPair(ByteArray buffer) throws SFSException {
        int ante = buffer.readInt();
        int steal = buffer.readInt();
        byte pmRed = buffer.readByte();
        listener.onTriple(ante, steal, pmRed);
    }

    private void handleIntString(ByteArray buffer) throws SFSException {
        int id = buffer.readInt();
        String url = buffer.readUTF();
        listener.onMessage(id, url);
    }

    private void handleSeatPair(ByteArray buffer) throws SFSException {
        byte seat1 = buffer.readByte();
        byte seat2 = buffer.readByte();
        listener.onTwo(seat1, seat2);
    }

    private void handleIntList(ByteArray buffer) throws SFSException {
        List<Integer> ids = new ArrayList<>();
        // Ids are single signed bytes. For example, 0xC8 becomes -56.
        byte len = buffer.readByte();
        for (int i = 0; i < len; i++) {
            byte id = buffer.readByte();
            ids.add((int) id);
        }
        listener.onIds(ids);
    }

    /**
     * Adds one before sending, like sendAction, but on command "70".
     */
    public void sendAction2(byte responseType) {
        responseType++;
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(responseType);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("70", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCode(int code) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // A constant byte 4 leads the payload, as in sendTriple.
            buffer.writeByte((byte) 4);
            buffer.writeInt(code);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("35", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendPairB(int who, int data) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) who);
            buffer.writeByte((byte) data);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("7", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendRaw(ISFSObject params) {
        SessionManager.getInstance().send("85", params);
    }

    public void sendTrimmedText(String s) {
        if (s.length() > 100) s = s.substring(0, 100);
        SessionManager.getInstance().sendPublicMessage(s);
    }

    public void sendIntList(List<Integer> sfsArray) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // The prefix is the byte count of the ints, not the element count. For example, 3 ints
            // give 12. From 32 elements on, 128 and above wrap negative.
            buffer.writeByte((byte) (sfsArray.size() * 4));
            for (int i = 0; i < sfsArray.size(); i++) buffer.writeInt(sfsArray.get(i));
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("37", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Failed connections end here and are ignored.
     */
    public void onEmpty(BaseEvent event) {
    }

    public void sendByteCode(byte pictureId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte(pictureId);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("100", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendPairC(int baskets, int count) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeByte((byte) baskets);
            buffer.writeByte((byte) count);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("17", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendLabel(String text) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            buffer.writeUTF(text);
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("112", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same encoding as sendIds, sent on command "23".
     */
    public void sendIds2(List<Integer> select) {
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

    public void onConnected(final BaseEvent event) {
        SessionManager.getInstance().login();
    }

    /**
     * Returns -1 if the client or its own user is not available yet.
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
     * Returns an empty string if the client or its own user is not available yet.
     */
    public String getMyName() {
        try {
            return SessionManager.getInstance().getSmartFox().getMySelf().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void joinLobby() {
        try {
            ISFSObject params = new SFSObject();
            ByteArray buffer = new ByteArray();
            // This lobby name contains "cho", so showRoomNotice stays silent in it.
            buffer.writeUTF("cho6");
            params.putByteArray("d", buffer.getBytes());
            SessionManager.getInstance().send("2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoggedIn() {
        // Clears reconnecting so a pending reconnect cycle treats the session as restored.
        reconnecting = false;
        loggedIn = true;
        SessionManager.getInstance().onLoggedIn();
    }

    public void logout() {
        SessionManager.getInstance().logout();
    }

    public void refresh() {
        SessionManager.getInstance().refresh();
    }

    /**
     * The request* methods send an empty object. The command string alone names the request.
     */
    public void requestStatus() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("74", params);
    }

    public void requestInfo() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("9", params);
    }

    public void requestRank() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("19", params);
    }

    public void requestRoomList() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("14", params);
    }

    public void requestProfile() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("78", params);
    }

    public void requestTable() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("5", params);
    }

    public void requestHistory() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("27", params);
    }

    public void requestSeats() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("46", params);
    }

    public void requestConfig() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("1009", params);
    }

    public void requestCards() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("62", params);
    }

    public void requestPing() {
        SFSObject params = new SFSObject();
        SessionManager.getInstance().send("3", params);
    }

    public void requestStart() {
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
