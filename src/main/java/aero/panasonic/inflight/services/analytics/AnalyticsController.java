/*
 * Reports screen changes, language changes and application states from the app to a bound data
 * service, and times how long each screen was visible. Public calls build request parcelables on
 * the caller's thread and pass them as messages to AnalyticsHandlerThread. Its AnalyticsHandler
 * then either sends them through IfeDataServiceConnection or leaves them there until the service
 * binds. Activity lifecycle callbacks keep the screen timing fields, which enqueueScreenChange
 * reads, sends and resets. Two queues hold early requests: one until the handler looper is ready,
 * one until the service is connected. Results arrive on a binder callback and return to the
 * handler thread as log-only messages.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Analytics controller class.
 *
 * <pre class="prettyprint">
 * AnalyticsController analyticsController = new AnalyticsController(context.getApplicationContext());
 * analyticsController.screenChange("previousScreenId", "currentScreenId");
 * analyticsController.screenChange("previousScreenId", "currentScreenId", null, "category", "currentScreenName");
 * analyticsController.languageChange("oldLanguage", "newLanguage");
 * analyticsController.setAppName("appName");
 * analyticsController.setAppVersion("appVersion");
 * </pre>
 *
 */
class AnalyticsController extends AnalyticsControllerBase {
  private static final String TAG = "unregisterOnActivityStatusChangeListener";

  private Context context = null;
  private Application application = null;

  private String appName = null;
  /**
   * Identity hash of this controller, used as the key when registering, sending and unregistering
   * with the data service.
   */
  private int controllerId;

  /**
   * Holds the local class name of the last resumed activity, compared case-insensitively with each
   * resumed or paused activity.
   */
  public String currentScreenName = null;
  private String currentLanguage = null;

  /**
   * Pause marker: set when the current screen's activity pauses and cleared when that same
   * activity resumes, so it is non-null only between the two.
   */
  private Date lastScreenTransitionTime = null;
  private Date screenStartTime = null;
  /**
   * Milliseconds of visible time gathered for the current screen; enqueueScreenChange adds the
   * open span, sends the total and resets it to 0.
   */
  private long screenElapsedDuration = 0;

  private ActivityLifecycleObserver activityLifecycleObserver;
  private IfeDataServiceConnection ifeDataServiceConnection;
  private AnalyticsHandlerThread handlerThread;

  /**
   * The connection is built before the handler thread because the thread's handler sends through
   * it. Binding is asynchronous, so early requests wait in the connection's pendingRequests.
   */
  @TargetApi(14)
  public AnalyticsController(Context context) {
    Log.v(TAG, "AnalyticsController()");
    this.context = context;
    controllerId = this.hashCode();

    ifeDataServiceConnection = new IfeDataServiceConnection();
    (new ServiceUtil(this.context)).bindToIfeDataService("analytics", ifeDataServiceConnection);

    // The context must be an Application instance, otherwise this cast throws ClassCastException;
    // the usage example passes getApplicationContext() for this reason.
    application = (Application) context;

    if (application != null) {
      this.activityLifecycleObserver = new ActivityLifecycleObserver();
      this.activityLifecycleObserver.registerOnActivityStatusChangeListener(new ActivityLifecycleObserver.OnActivityStatusChangeListener() {
        // Restarts timing without losing time already counted. Example: resumed at 0, paused at
        // 3000 (duration 3000), resumed at 5000 sets the start to 5000 and clears the marker, so a
        // screen change at 9000 adds 4000 and sends 7000.
        @Override
        public final void onActivityResumed(Activity activity) {
          if (currentScreenName != null) {
            if (currentScreenName.equalsIgnoreCase(activity.getLocalClassName())) {
              // A resume with no recorded pause has no gap to close, so the running start time is
              // kept.
              if (lastScreenTransitionTime == null) {
                return;
              }
              final Date nowDate = new Date();
              if (screenStartTime != null) {
                screenStartTime = nowDate;
                Log.v(TAG, "lastScreenTransitionTime :  " + screenStartTime.toString());
              }
              lastScreenTransitionTime = null;
            } else {
              currentScreenName = activity.getLocalClassName();
              screenElapsedDuration = 0;
              screenStartTime = new Date();
            }
          } else {
            // First resume seen by this controller: timing starts here.
            screenElapsedDuration = 0;
            screenStartTime = new Date();
            currentScreenName = activity.getLocalClassName();
          }

          Log.v(TAG, "mScreenElapsedDuration activity :  " + screenElapsedDuration);
          Log.v(TAG, "lastScreenTransitionTime activity :  " + screenStartTime.toString());
        }

        // When the current screen pauses, the visible span is banked. Example: start at 1000 and
        // pause at 4000 adds 3000 and records 4000 as the pause marker.
        @Override
        public final void onActivityPaused(Activity activity) {
          if (currentScreenName != null) {
            if (currentScreenName.equalsIgnoreCase(activity.getLocalClassName())) {
              lastScreenTransitionTime = new Date();
              if (screenStartTime != null) {
                screenElapsedDuration += timeDifference(lastScreenTransitionTime, screenStartTime);
              }
            }
          }
        }
      });
      application.registerActivityLifecycleCallbacks(this.activityLifecycleObserver);
    }

    // Callers may enqueue before the looper is ready; those messages wait in pendingMessages until
    // onLooperPrepared.
    handlerThread = new AnalyticsHandlerThread(ifeDataServiceConnection);
    handlerThread.start();

    // Baseline language for the first languageChange call, which compares the new language against
    // this value.
    currentLanguage = Locale.getDefault().getDisplayLanguage();
  }

