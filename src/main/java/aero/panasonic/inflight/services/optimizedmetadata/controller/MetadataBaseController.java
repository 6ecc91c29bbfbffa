package aero.panasonic.inflight.services.optimizedmetadata.controller;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.Context;

/**
 * Turns a metadata request from a client into the request(s) sent to the server. One controller
 * per request type; the media metadata list is the one the optimized metadata service serves.
 */
public abstract class MetadataBaseController {

    public static MetadataBaseController getInstance(Context context, RequestType requestType) {
        return MediaMetadataListController.getInstance(context);
    }

    public abstract MetadataBaseRequest processRequest(int refId, MetadataRequestParcelable reqParcelable, boolean includeParent);
}
