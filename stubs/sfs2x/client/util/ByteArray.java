// Stand-in for the SmartFox 2X client library's ByteArray: a growable big-endian buffer with a
// read position. Layout as java.io.DataOutput: byte 1, bool 1 (0/1), short 2, int 4, double 8
// (IEEE 754), UTF = unsigned 16-bit byte length + UTF-8 bytes.
package sfs2x.client.util;

import com.smartfoxserver.v2.exceptions.SFSException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteArray {

    private byte[] buf;
    private int length;
    private int position;

    public ByteArray() {
        buf = new byte[32];
    }

    /** A null array gives an empty buffer. */
    public ByteArray(byte[] bytes) {
        buf = bytes == null ? new byte[0] : bytes.clone();
        length = buf.length;
    }

    public int getPosition() {
        return position;
    }

    public int getLength() {
        return length;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(buf, length);
    }

    private void put(byte[] b) {
        if (length + b.length > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, length + b.length));
        }
        System.arraycopy(b, 0, buf, length, b.length);
        length += b.length;
    }

    private ByteBuffer take(int n) throws SFSException {
        if (n < 0 || position + n > length) {
            throw new SFSException("read of " + n + " bytes at " + position + " past length " + length);
        }
        ByteBuffer bb = ByteBuffer.wrap(buf, position, n);
        position += n;
        return bb;
    }

    /**
     * Only byte, bool, int and UTF writers exist here; the library's ByteArray also writes short,
     * long, float, double and raw bytes.
     */
    public void writeByte(byte b) throws SFSException {
        put(new byte[]{b});
    }

    public void writeBool(boolean b) throws SFSException {
        put(new byte[]{(byte) (b ? 1 : 0)});
    }

    public void writeInt(int i) throws SFSException {
        put(ByteBuffer.allocate(4).putInt(i).array());
    }

    public void writeUTF(String s) throws SFSException {
        byte[] utf = s.getBytes(StandardCharsets.UTF_8);
        if (utf.length > 0xFFFF) {
            throw new SFSException("UTF string longer than 65535 bytes");
        }
        put(ByteBuffer.allocate(2).putShort((short) utf.length).array());
        put(utf);
    }

    public byte readByte() throws SFSException {
        return take(1).get();
    }

    public boolean readBool() throws SFSException {
        return take(1).get() != 0;
    }

    public short readShort() throws SFSException {
        return take(2).getShort();
    }

    public int readInt() throws SFSException {
        return take(4).getInt();
    }

    public double readDouble() throws SFSException {
        return take(8).getDouble();
    }

    public String readUTF() throws SFSException {
        int n = take(2).getShort() & 0xFFFF;
        ByteBuffer bb = take(n);
        return new String(buf, bb.position(), n, StandardCharsets.UTF_8);
    }

    public byte[] readBytes(int n) throws SFSException {
        ByteBuffer bb = take(n);
        return Arrays.copyOfRange(buf, bb.position(), bb.position() + n);
    }
}
