/*
 * Fetches airport information for ICAO codes from a separate data service over a bound Binder
 * interface, and hands the results back through listener callbacks. Requests made before the
 * binding completes are held, then replayed once the service connects; each request is sent from
 * one background handler thread. Replies come in on Binder threads: they are matched to their
 * request by id and passed to the handler thread, which delivers them to the request object. ICAO
 * codes are sent in batches of at most 250, and a new batch starts only after the previous one
 * finishes or fails. Once every queued code has been handled, the complete listener is told.
 */
package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;

/**
 * This controller connects to IfeDataService
 * and sends requests to the service to get airport information.
 *
 */
class AirportInfoController {
  private static final String TAG = "AirportInfoController";
  private RequestThread handlerThread;
  private ArrayList<RequestBase> pendingRequests;
  private IfeDataServiceConnection connection;
  private AirportInfoV1.AirportInfoResponseListener responseListener;
  /**
   * Outstanding requests keyed by the id the service returns. The callback thread removes entries
   * and the handler thread adds them.
   */
  private Map<String, RequestBase> requestsById;
  private int controllerId;
  private Context context;
  private AirportInfoV1.AirportInfoRequestCompleteListener requestCompleteListener;
  /**
   * ICAO codes waiting to be put into a batch. A Vector is used because codes can be added and
   * drained from different threads.
   */
  private Vector<String> icaos;
  /**
   * The batch currently in flight, or null when no batch is running. It is volatile because the
   * Binder callback thread reads it.
   */
  private volatile AirportInfoByIcaoRequest cityNamesRequest;

  public AirportInfoController(Context context) {
    this.context = context;
    // The identity hash identifies this controller to the service when registering, sending each
    // request and unregistering.
    controllerId = hashCode();
    pendingRequests = new ArrayList<>();
    requestsById = Collections.synchronizedMap(new HashMap<String, RequestBase>());
    connection = new IfeDataServiceConnection();
    // The thread is started before the bind so the service-connected callback can hand pending
    // requests to it. Until its looper is ready, the thread queues messages itself.
    handlerThread = new AirportInfoController.RequestThread(connection);
    handlerThread.start();
    icaos = new Vector<>();
    this.cityNamesRequest = null;
    new ServiceUtil(context).bindToIfeDataService("airportinfo", connection);
  }

  /**
   * Sits between each batch request and the caller's listeners, and chains the next batch when one
   * finishes.
   */
  private AirportInfoV1.AirportInfoResponseListener internalListener = new AirportInfoV1.AirportInfoResponseListener() {
    @Override public final void onAirportInfoReceived(JSONArray jsonResponse, List<String> failedIcaos) {
      if (responseListener != null) {
        responseListener.onAirportInfoReceived(jsonResponse, failedIcaos);

      } else {
        Log.w(TAG, "onAirportInfoReceived(), but the listener is not set");
      }

      // A batch can produce more than one response. Only after it reports it is no longer pending
      // is the slot cleared, and then either the next batch is started or completion is reported.
      if (!cityNamesRequest.isPending()) {
        Log.w(TAG, "onAirportInfoReceived(), no requests are pending");
        cityNamesRequest = null;

        if (!icaos.isEmpty()) {
          Log.w(TAG, "onAirportInfoReceived(), executing pending icaos. :" + icaos.size());
          requestCityNames();

        } else {
          Log.w(TAG, "onAirportInfoReceived(), no pending icaos. " + requestCompleteListener + ", " + cityNamesRequest);

          if (requestCompleteListener != null && cityNamesRequest == null) {
            requestCompleteListener.onAirportInfoRequestComplete();
          }
        }
      }

    }

    @Override public final void onAirportInfoError(AirportInfoV1.AirportInfoError error) {
      // A failed batch frees the slot at once, so the remaining queued codes still go out.
      // Completion is reported only when no new batch was started and a response listener is set.
      cityNamesRequest = null;
      if (!icaos.isEmpty()) {
        requestCityNames();
      }
      if (responseListener != null) {
        responseListener.onAirportInfoError(error);
        if (requestCompleteListener != null && cityNamesRequest == null) {
          requestCompleteListener.onAirportInfoRequestComplete();
        }

      } else {
        Log.e(TAG, "onAirportInfoError(), but the listener is not set");
      }
    }
  };

