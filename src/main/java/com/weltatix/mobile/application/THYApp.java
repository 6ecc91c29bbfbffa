/*
 * Acts as the process-wide Android Application object. onCreate wires up local persistence,
 * timeouts, Firebase and Crashlytics, notification channels, the network layer, silent-push
 * handling, the locale and bundled SDKs, then registers the object as a process lifecycle observer
 * and an activity lifecycle listener. A static instance, assigned during onCreate, gives the rest
 * of the app one place for many in-memory flags, keys and session values, which other code writes
 * through plain setters. User settings are not held here but delegated to the SettingsInfoData
 * singleton. Separate public entry points (initDengage, initAdjust, refreshPushLanguage,
 * setDynatraceActive) start further SDKs once their keys are supplied. A Huawei wearable path
 * finds a bonded, connected watch, checks or requests permission, and then pushes a header, saved
 * flight statuses and saved boarding passes to the watch app as UTF-8 JSON messages.
 */
package com.weltatix.mobile.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.dengage.sdk.Dengage;
import com.dengage.sdk.data.remote.api.NotificationDisplayPriorityConfiguration;
import com.dengage.sdk.util.DengageLifecycleTracker;
import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.callback.Callback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.P2pClient;
import com.huawei.wearengine.p2p.SendCallback;
import com.weltatix.companion.CompanionAppModule;
import com.weltatix.companion.CompanionModule;
import com.weltatix.mobile.application.page.ProcessType;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.WidgetFlightModel;
import com.weltatix.mobile.network.requests.HuaweiWatchHeader;
import com.weltatix.mobile.network.requests.WatchBoardingPassData;
import com.weltatix.mobile.network.requests.WatchFlightStatusData;
import com.weltatix.mobile.network.responses.model.ArabicLanguagePopupInfo;
import com.weltatix.mobile.network.responses.model.PriceCalendarVariables;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;
import com.weltatix.mobile.network.responses.model.THYHomeInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYParsedMrzInfo;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYPromotionInfo;
import com.weltatix.mobile.ui.common.util.enums.EnvironmentType;
import com.weltatix.mobile.ui.common.util.enums.WeatherType;
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType;
import com.weltatix.mobile.ui.main.util.model.HomeType;
import com.weltatix.mobile.ui.settings.util.model.LanguageItem;
import com.weltatix.mobile.util.BoardingPassUtil;
import com.weltatix.mobile.util.DBUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.LifeCycleListener;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.WidgetUtils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.cookiejar.persistence.SharedPrefsCookiePersistor;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.notification.NotificationActionHandler;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.SDKInitializerHelper;
import com.weltatix.tkpushframework.FCMManager;
import com.weltatix.tkpushframework.PushTokenListener;
import com.weltatix.tkpushframework.silentpush.SilentPushType;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements DefaultLifecycleObserver so that, once onCreate adds it to ProcessLifecycleOwner,
 * onStart, onResume and onStop describe the whole process moving between foreground and background
 * rather than one activity.
 */
public class THYApp extends Application implements DefaultLifecycleObserver {
    /**
     * Fixed cap of 5 exposed through getEmailConfirmationDialogLimit; this class only stores it
     * and never compares the counter against it.
     */
    private static final int emailConfirmationDialogLimit = 5;
    /**
     * Null until initializeNotification reads it from FCMManager or a new push token arrives;
     * Crashlytics, Adjust, Dengage and Dynatrace take their user identifier from this field, so
     * Dengage or Dynatrace started before then receive null.
     */
    private String installationId = null;
    /**
     * Filled lazily by getThyDeviceId from the Android ID and then reused.
     */
    private String deviceId = null;
    private String phoneCountryCode;
    /**
     * Starts at 1 and its setter ignores null, so it never becomes null and the int getter can
     * unbox it without a check.
     */
    private Integer availabilityTimeoutPopupRepeatNumber = 1;
    /**
     * Only ever grows, through increaseEmailConfirmationDialogCounter; nothing in this class
     * resets it, so it counts for the life of the process.
     */
    private int eMailConfirmationDialogCounter = 0;
    private int eMailConfirmationStatus;
    private boolean eMailConfirmationNeeded;
    /**
     * Assigned in onCreate before Firebase is initialized; it is null before the Application is
     * created, so static callers that run earlier get null.
     */
    private static THYApp instance;
    /**
     * Created on first use by getGson; access it through that getter, because reading the field
     * directly can give null.
     */
    private Gson gson;
    /**
     * Backing store for user settings, assigned in onCreate; every delegating getter and setter
     * below dereferences it, so none of them may run before onCreate.
     */
    private SettingsInfoData settingsInfo;
    /**
     * Assigned in onCreate; initializeNotification and the push token listener use it to tag crash
     * reports with the installation id.
     */
    private FirebaseCrashlytics crashlytics;
    private THYHomeInfo actionInfo;
    private HomeType actionType;
    /**
     * Holds the thread started in onStop to report free memory; a previous thread that is still
     * alive is interrupted before it is replaced.
     */
    private Thread memoryThread;
    public int timerRepeatedCount;
    private ArabicLanguagePopupInfo arabicLanguagePopupInfo;
    private boolean nonIttContactInfoMobileActive;
    private String conversationId;
    private boolean isPriceCalendarActive;
    private boolean memberDeviceActive;
    /**
     * Stays false until isGooglePlayServicesAvailable stores the real result, which onCreate does
     * twice.
     */
    private Boolean isGooglePlaySupport = false;
    private PriceCalendarVariables priceCalendarVariables;
    /**
     * Created in onCreate and registered for activity callbacks; its background and foreground
     * events drive the TimeoutManager timers.
     */
    private LifeCycleListener lifeCycleListener;
    private ProcessType processType;
    private ProcessType lastProcess;
    /**
     * Receives a process type in place of processType whenever isProcessTypeChange is false; see
     * setProcessTypeWithControl.
     */
    private ProcessType deepLinkProcessType;
    private boolean modifySearchActive;
    private boolean myTripsTCKNAddButtonActive;
    private boolean identificationNumberActive;
    public NotificationManager notificationManager;
    /**
     * Both reshop flags default to false, so their Boolean getters return null only if a caller
     * explicitly sets null.
     */
    private Boolean reshopWarningActive = false;
    private Boolean reshopActive = false;
    /**
     * Has no default, so getStorylyActive returns null until a value is set.
     */
    private Boolean storylyActive;
    private boolean requestReceiptActive;
    /**
     * Defaults to true, and setStarAllianceBiometricsActive ignores null, so this field is never
     * null.
     */
    private Boolean isStarAllianceBiometricsActive = true;
    private boolean createProfileAndUpdateMemberOtpActive = true;
    /**
     * Starts as NONE rather than null, so callers can compare it without a null check.
     */
    private KycSelectedDocumentType selectedDocumentType = KycSelectedDocumentType.NONE;
    private boolean verifiedWithPassCode;
    private boolean kycNfcRequested = false;
    private boolean asYouWishSelectionActive;
    private String verificationCode = "";
    private String kycSourceType;
    private PrivateKey clientSdkPrivateKey;
    private boolean validPort;
    private boolean isServiceProviderCalled;
    /**
     * Defaults to true, which sends process types straight to processType until a caller switches
     * it off.
     */
    private boolean isProcessTypeChange = true;
    /**
     * Defaults to true; it changes only through setNetworkAvailable.
     */
    private boolean isNetworkAvailable = true;
    private boolean isGoogleWalletActive = false;
    private String bioPassCode;
    private boolean kycFromBioPass;
    private Integer totalFlightCount = null;

