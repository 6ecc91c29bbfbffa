/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultHttpDataSourceFactory. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new HttpDataSource() { };
    }
}
