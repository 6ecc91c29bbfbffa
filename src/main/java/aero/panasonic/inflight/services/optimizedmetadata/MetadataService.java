/*
 * Serves metadata requests over a binder interface through a single process-wide instance. Clients
 * register a callback under a referenceId. sendMetadataRequest then picks a controller by request
 * type and has it process the request. It also attaches a listener that wraps each JSON result in
 * a Bundle, or passes an error code, and sends it back through the callback stored for that
 * referenceId. A failed send drops that referenceId's callback, as unregisterMetadataCallback
 * does.
 */
package aero.panasonic.inflight.services.optimizedmetadata;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService;
import aero.panasonic.inflight.services.optimizedmetadata.callbacklist.MediaMetadataListRemoteCallbackList;
import aero.panasonic.inflight.services.optimizedmetadata.controller.MetadataBaseController;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONObject;

public class MetadataService extends IMetadataService.Stub {
    public static int MAX_REQUEST_LIMIT = 30;
    private static final String TAG = MetadataService.class.getSimpleName();
    private static MetadataService INSTANCE = null;
    private MediaMetadataListRemoteCallbackList remoteCallbackList;
    private Context mContext;

    private MetadataService(Context context) {
        this.mContext = context;
        remoteCallbackList = new MediaMetadataListRemoteCallbackList();
    }

    /**
     * Only the first caller's context is kept, because later calls return the existing instance.
     */
    public static MetadataService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MetadataService(context);

        }
        return INSTANCE;
    }

    @Override
    public void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode)
            throws RemoteException {
        // Stores the callback under referenceId so results of requests sent with the same id can
        // reach it; isGroundMode is not used here.
        remoteCallbackList.setCallback(referenceId, iMetadataCallback);
    }

    @Override
    public String sendMetadataRequest(MetadataRequestParcelable request, final int referenceId, boolean isGroundMode) throws RemoteException {
        Log.v(TAG, "sendMetadataRequest() ".concat(String.valueOf(referenceId)));
        RequestType requestType = request.getRequestType();
        final MetadataService service = this;

        // The ground-mode flag is set on the shared HttpAuthConnection before the controller
        // processes the request.
        HttpAuthConnection.getInstance().setGroundMode(isGroundMode);

        // The controller is chosen by request type. The request returned after attaching the
        // listener supplies the id handed back to the client for matching later responses.
        MetadataBaseRequest metadataBaseRequest =
                MetadataBaseController.getInstance(mContext, requestType).processRequest(referenceId, request, isGroundMode)
                        .setMetadataReceivedListener(new MetadataBaseRequest.MetadataReceivedListener() {
                            @Override
                            public void onMetadataReceived(final String requestId, JSONObject jsonObject) {
                                Bundle bundle = new Bundle();
                                Log.v(TAG, "jsonObject=" + jsonObject);
                                if (!jsonObject.optString("data").isEmpty()) {
                                    jsonObject.optString("data");
                                }
                                // The whole JSON object, not only its data field, is sent to the
                                // client under data_response.
                                bundle.putString("data_response", jsonObject.toString());
                                try {
                                    service.remoteCallbackList.sendResponse(referenceId, requestId, bundle);
                                } catch (Exception e) {
                                    Log.exception(e);
                                    service.remoteCallbackList.clearCallbackByReferenceId(referenceId);
                                }
                            }

                            @Override
                            public void onError(final String requestId, int error) {
                                try {
                                    // The request id travels with the error code so the client can
                                    // tell which pending request failed.
                                    service.remoteCallbackList.sendError(referenceId, requestId, error);
                                } catch (Exception e) {
                                    Log.exception(e);
                                    service.remoteCallbackList.clearCallbackByReferenceId(referenceId);
                                }
                            }

                            @Override
                            public void onError(int error) {

                            }
                        });

        return metadataBaseRequest.getRequestId();
    }

    @Override
    public void unregisterMetadataCallback(int referenceId) throws RemoteException {
        // Removes the client's callback for this id, the same step taken when a send fails.
        if (remoteCallbackList != null) {
            remoteCallbackList.clearCallbackByReferenceId(referenceId);
        }
    }

    @Override
    public boolean isCompatible(int major, int minor, String patch) throws RemoteException {
        return false;
    }

}
