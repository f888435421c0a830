/*
 * Maps the friend commands a02 to a09 onto a single ZoneListener over the shared SessionManager
 * connection. Each send method writes its arguments into a ByteArray, stores the bytes under key
 * "d" and sends them with the command name. The reply carrying the same command name arrives in
 * onEvent, and dispatchCommand routes it to the decoder that drives the matching callback.
 * Decoders read fields strictly in wire order, so any field added or reordered on the other side
 * shifts every later read. Nothing is handled until setListener has run.
 */
package app.game.socket;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import app.game.core.model.Friend;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

/**
 * ZoneRequest - Zone request handler
 * Handles extension commands a02-a09
 */
public class ZoneRequest implements SessionManager.ExtensionListener {

    private static ZoneRequest instance;
    private ZoneListener listener;

    /**
     * Creates the instance on the first call and returns it on every later call, so all callers
     * share one listener slot.
     */
    public static ZoneRequest getInstance() {
        if (instance == null) {
            instance = new ZoneRequest();
        }
        return instance;
    }

    public interface ZoneListener {
        void onTabPage(int tab, List<Friend> entries);
        void onFriendRejected(int userId, int result, int status);
        void onFriendAdded(int userId, int result, int status);
        void onFriendRemoved(int userId, int result, int status);
        void onFriendFound(int result, Friend entry);
        void onFriendAccepted(int userId, int result);
        void onFriendListPage(List<Friend> entries);
        void onFriendStatus(int userId, int status);
    }

    /**
     * Each call registers this object with SessionManager and replaces any earlier listener, so
     * only the most recent one receives callbacks.
     */
    public void setListener(ZoneListener listener) {
        SessionManager.getInstance().addListener(this);
        this.listener = listener;
    }

