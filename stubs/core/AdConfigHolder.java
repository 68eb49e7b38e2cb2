// Stand-in for the APM/ad SDK's configuration holder (analytics SDK, not served).
package core;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the APM/ad SDK's configuration holder (analytics SDK, not served): the host's
 * configuration, device flags, cached BuildConfig fields, a reader for the id-value pairs of an
 * APK signing block (the channel block), and crash uploads, which are recorded here instead of
 * being sent.
 */
public final class AdConfigHolder {
    /** Every upload request, as {url, body, flag}; nothing leaves this machine. */
    public static final List<Object[]> posted = new CopyOnWriteArrayList<>();
    /** The host's configuration; by default it knows no device id. */
    public static Object instance = new ConfigProvider() {
        @Override
        public Map getAppInfo() {
            return null;
        }

        @Override
        public Map<String, Object> getCustomData() {
            return null;
        }

        @Override
        public String getDeviceId() {
            return "0";
        }
    };
    public static boolean miuiDevice;
    public static boolean canLog;
    public static Field versionNameField;
    public static Field versionCodeField;

    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private AdConfigHolder() {
    }

    public static void post(String url, String body, boolean compress) {
        posted.add(new Object[] {url, body, compress});
    }

    /** Returns the app's BuildConfig class, or null when it has none. */
    public static Class findBuildConfigClass(Context context) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (Throwable e) {
            return null;
        }
    }

    /** The APK signing block found in front of the central directory. */
    public static final class Block {
        public final ByteBuffer block;

        Block(ByteBuffer block) {
            this.block = block;
        }
    }

    /** Finds the APK signing block of a zip file; throws IOException when there is none. */
    public static Block findBlock(FileChannel channel) throws IOException {
        long size = channel.size();
        if (size < 22) {
            throw new IOException("not a zip file");
        }
        // The end-of-central-directory record sits at the end, followed by a comment of at most
        // 65535 bytes.
        int tailLength = (int) Math.min(size, 22 + 0xffff);
        ByteBuffer tail = read(channel, size - tailLength, tailLength);
        int eocd = -1;
        for (int comment = 0; comment <= tailLength - 22; comment++) {
            int pos = tailLength - 22 - comment;
            if (tail.getInt(pos) == 0x06054b50 && (tail.getShort(pos + 20) & 0xffff) == comment) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            throw new IOException("no end of central directory");
        }
        long centralDir = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDir < 32 || centralDir > size) {
            throw new IOException("bad central directory offset");
        }
        ByteBuffer footer = read(channel, centralDir - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new IOException("no APK signing block");
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize + 8 > centralDir) {
            throw new IOException("bad APK signing block size");
        }
        ByteBuffer block = read(channel, centralDir - blockSize - 8, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            throw new IOException("APK signing block sizes differ");
        }
        return new Block(block);
    }

    /** Splits a signing block into its id-value pairs; each value is a slice of the block. */
    public static Map<Integer, ByteBuffer> parseBlockEntries(ByteBuffer block) throws IOException {
        Map<Integer, ByteBuffer> entries = new LinkedHashMap<>();
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new IOException("bad id-value pair length " + length);
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            entries.put(id, value);
            pairs.position(next);
        }
        return entries;
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
