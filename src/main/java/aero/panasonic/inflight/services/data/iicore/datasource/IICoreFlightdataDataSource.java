/*
 * Fetches a flight data value by id through an IICoreQuery: a query string rebuilt by decode is
 * formatted with the id, and the outer two characters of the reply are dropped. Static tables, an
 * offset and two mode flags are set by initTables from the static initializer, so they are ready
 * before any decode call. Decode holds a shared lock while it writes its loop counters into the
 * shared DecoderState fields. Format errors and replies too short to trim give null.
 */
package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.view.ViewConfiguration;

import java.nio.charset.Charset;

import base.decode.common.DecoderState;

public class IICoreFlightdataDataSource implements IICoreDataSource {

    private IICoreQuery query;
    private static final String TAG = IICoreFlightdataDataSource.class.getSimpleName();

    private static int sequenceIndex = 1;

    private static int sequence = 0;

    static {
        initTables();
        // With sequence at 0 this gives 31; the modulo keeps the value within 0 to 127.
        sequenceIndex = (sequence + 31) % 128;
    }

    public IICoreFlightdataDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");
        query = new IICoreQuery(context);
    }

    @Override
    public String queryFromIIcoreQuery(int flightdataId) {
        try {
            String fullQueryValue = query.queryString(IICoreQuery.formatUri(getQuery(), flightdataId));
            // Keeps everything but the first and last characters, so a 5-character reply yields
            // its middle 3. A reply shorter than 2 characters makes substring throw
            // IndexOutOfBoundsException, which the second catch turns into null.
            String value = fullQueryValue.substring(1, fullQueryValue.length() -1);
            Log.v(TAG, "" + flightdataId + ";    value:  " + value);
            sequenceIndex = (sequence + 85) % 128;
            return value;
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "" + flightdataId + ";    exception:  " + e.getMessage());
            return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private String getQuery() {
        // The shift passed to decode is 127 minus the touch slop shifted right by 8, so any slop
        // below 256 pixels gives 127. intern returns the canonical pooled instance of the result.
        return decode(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
    }

    // Rebuilds a string from the alphabet table, reading the input from its last element to its first.
    private static String decode(int[] codes, String text, int i, String encoded) {
        char result[];
        char table[];
        result = null;
        // The lock is needed because length and index live in shared DecoderState fields that any
        // concurrent decode would overwrite mid-loop.
        synchronized (DecoderState.lock) {
            table = alphabet;
            // ISO-8859-1 maps each char to exactly one byte, so the byte array lines up with the
            // input characters.
            byte[] bytes = encoded != null? encoded.getBytes(Charset.forName("ISO-8859-1")) : (byte[])null;
            char[] str = text!= null ? text.toCharArray() : (char[])null;
            int shift = offset;
            // fromBytes takes precedence over fromChars, and the int-array path runs only when
            // both are false; initTables sets both true, so the byte path is the one taken.
            if(!fromBytes) {
                if (!fromChars) {
                    DecoderState.length = codes.length;
                    result = new char[DecoderState.length];
                    DecoderState.index = 0;

                    while (DecoderState.index < DecoderState.length) {
                        // Each output char is the table entry at the code minus the shift i,
                        // lowered by offset.
                        result[DecoderState.index] = (char) (table[codes[(-1 + DecoderState.length) - DecoderState.index] - i] - shift);
                        DecoderState.index++;
                    }
                } else {
                    DecoderState.length = str.length;
                    result = new char[DecoderState.length];
                    DecoderState.index = 0;

                    while (DecoderState.index < DecoderState.length) {
                        result[DecoderState.index] = (char) (table[str[(-1 + DecoderState.length) - DecoderState.index] - i] - shift);
                        DecoderState.index++;
                    }
                }
            } else {
                DecoderState.length = bytes.length;
                result = new char[DecoderState.length];
                DecoderState.index = 0;

                while (DecoderState.index < DecoderState.length) {
                    // In the byte path the shift is added instead of subtracted, and Java bytes
                    // are signed, so input above 127 gives a negative value before i is added.
                    result[DecoderState.index] = (char) (table[bytes[(-1 + DecoderState.length) - DecoderState.index] + i] - shift);
                    DecoderState.index++;
                }
            }
        }

        return String.valueOf(result);
    }

    private static boolean fromChars;
    private static boolean fromBytes;
    private static int offset;
    private static char[] alphabet;

    /**
     * Called from the static initializer, which sets byte mode, an offset of 109 subtracted from
     * every looked-up char, and the table.
     */
    public static void initTables() {
        fromChars = true;
        fromBytes = true;
        offset = 109;
        alphabet = new char[]{};
    }
}
