package aero.panasonic.inflight.services.extvmetadata;

/**
 * Gives the token an image request carries: the selector that names the station's image in the
 * requested size, as the available stations answer listed it.
 */
final class ImageTokenProvider {

    private static ImageTokenProvider instance;

    private ImageTokenProvider() {
    }

    public static synchronized ImageTokenProvider getInstance() {
        if (instance == null) {
            instance = new ImageTokenProvider();
        }
        return instance;
    }

    /**
     * The selector for the image, or null when the station does not offer it in that size.
     */
    public String getAccessToken(int stationId, ExtvImageType type, ImageDimension dimension) {
        return ExtvMetadataCache.getInstance().getImage(stationId, type, dimension);
    }
}
