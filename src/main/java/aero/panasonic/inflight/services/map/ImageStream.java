package aero.panasonic.inflight.services.map;

/**
 * Process-wide wrapper around the native "imagestream" library. At most one of the address stream
 * and the channel is joined at a time.
 */
public class ImageStream {

    /**
     * The two flags are never true together: each enable call turns the other one off first.
     */
    private boolean streamEnabled, channelEnabled;

    /**
     * ImageStreamListener is a listener for a new broadcasted image
     */
    public interface ImageStreamListener {
        /**
         * Notified when a new image is received
         * @param image the received image string
         */
        void onImageReceived(String image);
    }

    static {
        // Must run before any native method below, so it sits in the static initializer.
        System.loadLibrary("imagestream");
    }

    public static native void initImageStream();
    public static native void joinImageStream(String ipAddress, int port);
    public static native void joinImageStreamByChannel(int channelNumber);
    public static native void leaveImageStream();
    public static native void leaveImageStreamByChannel();

    private static ImageStream instance;

    public static ImageStream getInstance() {
        if (instance == null) {
            synchronized (ImageStream.class) {
                if (instance == null) {
                    // The constructor runs initImageStream, so native init happens once per
                    // process.
                    instance = new ImageStream();
                }
            }
        }
        return instance;
    }

    private ImageStream() {
        initImageStream();
    }

    /**
     * Set a listener that receives updates when images are broadcasted
     * @param listener ImageStreamListener
     */
    public void setImageListener(ImageStreamListener listener) {
        imageListener = listener;
    }

    private ImageStreamListener imageListener;

    /**
     * Enable or disable the image stream. Enabling the stream disables any enabled channel.
     * @param enabled boolean
     * @param host String that contains the host address
     * @param port the port
     */
    public void enableStream(boolean enabled, String host, int port) {
        // Calling again with the same flag does nothing. To change host or port while enabled,
        // disable first and then enable.
        if (streamEnabled != enabled) {
            // The flag is set before enableChannel(false, 0) is called, so the calls between the
            // two methods cannot recurse without end.
            streamEnabled = enabled;
            if (enabled) {
                // Leaves any joined channel before joining the address stream.
                enableChannel(false, 0);
                joinImageStream(host, port);
            } else {
                leaveImageStream();
            }
        }
    }

    /**
     * Enable or disable a particular channel. Enabling a channel disables the stream.
     * @param enabled enable the channel  boolean
     * @param channelNumber the channel to join
     */
    public void enableChannel(boolean enabled, int channelNumber) {
        // Calling again with the same flag does nothing, even if channelNumber differs.
        if (channelEnabled != enabled) {
            channelEnabled = enabled;
            if (enabled) {
                // Host and port are ignored when disabling, so empty values are enough here.
                enableStream(false, "", 0);
                joinImageStreamByChannel(channelNumber);
            } else {
                leaveImageStreamByChannel();
            }
        }
    }

    /**
     * This method is called from native for notifying when a new image is received.
     * This method should not be called by developers.
     * @param imageBase64String the received image string
     */
    public static void imageReceived(String imageBase64String) {
        // Static so native code can call it without a reference. getInstance creates the singleton
        // if it does not exist yet.
        ImageStreamListener listener = ImageStream.getInstance().imageListener;
        // Drops the image if no listener is set or the string is null.
        if (listener != null && imageBase64String != null) {
            listener.onImageReceived(imageBase64String);
        }
    }

}