    private String huaweiWatchAppId;
    /**
     * Filled by getDevices with every bonded wearable; this class only appends to it, and
     * setBondedDevice scans it for connected devices.
     */
    public final List<Device> deviceList = new ArrayList<>();
    /**
     * Null while no connected wearable is known; setBondedDevice sets it, a failed permission
     * request resets it to null, and updateWatch and sendDataToPeer do nothing while it is null.
     */
    public Device connectedHuaweiDevice = null;

    public boolean isValidPort() {
        return validPort;
    }

    public void setValidPort(boolean validPort) {
        this.validPort = validPort;
    }

    public PriceCalendarVariables getPriceCalendarVariables() {
        return priceCalendarVariables;
    }

    public void setPriceCalendarVariables(PriceCalendarVariables priceCalendarVariables) {
        this.priceCalendarVariables = priceCalendarVariables;
    }

    public boolean isPriceCalendarActive() {
        return isPriceCalendarActive;
    }

    public void setPriceCalendarActive(boolean priceCalendarActive) {
        isPriceCalendarActive = priceCalendarActive;
    }

    /**
     * Read by initDynatrace, which setDynatraceActive calls right after changing it.
     */
    private boolean isDynatraceActive;

    public boolean isDynatraceActive() {
        return isDynatraceActive;
    }

    public PrivateKey getClientSdkPrivateKey() {
        return clientSdkPrivateKey;
    }

    public void setClientSdkPrivateKey(PrivateKey clientSdkPrivateKey) {
        this.clientSdkPrivateKey = clientSdkPrivateKey;
    }

    public String getStorylyToken() {
        return storylyToken;
    }

    public void setStorylyToken(String storylyToken) {
        this.storylyToken = storylyToken;
    }

    private String storylyToken;

    private THYParsedMrzInfo bioPassM1Info;

    public String getHuaweiIntegrationKey() {
        return huaweiIntegrationKey;
    }

    public void setHuaweiIntegrationKey(String huaweiIntegrationKey) {
        this.huaweiIntegrationKey = huaweiIntegrationKey;
    }

    private String huaweiIntegrationKey;

    /**
     * Setting the flag also acts at once: true identifies the user to Dynatrace with the current
     * installationId, false shuts Dynatrace down, and a second true identifies the user again.
     */
    public void setDynatraceActive(boolean dynatraceActive) {
        isDynatraceActive = dynatraceActive;
        initDynatrace();
    }

    /**
     * Chooses between identifying the user and shutting Dynatrace down, based only on
     * isDynatraceActive.
     */
    private void initDynatrace() {
        if (isDynatraceActive) {
            initializeDynatraceUser();
        } else {
            Dynatrace.shutdown();
        }
    }

    public boolean isServiceProviderCalled() {
        return isServiceProviderCalled;
    }

    public void setServiceProviderCalled(boolean serviceProviderCalled) {
        isServiceProviderCalled = serviceProviderCalled;
    }

    public boolean isGoogleWalletActive() {
        return isGoogleWalletActive;
    }

    public void setGoogleWalletActive(boolean googleWalletActive) {
        isGoogleWalletActive = googleWalletActive;
    }

    public boolean isInitialStateValue() {
        return initialStateValue;
    }

    public void setInitialStateValue(boolean initialStateValue) {
        this.initialStateValue = initialStateValue;
    }

    private boolean initialStateValue;

    /**
     * Both coordinates default to 0.0 until set, so a caller cannot tell an unset position from
     * the point at 0,0.
     */
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    private boolean studentValidationActive;
    private boolean stopOverActive;

    public boolean isStudentValidationActive() {
        return studentValidationActive;
    }

    public void setStudentValidationActive(boolean studentValidationActive) {
        this.studentValidationActive = studentValidationActive;
    }

    public boolean isStopOverActive() {
        return stopOverActive;
    }

    public void setStopOverActive(boolean stopOverActive) {
        this.stopOverActive = stopOverActive;
    }


    /**
     * Null until setBlackWordList is called; the getter returns the stored list itself, so changes
     * a caller makes to it are visible here.
     */
    private List<String> blackWordList;

    public List<String> getBlackWordList() {
        return blackWordList;
    }

    public void setBlackWordList(List<String> blackWordList) {
        this.blackWordList = blackWordList;
    }

    private boolean pnrBoardingPassInformationActive;

    public Boolean getReshopWarningActive() {
        return reshopWarningActive;
    }

    public Boolean getReshopActive() {
        return reshopActive;
    }

    public void setReshopActive(Boolean reshopActive) {
        this.reshopActive = reshopActive;
    }

    public void setReshopWarningActive(Boolean reshopWarningActive) {
        this.reshopWarningActive = reshopWarningActive;
    }

    public String getSkyScannerSr() {
        return skyScannerSr;
    }

    public void setSkyScannerSr(String skyScannerSr) {
        this.skyScannerSr = skyScannerSr;
    }

