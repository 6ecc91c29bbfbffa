package app.deviceinfo;

/**
 * Hidden-string routine of the device-info code. The hidden strings are not rebuilt: every value
 * comes back empty.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(String encoded) {
        return "";
    }
}
