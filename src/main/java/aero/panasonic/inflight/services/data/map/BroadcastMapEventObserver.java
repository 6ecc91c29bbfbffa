/*
 * Passes map images from the ImageStream singleton to a MapEventListener and reports map
 * activation. The constructor registers this observer's listener with ImageStream, so received
 * images go through triggerOnImageReceivedEvent. Setting the listener before joining matters,
 * because with no listener both the activation callback and the images are dropped.
 */
package aero.panasonic.inflight.services.data.map;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.data.listener.MapEventListener;
import aero.panasonic.inflight.services.map.ImageStream;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.File;

/**
 * Handles Map Activation events
 */
public class BroadcastMapEventObserver {

    private static final String TAG = BroadcastMapEventObserver.class.getSimpleName();

    private Context mContext;
    private MapEventListener mapEventListener;
    private ImageStream imageStream;
    /**
     * Stays true once set, so each observer joins the image stream at most once.
     */
    private boolean channelJoined = false;

    /**
     * Forwards images received from the image stream to the map event listener
     */
    private ImageStream.ImageStreamListener imageStreamListener = new ImageStream.ImageStreamListener() {
        @Override
        public void onImageReceived(String mapImagePath) {
            // Passes the outer instance explicitly, because the forwarding method is static.
            BroadcastMapEventObserver.triggerOnImageReceivedEvent(BroadcastMapEventObserver.this, mapImagePath);
        }
    };

    public BroadcastMapEventObserver(Context context) {
        mContext = context;
        imageStream = ImageStream.getInstance();
        imageStream.setImageListener(imageStreamListener);
    }

    public void setBroadcastMapListener(MapEventListener mListener) {
        mapEventListener = mListener;
    }

    public void joinImageStreamByChannel(int channel) {
        Log.v(TAG, "joinImageStreamByChannel() " + channel);
        // The join uses the broadcast map channel from IICoreConfigDataSource, while the channel
        // argument is only logged and echoed to onActivateMapDone.
        if (!channelJoined) {
            ImageStream.joinImageStreamByChannel(IICoreConfigDataSource.getInstance(mContext).getBroadcastMapChannel());
            channelJoined = true;
        }
        if (mapEventListener != null) {
            mapEventListener.onActivateMapDone(channel);
        }
    }

    /**
     * Fire an update to the map events listener
     * @param imagePath Path of the obtained image
     */
    public static void triggerOnImageReceivedEvent(BroadcastMapEventObserver instance, String imagePath) {
        Log.v(TAG, "triggerOnImageReceivedEvent() " + imagePath);

        // A missing listener or a null path drops the image without notice.
        if (instance.mapEventListener != null && imagePath != null) {
            // Check if file exists
            File imageFile = new File(imagePath);
            // Paths that do not name an existing file are never reported to the listener.
            if (imageFile.exists()) {
                instance.mapEventListener.onImageReceived(imagePath);
            }
        }
    }

}
