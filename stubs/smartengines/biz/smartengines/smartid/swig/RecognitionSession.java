/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, a native SDK that
 * no registry serves): RecognitionSession. Without the native engine a session finds no document:
 * its results are non-terminal with an empty document type until the session timeout
 * ("common.sessionTimeout", seconds) has passed since the first snapshot, then it gives one terminal
 * result with an empty document type.
 */
package biz.smartengines.smartid.swig;

public class RecognitionSession {
    private final double timeoutSeconds;
    private long firstSnapshotAt = -1;

    RecognitionSession(SessionSettings settings) {
        double timeout = 0;
        String value = settings.GetOption("common.sessionTimeout");
        if (value != null) {
            try {
                timeout = Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                timeout = 0;
            }
        }
        this.timeoutSeconds = timeout;
    }

    public RecognitionResult ProcessYUVSnapshot(byte[] yuv, int width, int height, ImageOrientation orientation) {
        long now = System.currentTimeMillis();
        if (firstSnapshotAt < 0) {
            firstSnapshotAt = now;
        }
        boolean terminal = timeoutSeconds > 0 && (now - firstSnapshotAt) >= (long) (timeoutSeconds * 1000);
        return new RecognitionResult("", terminal);
    }
}
