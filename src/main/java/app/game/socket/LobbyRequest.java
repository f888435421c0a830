/*
 * Encodes and decodes the lobby messaging commands s01 to s04 over the shared SessionManager
 * connection. Each send method packs its arguments into a ByteArray, stores the bytes under key
 * "d" of an SFSObject and passes it to SessionManager.send with the command name. Replies reach
 * onEvent once setListener has registered this instance. dispatchCommand then picks a decoder by
 * command name, and each decoder reads fields in fixed wire order and calls the single
 * LobbyListener. No reply is decoded while the listener is null.
 */
package app.game.socket;

import app.game.core.model.MessageItem;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

/**
 * LobbyRequest - Lobby/messaging request handler
 * Handles extension commands s01-s04
 */
public class LobbyRequest implements SessionManager.ExtensionListener {

    private static LobbyRequest instance;
    private LobbyListener listener;

    /**
     * Builds the instance on the first call and returns that same object on every later call, so
     * all callers share one listener slot.
     */
    public static LobbyRequest getInstance() {
        if (instance == null) {
            instance = new LobbyRequest();
        }
        return instance;
    }

    public interface LobbyListener {
        void onMessageSent(int result);
        void onDetails(int priority, int messageId, int senderId, String senderName, int recipientId, String recipientName, String content, long expiryTime, int index);
        void onList(int type, List<MessageItem> messages);
        void onMessageDeleted(int result);
    }

    public void setListener(LobbyListener listener) {
        // Registering with SessionManager is what makes onEvent receive responses. The stored
        // listener is what lets dispatchCommand act on them, and a later call replaces it rather
        // than adding a second one.
        SessionManager.getInstance().addListener(this);
        this.listener = listener;
    }

    /**
     * Hands the event to SessionManager.dispatchEvent. Any exception is printed and swallowed, so
     * callers never see a failure.
     */
    public void forwardEvent(BaseEvent event) {
        try {
            SessionManager.getInstance().dispatchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        String type = event.getType();
        // Only extension responses are decoded, matched case-insensitively. A decoding error, such
        // as a payload shorter than its fields, is printed here and not rethrown.
        if (type.equalsIgnoreCase("extensionResponse")) {
            try {
                dispatchCommand(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dispatchCommand(BaseEvent event) throws SFSException {
        if (event == null) return;
        if (listener == null) return;

        // A missing "cmd" argument makes toString throw a NullPointerException, which onEvent
        // catches. Commands other than s01 to s04 match no branch and are ignored.
        String cmd = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");

        if (cmd.equalsIgnoreCase("s01")) {
            onMessageSentReply(params);
        } else if (cmd.equalsIgnoreCase("s02")) {
            onDetailsReply(params);
        } else if (cmd.equalsIgnoreCase("s03")) {
            onMessageDeletedReply(params);
        } else if (cmd.equalsIgnoreCase("s04")) {
            onListReply(params);
        }
    }

    // Send methods

    public void sendMessage(int receiverId, String content) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The payload is the receiver id as a 4-byte int, followed by the content as written
            // by writeUTF.
            data.writeInt(receiverId);
            data.writeUTF(content);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("s01", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter order differs from wire order. The wire holds messageId int, tab byte, then userId
     * int, so callers pass userId first.
     */
    public void openMessage(int userId, int messageId, int tab) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(messageId);
            data.writeByte((byte) tab);
            data.writeInt(userId);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("s02", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteMessage(int messageId, int tab) {
        try {
            ISFSObject params = new SFSObject();
            // The payload is messageId as an int and then tab as one byte, 5 bytes in total. The
            // s03 reply is read by onMessageDeletedReply.
            ByteArray data = new ByteArray();
            data.writeInt(messageId);
            // The tab is cut to its low 8 bits; for example, 256 is sent as 0.
            data.writeByte((byte) tab);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("s03", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wire layout is page byte, pageSize int, tab byte, 6 bytes in total. Page and tab wrap
     * above 255.
     */
    public void loadMessages(int page, int pageSize, int tab) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeByte((byte) page);
            data.writeInt(pageSize);
            data.writeByte((byte) tab);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("s04", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receive handlers

    private void onMessageSentReply(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // Signed byte, so the result passed on ranges from -128 to 127.
        byte result = data.readByte();
        // The byte widens to int with its sign kept, so 0xFF reaches onMessageSent as -1.
        listener.onMessageSent(result);
    }

    private void onDetailsReply(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        // Wire order is priority, index, message id, sender id and name, recipient id and name,
        // content, then expiry seconds. Index is the second field read but is passed last to
        // onDetails.
        byte priority = data.readByte();
        byte index = data.readByte();
        int messageId = data.readInt();
        int senderId = data.readInt();
        String senderName = data.readUTF();
        int recipientId = data.readInt();
        String recipientName = data.readUTF();
        String content = data.readUTF();
        int expiryTimestamp = data.readInt();
        // The long literal makes the multiplication run in 64 bits, so 2,000,000,000 seconds
        // becomes 2,000,000,000,000 ms, a value an int product would overflow.
        long expiryMillis = expiryTimestamp * 1000L;

        listener.onDetails(priority, messageId, senderId, senderName, recipientId, recipientName, content, expiryMillis, index);
    }

    private void onListReply(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<MessageItem> messages = new ArrayList<>();
        // The header is a type byte and a signed one-byte count, so at most 127 entries can be
        // listed. A count byte of 0x80 or above reads as negative, the loop does not run, and an
        // empty list is delivered.
        byte type = data.readByte();
        int count = data.readByte();

        for (int i = 0; i < count; i++) {
            int messageId = data.readInt();
            int senderId = data.readInt();
            String senderName = data.readUTF();
            String content = data.readUTF();
            // Only a value of exactly 1 marks the message as read. 0 and any other value count as
            // unread.
            byte isRead = data.readByte();
            int expiryTimestamp = data.readInt();
            // The cast to long before multiplying keeps the seconds-to-milliseconds conversion
            // from overflowing int, as in onDetailsReply.
            long expiryMillis = (long) expiryTimestamp * 1000;

            MessageItem message = new MessageItem(messageId, senderId, senderName, content, isRead == 1, expiryMillis);
            messages.add(message);
        }

        listener.onList(type, messages);
    }

    private void onMessageDeletedReply(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // The payload is a single signed result byte, decoded the same way as the s01 reply.
        byte result = data.readByte();
        listener.onMessageDeleted(result);
    }
}
