package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Format;

/**
 * Format and language-code checks for the ExoPlayer engine.
 */
final class ExoUtil {
    private static final String MIME_CEA608 = "application/cea-608";
    private static final String MIME_CEA708 = "application/cea-708";

    private ExoUtil() {
    }

    /**
     * True for a closed caption (CEA-608/708) format; false for null.
     */
    public static boolean isCCFormat(Format format) {
        return format != null
                && (MIME_CEA608.equals(format.sampleMimeType) || MIME_CEA708.equals(format.sampleMimeType));
    }

    /**
     * A sound track or subtitle code is null (none / off), "closedcaption", or an ISO 639 code of two
     * or three letters, optionally with a region ("en", "eng", "pt-BR").
     */
    public static boolean isValidSubtitleSoundtrackCode(String code) {
        return code == null || "closedcaption".equals(code)
                || code.matches("[A-Za-z]{2,3}([-_][A-Za-z0-9]{2,8})?");
    }
}
