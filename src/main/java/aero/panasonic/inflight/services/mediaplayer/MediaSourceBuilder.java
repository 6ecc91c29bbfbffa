package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.source.ExtractorMediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.hls.HlsMediaSource;
import aero.panasonic.inflight.services.exoplayer2.upstream.DataSource;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

/**
 * Builds the media source for a URL: HLS for .m3u8 (retried by LoadErrorPolicy), progressive
 * otherwise. The source events go to the player listener. getOutputCount tells the type of the
 * last source built (C.TYPE_*), -1 before the first.
 */
class MediaSourceBuilder {
    private static final String TAG = "MediaSourceBuilder";
    private final Context context;
    private final Handler handler;
    private final PlayerEventListener listener;
    private int type = -1;

    public MediaSourceBuilder(Context context, Handler handler, PlayerEventListener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * @param extension the file extension to go by instead of the URL's ("" for the URL's)
     */
    public final MediaSource createMediaSource(String url, String extension) {
        Uri uri = Uri.parse(url);
        type = TextUtils.isEmpty(extension) ? Util.inferContentType(uri) : Util.inferContentType("." + extension);
        Log.v(TAG, "createMediaSource: " + url + ", type: " + type);
        DataSource.Factory dataSourceFactory = new DataSourceFactoryProvider(context).createDataSourceFactory();
        MediaSource mediaSource;
        if (type == C.TYPE_HLS) {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(new LoadErrorPolicy())
                    .createMediaSource(uri);
        } else {
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
        if (listener != null) {
            mediaSource.addEventListener(handler, listener);
        }
        return mediaSource;
    }

    public final int getOutputCount() {
        return type;
    }
}
