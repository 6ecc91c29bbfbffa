package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IfeDataService extends Service {

    private static final String TAG = IfeDataService.class.getSimpleName();
    private static Context appContext = null;
    private String seatClass;
    private PrivilegeChecker mPrivilegeChecker;
    private List<Integer> analyticsErrors;
    private aero.panasonic.inflight.services.service.RequestAdapter buildConfig = null;
    private static FileSizeRequestCallbackList getFileSizeList = null;
    private static SeatBackUpdateCallbackList setIsSeatBackList = null;
    private static PartNumberCallbackList getPartNumberList = null;
    private static ChannelCallSignCallbackList channelCallSignList = null;
    private static ChecksumCallbackList checksumList = null;
    private static OperationTypeCallbackList operationTypeList = null;
    private static UiRunningTestCallbackList uiRunningTestList = null;
    private static PacketSizeCallbackList packetSizeList = null;
    private static VersionCallbackList versionList = null;
    private static DataBundleCallbackList dataBundleList = null;
    private static SessionIdCallbackList sessionIdList = null;
    private static SessionIdRequestCallbackList getSessionIdList = null;
    private static BuildConfigCallbackList buildConfigList = null;
    private static TestHelperCallbackList testHelperList = null;
    private static FilePathCallbackList filePathList = null;
    private static PartNumberUpdateCallbackList partNumberList = null;
    private static SeatBackCallbackList isSeatBackList = null;
    private static TriggerEventsCallbackList triggerEventsList = null;
    private static FileNameCallbackList fileNameList = null;
    private static FileNameUpdateCallbackList fileNameSetList = null;
    private static StartOffsetCallbackList startOffsetList = null;
    private static FileUploadCallbackList fileUploadList = null;
    private static FileSizeCallbackList fileSizeList = null;
    // GLOBAL instance of HandlerThread
    private static ResponseControllerThread handlerThread = null;
    // The global service handler
    public static ServiceHandler serviceHandler = null;
    // Maps request keys to their ServiceType
    private Map<Integer, Object> requestTypeMap = new HashMap<>();
    // Connection to the IFE service
    private IfeServiceConnection serviceConnection;

    // Response controller thread class
    public final class ResponseControllerThread extends HandlerThread {
        public ResponseControllerThread() {
            // Priority 0 is the default Android thread priority.
            super("ResponseController", 0);
        }

        @Override
        public final void run() {
            super.run();
        }
    }

    /**
     * Returns the global app context instance.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        return appContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "IfeDataService created");
        // Stored statically so other classes can reach a Context through getAppContext(); it is
        // cleared again at the end of onDestroy.
        appContext = getApplicationContext();


        serviceConnection = new IfeServiceConnection();
        analyticsErrors = new ArrayList<Integer>();

        // Host names, privilege checks and the cabin class are set up only when running on a
        // seatback.
        if (ServiceUtil.isOnSeatback()) {
            // Initialize the host name manager
            HostNameManager.prepare(this);
            mPrivilegeChecker = new PrivilegeChecker(this);
            seatClass = IICoreConfigDataSource.getInstance(this).getCabinClass();
            // Strips at most one leading and one trailing double quote, so a cabin class of
            // "\"X\"" becomes X; quotes inside the value are kept.
            seatClass = seatClass.replaceAll("^\"|\"$", "");

            // When the config source gives an empty cabin class, it falls back to reading lru.cfg
            // directly. That can also return "", so seatClass may stay empty.
            if (seatClass == null || seatClass.isEmpty()) {
                seatClass = getSeatClass();
            }
            Log.d(TAG, "seatclass=" + seatClass);
        }
    }

    /**
     * Reads the cabin class from /etc/lru/lru.cfg and returns "" when the file is absent, the key
     * is not found, or parsing fails. Any exception, including a line with too few tokens, is
     * caught and turned into "".
     */
    private static String getSeatClass() {

        String seatClassFile = "/etc/lru/lru.cfg";
        String seatClassNeed = "Cabin_Class_Name";
        String returnValue = "";

        try {
            Log.d(TAG, "getSeatClass(): Trying to find file...");

            File ansFile = new File(seatClassFile);
            android.util.Log.v(TAG, "File exists?: " + ansFile.exists());

            if (!ansFile.exists()) {
                return "";
            }

            BufferedReader br = new BufferedReader(new FileReader(ansFile));
            android.util.Log.v(TAG, "BufferedReader ready?: " + br.ready());

            String line = "";
            while ((line = br.readLine()) != null) {
                // Only the first line containing the key is used; later matches are ignored.
                if (line.contains(seatClassNeed)) {
                    // A trailing ';' is dropped so the value token ends in its closing quote and
                    // the quote strip below works.
                    if (line.length() > 0 && line.charAt(line.length() - 1) == ';') {
                        line = line.substring(0, line.length() - 1);
                    }
                    break;
                }
            }
            // line is null only when readLine hit end of file without a match, because the loop
            // breaks on a match before reading again.
            if (line == null) {
                return "";
            }

            // Splits on each single whitespace character, so the value must be the third token.
            // For example, Cabin_Class_Name = "X" gives [Cabin_Class_Name, =, "X"]. Extra spaces
            // create empty tokens and shift the index.
            String[] result = line.split("\\s");

            for (int i = 0; i < result.length; i++) {
                android.util.Log.v(TAG, "Value in file: " + result[i]);
            }

            android.util.Log.v(TAG, "Value of result[2]: " + result[2]);
            // With fewer than three tokens this throws ArrayIndexOutOfBoundsException, which the
            // catch below turns into "".
            returnValue = result[2].replaceAll("^\"|\"$", "");

        } catch (Exception e) {
            Log.v(TAG, "lru.cfg does not exist");
            returnValue = "";
        }

        return returnValue;
    }

    /**
     * Method returns the request filter parameters in String format, which
     * needs to be added to service url
     *
     * @param requestType         : The internal enum representing the type of data to be
     *                            extracted
     * @param parcelBundle        : The Parcel object containing the selection arguments,
     *                            needed to filter the data to be retrieved
     * @param isAdditionalData    : Flag to indicate whether or not more request filter
     *                            parameters need to be added
     * @return request parameter in String format, which needs to be added to
     * service url from which data are to be retrieved
     */
    public String getRequestFilterString(RequestType requestType, Parcelable parcelBundle,
                                         boolean isAdditionalData) {
        return ServerRequestGenerator.formQueryParam(requestType, parcelBundle, isAdditionalData);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        if (ServiceUtil.isOnSeatback()) {
            // Initialize the host name manager
            HostNameManager.prepare(this);
        }
        // The returned binder is taken before the shared state below is set up. Calls that arrive
        // through it rely on that setup having run.
        IDataApi.Stub binder = dataApiBinder;

        ServiceUtil serviceUtil = new ServiceUtil(appContext);
        serviceUtil.bindToIfeService(serviceConnection, 73);

        // Initialize the service class global instances
        if (handlerThread == null) {
            handlerThread = new ResponseControllerThread();
            // The thread must be started before getLooper() below. HandlerThread.getLooper()
            // returns null for a thread that is not alive, and it blocks until the looper exists.
            handlerThread.start();
        }
        // serviceHandler runs its messages on the ResponseControllerThread looper, not on the main
        // thread.
        if (serviceHandler == null && handlerThread != null) {
            // Initialize Handler with handler thread looper
            serviceHandler = new ServiceHandler(handlerThread.getLooper());
        }
        if (buildConfig == null) {
            buildConfig = new aero.panasonic.inflight.services.service.RequestAdapter();
        }

        if (getPartNumberList == null) {
            getPartNumberList = new PartNumberCallbackList();
        }

        if (channelCallSignList == null) {
            channelCallSignList = new ChannelCallSignCallbackList();
        }

        if (checksumList == null) {
            checksumList = new ChecksumCallbackList();
        }

        if (operationTypeList == null) {
            operationTypeList = new OperationTypeCallbackList();
        }

        if (uiRunningTestList == null) {
            uiRunningTestList = new UiRunningTestCallbackList();
        }

        if (packetSizeList == null) {
            packetSizeList = new PacketSizeCallbackList();
        }
        if (versionList == null) {
            versionList = new VersionCallbackList();
        }
        if (dataBundleList == null) {
            dataBundleList = new DataBundleCallbackList();
        }

        if (sessionIdList == null) {
            sessionIdList = new SessionIdCallbackList();
        }
        if (buildConfigList == null) {
            buildConfigList = new BuildConfigCallbackList();
        }

        if (getSessionIdList == null) {
            getSessionIdList = new SessionIdRequestCallbackList();
        }
        if (testHelperList == null) {
            testHelperList = new TestHelperCallbackList();
        }
        if (getFileSizeList == null) {
            getFileSizeList = new FileSizeRequestCallbackList();
        }
        if (filePathList == null) {
            filePathList = new FilePathCallbackList();
        }
        if (setIsSeatBackList == null) {
            setIsSeatBackList = new SeatBackUpdateCallbackList();
        }
        if (partNumberList == null) {
            partNumberList = new PartNumberUpdateCallbackList();
        }
        if (isSeatBackList == null) {
            isSeatBackList = new SeatBackCallbackList();
        }
        if (triggerEventsList == null) {
            triggerEventsList = new TriggerEventsCallbackList();
        }

        if (fileNameList == null) {
            fileNameList = new FileNameCallbackList();
        }

        if (fileNameSetList == null) {
            fileNameSetList = new FileNameUpdateCallbackList();
        }

        if (startOffsetList == null) {
            startOffsetList = new StartOffsetCallbackList();
        }

        if (fileUploadList == null) {
            fileUploadList = new FileUploadCallbackList();
        }

        if (fileSizeList == null) {
            fileSizeList = new FileSizeCallbackList();
        }

        Log.v(TAG, "After MetaDataQueueManager initInstance:  Request Adapter " + buildConfig);

        return binder;
    }

    // Kill data callback list
    @Override
    public void onDestroy() {

        Log.d(TAG, "Service destroy");
        super.onDestroy();
        // Kill instances of each RCL
        if (getPartNumberList != null) {
            getPartNumberList.kill();
        }

        if (channelCallSignList != null) {
            channelCallSignList.kill();
        }

        if (checksumList != null) {
            checksumList.kill();
        }

        if (operationTypeList != null) {
            operationTypeList.kill();
        }

        if (uiRunningTestList != null) {
            uiRunningTestList.kill();
        }

        if (packetSizeList != null) {
            packetSizeList.kill();
        }

        if (versionList != null) {
            versionList.kill();
        }

        if (dataBundleList != null) {
            dataBundleList.kill();
        }

        if (sessionIdList != null) {
            sessionIdList.kill();
        }

        if (getSessionIdList != null) {
            getSessionIdList.kill();
        }

        if (buildConfigList != null) {
            buildConfigList.kill();
        }

        if (testHelperList != null) {
            testHelperList.kill();
        }

        if (filePathList != null) {
            filePathList.kill();
        }
        if (getFileSizeList != null) {
            getFileSizeList.kill();
            getFileSizeList = null;
        }

        if (setIsSeatBackList != null) {
            setIsSeatBackList.kill();
        }

        if (partNumberList != null) {
            partNumberList.kill();
        }

        if (triggerEventsList != null) {
            triggerEventsList.kill();
        }

        if (fileNameList != null) {
            fileNameList.kill();
        }

        if (isSeatBackList != null) {
            isSeatBackList.kill();
            isSeatBackList = null;
        }

        if (fileNameSetList != null) {
            fileNameSetList.kill();
            fileNameSetList = null;
        }

        if (startOffsetList != null) {
            startOffsetList.kill();
            startOffsetList = null;
        }


        if (fileUploadList != null) {
            fileUploadList.kill();
            fileUploadList = null;
        }

        if (fileSizeList != null) {
            fileSizeList.kill();
            fileSizeList = null;
        }

        // These are nulled so the null checks in onBind allocate new lists on the next bind,
        // instead of reusing killed ones.
        getPartNumberList = null;
        channelCallSignList = null;
        checksumList = null;
        operationTypeList = null;
        uiRunningTestList = null;
        packetSizeList = null;
        versionList = null;
        dataBundleList = null;
        sessionIdList = null;
        getSessionIdList = null;
        buildConfigList = null;
        testHelperList = null;
        filePathList = null;
        setIsSeatBackList = null;
        partNumberList = null;
        triggerEventsList = null;
        fileNameList = null;
        fileNameSetList = null;
        startOffsetList = null;

        // Method to issue removal of all messages from the service handler
        serviceHandler.removeMessages(1, null);
        serviceHandler.removeMessages(2, null);
        serviceHandler.removeMessages(1, null);
        serviceHandler.removeMessages(13, null);
        serviceHandler.removeMessages(21, null);
        serviceHandler.removeMessages(22, null);
        serviceHandler.removeMessages(31, null);
        serviceHandler.removeMessages(32, null);
        serviceHandler.removeMessages(41, null);
        serviceHandler.removeMessages(42, null);
        serviceHandler.removeMessages(43, null);
        serviceHandler.removeMessages(51, null);
        serviceHandler.removeMessages(52, null);
        serviceHandler.removeMessages(53, null);
        serviceHandler.removeMessages(71, null);
        serviceHandler.removeMessages(72, null);
        serviceHandler.removeMessages(73, null);
        serviceHandler.removeMessages(81, null);
        serviceHandler.removeMessages(83, null);
        serviceHandler.removeMessages(82, null);
        serviceHandler.removeMessages(91, null);
        serviceHandler.removeMessages(92, null);
        serviceHandler.removeMessages(94, null);
        serviceHandler.removeMessages(93, null);
        serviceHandler.removeMessages(101, null);
        serviceHandler.removeMessages(102, null);
        serviceHandler.removeMessages(103, null);
        serviceHandler.removeMessages(104, null);
        serviceHandler.removeMessages(105, null);
        serviceHandler.removeMessages(112, null);
        serviceHandler.removeMessages(113, null);
        serviceHandler.removeMessages(111, null);
        serviceHandler.removeMessages(107, null);
        serviceHandler.removeMessages(108, null);
        serviceHandler.removeMessages(106, null);
        serviceHandler.removeMessages(121);
        serviceHandler.removeMessages(123);
        serviceHandler.removeMessages(122);
        serviceHandler.removeMessages(131);
        serviceHandler.removeMessages(133);
        serviceHandler.removeMessages(132);
        serviceHandler.removeMessages(141);
        serviceHandler.removeMessages(142);
        serviceHandler.removeMessages(143);
        serviceHandler.removeMessages(151);
        serviceHandler.removeMessages(152);
        serviceHandler.removeMessages(153);
        serviceHandler.removeMessages(161);
        serviceHandler.removeMessages(162);
        serviceHandler.removeMessages(163);
        serviceHandler.removeMessages(171);
        serviceHandler.removeMessages(172);
        serviceHandler.removeMessages(173);
        serviceHandler.removeMessages(181);
        serviceHandler.removeMessages(182);
        serviceHandler.removeMessages(183);
        serviceHandler.removeMessages(191);
        serviceHandler.removeMessages(192);
        serviceHandler.removeMessages(193);
        serviceHandler.removeMessages(201);
        serviceHandler.removeMessages(202);
        serviceHandler.removeMessages(203);

        // Quitting stops the looper. A Thread cannot be restarted, so handlerThread is nulled
        // later to make onBind create and start a new one.
        handlerThread.quit();
        // Nulled so the next onBind builds a handler on the new thread's looper, not on the quit
        // one.
        serviceHandler = null;
        // Drops the registered listeners for every ServiceType, not only the types this instance
        // used.
        for (ServiceType entry : ServiceType.values()) {
            // Method to request removal of listeners for given service type
            aero.panasonic.inflight.services.service.ServiceListenerManager.getInstance().removeListeners(entry);
        }
        // Iterate through the old map and remove the internal adapter listeners based on the
        // ServiceType
        Iterator<Integer> requestTypeIte = requestTypeMap.keySet().
                iterator();
        while (requestTypeIte.hasNext()) {
            Integer requestType = requestTypeIte.next();
            // The map values must be ServiceType instances, or this cast throws
            // ClassCastException.
            ServiceType serviceType = (ServiceType) requestTypeMap.get(requestType);
            // Method call to issue removal of given request data listeners from service from
            // given service type
            aero.panasonic.inflight.services.service.RequestAdapter.removeRequestListeners(requestType, serviceType);
        }
        requestTypeMap.clear();
        // requestTypeMap is unusable after this point; this service instance is not expected to
        // handle requests again.
        requestTypeMap = null;
        if (serviceConnection != null) {
            // Unregisters the open and close flight events before disconnecting, so the connection
            // stops delivering them.
            ArrayList<FlightDataV1Info> flightEventList = new ArrayList<>();
            flightEventList.add(FlightDataV1Info.OPEN_FLIGHT);
            flightEventList.add(FlightDataV1Info.CLOSE_FLIGHT);
            serviceConnection.removeFlightDataEvents(flightEventList);
            serviceConnection.disconnect();
        }
        if (dataBundleList != null) {
            dataBundleList.shutdown();
        }
        buildConfig = null;
        handlerThread = null;
        dataApiBinder = null;
        // Unbinding happens only when both the context and the connection are still set. The
        // connection and context are cleared afterwards, so a repeated call skips this block.
        if (appContext != null) {
            if (serviceConnection != null) {
                serviceConnection.disconnect();
                appContext.unbindService(serviceConnection);
                serviceConnection = null;
                appContext = null;
            }
        }

    }
}
