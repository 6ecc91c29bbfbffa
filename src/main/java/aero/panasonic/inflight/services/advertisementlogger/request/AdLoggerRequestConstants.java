/*
 * Holds the response key checked for errors and separator characters that match URL query syntax.
 * It also holds a table-driven string decoder. Loading the class fills the tables, decodes one
 * string and interns it, then derives checkState from checkCounter and throws on an even sum.
 */
package aero.panasonic.inflight.services.advertisementlogger.request;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import text.decoder.state.DecoderState;

public class AdLoggerRequestConstants {

    /**
     * AdLoggerBaseRequest treats a response that contains this key as a failure.
     */
    public static final String ERROR = "error";
    public static final String DATA = "data";
    public static final String PARAM_COMBINE = "&";
    public static final String PARAM_COMMA = ",";
    public static final String PARAM_SEAPRATOR = "=";
    public static final String PARAM_DELIMITER = "?";

    /**
     * These offsets and tables are set by initTables and read by decodeString, so they must be
     * filled before any decode.
     */
    private static int indexOffset;
    private static int lengthOffset;
    private static int charOffset;
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static int checkCounter;
    private static int checkState = 1;

    static {
        // This must come first, because decodeString reads the offsets and the byte table it sets.
        initTables();
        decodeString(View.combineMeasuredStates(0, 0) - 125,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 917105678, KeyEvent.getDeadChar(0, 0) - 890317229,
                (byte) (-16777138 - Color.rgb(0, 0, 0)), (short) (4 - TextUtils.lastIndexOf("", '0', 0))).intern();
        // With checkCounter at its default 0, next is 35, which is odd. So checkState becomes 35
        // and the throw is skipped. An even sum would throw from the initializer and fail class
        // loading.
        int next = checkCounter + 35;
        checkState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from the encoded tables.
    private static String decodeString(int lengthKey, int startIndex, int firstChar, byte xorKey, short addend) {
        String result;
        // The decoder keeps its position, current char and count in shared static DecoderState
        // fields, so concurrent decodes must not interleave.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthBase = lengthOffset;
            int length = lengthKey + lengthBase;
            int noAdjust = 0;
            int lengthFromTable;
            // A computed length of -1 means the real length is stored in the table at indexOffset
            // + startIndex. In that case the start position later moves one entry further to
            // account for it.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] encodedBytes = AdLoggerRequestConstants.encodedBytes;
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexOffset + startIndex] + lengthBase);
                } else {
                    // The short table is used only when the byte table is null.
                    length = (short) (encodedShorts[indexOffset + startIndex] + lengthBase);
                }
            }
            // A length of zero or less gives an empty string.
            if (length > 0) {
                // Decoding walks the table backwards, starting from the last entry for this
                // string.
                DecoderState.position = startIndex + length - 2 + indexOffset + (lengthFromTable != 0 ? 1 : noAdjust);
                // The first char comes from firstChar plus charOffset, not from the table.
                builder.append(DecoderState.current = (char) (firstChar + charOffset));
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < length) {
                    byte[] encodedBytes = AdLoggerRequestConstants.encodedBytes;
                    if (encodedBytes != null) {
                        byte encoded = encodedBytes[DecoderState.position--];
                        // Each later char is a delta from the previous one. For example, previous
                        // 97 ('a') with (encoded + addend) ^ xorKey equal to 1 gives 98 ('b'). The
                        // byte cast wraps the sum into -128..127 before the xor.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (encoded + addend) ^ xorKey));
                    } else {
                        short encoded = encodedShorts[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (encoded + addend) ^ xorKey));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Public; calling it again restores the same values.
     */
    public static void initTables() {
        lengthOffset = 124;
        charOffset = 890317276;
        indexOffset = -917105678;
        encodedBytes = new byte[]{-92, -85, -16, 4, 123, -79, 70, -84, -79, 59, -81, -76, -84, 9, -19, 59, 71, -81, -72, 69,
                62, -73, 5, -16, 61, 74, -85, -82, 67, -79, 70, 111};
    }
}