  public final ContentResolver getContentResolver() {
    return context.getContentResolver();
  }

  public final Context getContext() {
    return context;
  }

  /**
   * Codes are appended to the queue. A batch starts at once only when none is in flight; otherwise
   * these wait for the chain in the internal listener.
   */
  public final void addIcaos(List<String> icaos) {
    this.icaos.addAll(icaos);
    requestCityNames();
  }

  /**
   * Synchronized together with the null check so two callers cannot both start a batch.
   */
  public final synchronized void requestCityNames() {
    if (cityNamesRequest == null) {
      cityNamesRequest = new AirportInfoByIcaoRequest(this, internalListener);
      List<String> requestIcaos = new ArrayList<>();

      int maxLimit = 250;
      // Takes up to the first 250 queued codes. For example, 600 queued codes go out as batches of
      // 250, 250 and 100.
      requestIcaos.addAll(this.icaos.subList(0, this.icaos.size() > maxLimit ? maxLimit : this.icaos.size()));
      // removeAll drops every queued copy of each code just taken, including duplicates beyond the
      // first 250, so a repeated code is requested once per batch.
      this.icaos.removeAll(requestIcaos);
      cityNamesRequest.setIcaoCodes(requestIcaos);
      cityNamesRequest.executeAsync();
    }
  }

  public final void sendRequest(RequestBase req) {
    if (handlerThread == null) {
      Log.e(TAG, "Request Handler Thread is not created.");
      return;
    }
    // While the service is not bound, the request is kept in pendingRequests; onServiceConnected
    // replays these in order.
    if (connection.isConnected()) {
      handlerThread.sendRequest(req);
    } else {
      pendingRequests.add(req);
    }
  }

  public final void setAirportInfoResponseListener(AirportInfoV1.AirportInfoResponseListener listener) {
    this.responseListener = listener;
  }

  public final void setAirportInfoRequestCompleteListener(AirportInfoV1.AirportInfoRequestCompleteListener listener) {
    this.requestCompleteListener = listener;
  }

  /**
   * Unregisters the callback before unbinding so the service stops sending replies for this
   * controller id. Stopping the thread and nulling the thread and internal listener makes any late
   * Binder reply get dropped by the null checks in the callback.
   */
  public final void onStop() {
    Log.v(TAG, "onStop()");
    if (connection != null) {
      connection.unregister();
      context.unbindService(connection);
    }

    if (handlerThread != null) {
      handlerThread.quit();
      handlerThread.clearMessages();
      handlerThread = null;
    }
    connection = null;
    internalListener = null;
    responseListener = null;
    context = null;
  }

  /**
   * Only three service error kinds have a specific mapping; every other value becomes
   * AIRPORT_INFO_ERROR_UNKNOWN.
   */
  public static AirportInfoV1.AirportInfoError toAirportInfoError(DataError dataError) {
    AirportInfoV1.AirportInfoError airportInfoError;
    switch (dataError) {
    case DATA_ERROR_SERVICE_NOT_FOUND:
      airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND;
      break;
    case DATA_ERROR_SERVER_ERROR:
      airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE;
      break;
    case DATA_ERROR_REQUIRED_FIELD_MISSING:
      airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_REQUEST;
      break;
    default:
      airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_UNKNOWN;
    }
    return airportInfoError;
  }

