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

    /**
     * The single instance is created on the first getInstance call and reused after that.
     */
    private static ZoneRequest instance;
    private ZoneListener listener;

    public static ZoneRequest getInstance() {
        if (instance == null) {
            instance = new ZoneRequest();
        }
        return instance;
    }

    public interface ZoneListener {
        void onIndexedEntries(int index, List<Friend> entries);
        void onTripleValue(int v1, int v2, int v3);
        void onTripleAlt(int v1, int v2, int v3);
        void onTripleUpdate(int v1, int v2, int v3);
        void onEntry(int index, Friend entry);
        void onPairUpdate(int v1, int v2);
        void onEntries(List<Friend> entries);
        void onPairValue(int v1, int v2);
    }

    /**
     * Registers with the hub on every call and replaces the stored listener, so only the latest
     * listener gets callbacks.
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
        String type = event.getType();
        // Only extension responses are decoded. A decoding exception is printed and swallowed so
        // it never reaches the hub's dispatch loop.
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
        // With no listener set, the payload is never read. Handlers that skip their own listener
        // check depend on this return.
        if (listener == null) return;

        // Commands are matched case-insensitively, and unknown commands are dropped without a
        // callback.
        String cmd = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");

        if (cmd.equalsIgnoreCase("a02")) {
            onPairValue(params);
        } else if (cmd.equalsIgnoreCase("a03")) {
            onTripleAlt(params);
        } else if (cmd.equalsIgnoreCase("a04")) {
            onTripleValue(params);
        } else if (cmd.equalsIgnoreCase("a05")) {
            onPairUpdate(params);
        } else if (cmd.equalsIgnoreCase("a06")) {
            onTripleUpdate(params);
        } else if (cmd.equalsIgnoreCase("a07")) {
            onIndexedEntryList(params);
        } else if (cmd.equalsIgnoreCase("a08")) {
            onEntryList(params);
        } else if (cmd.equalsIgnoreCase("a09")) {
            onOptionalEntry(params);
        }
    }

    // Send methods

    public void sendValue(int value) {
        // Every request packs its fields into one byte array under key "d". The server must read
        // the fields in the same order and with the same widths.
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(value);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a02", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendIndex(int value) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(value);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a03", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendFlag(int value) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(value);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a04", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCount(int value) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeInt(value);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a05", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendPair(int v1, int v2) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The cast keeps only the low 8 bits, so 300 is sent as 44. This method sends a08,
            // whose reply is decoded by onEntryList.
            data.writeByte((byte) v1);
            data.writeInt(v2);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a08", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTriple(int v1, int v2, int v3) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The first and last fields are single bytes, with a 4-byte int between them, 6 bytes
            // in total. Sent as a07, whose reply is decoded by onIndexedEntryList.
            data.writeByte((byte) v1);
            data.writeInt(v2);
            data.writeByte((byte) v3);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a07", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendName(String name) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            data.writeUTF(name);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().sendExtensionRequest("a09", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receive handlers

    private void onIndexedEntryList(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<Friend> entries = new ArrayList<>();
        // Read as a signed byte, so wire values 128 to 255 arrive as -128 to -1.
        int index = data.readByte();
        // A zero or negative count skips the loop, and the listener receives an empty list.
        int count = data.readInt();

        for (int i = 0; i < count; i++) {
            int userId = data.readInt();
            String name = data.readUTF();
            int expiryTimestamp = data.readInt();
            // The server sends seconds. The long literal keeps the product from wrapping:
            // 2,000,000,000 s becomes 2,000,000,000,000 ms, which int arithmetic would overflow.
            long expiryMillis = expiryTimestamp * 1000L;
            Friend entry = new Friend(expiryMillis, userId, name);
            entries.add(entry);
        }

        listener.onIndexedEntries(index, entries);
    }

    private void onEntryList(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<Friend> entries = new ArrayList<>();
        int count = data.readInt();

        for (int i = 0; i < count; i++) {
            int userId = data.readInt();
            String name = data.readUTF();
            String value = data.readUTF();
            byte locked = data.readByte();
            // Only a byte of exactly 1 counts as locked; any other value gives false.
            boolean isLocked = (locked == 1);
            // Every entry from this list is built with 1L as the first argument.
            Friend entry = new Friend(1L, userId, isLocked, name, value);
            entries.add(entry);
        }

        listener.onEntries(entries);
    }

    private void onPairValue(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int v1 = data.readInt();
        // The second value is a signed byte widened to int, so it ranges from -128 to 127.
        byte v2 = data.readByte();
        listener.onPairValue(v1, v2);
    }

    private void onPairUpdate(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int v1 = data.readInt();
        byte v2 = data.readByte();
        listener.onPairUpdate(v1, v2);
    }

    private void onTripleValue(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int v1 = data.readInt();
        byte v2 = data.readByte();
        byte v3 = data.readByte();
        listener.onTripleValue(v1, v2, v3);
    }

    private void onTripleUpdate(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int v1 = data.readInt();
        byte v2 = data.readByte();
        byte v3 = data.readByte();
        listener.onTripleUpdate(v1, v2, v3);
    }

    private void onTripleAlt(ISFSObject params) throws SFSException {
        if (listener == null) return;

        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        int v1 = data.readInt();
        byte v2 = data.readByte();
        byte v3 = data.readByte();
        listener.onTripleAlt(v1, v2, v3);
    }

    private void onOptionalEntry(ISFSObject params) throws SFSException {
        // There is no listener check here; this relies on the one in dispatchCommand.
        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        boolean hasEntry = data.readBool();

        if (hasEntry) {
            // Read as a signed byte before being passed on as the callback index.
            int flag = data.readByte();
            int userId = data.readInt();
            String name = data.readUTF();
            // Skipped byte field
            data.readByte();
            // The byte above is read only to advance past it. Dropping that read would shift value
            // and locked by one byte.
            String value = data.readUTF();
            byte locked = data.readByte();
            boolean isLocked = (locked == 1);

            Friend entry = new Friend(1L, userId, isLocked, name, value);
            listener.onEntry(flag, entry);
        } else {
            // No entry - callback with negative flag (0xFFFFFFF5)
            listener.onEntry(-11, null);
        }
    }
}
