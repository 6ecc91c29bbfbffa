/*
 * Binds to the data service as soon as it is built, asks it for the recommendation service and
 * forwards recommendation requests to it. When the binding connects, the inner connection checks
 * compatibility and registers one callback stub under connectionId. Each sent request is kept in
 * pendingRequests under the id the service returns. The stub removes that entry when a success or
 * error arrives and passes the request to the DataConnectionCallback. Whether the connection
 * counts as live depends only on the service reference being non-null, so any failed step leaves
 * it unset.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class IfeDataServiceConnectionWrapper implements DataConnectionInterface {

  /**
   * Identity hash of this wrapper, used for callback registration, every sent request and
   * unregistration.
   */
  private int connectionId;
  private RecommendationServiceConnection connection;
  private Context context;
  private DataConnectionCallback callback;

  /**
   * Shared between the sending thread and the binder callback threads, so every access locks on
   * the map itself.
   */
  private Map<String, RequestBase> pendingRequests = new HashMap<>();

  public IfeDataServiceConnectionWrapper(Context theContext, DataConnectionCallback callback) {
    this.context = theContext;
    // Must be set before binding, because onServiceConnected registers the callback under this id.
    this.connectionId = hashCode();
    this.connection = new RecommendationServiceConnection();
    this.callback = callback;
    ServiceUtil serviceUtil = new ServiceUtil(context);
    serviceUtil.bindToIfeDataService(RecommendationController.class.getSimpleName(), connection);
  }

  @Override
  public void sendRecommendationRequest(RequestBase request) {
    connection.sendRequest(request);
  }

  @Override
  public boolean isConnected() {
    return connection.isBound();
  }

  @Override
  public void cleanup() {
    // The callback is unregistered only while a service reference exists, but the unbind below
    // runs in every case.
    if (connection.isBound()) {
      try {
        connection.service.unregisterRecommendationCallback(connectionId);
      } catch (RemoteException e) {
        Log.exception(e);
      }
    }
    this.context.unbindService(connection);
    // Clearing the reference makes isConnected report false at once, without waiting for
    // onServiceDisconnected.
    connection.service = null;
  }

  @Override
  public void cancel() {
    if(pendingRequests != null) {
      synchronized (pendingRequests) {
        // Answers that arrive after this find no entry, so the listener callback receives a null
        // request for them.
        pendingRequests.clear();
      }
    }
  }

  @Override
  public void cancelRequest(RequestBase request) {}

  public class RecommendationServiceConnection implements ServiceConnection {

    private final String TAG = RecommendationServiceConnection.class.getSimpleName();
    private IRecommendationService service;

    private IRecommendationCallback.Stub callbackStub = new IRecommendationCallback.Stub() {

      @Override
      public void onRecommendationRequestSuccess(String reqId, Bundle bundle)
          throws RemoteException {
        RequestBase request;
        synchronized (pendingRequests) {
          // An unknown or already cancelled id yields null here, and that null is forwarded as is.
          request = pendingRequests.remove(reqId);
        }
        callback.notifyResponse(request, bundle);
      }

      @Override
      public void onRecommendationRequestError(String reqId, int errorCode)
          throws RemoteException {
        RequestBase request;
        synchronized (pendingRequests) {
          request = pendingRequests.remove(reqId);
        }
        callback.notifyError(request, errorCode);
      }

      @Override
      public void onRecommendationServiceReady() throws RemoteException {
      }
    };

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
      // Each early return leaves service null, so isBound stays false and sendRequest drops
      // requests.
      Log.v(TAG, "onServiceConnected() " + className);

      IDataApi serviceApi;
      if (null != binder) {
        serviceApi = IDataApi.Stub.asInterface(binder);
      } else {
        return;
      }
      if (null != serviceApi) {
        try {
          service = IRecommendationService.Stub
              .asInterface(serviceApi.requestService(context.getPackageName(),
                  InFlightServices.RECOMMENDATION_V1_SERVICE.name()));
        } catch (RemoteException e) {
          Log.exception(e);
          service = null;
        }
      } else {
        service = null;
        return;
      }

      if (null != service) {
        try {
          if (service.isCompatible(0)) {
            // Registration and the serviceConnected notice happen only for a service that passes
            // the compatibility check.
            service.registerRecommendationCallback(connectionId, callbackStub);
            callback.serviceConnected();
          } else {
            service = null;
            return;
          }
        } catch (RemoteException e) {
          Log.exception(e);
          service = null;
        }
      } else {
        service = null;
        return;
      }

    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      Log.v(TAG, "onServiceDisconnected() " + className);
      service = null;
    }


    public final boolean isBound() {
      return service != null;
    }

    public final void sendRequest(RequestBase request) {
      // When not bound, the request is silently dropped and no callback is ever made for it.
      if (isBound()) {
        try {
          // Keep the request until the service answers for the returned id
          synchronized (pendingRequests) {
            // The lock is held across the remote call, so an answer handled on another thread
            // cannot look up this id until it has been stored.
            String reqId = service
                .sendRecommendationRequest(connectionId, request.toParcelable());
            pendingRequests.put(reqId, request);
          }
        } catch (RemoteException e) {
          Log.exception(e);
        }
      }
    }

  }
}