  /**
   * Owns the remote interface and the callback stub registered with it. isConnected reflects
   * whether a bound interface is currently held.
   */
  public class IfeDataServiceConnection implements ServiceConnection {
    private final String tag = IfeDataServiceConnection.class.getSimpleName();
    private IDataApi dataApi = null;
    /**
     * Runs on Binder threads, so it only looks up the request and passes work to the handler
     * thread.
     */
    private IAirportInfoCallback callback =
        new IAirportInfoCallback.Stub() {
          @Override
          public void onAirportInfoSuccess(Bundle bundle) throws RemoteException {
            Log.v(tag, "onAirportInfoSuccess(): " + bundle);
            String requestId = bundle.getString("request_id");
            String requestType = bundle.getString("request_type");
            if (requestId != null && requestType != null) {
              if (handlerThread != null && internalListener != null) {

                // Removing by id means each request receives at most one reply this way. A reply
                // whose id is not in the map is sent to the batch currently in flight.
                RequestBase request = requestsById.remove(requestId);
                if (request != null) {
                  handlerThread.notifyResponse(request, bundle);

                } else if (cityNamesRequest != null) {
                  handlerThread.notifyResponse(cityNamesRequest, bundle);
                }
              }
            } else {

              Log.e(tag, "requestId=" + requestId + ", requestType=" + requestType);
              Log.e(tag, "requestType or/and requestType is null from aidl call onAirportInfoSuccess()");
              if (handlerThread != null) {

                // With a missing id, the lookup finds nothing and the reply is only logged. With
                // an id but no type, that request receives a bad-response error.
                RequestBase request = requestsById.remove(requestId);
                if (request != null) {
                  AirportInfoV1.AirportInfoError airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE;
                  handlerThread.notifyError(request, airportInfoError.ordinal(), airportInfoError.name());
                }
              }
            }
          }

          @Override
          public void onAirportInfoError(String requestId, int errorCode, String errorMessage) throws RemoteException {
            Log.e(tag, "onAirportInfoError()");
            // When the thread has been stopped, the lookup is skipped, so the error is only
            // logged.
            RequestBase request = handlerThread != null ? requestsById.remove(requestId) : null;
            if (request != null) {
              DataError dataErr = DataError.getDataErrorById(errorCode);
              AirportInfoV1.AirportInfoError error = toAirportInfoError(dataErr);
              // The enum ordinal is sent through the message, and the handler turns it back into
              // the enum constant.
              handlerThread.notifyError(request, error.ordinal(), errorMessage);

            } else {
              Log.w(tag, "pendingAirportInfoRequest is null, probably the request was cancelled");
            }
          }
        };

    public final boolean isConnected() {
      return dataApi != null;
    }

