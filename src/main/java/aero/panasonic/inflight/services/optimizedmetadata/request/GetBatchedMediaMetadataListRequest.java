/*
 * Builds the request path for one batch of a split media metadata list request. The path starts
 * with a string produced by decodeString from static key state set up in initDecodeTables,
 * followed by a query whose mid_list and parent_mid_list values are this batch's own slices rather
 * than the full lists. Static counters flowCounter and flowState are advanced along the paths of
 * the static initializer, getRequestPath and getMethod, and some branches are chosen by the parity
 * of their sums.
 */
package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import protection.strings.decoder.DecodeState;

import java.util.List;

public class GetBatchedMediaMetadataListRequest extends GetMediaMetadataListRequest {

    /**
     * Kept here as well so the path reads the same parcelable the batch was created with.
     */
    private MetadataRequestParcelable requestParcelable;
    /**
     * This batch's slice of media URIs, as passed by the controller.
     */
    private List<String> mediaUriList;

    // Counters advanced along the control flow
    private static int flowCounter;
    private static int flowState;

    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    private static char[] decodeKey;
    private static int decodeOffset;

    private static final String TAG;

    static {
        // flowCounter is still 0 at this point, so flowState ends as (0 + 9) % 128 = 9.
        flowState = 1;
        // Must run before any decodeString call, since it fills the key, offset and mode flags
        // that decodeString reads.
        initDecodeTables();
        TAG = GetBatchedMediaMetadataListRequest.class.getSimpleName();
        int step = flowCounter + 9;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * The slice is stored as given, so it stays a view of the controller's full list.
     */
    public GetBatchedMediaMetadataListRequest(MetadataRequestParcelable requestParcelable, boolean includeParent, List<String> mediaUriList) {
        super(requestParcelable, includeParent);
        this.requestParcelable = requestParcelable;
        this.mediaUriList = mediaUriList;
    }

    @Override
    public String getRequestPath() {
        StringBuilder requestPath = new StringBuilder();
        requestPath.append(decodeString(android.os.Process.getGidForName("") + 128, null, null, "").intern());
        StringBuilder builder = new StringBuilder();
        MetadataRequestParcelable mRequestParcelable = this.requestParcelable;
        // With no parcelable or no filter the path is just the decoded base with no query.
        if (mRequestParcelable != null) {
            int step = flowCounter + 91;
            flowState = step % 128;
            int parity = step % 2;
            MetadataFilterParcelable filterParcelable = mRequestParcelable.getMetadataFilterParcelable();
            int emptyFlag = 0;
            if ((filterParcelable != null ? 0 : 1) != 1) {
                int filterStep = flowState + 81;
                flowCounter = filterStep % 128;
                if ((filterStep % 2 != 0 ? 96 : 30) == 96) {
                    this.requestParcelable.getMetadataFilterParcelable().getMediaUri();
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                MetadataFilterParcelable filterParcelable1 = this.requestParcelable.getMetadataFilterParcelable();
                String mediaUri = filterParcelable1.getMediaUri();
                String firstSeparator = "?";
                // The single mediaUri acts only as a switch; the value sent is this batch's slice
                // passed through joinWithComma.
                if (mediaUri != null && !filterParcelable1.getMediaUri().isEmpty()) {
                    // Each parameter is prefixed with ? when the builder is empty and & otherwise.
                    // Example: with mediaUri and lang set the query reads ?mid_list=... then
                    // &lang=...
                    builder.append(builder.length() == 0 ? "?" : "&");
                    builder.append("mid_list=");
                    builder.append(MetadataBaseRequest.joinWithComma(mediaUriList));
                }
                // Likewise parentMediaUri gates the parameter, while the value comes from
                // parentMediaUriList set by the controller through setParentMediaUriList.
                if (filterParcelable1.getParentMediaUri() != null
                        && !filterParcelable1.getParentMediaUri().isEmpty()) {
                    builder.append(builder.length() == 0 ? "?" : "&");
                    builder.append("parent_mid_list=");
                    builder.append(MetadataBaseRequest.joinWithComma(parentMediaUriList));
                }
                if (filterParcelable1.getLang() != null && !filterParcelable1.getLang().isEmpty()) {
                    int langStep = flowState + 103;
                    flowCounter = langStep % 128;
                    int langParity = langStep % 2;
                    String separator;
                    if (builder.length() == 0) {
                        int separatorStep = flowState + 1;
                        flowCounter = separatorStep % 128;
                        int separatorParity = separatorStep % 2;
                        separator = "?";
                    } else {
                        separator = "&";
                    }
                    builder.append(separator);
                    builder.append("lang=");
                    builder.append(filterParcelable1.getLang());
                }
                if (filterParcelable1.getRequestedFields() != null
                        && !filterParcelable1.getRequestedFields().isEmpty()) {
                    int fieldsStep = flowCounter + 39;
                    flowState = fieldsStep % 128;
                    if (fieldsStep % 2 == 0) {
                        builder.length();
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // The numeric flags reduce to the same rule: ? only for the first parameter.
                    builder.append((builder.length() == 0 ? 1 : 0) != 0 ? "?" : "&");
                    builder.append("requested_fields=");
                    builder.append(filterParcelable1.getRequestedFields());
                }
                if (filterParcelable1.getSeatClass() != null
                        && !filterParcelable1.getSeatClass().isEmpty()) {
                    // 13 is produced only when the builder is empty, so this also yields ? only
                    // for the first parameter.
                    builder.append((builder.length() == 0 ? 13 : 98) != 98 ? "?" : "&");
                    builder.append("seat_class=");
                    builder.append(filterParcelable1.getSeatClass());
                }
                if (filterParcelable1.getFrequentFlierTier() != null
                        && !filterParcelable1.getFrequentFlierTier().isEmpty()) {
                    // emptyFlag is 0, so an empty builder picks firstSeparator, which is ?.
                    builder.append((builder.length() != 0 ? 1 : emptyFlag) != 0 ? "&" : firstSeparator);
                    builder.append("frequent_flyer_tier=");
                    builder.append(filterParcelable1.getFrequentFlierTier());
                }
            }
        }
        // The builder is appended even when empty, leaving the base path unchanged.
        requestPath.append(builder);
        Log.v(TAG, "The Request URL is: " + requestPath);
        return requestPath.toString();
    }

    @Override
    public int getMethod() {
        int counter = GetBatchedMediaMetadataListRequest.flowCounter;
        int step = counter + 23;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = counter + 101;
        flowState = nextStep % 128;
        // The 0 returned here is Volley's GET method code; this return is taken when counter + 101
        // is odd.
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            return 0;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Maps the input in reverse order through the decode key
    private static String decodeString(int keyDiff, String charInput, int[] intInput, String byteInput) {
        // Walks the chosen input from its last element to its first, shifts each value by keyDiff,
        // looks it up in decodeKey and subtracts decodeOffset to get one output char.
        try {
            byte[] bytes;
            char[] chars;
            String decodedString;
            char[] charData;
            char[] decodeKey;
            int offset;
            if(byteInput !=null) {
                // ISO-8859-1 maps each char to one byte; Java bytes are signed, so values of 128
                // and up become negative before keyDiff is added.
                bytes = byteInput.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            if(charInput !=null) {
                chars = charInput.toCharArray();
            } else {
                chars = null;
            }
            // DecodeState.length and position are shared statics, so the whole walk holds
            // DecodeState.LOCK.
            synchronized (DecodeState.LOCK) {
                decodeKey = GetBatchedMediaMetadataListRequest.decodeKey;

                offset = GetBatchedMediaMetadataListRequest.decodeOffset;

                // The byte input wins when decodeFromBytes is set; chars are used only if it is
                // not, and the int array only if neither flag is set.
                if(GetBatchedMediaMetadataListRequest.decodeFromBytes) {
                    charData = new char[DecodeState.length = bytes.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int position = DecodeState.position;
                        // keyDiff is added on the byte path but subtracted on the char and int
                        // paths.
                        charData[position] = (char) (decodeKey[(bytes[(DecodeState.length - 1) - position] + keyDiff)] - offset);
                        DecodeState.position = position+1;
                    }
                    decodedString = new String(charData);
                } else {
                    if (GetBatchedMediaMetadataListRequest.decodeFromChars) {
                        charData = new char[DecodeState.length = chars.length];
                        DecodeState.position = 0;
                        while (DecodeState.position < DecodeState.length) {
                            int position = DecodeState.position;
                            charData[position] = (char) (decodeKey[(chars[(DecodeState.length - 1) - position] - keyDiff)] - offset);

                            DecodeState.position = position+1;
                        }
                        decodedString = new String(charData);
                    } else {
                        charData = new char[DecodeState.length = intInput.length];
                        DecodeState.position = 0;
                        while (DecodeState.position < DecodeState.length) {
                            int position = DecodeState.position;
                            charData[position] = (char) (decodeKey[(intInput[(DecodeState.length - 1) - position] - keyDiff)] - offset);

                            DecodeState.position = position+1;
                        }
                        decodedString = new String(charData);
                    }
                }

            }
            return decodedString;
        } catch (Throwable th) {
            // rethrow lets checked exceptions such as UnsupportedEncodingException leave without
            // being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Sets the mode flags, offset and key read by decodeString; with both flags true the byte path
     * is the one taken.
     */
    public static void initDecodeTables() {
        GetBatchedMediaMetadataListRequest.decodeFromChars = true;
        GetBatchedMediaMetadataListRequest.decodeFromBytes = true;
        GetBatchedMediaMetadataListRequest.decodeOffset = 75;
        char[] decodeKey1 = {};
        GetBatchedMediaMetadataListRequest.decodeKey = decodeKey1;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
