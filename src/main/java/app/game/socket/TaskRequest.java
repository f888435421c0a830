/*
 * Handles the gift commands t01 and t02 on the shared SessionManager connection. loadGifts packs a
 * request under key "d" and sends it as t02. onEvent routes extension responses through
 * dispatchCommand to one of two decoders, and each decoder calls the single TaskListener. Replies
 * are ignored until setListener has registered this instance and stored a listener.
 */
package app.game.socket;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import app.buildconfig.model.GiftRecord;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.util.ByteArray;

/**
 * TaskRequest - Task/gift request handler
 * Handles extension commands t01-t02
 */
public class TaskRequest implements SessionManager.ExtensionListener {

    private static TaskRequest instance;
    private TaskListener listener;

    public static TaskRequest getInstance() {
        if (instance == null) {
            instance = new TaskRequest();
        }
        return instance;
    }

    public interface TaskListener {
        void onGiftList(int type, List<GiftRecord> gifts);
        void onTransferResult(int result);
    }

    public void setListener(TaskListener listener) {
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
        // This early return is what lets the two decoders below call the listener without their
        // own null check.
        if (listener == null) return;

        // Commands other than t01 and t02 are ignored. A missing "cmd" argument throws here and
        // the exception is caught in onEvent.
        String cmd = event.getArguments().get("cmd").toString();
        ISFSObject params = (ISFSObject) event.getArguments().get("params");

        if (cmd.equalsIgnoreCase("t01")) {
            onTransferResult(params);
        } else if (cmd.equalsIgnoreCase("t02")) {
            onGiftList(params);
        }
    }

    // Send methods

    public void loadGifts(int page, int pageSize, int tab) {
        try {
            ISFSObject params = new SFSObject();
            ByteArray data = new ByteArray();
            // The payload is 6 bytes: page as one byte, pageSize as a 4-byte int, then tab as one
            // byte. Page and tab keep only their low 8 bits, so 257 is sent as 1.
            data.writeByte((byte) page);
            data.writeInt(pageSize);
            data.writeByte((byte) tab);
            params.putByteArray("d", data.getBytes());
            SessionManager.getInstance().send("t02", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receive handlers

    private void onTransferResult(ISFSObject params) throws SFSException {
        // The payload is one byte, decoded the same way as the lobby send result.
        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);
        // A signed single byte, so the result passed on ranges from -128 to 127.
        byte result = data.readByte();
        listener.onTransferResult(result);
    }

    private void onGiftList(ISFSObject params) throws SFSException {
        byte[] bytes = params.getByteArray("d");
        ByteArray data = new ByteArray(bytes);

        List<GiftRecord> gifts = new ArrayList<>();
        // The header is a type byte and a signed count byte. Count bytes from 0x80 to 0xFF come
        // out negative, so the loop is skipped and an empty list is delivered.
        int type = data.readByte();
        int count = data.readByte();

        for (int i = 0; i < count; i++) {
            int id = data.readInt();
            String name = data.readUTF();
            int amount = data.readInt();
            // The date stays the raw UTF string from the wire and is not parsed.
            String date = data.readUTF();
            byte readByte = data.readByte();
            // Only exactly 1 counts as read. Every other value, not just 0, gives false.
            boolean read = (readByte == 1);
            GiftRecord gift = new GiftRecord(id, name, amount, date, read);
            gifts.add(gift);
        }

        listener.onGiftList(type, gifts);
    }
}
