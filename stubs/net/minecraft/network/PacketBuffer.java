// Stand-in for Minecraft's net.minecraft.network.PacketBuffer (see stubs/README.md): a growable byte buffer with a
// read index. Names to check against the real game (MCP names used): writeVarInt, readVarInt.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketBuffer {
    private byte[] data = new byte[64];
    private int writerIndex, readerIndex;

    private PacketBuffer put(byte[] bytes) {
        if (writerIndex + bytes.length > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + bytes.length));
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    private ByteBuffer take(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("read past the end of the packet");
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public PacketBuffer writeBoolean(boolean value) {
        return put(new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    public PacketBuffer writeByte(int value) {
        return put(new byte[]{(byte) value});
    }

    public byte readByte() {
        return take(1).get();
    }

    public PacketBuffer writeInt(int value) {
        return put(ByteBuffer.allocate(4).putInt(value).array());
    }

    public int readInt() {
        return take(4).getInt();
    }

    public PacketBuffer writeVarInt(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    public PacketBuffer func_180714_a(String string) {
        // Strings of any length are written, whereas the game refuses more than 32767 bytes.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        return put(bytes);
    }

    public String func_218666_n() {
        // No length limit is checked here, whereas the game's readString rejects strings over
        // 32767 characters.
        int length = readVarInt();
        ByteBuffer b = take(length);
        return new String(b.array(), b.position(), length, StandardCharsets.UTF_8);
    }

    public PacketBuffer func_186875_a(int[] array) {
        writeVarInt(array.length);
        for (int i : array) writeVarInt(i);
        return this;
    }

    public int[] func_186863_b() {
        int[] array = new int[readVarInt()];
        for (int i = 0; i < array.length; i++) array[i] = readVarInt();
        return array;
    }
}
