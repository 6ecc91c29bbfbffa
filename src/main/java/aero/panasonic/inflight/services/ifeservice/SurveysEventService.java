/*
 * Exposes survey event subscription over Binder through one shared service object. Clients
 * register a callback under an id, then subscribe or unsubscribe by the same id. Each of those
 * posts a message carrying the stored callback to the SystemEventHandler given at creation, and
 * the handler does the actual work. Every remote method first checks that the calling package may
 * use the IFE service; if not, it only logs the refusal and returns without error.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Message;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SurveysEventService extends ISurveysEventService.Stub {
    private static final String TAG = SurveysEventService.class.getSimpleName();
    /**
     * Created lazily by getInstance. The context and handler from the first call are kept, and
     * those passed on later calls are ignored.
     */
    private static SurveysEventService INSTANCE;
    private volatile int reqeustId = 0;
    private SystemEventHandler mHandler;
    /**
     * Synchronized because Binder calls can arrive on several threads at once. Keyed by the id
     * given at registration, so registering again with the same id replaces the callback.
     */
    private Map<Integer,ISurveyEventCallback> callbackMap = Collections.synchronizedMap(new HashMap<Integer,ISurveyEventCallback>());

    private static Context mContext;
    private PrivilegeChecker mPrivilegeChecker;
    private PackageManager mPackageManager;
    private RequestQueue requestQueue;

    public static SurveysEventService getInstance(Context context, SystemEventHandler test) {
        Log.v(TAG, "System event service getInstance");
        if (INSTANCE == null) {
            INSTANCE = new SurveysEventService(context, test);
        }
        Log.v(TAG, "Returning Instance: " + INSTANCE);
        return INSTANCE;
    }

    private SurveysEventService(Context context, SystemEventHandler test) {
        requestQueue =RequestQueue.getInstance(context, InFlightServices.SURVEYS_SERVICE);
        mContext = context;
        this.mHandler = test;
        mPrivilegeChecker = new PrivilegeChecker(mContext);
        mPackageManager = mContext.getPackageManager();
    }

    /**
     * The calling package name is resolved from the Binder caller's uid for the privilege check. A
     * null callback is not stored, and nothing signals that.
     */
    @Override
    public void registerSurveyEventController(int surveyId,ISurveyEventCallback callback) throws RemoteException {
        if(!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        if(callback != null) {
            callbackMap.put(surveyId,callback);
        }
    }

    private void onIfeServiceAccessRejected(String packageName) {
        Log.e(TAG, "aidl call refused for " + packageName);
    }


    @Override
    public void subscribeSurveyEvent(int seatId,ISurveyEventCallback mCallback) throws RemoteException {
        if(!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }

        Log.d(TAG, "Received subscribe call for Survey Event Suscription");
        Log.v(TAG, "Thread count: " + Thread.activeCount());
        Message msg = new Message();
        msg.what = 18001;
        msg.arg1 = seatId;
        // The callback is taken from callbackMap, not from the mCallback argument. Subscribing
        // before registerSurveyEventController with the same id therefore sends a message whose
        // obj is null.
        msg.obj = callbackMap.get(seatId);

        // With no handler the request is dropped without notice.
        if(null != mHandler)
            mHandler.sendMessage(msg);
    }

    @Override
    public void unsubscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws RemoteException {
        if(!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }

        Log.d(TAG, "Received subscribe call for Survey Event Suscription");
        Log.v(TAG, "Thread count: " + Thread.activeCount());
        Message msg = new Message();
        // Same message layout as subscribe, differing only in the what code, which is how the
        // handler tells the two apart.
        msg.what = 18002;
        msg.arg1 = seatId;
        msg.obj = callbackMap.get(seatId);
        if(null != mHandler)
            mHandler.sendMessage(msg);
    }

    @Override
    public void unregisterSurveyEventController(int seatId) throws RemoteException {
        if(!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        // Only forgets the stored callback; nothing is posted to the handler.
        if(callbackMap != null) {
            callbackMap.remove(seatId);
        }
    }
}