  @Override
  public void setAppName(String appName) {
    this.appName = appName;
  }

  @Override
  public void appLog(String key) {}

  /**
   * The callback is unregistered while dataApi is still set, before unbinding. The thread is told
   * to quit and then queued messages of every kind are dropped.
   */
  @Override
  @TargetApi(14)
  public void cleanup() {
    if (ifeDataServiceConnection != null) {
      ifeDataServiceConnection.unregister();
      context.unbindService(ifeDataServiceConnection);
      ifeDataServiceConnection = null;
    }

    if (handlerThread != null) {
      handlerThread.quit();
      handlerThread.removePendingMessages();
      handlerThread = null;
    }

    if (application != null) {
      application.unregisterActivityLifecycleCallbacks(activityLifecycleObserver);
    }
  }

  @Override
  public void setAppVersion(final String appVersion) {}

  /**
   * A null currentScreenId sends nothing, and a move between two background screens is skipped.
   * previousScreenId is dereferenced here, so it must be non-null whenever currentScreenId is.
   */
  @Override
  public void screenChange(final String previousScreenId, final String currentScreenId) {
    if (currentScreenId != null) {
      if (currentScreenId.equals("background_screen") && previousScreenId.equals("background_screen")) {
        return;
      }

      currentScreenId.equals("background_screen");
      // The three extra screen fields are sent as empty strings in this form.
      handlerThread.enqueueScreenChange(AnalyticsType.SCREEN_CHANGE, previousScreenId, currentScreenId, "", "", "");
    }
  }

  /**
   * Same filtering as the two-argument form, with the extra fields passed through to the request.
   */
  @Override
  public void screenChange(final String previousScreenId, final String currentScreenId, String param2, String param3, String param4) {
    if (currentScreenId != null) {
      if (currentScreenId.equals("background_screen") && previousScreenId.equals("background_screen")) {
        return;
      }

      currentScreenId.equals("background_screen");

      // Example: "category" is sent as "category_APP"; a null value stays null.
      if (param3 != null) {
        param3 += "_APP";
      }
      handlerThread.enqueueScreenChange(AnalyticsType.SCREEN_CHANGE, previousScreenId, currentScreenId, param2, param3, param4);
    }
  }

  /**
   * Empty or null arguments fall back: the old language becomes currentLanguage, or the text
   * "null" if that is null, and the new one becomes the default locale's display language.
   * Example: (null, "French") with currentLanguage "English" sends ("English", "French").
   */
  @Override
  public void languageChange(final String oldLanguage, final String newLanguage) {
    String aOldLang = oldLanguage;
    if (aOldLang == null || aOldLang.isEmpty()) {
      aOldLang = currentLanguage;
      if (aOldLang == null) {
        aOldLang = "null";
      }
    }

    String aNewLang = newLanguage;
    if (aNewLang == null || aNewLang.isEmpty()) {
      aNewLang = Locale.getDefault().getDisplayLanguage();
    }

    Log.v(TAG, "languageChange(" + aOldLang + ", " + aNewLang + ")");

    // The check is made against the last reported language, not the oldLanguage argument, so
    // repeating the same new language, in any letter case, sends nothing.
    if (aNewLang != null && !aNewLang.equalsIgnoreCase(currentLanguage)) {
      handlerThread.enqueueAnalyticsRequest(AnalyticsType.LANGUAGE_CHANGE, aOldLang, aNewLang);
      // The reported language is stored here, so the next comparison is made against the last
      // reported one.
      currentLanguage = aNewLang;
    }
  }