    public void forwardEvent(BaseEvent event) {
        try {
            SessionManager.getInstance().dispatchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Decodes only "extensionResponse" events, compared case-insensitively. An exception from
        // any decoder, such as a payload shorter than its fields, is printed and not rethrown.
        String type = event.getType();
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
        // Decoders without their own listener check, such as onFriendFound, rely on this return.
        if (listener == null) return;

        String cmd = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");

        // Eight command names map to eight decoders. Any other name matches no branch and is
        // dropped.
        if (cmd.equalsIgnoreCase("a02")) {
            onFriendStatus(params);
        } else if (cmd.equalsIgnoreCase("a03")) {
            onFriendAdded(params);
        } else if (cmd.equalsIgnoreCase("a04")) {
            onFriendRejected(params);
        } else if (cmd.equalsIgnoreCase("a05")) {
            onFriendAccepted(params);
        } else if (cmd.equalsIgnoreCase("a06")) {
            onFriendRemoved(params);
        } else if (cmd.equalsIgnoreCase("a07")) {
            onTabPage(params);
        } else if (cmd.equalsIgnoreCase("a08")) {
            onFriendListPage(params);
        } else if (cmd.equalsIgnoreCase("a09")) {
            onFriendFound(params);
        }
    }

    // Send methods

    public void requestFriendStatus(int userId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // a02 to a05 each send only the target user id as a 4-byte int. They differ only in
            // command name and in which decoder reads the reply.
            data.writeInt(userId);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a02", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFriend(int userId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(userId);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a03", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rejectFriend(int userId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(userId);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a04", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void acceptFriend(int userId) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(userId);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a05", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFriendListPage(int page, int pageSize) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The cast keeps only the low 8 bits, so 300 is sent as 44. This method sends a08,
            // whose reply is decoded by onFriendListPage.
            data.writeByte((byte) page);
            data.writeInt(pageSize);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a08", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadTabPage(int page, int pageSize, int tab) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The first and last fields are single bytes, with a 4-byte int between them, 6 bytes
            // in total. Sent as a07, whose reply is decoded by onTabPage.
            data.writeByte((byte) page);
            data.writeInt(pageSize);
            data.writeByte((byte) tab);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a07", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void findFriend(String name) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The payload is only the name as written by writeUTF. The a09 reply is read by
            // onFriendFound.
            data.writeUTF(name);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("a09", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receive handlers

    private void onTabPage(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<Friend> entries = new ArrayList<>();
        // The header is a one-byte tab followed by a full 4-byte count, unlike the one-byte counts
        // of the lobby and gift lists. A zero or negative count yields an empty list.
        int tab = data.readByte();
        int count = data.readInt();

        for (int i = 0; i < count; i++) {
            int userId = data.readInt();
            String name = data.readUTF();
            int expiryTimestamp = data.readInt();
            // Expiry arrives in seconds and is multiplied in long arithmetic, so 2,000,000,000 s
            // becomes 2,000,000,000,000 ms without int overflow.
            long expiryMillis = expiryTimestamp * 1000L;
            // This Friend constructor takes the expiry first, then the user id and the name.
            Friend entry = new Friend(expiryMillis, userId, name);
            entries.add(entry);
        }

        listener.onTabPage(tab, entries);
    }

    private void onFriendListPage(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<Friend> entries = new ArrayList<>();
        int count = data.readInt();

        // Each record is user id, name, a second UTF string and a locked byte. Only exactly 1
        // marks an entry as locked.
        for (int i = 0; i < count; i++) {
            int userId = data.readInt();
            String name = data.readUTF();
            String value = data.readUTF();
            byte locked = data.readByte();
            boolean isLocked = (locked == 1);
            Friend entry = new Friend(1L, userId, isLocked, name, value);
            entries.add(entry);
        }

        listener.onFriendListPage(entries);
    }

    private void onFriendStatus(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int userId = data.readInt();
        // The status is a signed byte widened to int for the callback, so 0xFF arrives as -1.
        byte status = data.readByte();
        listener.onFriendStatus(userId, status);
    }

    private void onFriendAccepted(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // The accept reply carries only user id and result. It is one byte shorter than the add,
        // reject and remove replies, which also carry a status byte.
        int userId = data.readInt();
        byte result = data.readByte();
        listener.onFriendAccepted(userId, result);
    }

    private void onFriendRejected(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // Same userId, result and status layout as onFriendRemoved and onFriendAdded; only the
        // callback differs.
        int userId = data.readInt();
        byte result = data.readByte();
        byte status = data.readByte();
        listener.onFriendRejected(userId, result, status);
    }

    private void onFriendRemoved(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int userId = data.readInt();
        byte result = data.readByte();
        byte status = data.readByte();
        listener.onFriendRemoved(userId, result, status);
    }

    private void onFriendAdded(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int userId = data.readInt();
        byte result = data.readByte();
        byte status = data.readByte();
        listener.onFriendAdded(userId, result, status);
    }

    private void onFriendFound(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // A leading boolean says whether an entry follows. When it is false, nothing else is read
        // from the payload.
        boolean hasEntry = data.readBool();

        // When the flag is false, the listener gets a fixed negative result and a null entry, so
        // implementations of onFriendFound must accept null.
        if (hasEntry) {
            // This layout differs from a08 records. A result byte comes first, and an extra byte
            // between the name and the second string is read and discarded so the later fields
            // stay aligned.
            int result = data.readByte();
            int userId = data.readInt();
            String name = data.readUTF();
            // Skipped byte field
            data.readByte();
            String value = data.readUTF();
            byte locked = data.readByte();
            boolean isLocked = (locked == 1);

            // Built with the same constructor and arguments as the entries from onFriendListPage,
            // so both callbacks deliver Friend objects of the same shape.
            Friend entry = new Friend(1L, userId, isLocked, name, value);
            listener.onFriendFound(result, entry);
        } else {
            // No entry - callback with negative result (0xFFFFFFF5)
            listener.onFriendFound(-11, null);
        }
    }
}