    public final void request(RequestBase req) {
      // Collections.synchronizedMap locks on the map itself. Holding that lock across the remote
      // call makes a fast reply wait in remove until the id is stored, so the reply still finds
      // its request.
      synchronized (requestsById) {
        try {
          Log.v(tag, req.toString());
          req.setRequestId(dataApi.requestAirportInfoByIcao(req.toParcelable(), controllerId));
        } catch (RemoteException e) {
          Log.exception(e);
          Log.e(tag, "aidl call error!");
          // A failed call reports the error straight to the request, and the request is never
          // added to the map.
          req.onAirportInfoError(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
          return;
        }

        requestsById.put(req.getRequestId(), req);
      }
    }

    public final void unregister() {
      Log.v(tag, "unregister()");
      if (dataApi != null) {
        try {
          dataApi.unregisterAirportInfo(controllerId);
        } catch (RemoteException e) {
          e.printStackTrace();
          Log.e(tag, e.toString());
        }
      }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      Log.v(tag, "onServiceConnected(" + componentName + ")");
      if (iBinder != null) {
        dataApi = IDataApi.Stub.asInterface(iBinder);
      }
      if (dataApi != null) {
        Log.v(tag, "Service bound succeed!");
        try {
          // Registering with the controller id lets the service send replies for this controller
          // to this callback.
          dataApi.registerAirportInfo(callback, controllerId);
        } catch (RemoteException e) {
          Log.exception(e);
          Log.e(tag, "aidl call error!");
        }

        Log.v(tag, "register callback succeed!");
      }

      // Replays requests queued while unbound, keeping their order, and empties the queue so none
      // is sent twice.
      if (pendingRequests != null && handlerThread != null) {
        for (RequestBase req : pendingRequests) {
          handlerThread.sendRequest(req);
        }
        pendingRequests.clear();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      Log.v(tag, "onServiceDisconnected(" + componentName + ")");
      // With the interface cleared, isConnected turns false, so new requests queue until the
      // service connects again.
      dataApi = null;
    }
  }

  /**
   * Runs on the request thread's looper. message.what holds a MessageId ordinal and message.obj
   * holds the request.
   */
  static public final class RequestHandler extends Handler {
    private IfeDataServiceConnection connection;

    public enum MessageId {
      MsgSendRequest,
      MsgNotifyResponse,
      MsgNotifyError,
      MsgCancelRequest
    }

    public RequestHandler(Looper looper, IfeDataServiceConnection connection) {
      super(looper);
      this.connection = connection;
      if (connection == null) {
        Log.e(TAG, "ifeDataServiceConnection is null!");
      }
    }

    @Override
    public final void handleMessage(Message message) {
      Log.v(TAG, "handleMessage() " + message.toString());
      MessageId id = MessageId.values()[message.what];
      Bundle data = message.getData();
      RequestBase request = (RequestBase) message.obj;
      switch (id) {
      case MsgSendRequest:
        connection.request(request);
        break;
      case MsgNotifyResponse:
        // The service's reply bundle is carried inside the message's data under the "RESPONSE"
        // key.
        Bundle response = data.getParcelable("RESPONSE");
        if (request != null) {
          request.onAirportInfoReceived(response);
        }
        break;
      case MsgNotifyError:
        if (request != null) {
          int errorId = data.getInt("ERROR_ID");
          request.onAirportInfoError(AirportInfoV1.AirportInfoError.values()[ errorId ]);
        }
        break;
      // MsgCancelRequest arrives here and does nothing.
      default:
        break;
      }
    }
  }

  /**
   * A background-priority thread whose handler exists only after the looper is prepared. Requests
   * sent before that are buffered in pendingMessages.
   */
  static public final class RequestThread extends HandlerThread {
    private RequestHandler handler;
    private List<Message> pendingMessages;
    private IfeDataServiceConnection connection;

    public RequestThread(IfeDataServiceConnection connection) {
      super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
      this.connection = connection;
      pendingMessages = new ArrayList<Message>();
      if (connection == null) {
        Log.e(TAG, "ifeDataServiceConnection is null!");
      }
    }

    @Override
    public final void onLooperPrepared() {
      super.onLooperPrepared();
      // Creating the handler and draining the buffer under the same lock that sendRequest uses
      // keeps an early request from being lost or reordered between the two steps.
      synchronized (pendingMessages) {
        handler = new RequestHandler(getLooper(), connection);
        Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " + pendingMessages.size());
        while (!pendingMessages.isEmpty()) {
          handler.sendMessage(pendingMessages.remove(0));
        }
      }
    }

    /**
     * Called after quit in onStop. Removes every queued message kind, and nulls the handler so
     * later notifications are dropped.
     */
    public final void clearMessages() {
      if (handler != null) {
        handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
        handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
        handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
        handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
        handler = null;
      }
    }

    public final void sendRequest(RequestBase request) {
      Log.v(TAG, "sendAirportInfoRequest() " + request.getRequestType());
      Message msg = new Message();
      msg.obj = request;
      Bundle bundle = new Bundle();

      RequestType requestType = request.getRequestType();
      // Only ICAO batch requests become messages; any other request type returns without sending
      // anything.
      switch (requestType) {
       case REQUEST_AIRPORT_INFO_BY_ICAOS: {
        Log.v(TAG, "sendAirportInfoRequest() " + handler);
        msg.setData(bundle);
        msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
        synchronized (pendingMessages) {
          if (handler != null) {
            Log.v(TAG, "sendAirportInfoRequest() to handler" + request.getRequestType());
            handler.sendMessage(msg);
          } else {
            pendingMessages.add(msg);
          }
        }
        break;
      }
      }
    }

    public final void notifyResponse(RequestBase request, Bundle response) {
      Log.v(TAG, "notifyResponse()");
      if (request == null) {
        Log.v(TAG, "Request is null");
        return;
      }
      Message msg = new Message();
      msg.obj = request;
      Bundle bundle = new Bundle();
      bundle.putParcelable("RESPONSE", response);
      msg.setData(bundle);
      msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
      // The field is copied to a local so that a concurrent clearMessages cannot null it between
      // the check and the send. Unlike sendRequest, a notification is dropped rather than buffered
      // while there is no handler.
      RequestHandler handler = this.handler;
      if (handler != null) {
        handler.sendMessage(msg);
      }
    }

    public final void notifyError(RequestBase request, int errorId, String errorMsg) {
      Log.v(TAG, "notifyError(): " + errorMsg);
      if (request == null) {
        return;
      }
      Message msg = new Message();
      msg.obj = request;
      Bundle bundle = new Bundle();
      bundle.putInt("ERROR_ID", errorId);
      // The message text travels with the error, but the handler builds the error from ERROR_ID
      // alone.
      bundle.putString("ERROR_MSG", errorMsg);
      msg.setData(bundle);
      msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
      RequestHandler handler = this.handler;
      if (handler != null) {
        handler.sendMessage(msg);
      }
    }
  }
}