  @Override
  public void applicationStateChange(final AnalyticsV1.State appAction) {
    // When no name has been set, the app label is read once and cached for later calls.
    if (appName == null) {
      int stringId = context.getApplicationInfo().labelRes;
      // A labelRes of 0 means the label has no string resource, so it is loaded through the
      // package manager instead.
      appName = stringId == 0
              ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
              : context.getString(stringId);
    }
    // A null state still resolves and caches the app name but sends no request.
    if (appAction != null) {
      handlerThread.enqueueApplicationState(AnalyticsType.APPLICATION_STATE, appName, appAction.getState());
    }
  }

  /**
   * Runs on the analytics handler thread. Code 0 carries an outgoing request; codes 1 to 3 carry
   * service replies that are only logged.
   */
  public final class AnalyticsHandler extends Handler {
    private IfeDataServiceConnection ifeDataServiceConnection;
    private AnalyticsController controller;

    public AnalyticsHandler(Looper looper, IfeDataServiceConnection ifeDataServiceConnection) {
      super(looper);
      controller = AnalyticsController.this;
      this.ifeDataServiceConnection = ifeDataServiceConnection;
    }

    @Override
    public final void handleMessage(Message msg) {
      Log.v(TAG, "handleMessage() " + msg.what);
      switch (msg.what) {
        case 0: // REQUEST
          try {
            if (ifeDataServiceConnection.dataApi != null) {
              ifeDataServiceConnection.dataApi.sendAnalyticsRequest(msg.getData().getParcelable("requestParcelable"),
                                                                    controller.controllerId);
            } else {
              // The connection rechecks dataApi under its own lock, so a service that connected in
              // between still gets the request directly.
              ifeDataServiceConnection.enqueueRequest(msg.getData().getParcelable("requestParcelable"));
            }
          } catch (RemoteException e) {
            Log.e(TAG, e.toString());
          }
          break;
        case 1: // RESPONSE
          Bundle bundle = msg.getData();
          String requestId = bundle.getString("request_id");
          String requestType = bundle.getString("request_type");
          String dataResponse = bundle.getString("data_response");
          // A missing response string ends handling; missing ids are only logged and the response
          // is still logged.
          if (dataResponse == null) {
            Log.e(TAG, "The response string is null");
            return;
          }
          if (requestId == null || requestType == null) {
            Log.e(TAG, "requestId = " + requestId + ", requestType = " + requestType);
          }
          Log.i(TAG, "request response: " + dataResponse);
          break;
        case 2: // ERROR
          String error = msg.getData().getString("error");
          Log.e(TAG, "request error: " + error);
          break;
        case 3: //PRINT
          String response = msg.getData().getString("response");
          Log.i(TAG, "print response: " + response);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Background thread that owns the AnalyticsHandler. Its enqueue methods are called from the
   * caller's thread and its notify methods from the binder callback thread.
   */
  public final class AnalyticsHandlerThread extends HandlerThread {
    private IfeDataServiceConnection ifeDataServiceConnection;
    private AnalyticsController controller;
    private AnalyticsHandler handler = null;
    /**
     * Messages sent before the handler exists. It is also the lock that decides between queueing
     * and sending directly.
     */
    private List<Message> pendingMessages;

    public AnalyticsHandlerThread(IfeDataServiceConnection ifeDataServiceConnection) {
      super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
      this.controller = AnalyticsController.this;
      this.ifeDataServiceConnection = ifeDataServiceConnection;
      pendingMessages = new ArrayList<>();
    }

    @Override
    public final void onLooperPrepared() {
      super.onLooperPrepared();
      Log.v(TAG, "mIfeDataServiceConnection == null ? " + (ifeDataServiceConnection == null));
      synchronized (pendingMessages) {
        handler = controller.new AnalyticsHandler(getLooper(), ifeDataServiceConnection);
        while (!pendingMessages.isEmpty()) {
          handler.sendMessage(pendingMessages.remove(0));
        }
      }
    }

    /**
     * Clears messages of all four codes the handler uses from its queue.
     */
    public final void removePendingMessages() {
      if (handler != null) {
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
      }
    }

    /**
     * Called on a binder thread. Replies that arrive before the handler exists are dropped rather
     * than queued.
     */
    public final void notifyResponse(Bundle bundle) {
      if (handler == null) {
        return;
      }
      Log.v(TAG, "notifyResponse()");
      Message message = handler.obtainMessage(1);
      message.setData(bundle);
      handler.sendMessage(message);
    }

    public final void notifyError(int code) {
      if (handler == null) {
        return;
      }
      Log.e(TAG, "notifyError(): " + DataError.getDataErrorById(code));
      Message message = handler.obtainMessage(2);
      Bundle bundle = new Bundle();
      bundle.putString("error", DataError.getDataErrorById(code).toString());
      message.setData(bundle);
      handler.sendMessage(message);
    }

    public final void notifyPrintResponse(String response) {
      if (handler == null) {
        return;
      }
      Message message = handler.obtainMessage(3);
      Bundle bundle = new Bundle();
      bundle.putString("response", response);
      message.setData(bundle);
      handler.sendMessage(message);
    }

    /**
     * The timestamp is in whole seconds since the epoch; for example 5999 ms becomes 5.
     */
    public final void enqueueAnalyticsRequest(AnalyticsType analyticsType, String param1, String param2) {
      Log.v(TAG, "sendAnalyticsRequestToHandler(): param1 = " + param1 + ", param2 = " + param2);
      Bundle bundle = new Bundle();
      AnalyticsFilterParcelable analyticsFilterParcelable =
              new AnalyticsFilterParcelable(analyticsType.getAnalyticsType(), (int) (System.currentTimeMillis() / 1000), param1, param2);
      bundle.putParcelable("requestParcelable",
              new AnalyticsRequestParcelable(RequestType.REQUEST_ANALYTICS, analyticsFilterParcelable));
      Message msg = new Message();
      msg.what = 0;
      msg.setData(bundle);

      synchronized (pendingMessages) {
        if (handler != null) {
          handler.sendMessage(msg);
        } else {
          pendingMessages.add(msg);
        }
      }
    }

    public final void enqueueScreenChange(AnalyticsType analyticsType, String param1, String param2, String param3, String param4, String param5) {
      if (screenStartTime != null) {
        // Time since the last pause, which is 0 when no pause is recorded. elapsedSince subtracts
        // it from the start time, so the sum below is used only when no pause is pending.
        long lastTransition =
                lastScreenTransitionTime != null
                ? timeDifference(new Date(), lastScreenTransitionTime)
                : 0;
        // With no recorded pause, lastTransition is 0 and this adds now minus screenStartTime;
        // e.g. a start at 1000 ms and now at 6000 ms adds 5000. With a recorded pause, nothing is
        // added, since the time before the pause is already counted.
        screenElapsedDuration += lastScreenTransitionTime != null
                ? 0
                : new Date().getTime() - elapsedSince(screenStartTime, lastTransition);
        Log.v(TAG, "mScreenElapsedDuration :   " + new Date().toString() + " in milisecond : " + screenElapsedDuration +
                "  in second  :  " + screenElapsedDuration / 1000);
      }

      Bundle bundle = new Bundle();
      AnalyticsFilterParcelable analyticsFilterParcelable = new AnalyticsFilterParcelable(
              analyticsType.getAnalyticsType(),
              (int) (System.currentTimeMillis() / 1000),
              param1,
              param2,
              param3,
              param4,
              param5);
      // The duration is sent as an int count of milliseconds.
      if (screenElapsedDuration != 0) {
        analyticsFilterParcelable.setRequestScreenDuration((int) screenElapsedDuration);
      } else {
        analyticsFilterParcelable.setRequestScreenDuration(0);
      }

      Log.v(TAG, "analyticsFilterParcelable :  " + analyticsFilterParcelable.toString());
      bundle.putParcelable("requestParcelable",
              new AnalyticsRequestParcelable(RequestType.REQUEST_ANALYTICS, analyticsFilterParcelable));
      Message msg = new Message();
      msg.what = 0;
      msg.setData(bundle);

      synchronized (pendingMessages) {
        if (handler != null) {
          handler.sendMessage(msg);
        } else {
          pendingMessages.add(msg);
        }
      }
      // Timing for the next screen starts at this send, so the duration reported by the next
      // screen change covers only the time after it.
      screenStartTime = new Date();
      screenElapsedDuration = 0;
    }

    /**
     * Sends the resolved app name with the state's integer code.
     */
    public final void enqueueApplicationState(AnalyticsType analyticsType, String param1, int state) {
      Log.v(TAG, "sendAnalyticsRequestToHandler(): param1 = " + param1 + ", state = " + state);
      Bundle bundle = new Bundle();
      AnalyticsFilterParcelable analyticsFilterParcelable = new AnalyticsFilterParcelable(
              analyticsType.getAnalyticsType(),
              (int) (System.currentTimeMillis() / 1000),
              param1,
              state);
      bundle.putParcelable("requestParcelable",
              new AnalyticsRequestParcelable(RequestType.REQUEST_ANALYTICS, analyticsFilterParcelable));
      Message msg = new Message();
      msg.what = 0;
      msg.setData(bundle);

      synchronized (pendingMessages) {
        if (handler != null) {
          handler.sendMessage(msg);
        } else {
          pendingMessages.add(msg);
        }
      }
    }
  }

  /**
   * Holds the remote data API once bound and buffers analytics requests until then. Results come
   * back through analyticsCallback.
   */
  public class IfeDataServiceConnection implements ServiceConnection {
    private final String tag = IfeDataServiceConnection.class.getSimpleName();
    private IDataApi dataApi = null;
    /**
     * FIFO buffer of requests made while dataApi was null. It also serves as the lock for
     * send-or-queue decisions.
     */
    private List<AnalyticsRequestParcelable> pendingRequests = new ArrayList<>();
    private IAnalyticsCallback.Stub analyticsCallback;

    /**
     * Binder callbacks arrive off the main thread and are forwarded to the handler thread through
     * the notify methods.
     */
    private IfeDataServiceConnection() {
      this.analyticsCallback = new IAnalyticsCallback.Stub() {
        @Override
        public void onAnalyticsSuccess(Bundle bundle) throws RemoteException {
          handlerThread.notifyResponse(bundle);
        }

        @Override
        public void onAnalyticsError(int errorId, String errorMsg) throws RemoteException {
          handlerThread.notifyError(errorId);
        }

        @Override
        public void onResponseReceived(String response) throws RemoteException {
          handlerThread.notifyPrintResponse(response);
        }
      };
    }

    /**
     * The callback is registered before the buffered requests are flushed in order. If a remote
     * call throws, the requests not yet removed stay buffered.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      Log.v(tag, "onServiceConnected: " + componentName);
      if (iBinder != null) {
        dataApi = IDataApi.Stub.asInterface(iBinder);
      }

      if (dataApi != null) {
        Log.v(tag, "Bind service succeed!");
        try {
          dataApi.registerAnalytics(analyticsCallback, controllerId);
          synchronized (pendingRequests) {
            while (!pendingRequests.isEmpty()) {
              dataApi.sendAnalyticsRequest(pendingRequests.remove(0), controllerId);
            }
          }
        } catch (RemoteException e) {
          Log.e(tag, e.toString());
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      Log.v(tag, "onServiceDisconnected: " + componentName);
      dataApi = null;
    }

    /**
     * A no-op when the service never connected, since there is no registration to remove.
     */
    public final void unregister() {
      Log.v(tag, "unregister()");
      if (dataApi != null) {
        try {
          dataApi.unregisterAnalytics(controllerId);
        } catch (RemoteException e) {
          Log.e(tag, e.toString());
        }
      }
    }

    /**
     * Sends immediately when the service is bound; otherwise the request is appended for
     * onServiceConnected to flush.
     */
    public final void enqueueRequest(AnalyticsRequestParcelable analyticsRequestParcelable) {
      synchronized (pendingRequests) {
        IDataApi api = dataApi;
        if (api != null) {
          try {
            api.sendAnalyticsRequest(analyticsRequestParcelable, controllerId);
          } catch (RemoteException e) {
            Log.e(tag, e.toString());
          }
        } else {
          pendingRequests.add(analyticsRequestParcelable);
        }
      }
    }
  }

  /**
   * Returns the date's epoch milliseconds minus the offset. Example: a date at 6000 ms with offset
   * 1000 gives 5000.
   */
  public static long elapsedSince(Date date, long offsetMillis) {
    long adjustedTime = date.getTime() - offsetMillis;
    Date adjustedDate = new Date(adjustedTime);
    return adjustedDate.getTime();
  }

  /**
   * Returns the first time minus the second in milliseconds, for example 4000 minus 1000 gives
   * 3000. It is negative if the first is earlier.
   */
  public static long timeDifference(Date lastScreenTransitionTime, Date visibleScreenTiem) {
    return ((lastScreenTransitionTime.getTime() - visibleScreenTiem.getTime()));
  }
}