    /**
     * These keys and tokens arrive at runtime through setters; the SDK start-up methods below read
     * them, so each key must be set before the method that uses it.
     */
    private String skyScannerSr;
    private String lanraliaAccessKey;
    private String versionUpdateApiKey;
    /**
     * Read by initDengage, which returns early and starts nothing while this key is null or empty.
     */
    private String dengageIntegrationKey;
    /**
     * Passed unchecked to the AdjustConfig built in initAdjust.
     */
    private String adjustToken;
    /**
     * Both push credentials go to FCMManager statics in initializeNotification and to
     * saveTokenSilently in handleSilentPush, so they should be set before either runs.
     */
    private String tkPushApiSecret;
    private String tkPushApiKey;
    private String pushLabel;

    private Boolean eligibleForWalletPilot;

    /**
     * Null until set, so callers must handle a missing maximum age.
     */
    private Integer hotelReservationMaxChildAge;
    private String campaignId;

    public Integer getHotelReservationMaxChildAge() {
        return hotelReservationMaxChildAge;
    }

    public void setHotelReservationMaxChildAge(Integer hotelReservationMaxChildAge) {
        this.hotelReservationMaxChildAge = hotelReservationMaxChildAge;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getPushLabel() {
        return pushLabel;
    }

    public void setPushLabel(String pushLabel) {
        this.pushLabel = pushLabel;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public Boolean getCreateProfileAndUpdateMemberOtpActive() {
        return createProfileAndUpdateMemberOtpActive;
    }

    /**
     * The argument is unboxed into a primitive field, so callers must pass a non-null value or a
     * NullPointerException is thrown.
     */
    public void setCreateProfileAndUpdateMemberOtpActive(Boolean createProfileAndUpdateMemberOtpActive) {
        this.createProfileAndUpdateMemberOtpActive = createProfileAndUpdateMemberOtpActive;
    }

    public Boolean getStarAllianceBiometricsActive() {
        return isStarAllianceBiometricsActive;
    }

    /**
     * Null is ignored and the previous value, true by default, is kept.
     */
    public void setStarAllianceBiometricsActive(Boolean starAllianceBiometricsActive) {
        if (starAllianceBiometricsActive != null) {
            isStarAllianceBiometricsActive = starAllianceBiometricsActive;
        }
    }

    /**
     * Null until set; the getter returns the same map, so edits made by a caller change this state
     * directly.
     */
    private HashMap<String, Boolean> payments;

    public HashMap<String, Boolean> getPayments() {
        return payments;
    }

    public void setPayments(HashMap<String, Boolean> payments) {
        this.payments = payments;
    }

    private boolean quickApisFormEntryActive;

    public boolean isQuickApisFormEntryActive() {
        return quickApisFormEntryActive;
    }

    public void setQuickApisFormEntryActive(boolean quickApisFormEntryActive) {
        this.quickApisFormEntryActive = quickApisFormEntryActive;
    }

    public static THYApp getInstance() {
        return instance;
    }

    /**
     * MultiDex.install runs right after the base context is attached and before onCreate, so
     * classes in secondary dex files can be loaded by the time onCreate uses them.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    /**
     * Only reports the low-memory event to Firebase; it frees nothing itself.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        RemoteLogger.reportAppEventToFirebase(getClass(), "Memory is low.");
    }

    /**
     * Runs when the process comes to the foreground; it reads the language through getInstance(),
     * which works because onCreate sets instance and settingsInfo before it adds this observer.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        RemoteLogger.reportAppEventToFirebase(getClass(), "App is in the foreground.");
        GA4Util.sendLanguageCheckEvent(getBaseContext(), THYApp.getInstance().getLanguageItem().getLanguageCode());
    }

    /**
     * Reports free memory on a separate thread each time the whole process goes to the background.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        if (memoryThread != null && memoryThread.isAlive())
            memoryThread.interrupt();
        // The old reference is dropped and a new Thread is built because a Java Thread cannot be
        // started a second time.
        memoryThread = null;
        memoryThread = new Thread(memoryRunnable);
        memoryThread.start();
    }

    @Override
    public void onCreate() {
        Callback.onCreate(this);
        super.onCreate();

        // LocalPersistence and TimeoutManager get the Application passed directly because they are
        // set up before instance is assigned.
        LocalPersistence.initialize(this);

        TimeoutManager.initialize(this);
        // instance must be set before the next line, which passes getInstance() to FirebaseApp;
        // with the order swapped Firebase would receive null.
        instance = this;
        FirebaseApp.initializeApp(THYApp.getInstance());
        // Only logs an unexpected installer; start-up continues either way.
        checkInstallerPackage();
        crashlytics = FirebaseCrashlytics.getInstance();
        // Crash collection is turned off when DeviceUtil reports an emulator and on otherwise.
        crashlytics.setCrashlyticsCollectionEnabled(!DeviceUtil.isEmulator());

        // Must come before setLocale and every delegating getter, since they all read
        // settingsInfo.
        settingsInfo = SettingsInfoData.getInstance();

        // Clears every persisted cookie on each process start, so cookies stored by an earlier
        // process are not sent again.
        new SharedPrefsCookiePersistor(getApplicationContext()).clear();

        // Besides creating both notification channels, this refreshes isGooglePlaySupport.
        createNotificationChannel();

        // The flag keeps ServiceProvider from being initialized again if it was already marked as
        // called.
        if (!isServiceProviderCalled()) {
            ServiceProvider.initialize(getApplicationContext());
            setServiceProviderCalled(true);
        }
        // Installs the silent-push listener and replays every action FCMManager still holds as
        // pending from earlier runs.
        initializeSilentNotificationHandler();
        BusProvider.init();
        DBUtil.init();

        // Applies the saved language to the default locale and the app resources before the SDKs
        // and UI start.
        setLocale();

        SDKInitializerHelper.INSTANCE.initializeSDKs(this);

        // From here on onStart, onResume and onStop of this class fire for process-wide foreground
        // and background changes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Going to the background starts the background timeout timer and coming back starts the
        // foreground one; onClose has no effect.
        lifeCycleListener = new LifeCycleListener(new LifeCycleListener.Listener() {
            @Override
            public void onBackground() {
                TimeoutManager.getInstance().startBackgroundTimer(null, null);
            }

            @Override
            public void onForeground() {
                TimeoutManager.getInstance().startForegroundTimer();
            }

            @Override
            public void onClose() {
            }
        });

        registerActivityLifecycleCallbacks(lifeCycleListener);

        // Stores the Play services result again; createNotificationChannel already did so earlier
        // in onCreate.
        isGooglePlayServicesAvailable();

        initializeCompanion();

        // Only starts device discovery; the permission check and watch update follow from its
        // asynchronous callbacks.
        initWearEngine();
    }

    /**
     * Asks WidgetUtils for every saved widget each time the process resumes.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

        WidgetUtils.Companion.getAllSavedWidgets(getBaseContext());
    }

    /**
     * Discovery is the only step here; setBondedDevice, the permission check and updateWatch chain
     * from the result callback.
     */
    private void initWearEngine() {
        getDevices();
    }

    /**
     * Sends one header message and then one message per saved watch flight and per saved boarding
     * pass, each serialized with getGson; with 2 watch flights and 3 boarding passes that is 1 + 2
     * + 3 = 6 separate sends, each checked again in sendDataToPeer.
     */
    public void updateWatch() {
        if (connectedHuaweiDevice == null)
            return;

        HuaweiWatchHeader header = new HuaweiWatchHeader();
        // While no member is logged in the header is sent without a last name.
        if (getLoginInfo() != null)
            header.setLastName(getLoginInfo().getName().getLastName());

        sendDataToPeer(getGson().toJson(header));

        for (WidgetFlightModel flight : WidgetUtils.Companion.getWatchFlights(this))
            sendDataToPeer(getGson().toJson(new WatchFlightStatusData(flight, "FlightStatus")));

        for (THYBoardingFlight boardingFlight : BoardingPassUtil.Companion.getSavedBoardingPassesAsArraylist())
            sendDataToPeer(getGson().toJson(new WatchBoardingPassData(boardingFlight)));
    }

    /**
     * On success both the onOk callback and the task success listener call updateWatch, so a
     * granted request can push the watch data twice; a cancel does nothing, and a task failure
     * clears connectedHuaweiDevice so later sends stop.
     */
    private void requestHuaweiPermissions() {
        HiWear.getAuthClient(this).requestPermission(new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                updateWatch();
            }

            @Override
            public void onCancel() {

            }
        }, Permission.DEVICE_MANAGER).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                updateWatch();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                connectedHuaweiDevice = null;
            }
        });
    }

    /**
     * Each connected device in the list becomes connectedHuaweiDevice and starts its own
     * permission check; with several connected devices the field ends on the last one, and every
     * asynchronous check then updates that last device.
     */
    private void setBondedDevice() {
        if (!deviceList.isEmpty()) {
            for (Device device : deviceList) {
                if (device.isConnected()) {
                    connectedHuaweiDevice = device;

                    checkHuaweiPermissions();
                }
            }
        }
    }

    /**
     * Returned devices are appended to deviceList; on failure nothing happens, so no watch is set
     * up for this run.
     */
    private void getDevices() {
        HiWear.getDeviceClient(this).getBondedDevices()
                .addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                    @Override
                    public void onSuccess(List<Device> devices) {
                        deviceList.addAll(devices);
                        setBondedDevice();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Asks for DEVICE_MANAGER and NOTIFY, but only the first result, DEVICE_MANAGER, is read: if
     * it is missing, permission is requested, otherwise the watch is updated at once; a failed
     * check does nothing.
     */
    private void checkHuaweiPermissions() {
        HiWear.getAuthClient(this).checkPermissions(new Permission[]{Permission.DEVICE_MANAGER, Permission.NOTIFY})
                .addOnSuccessListener(new OnSuccessListener<Boolean[]>() {
                    @Override
                    public void onSuccess(Boolean[] booleans) {
                        if (!booleans[0]) {
                            requestHuaweiPermissions();
                        } else {
                            updateWatch();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Sends a message only when a device is connected and the watch package is installed on it;
     * the installation check is asynchronous, and its failures, like a false result, drop the
     * message silently.
     */
    public void sendDataToPeer(String message) {
        P2pClient p2pClient = HiWear.getP2pClient(this);

        if (connectedHuaweiDevice != null && connectedHuaweiDevice.isConnected()) {
            p2pClient.isAppInstalled(connectedHuaweiDevice, "com.weltatix.watch.huawei")
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                // Both sides are lowercased, so the model match is a
                                // case-insensitive substring test on the device name; a null name
                                // goes to the fingerprint branch.
                                String deviceName = connectedHuaweiDevice.getName();
                                // These watch models are addressed by app id, all others by fingerprint
                                if (deviceName != null && (deviceName.toLowerCase().contains("HUAWEI WATCH 5".toLowerCase()) || deviceName.toLowerCase().contains("HUAWEI WATCH Rates".toLowerCase())))
                                    sendMessageToPeer(getHuaweiWatchAppId(), "com.weltatix.watch.huawei", message);
                                else
                                    sendMessageToPeer(getHuaweiWatchFingerPrint(), "com.weltatix.watch.huawei", message);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        }
    }

    /**
     * Set from outside through its setter and used by sendDataToPeer for watch models that do not
     * match the app-id list.
     */
    private String huaweiWatchFingerPrint;

    public String getHuaweiWatchAppId() {
        return huaweiWatchAppId;
    }

    public void setHuaweiWatchAppId(String huaweiWatchAppId) {
        this.huaweiWatchAppId = huaweiWatchAppId;
    }

    public String getHuaweiWatchFingerPrint() {
        return huaweiWatchFingerPrint;
    }

    public void setHuaweiWatchFingerPrint(String huaweiWatchFingerPrint) {
        this.huaweiWatchFingerPrint = huaweiWatchFingerPrint;
    }

    /**
     * Encodes the message as UTF-8 bytes and points the P2pClient at the peer package, with the
     * identifier chosen by sendDataToPeer passed to setPeerFingerPrint.
     */
    private void sendMessageToPeer(String appId, String pkgName, String message) {
        Message.Builder builder = new Message.Builder();
        builder.setPayload(message.getBytes(StandardCharsets.UTF_8));
        Message data = builder.build();

        P2pClient p2pClient = HiWear.getP2pClient(this);
        p2pClient.setPeerPkgName(pkgName);
        p2pClient.setPeerFingerPrint(appId);

        // Send results and progress are ignored, so a failed delivery is not reported anywhere.
        SendCallback sendCallback = new SendCallback() {
            @Override
            public void onSendResult(int resultCode) {
            }

            @Override
            public void onSendProgress(long progress) {
            }
        };

        // Connection is checked again because the device can drop between the asynchronous
        // installation check and this send.
        if (connectedHuaweiDevice != null && connectedHuaweiDevice.isConnected()) {
            if (data != null) {
                p2pClient.send(connectedHuaweiDevice, data, sendCallback)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });
            }
        }
    }

    // Returns true when the channel still has to be created
    private boolean isNotificationChannelExist(Context context, String channelID) {
        // Below API 26 there are no notification channels, so the method falls through to true;
        // createNotificationChannel has its own version check anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(channelID) == null) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Creates a high-importance channel with a custom sound and notification audio usage, and a
     * low-importance silent channel for foreground use; each is created only while it is missing,
     * so repeated calls leave existing channels as they are.
     */
    public void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131886590");
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isNotificationChannelExist(getApplicationContext(), "channel_id")) {
                NotificationChannel mChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setSound(uri, audioAttributes);
                notificationManager.createNotificationChannel(mChannel);
            }

            if (isNotificationChannelExist(getApplicationContext(), "channel_id_foreground")) {
                NotificationChannel mChannel = new NotificationChannel("channel_id_foreground", "channel_name_foreground", NotificationManager.IMPORTANCE_LOW);
                // Passing null for both sound and attributes makes the foreground channel silent.
                mChannel.setSound(null, null);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // Refreshes isGooglePlaySupport as a side effect, which is why onCreate has a fresh value
        // right after creating the channels.
        isGooglePlayServicesAvailable();
    }

    /**
     * Needs the Dengage key and preferably installationId to be set first, since init receives
     * getInstallationId(); the channel name passed at the end matches the high-importance channel
     * built in createNotificationChannel.
     */
    public void initDengage() {
        if (TextUtils.isEmpty(getDengageIntegrationKey())) {
            L.d("Dengage Integration Key is null or empty");
            return;
        }
        try {
            // A failure here is only logged so Dengage init still runs; each call of initDengage
            // registers one more tracker.
            registerActivityLifecycleCallbacks(new DengageLifecycleTracker());
        } catch (Exception e) {
            Log.d("ActivityLifecycleCallbacks", String.valueOf(e));
        }
        Dengage.INSTANCE.init(this, getDengageIntegrationKey(), FirebaseApp.getInstance(), null, null, getInstallationId(), null, NotificationDisplayPriorityConfiguration.SHOW_WITH_DEFAULT_PRIORITY);
        Dengage.INSTANCE.setLogStatus(true);
        Dengage.INSTANCE.setDevelopmentStatus(true);
        Dengage.INSTANCE.setFirebaseIntegrationKey(getDengageIntegrationKey());
        // Country comes from the saved settings and the token from the request-header token stored
        // in Preferences.
        Dengage.INSTANCE.getSubscription();
        Dengage.INSTANCE.setCountry(getCountryCode());
        Dengage.INSTANCE.setToken(Preferences.getString(Preferences.Keys.REQUEST_HEADER_TOKEN));
        Dengage.INSTANCE.setNotificationChannelName("channel_name");
    }

    /**
     * Uses installationId as it is at call time, which is null if initializeNotification has not
     * yet run.
     */
    private void initializeDynatraceUser() {
        Dynatrace.identifyUser(installationId);
    }

    /**
     * Only the two listed installer packages count as expected; a null or any other installer adds
     * a remote log entry, and any exception is logged locally, never blocking start-up.
     */
    private void checkInstallerPackage() {
        try {
            List<String> validInstallers = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
            String installer = getPackageManager().getInstallerPackageName(getPackageName());
            if (installer == null || !validInstallers.contains(installer)) {
                RemoteLogger.addLog("The application was not installed via play store! Installer package:" + installer);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    private void initializeNotification() {
        // The credentials are given to FCMManager before its instance is obtained and before any
        // token is saved with them.
        FCMManager.setTkPushApiSecret(getTkPushApiSecret());
        FCMManager.setTkPushApiKey(getTkPushApiKey());
        final FCMManager fcmManager = FCMManager.getInstance(getApplicationContext());
        installationId = FCMManager.getInstallationId(getApplicationContext());
        // With an installation id, Crashlytics is tagged and the token save runs with a null
        // token; without one, a save runs only if FCMManager already holds a token.
        if (!TextUtils.isEmpty(installationId)) {
            crashlytics.setUserId(installationId);
            fcmManager.saveFCMToken("1.41.3", null);
        } else {
            if (!TextUtils.isEmpty(fcmManager.getToken())) {
                fcmManager.saveFCMToken("1.41.3", null);
            }
        }

        // A newly received token replaces installationId and is sent to Crashlytics and Adjust as
        // the user id and push token.
        fcmManager.setTokenListener(new PushTokenListener() {
            @Override
            public void onTokenReceived(String token) {
                super.onTokenReceived(token);
                installationId = token;
                crashlytics.setUserId(installationId);
                Adjust.setPushToken(installationId, getApplicationContext());
            }

            @Override
            public void onTokenSaveFailed(String service, String errorMessage) {
                super.onTokenSaveFailed(service, errorMessage);
            }
        });

        // A failed task is ignored; a successful one saves the token only when FCMManager has none
        // stored or holds a different one, so an unchanged token is not saved again.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            String currentToken = fcmManager.getToken();
            String token = task.getResult();

            if (TextUtils.isEmpty(currentToken) || !Objects.equals(currentToken, token)) {
                fcmManager.saveFCMToken("1.41.3", token);
            }
        });
    }

    /**
     * The listener is set before the replay, so actions that arrive later and actions left pending
     * from earlier both reach handleSilentPush.
     */
    private void initializeSilentNotificationHandler() {
        FCMManager.setSilentPushListener(this::handleSilentPush);
        FCMManager.getPendingActions(getApplicationContext()).forEach(this::handleSilentPush);
    }

    /**
     * Only REGISTER is acted on; any other silent-push type is ignored.
     */
    private void handleSilentPush(SilentPushType pushType) {
        if (pushType == SilentPushType.REGISTER) {
            NotificationActionHandler.INSTANCE.registerDeviceAgain(() -> {
                // Re-registers the token with the current language and country codes; the lambda
                // returns null because the callback needs a return value.
                Boolean isSuccess = FCMManager.getInstance(getApplicationContext()).saveTokenSilently(tkPushApiKey, tkPushApiSecret,
                        getLanguageItem().getLanguageCode(), getCountryCode(), "1.41.3");
                removePendingPushAction(isSuccess, SilentPushType.REGISTER);
                return null;
            });
        }
    }

    /**
     * The pending action is removed only after a successful save, so a failed registration stays
     * pending and initializeSilentNotificationHandler replays it the next time the app is created.
     */
    private void removePendingPushAction(Boolean isSuccess, SilentPushType pushType) {
        if (isSuccess) {
            FCMManager.removePendingAction(getApplicationContext(), pushType);
        }
    }

    /**
     * Always uses the production environment with verbose logging; the token is passed without a
     * null or empty check.
     */
    public void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, getAdjustToken(), AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.VERBOSE);

        Adjust.initSdk(config);
    }

    public boolean isPnrBoardingPassInformationActive() {
        return pnrBoardingPassInformationActive;
    }

    public void setPnrBoardingPassInformationActive(boolean pnrBoardingPassInformationActive) {
        this.pnrBoardingPassInformationActive = pnrBoardingPassInformationActive;
    }

    public boolean isRequestReceiptActive() {
        return requestReceiptActive;
    }

    public void setRequestReceiptActive(boolean requestReceiptActive) {
        this.requestReceiptActive = requestReceiptActive;
    }

    /**
     * Picks the integration from the SOLUTION constant; any value other than the two handled
     * leaves the companion uninitialized.
     */
    public void initializeCompanion() {
        if (CompanionModule.SOLUTION == CompanionModule.InFlightSolution.APP_MODULE) {
            CompanionAppModule.init(this);
        } else if (CompanionModule.SOLUTION == CompanionModule.InFlightSolution.SDK) {
            // getLocale is passed as a method reference, so the SDK reads the current language
            // each time rather than the one in force at start-up.
            CompanionModule.setLocale(this::getLocale);
            CompanionModule.init(this);
        }
    }

    /**
     * Stores the result instead of returning it; the flag is true only when the status is exactly
     * SUCCESS.
     */
    public void isGooglePlayServicesAvailable() {
        isGooglePlaySupport = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    public Boolean getIsGooglePlaySupport() {
        return isGooglePlaySupport;
    }

    public THYHomeInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(THYHomeInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public HomeType getActionType() {
        return actionType;
    }

    public void setActionType(HomeType actionType) {
        this.actionType = actionType;
    }

    /**
     * This and the other settings accessors below only forward to settingsInfo and hold no state
     * of their own.
     */
    public THYPort getCity() {
        return settingsInfo.getCity();
    }

    public void setCity(THYPort city) {
        settingsInfo.setCity(city);
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Also feeds Dengage and silent-push re-registration, so both send whatever country the
     * settings hold at that moment.
     */
    public String getCountryCode() {
        return settingsInfo.getCountryCode();
    }

    public THYKeyValue getCurrencyItem() {
        return settingsInfo.getCurrencyItem();
    }

    public void setCurrencyItem(THYKeyValue currencyItem) {
        settingsInfo.setCurrencyItem(currencyItem);
    }

    public Boolean getStorylyActive() {
        return storylyActive;
    }

    public void setStorylyActive(Boolean storyly) {
        this.storylyActive = storyly;
    }

    public boolean getNonIttContactInfoMobileActive() {
        return nonIttContactInfoMobileActive;
    }

    /**
     * The argument is unboxed into a primitive field, so callers must pass a non-null value.
     */
    public void setNonIttContactInfoMobileActive(Boolean isNonIttContactInfoMobileActive) {
        this.nonIttContactInfoMobileActive = isNonIttContactInfoMobileActive;
    }

    /**
     * Queries the Android ID while the cached value is null or empty and returns the cached value
     * after that.
     */
    public String getThyDeviceId() {
        if (TextUtils.isEmpty(deviceId))
            deviceId = DeviceUtil.getAndroidId(this);
        return deviceId;
    }

    /**
     * Creates the Gson instance on first use, so every JSON call here shares one configuration.
     */
    public Gson getGson() {
        if (gson == null) {
            initializeGson();
        }
        return gson;
    }

    /**
     * Dates are written and parsed as two-digit day, month and year followed by 24-hour hours and
     * minutes; calling this again replaces the cached instance.
     */
    public void initializeGson() {
        gson = new GsonBuilder().setDateFormat("dd-MM-yyyy HH:mm").create();
    }

    public String getHeaderCurrencyCode() {
        return settingsInfo.getHeaderCurrencyCode();
    }

    public String getHeaderCurrencyName() {
        return settingsInfo.getHeaderCurrencyName();
    }

    public String getHeaderLanguage() {
        return settingsInfo.getHeaderLanguage();
    }

    public String getHeaderToken() {
        return settingsInfo.getHeaderToken();
    }

    public void setHeaderToken(String headerToken) {
        settingsInfo.setHeaderToken(headerToken);
    }

    public THYPort getHomeAirPort() {
        return settingsInfo.getHomeAirPort();
    }

    public void setHomeAirPort(THYPort homeAirport) {
        settingsInfo.setHomeAirPort(homeAirport);
    }

    public String getInstallationId() {
        return installationId;
    }

    public LanguageItem getLanguageItem() {
        return settingsInfo.getLanguageItem();
    }

    /**
     * Stores the language and applies it at once, so getLocale and the resources switch together.
     */
    public void setLanguageItem(LanguageItem languageItem) {
        settingsInfo.setLanguageItem(languageItem);
        updateLocale(new Locale(languageItem.getLanguageCode()));
    }

    public LifeCycleListener getLifeCycleListener() {
        return lifeCycleListener;
    }

    /**
     * Builds a new Locale from the saved language code on every call, so it always reflects the
     * latest setLanguageItem.
     */
    public Locale getLocale() {
        return new Locale(settingsInfo.getLanguageItem().getLanguageCode());
    }

    public THYMemberDetailInfo getLoginInfo() {
        return settingsInfo.getMemberDetailInfo();
    }

    public void setLoginInfo(THYMemberDetailInfo info) {
        settingsInfo.setMemberDetailInfo(info);
    }

    public String getPhoneCode() {
        return settingsInfo.getPhoneCode();
    }

    public void setPhoneCode(String phoneCode) {
        settingsInfo.setPhoneCode(phoneCode);
    }

    /**
     * Returns null when nothing is stored; a stored value that fails to parse is deleted and null
     * is returned, so the next call finds the key empty.
     */
    public THYPromotionInfo getThyPromotion() {
        if (TextUtils.isEmpty(Preferences.getString(Preferences.Keys.PROMOTION)))
            return null;
        else try {
            return getGson().fromJson(Preferences.getString(Preferences.Keys.PROMOTION), THYPromotionInfo.class);
        } catch (Exception e) {
            Preferences.deleteKey(Preferences.Keys.PROMOTION);
        }
        return null;
    }

    /**
     * Uses getGson(), so the Gson instance is created on demand if needed.
     */
    public void setThyPromotion(THYPromotionInfo promotionInfo) {
        Preferences.setString(Preferences.Keys.PROMOTION, getGson().toJson(promotionInfo));
    }

    public WeatherType getWeatherType() {
        return settingsInfo.getWeatherType();
    }

    public void setWeatherType(WeatherType weatherType) {
        settingsInfo.setWeatherType(weatherType);
    }

    public EnvironmentType getEnvironmentType() {
        return settingsInfo.getEnvironmentType();
    }

    public void setEnvironmentType(EnvironmentType environmentType) {
        settingsInfo.setEnvironmentType(environmentType);
    }

    public boolean isHomeAirportSetted() {
        return settingsInfo.isHomeAirportSetted();
    }

    public boolean isLocationServicesEnable() {
        return settingsInfo.isLocationServicesEnable();
    }

    public void setLocationServicesEnable(boolean isLocationServicesEnable) {
        settingsInfo.setLocationServicesEnable(isLocationServicesEnable);
    }

    /**
     * Reruns the whole push setup: credentials, installation id, token listener and token saves.
     */
    public void refreshPushLanguage() {
        initializeNotification();
    }

    /**
     * Applies the language currently saved in settingsInfo, which must already be assigned.
     */
    public void setLocale() {
        updateLocale(new Locale(settingsInfo.getLanguageItem().getLanguageCode()));
    }

    /**
     * The JVM default locale is set first, even when the resources are left as they are.
     */
    public void updateLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources res = getBaseContext().getResources();
        if (res.getConfiguration().locale == locale)
            return;

        // Copies the current configuration instead of editing it in place, then writes the copy
        // back with the current display metrics.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public int getEmailConfirmationDialogLimit() {
        return emailConfirmationDialogLimit;
    }

    public int getEmailConfirmationDialogCounter() {
        return eMailConfirmationDialogCounter;
    }

    public boolean isEmailConfirmationNeeded() {
        return eMailConfirmationNeeded;
    }

    public void setEmailConfirmationNeeded(boolean eMailConfirmationNeeded) {
        this.eMailConfirmationNeeded = eMailConfirmationNeeded;
    }

    /**
     * No upper bound is applied here, so the counter can pass the limit of 5.
     */
    public void increaseEmailConfirmationDialogCounter() {
        eMailConfirmationDialogCounter++;
    }

    public int getEmailConfirmationStatus() {
        return eMailConfirmationStatus;
    }

    public void setEmailConfirmationStatus(int eMailConfirmationStatus) {
        this.eMailConfirmationStatus = eMailConfirmationStatus;
    }

    public void setPhoneCountryCode(String phoneCode) {
        this.phoneCountryCode = phoneCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setEligibleForWalletPilot(Boolean eligibleForWalletPilot) {
        this.eligibleForWalletPilot = eligibleForWalletPilot;
    }

    public Boolean getEligibleForWalletPilot() {
        return eligibleForWalletPilot;
    }

    public int getAutomationMode() {
        return settingsInfo.getAutomationMode();
    }

    public void setAutomationMode(int automationMode) {
        settingsInfo.setAutomationMode(automationMode);
    }

    public int getShowEventsMode() {
        return settingsInfo.getShowEventsMode();
    }

    public void setShowEventsMode(int showEventsMode) {
        settingsInfo.setShowEventsMode(showEventsMode);
    }

    public ArabicLanguagePopupInfo getArabicLanguagePopupInfo() {
        return arabicLanguagePopupInfo;
    }

    public void setArabicLanguagePopupInfo(ArabicLanguagePopupInfo arabicLanguagePopupInfo) {
        this.arabicLanguagePopupInfo = arabicLanguagePopupInfo;
    }

    private boolean brandFareNotesClientCacheActive;

    private boolean isGetAirportsCallRequired = true;

    public boolean isGetAirportsCallRequired() {
        return isGetAirportsCallRequired;
    }

    public void setGetAirportsCallRequired(boolean getAirportsCallrequired) {
        isGetAirportsCallRequired = getAirportsCallrequired;
    }

    public Boolean getMemberDeviceActive() {
        return memberDeviceActive;
    }

    /**
     * The argument is unboxed into a primitive field, so callers must pass a non-null value.
     */
    public void setMemberDeviceActive(Boolean memberDeviceActive) {
        this.memberDeviceActive = memberDeviceActive;
    }

    public Boolean getBrandFareNotesClientCacheActive() {
        return brandFareNotesClientCacheActive;
    }

    /**
     * As with the other Boolean setters backed by primitives, a null argument throws on unboxing.
     */
    public void setBrandFareNotesClientCacheActive(Boolean brandFareNotesClientCacheActive) {
        this.brandFareNotesClientCacheActive = brandFareNotesClientCacheActive;
    }

    public boolean isModifySearchActive() {
        return modifySearchActive;
    }

    public void setModifySearchActive(boolean modifySearchActive) {
        this.modifySearchActive = modifySearchActive;
    }

    /**
     * Safe to unbox because the field starts at 1 and the setter never stores null.
     */
    public int getAvailabilityTimeoutPopupRepeatNumber() {
        return availabilityTimeoutPopupRepeatNumber;
    }

    /**
     * Null is ignored, keeping the previous value, 1 by default.
     */
    public void setAvailabilityTimeoutPopupRepeatNumber(Integer availabilityTimeoutPopupRepeatNumber) {
        if(availabilityTimeoutPopupRepeatNumber != null){
            this.availabilityTimeoutPopupRepeatNumber = availabilityTimeoutPopupRepeatNumber;
        }
    }

    public boolean getMyTripsTCKNAddButtonActive() {
        return myTripsTCKNAddButtonActive;
    }

    public void setMyTripsTCKNAddButtonActive(boolean myTripsTCKNAddButtonActive) {
        this.myTripsTCKNAddButtonActive = myTripsTCKNAddButtonActive;
    }

    public boolean getIdentificationNumberActive() {
        return identificationNumberActive;
    }

    public void setIdentificationNumberActive(boolean identificationNumberActive) {
        this.identificationNumberActive = identificationNumberActive;
    }

    public KycSelectedDocumentType getSelectedDocumentType() {
        return selectedDocumentType;
    }

    public void setSelectedDocumentType(KycSelectedDocumentType selectedDocumentType) {
        this.selectedDocumentType = selectedDocumentType;
    }

    public boolean isVerifiedWithPassCode() {
        return verifiedWithPassCode;
    }

    public void setVerifiedWithPassCode(boolean verifiedWithPassCode) {
        this.verifiedWithPassCode = verifiedWithPassCode;
    }

    public boolean isKycNfcRequested() {
        return kycNfcRequested;
    }

    public void setKycNfcRequested(boolean isNfcRequested) {
        kycNfcRequested = isNfcRequested;
    }

    public boolean isAsYouWishSelectionActive() {
        return asYouWishSelectionActive;
    }

    public void setAsYouWishSelectionActive(boolean asYouWishSelectionActive) {
        this.asYouWishSelectionActive = asYouWishSelectionActive;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationTrackingId() {
        return verificationTrackingId;
    }

    public void setVerificationTrackingId(String verificationTrackingId) {
        this.verificationTrackingId = verificationTrackingId;
    }

    private String verificationTrackingId = "";

    public int getKycMaxErrorCount() {
        return kycMaxErrorCount;
    }

    public void setKycMaxErrorCount(int kycMaxErrorCount) {
        this.kycMaxErrorCount = kycMaxErrorCount;
    }

    private int kycMaxErrorCount = 0;

    public ProcessType getProcessType() {
        return processType;
    }

    public void setProcessType(ProcessType processType) {
        this.processType = processType;
    }

    public ProcessType getLastProcess() {
        return lastProcess;
    }

    public void setLastProcess(ProcessType lastProcess) {
        this.lastProcess = lastProcess;
    }

    /**
     * When isProcessTypeChange is true the value becomes processType; when false, processType
     * keeps its old value and the new one goes to deepLinkProcessType.
     */
    public void setProcessTypeWithControl(ProcessType processType) {
        if (isProcessTypeChange) {
            setProcessType(processType);
        } else {
            setDeepLinkProcessType(processType);
        }
    }

    public boolean isProcessTypeChange() {
        return isProcessTypeChange;
    }

    public void setProcessTypeChange(boolean processTypeChange) {
        isProcessTypeChange = processTypeChange;
    }

    public ProcessType getDeepLinkProcessType() {
        return deepLinkProcessType;
    }

    public void setDeepLinkProcessType(ProcessType deepLinkProcessType) {
        this.deepLinkProcessType = deepLinkProcessType;
    }

    public Integer getTotalFlightCount() {
        return totalFlightCount;
    }

    public void setTotalFlightCount(Integer totalFlightcount) {
        this.totalFlightCount = totalFlightcount;
    }

    public String getKycSourceType() {
        return kycSourceType;
    }

    public void setKycSourceType(String kycSourceType) {
        this.kycSourceType = kycSourceType;
    }

    public boolean isKycFromProfile() {
        return kycFromProfile;
    }

    public void setKycFromProfile(boolean kycFromProfile) {
        this.kycFromProfile = kycFromProfile;
    }

    private boolean kycFromProfile;

    public boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        isNetworkAvailable = networkAvailable;
    }

    /**
     * getClass() inside the lambda is the THYApp class, so these background reports carry the same
     * tag as the other app events.
     */
    private final Runnable memoryRunnable = () -> {
        RemoteLogger.reportAppEventToFirebase(getClass(), "App moved to background. Free memory: " + DeviceUtil.getFreeMemory(THYApp.this));
    };

    public boolean isLastFlightStatusBySavedFlightsActive() {
        return isLastFlightStatusBySavedFlightsActive;
    }

    public void setLastFlightStatusBySavedFlightsActive(boolean lastFlightStatusBySavedFlightsActive) {
        isLastFlightStatusBySavedFlightsActive = lastFlightStatusBySavedFlightsActive;
    }

    private boolean isLastFlightStatusBySavedFlightsActive;

    public String getKycTransformationParam() {
        return kycTransformationParam;
    }

    public void setKycTransformationParam(String kycTransformationParam) {
        this.kycTransformationParam = kycTransformationParam;
    }

    private String kycTransformationParam;

    public String getLanraliaAccessKey() {
        return lanraliaAccessKey;
    }

    public void setLanraliaAccessKey(String lanraliaAccessKey) {
        this.lanraliaAccessKey = lanraliaAccessKey;
    }

    public String getVersionUpdateApiKey() {
        return versionUpdateApiKey;
    }

    public void setVersionUpdateApiKey(String versionUpdateApiKey) {
        this.versionUpdateApiKey = versionUpdateApiKey;
    }

    public String getDengageIntegrationKey() {
        return dengageIntegrationKey;
    }

    public void setDengageIntegrationKey(String dengageIntegrationKey) {
        this.dengageIntegrationKey = dengageIntegrationKey;
    }

    public String getAdjustToken() {
        return adjustToken;
    }

    public void setAdjustToken(String adjustToken) {
        this.adjustToken = adjustToken;
    }

    public String getTkPushApiSecret() {
        return tkPushApiSecret;
    }

    public void setTkPushApiSecret(String tkPushApiSecret) {
        this.tkPushApiSecret = tkPushApiSecret;
    }

    public String getTkPushApiKey() {
        return tkPushApiKey;
    }

    public void setTkPushApiKey(String tkPushApiKey) {
        this.tkPushApiKey = tkPushApiKey;
    }

    private boolean isFirstInitial;

    public boolean isFirstInitial() {
        return isFirstInitial;
    }

    public void setFirstInitial(boolean isFirstInitial) {
        this.isFirstInitial = isFirstInitial;
    }

    public String getBioPassCode() {
        return bioPassCode;
    }

    public void setBioPassCode(String bioPassCode) {
        this.bioPassCode = bioPassCode;
    }

    public boolean isKycFromBioPass() {
        return kycFromBioPass;
    }

    public void setKycFromBioPass(boolean kycFromBioPass) {
        this.kycFromBioPass = kycFromBioPass;
    }

    /**
     * Null until set; the getter returns the stored object as it is.
     */
    public THYParsedMrzInfo getBioPassM1Info() {
        return bioPassM1Info;
    }

    public void setBioPassM1Info(THYParsedMrzInfo bioPassM1Info) {
        this.bioPassM1Info = bioPassM1Info;
    }
}
