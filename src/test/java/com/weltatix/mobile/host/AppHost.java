package com.weltatix.mobile.host;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import aero.panasonic.inflight.services.utils.HostNameManager;

import com.weltatix.companion.network.CompanionNetworkUtils;
import com.fentavio.storyly.StorylyView;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.tkpushframework.FCMNotificationService;

import org.koin.core.context.GlobalContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import backend.Backend;
import seatback.Seatback;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: creates the manifest's content providers, puts the device online, starts the
 * stand-in backend and points the app's base URL setting (and the stories and feedback SDKs' service addresses) at
 * it, starts the seat-back stand-in and points the in-flight SDK's server settings at it (the device trusting its
 * certificate), starts the app as the launcher does (the Application from the manifest, then the launcher activity),
 * follows each activity that starts the next, and tells what the screen shows. It creates no app classes itself beyond
 * what Android would.
 */
public final class AppHost implements AutoCloseable {

    public static final String LAUNCHER = "com.weltatix.mobile.ui.ACSplash";

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The activities started for a result: the activity that asked and the intent it asked with. */
    private final Map<ActivityController<? extends Activity>, Object[]> resultTo = new java.util.HashMap<>();

    private final Backend backend;

    private final Seatback seatback;

    /** The app's widgets that the user placed on the launcher's home screen: their ids, by provider. */
    private final Map<String, Integer> widgets = new LinkedHashMap<>();

    /** How many of the app's broadcasts have been handed to its widget providers, once a widget is placed. */
    private int widgetBroadcasts;

    /** The system's permission dialog shown over the activity that asked, while the user has not answered it. */
    private PermissionDialog asking;

    /** The last permission request of each activity that the system has taken up. */
    private final Map<Activity, ShadowActivity.PermissionsRequest> requestsSeen = new java.util.WeakHashMap<>();

    /** How often the user denied each permission: after the second time the system does not ask for it again. */
    private final Map<String, Integer> denials = new java.util.HashMap<>();

    /** How long the host lets the screen settle after each step (tap, type, back), in milliseconds. */
    private long stepSettle = Long.getLong("run.step.settle", 3000L);

    public AppHost() throws IOException {
        // the device draws a frame every 16 ms as its clock runs (Robolectric's default draws the next frame at once,
        // moving the clock on, so an endless animation never lets the screen settle)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // a phone worked by a finger is in touch mode: a focused field that leaves the screen hands its focus to no other
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        createProviders();
        connectNetwork();
        backend = Backend.start();
        Preferences.setString(Preferences.Keys.SETTINGS_BASE_URL, backend.baseUrl());
        seatback = Seatback.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(HostNameManager.AIR_SERVER_SETTING, seatback.airServer())
                .putString(HostNameManager.GROUND_SERVER_SETTING, seatback.groundServer())
                .putString(CompanionNetworkUtils.CONNECTION_CONTROL_SETTING, seatback.connectionCheckUrl()).commit();
        // the device trusts the seat-back server's certificate
        HttpsURLConnection.setDefaultSSLSocketFactory(seatback.socketFactory());
        StorylyView.setStoriesUrl(backend.rootUrl() + "storyly/sdk/stories");
        co.lanralia.feedback.data.network.LanraliaRetrofitManager.Companion.setURL(backend.rootUrl() + "lanralia/");
        // the feedback SDK's survey page, which the device's browser loads from the stand-in
        String survey = backend.rootUrl() + "lanralia/feedback";
        co.lanralia.feedback.presentation.activities.LanraliaActivity.Companion.setFEEDBACK_URL(survey);
        HostWebView.pagesAt(survey);
    }

    /**
     * Ends the app's process for the next test in this JVM: destroys the services it runs and drops the singletons the
     * next THYApp.onCreate sets again (ServiceProvider's instance, Koin) and the app's other static state of the run
     * (the settings store, the settings, labels and web addresses read from it, the push framework's and the feedback
     * SDK's clients and the feedback SDK's cached detail). Its
     * requests still under way are cancelled and let finish first, so that none reads the ended run's settings store
     * into the next run's static state. Does nothing while no app has started, since ServiceProvider's static
     * initialisation needs one.
     */
    public static void endProcess() throws ReflectiveOperationException, InterruptedException {
        BoundServices.destroyAll();
        if (THYApp.getInstance() == null) {
            return;
        }
        okhttp3.Dispatcher requests = requests();
        requests.cancelAll();
        for (int waited = 0; waited < 10000 && requests.runningCallsCount() > 0; waited += 50) {
            Thread.sleep(50);
        }
        Field provider = ServiceProvider.class.getDeclaredField("sProvider");
        provider.setAccessible(true);
        provider.set(null, null);
        // what the app keeps of a run in other static fields: its preferences store, the settings, labels and web
        // addresses read from it, the observed flights loaded from it, and the push framework's client made for the
        // backend of that run
        for (String[] held : new String[][] {{"com.weltatix.mobile.util.Preferences", "pref"},
                {"com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController", "_ref"},
                {"com.weltatix.mobile.application.SettingsInfoData", "settingsInfoData"},
                {"com.weltatix.mobile.application.THYAppData", "appData"}, {"com.weltatix.mobile.util.Strings", "KeyValueMap"},
                {"com.weltatix.tkpushframework.FCMManager", "fcmManager"}, {"com.weltatix.tkpushframework.FCMManager", "retrofit"},
                {"com.weltatix.tkpushframework.FCMManager", "pushAPI"},
                {"co.lanralia.feedback.data.network.LanraliaRetrofitManager", "lanraliaRetrofitManager"},
                {"co.lanralia.feedback.data.manager.LanraliaSharedPrefManager", "instance"},
                {"co.lanralia.feedback.data.model.MobileSdk", "mobileSdk"}, {"co.lanralia.feedback.data.model.Trigger", "trigger"}}) {
            Field field = Class.forName(held[0]).getDeclaredField(held[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        GlobalContext.INSTANCE.stopKoin();
        com.huawei.hms.hmsscankit.RemoteView.setCodeInView(null);
        com.huawei.hms.mlsdk.text.MLTextAnalyzer.setTextInView(null);
    }

    /** Creates the content providers of the manifest, as Android does when the app's process starts. */
    @SuppressWarnings("unchecked")
    private static void createProviders() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers == null) {
                return;
            }
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device is online: its active network is a validated Wi-Fi network with internet access. It has its
     * ANDROID_ID, as every device has.
     */
    private static void connectNetwork() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5e1f0c3a9b27d468");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * The device joins the Wi-Fi network of that name and is given that address on it: the Wi-Fi the device reports
     * (its connection information, the active network's transport information) and the network's link address; the
     * backend's Wi-Fi stand-in learns which network that is (the aircraft's by its client address, else a lounge's).
     */
    public void joinWifi(String ssid, String address) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        shadowOf(capabilities).setTransportInfo(info);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByAddress(address, InetAddress.getByName(address).getAddress()), 24));
        shadowOf(connectivity).setLinkProperties(network, link);
        backend.joinWifi(address);
    }

    /**
     * The user holds a code (a boarding pass's barcode, a QR code) in front of the device's rear camera, which Huawei's
     * scanner and the barcode scanner view ({@link HostBarcodeCamera}) read; null takes it away. The device then has
     * that camera (android.hardware.Camera).
     */
    public void showToCamera(String code) {
        com.huawei.hms.hmsscankit.RemoteView.setCodeInView(code);
        android.hardware.Camera.CameraInfo rear = new android.hardware.Camera.CameraInfo();
        rear.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, rear);
        HostBarcodeCamera.codeInView = code;
    }

    /**
     * The user holds a document in front of the device's camera, whose text (its MRZ lines, separated by '\n') the
     * camera's picture shows to a text recogniser; null takes it away. The device is then a phone with a camera and
     * Huawei's mobile services (HMS Core, whose ML Kit reads the text), the app allowed to use the camera.
     */
    public void showDocumentToCamera(String text) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        shadowOf(pm).installPackage(hms);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.huawei.hms.mlsdk.text.MLTextAnalyzer.setTextInView(text);
    }

    /** The phone has an NFC reader, switched on (before the screen that uses it opens, as the app asks for it then). */
    public void turnOnNfc() {
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    /**
     * The last code texted or mailed to the address (a phone number as country code and number, digits only, or an
     * e-mail address), as the user reads it from the message: its last number.
     */
    public String lastCode(String address) {
        String message = backend.lastMessage(address);
        Matcher code = Pattern.compile("(\\d+)\\D*$").matcher(String.valueOf(message));
        if (!code.find()) {
            throw new AssertionError("no code was sent to " + address + ": " + message);
        }
        return code.group(1);
    }

    /**
     * Play services give the app's messaging service the device's push token, as they do when the app has started
     * (and whenever the token changes).
     */
    public void pushToken(String token) {
        Robolectric.setupService(FCMNotificationService.class).onNewToken(token);
        settle(stepSettle);
    }

    /**
     * A push message arrives, delivered by Play services to the app's messaging service. With a title, the push
     * service sends it to every device registered with it (the backend's: each inbox lists it, and the message's id
     * comes with the data), a notification with that body; without, a data-only message as given (actionType=REGISTER
     * is the silent one that asks the device to register again).
     */
    public Activity push(String title, String body, Map<String, String> data) {
        Bundle message = new Bundle();
        (title == null ? data : backend.push(title, body, data)).forEach(message::putString);
        if (title != null) {
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", title);
            message.putString("gcm.n.body", body);
        }
        Robolectric.setupService(FCMNotificationService.class).onMessageReceived(new RemoteMessage(message));
        return settled(current());
    }

    /**
     * The web view that the screen shows with a page in it (the newest window's first), its page loaded: the browser
     * reports its progress done to the page's WebChromeClient.
     */
    public WebView webPage() {
        for (View root : windows()) {
            WebView web = webView(root);
            if (web != null) {
                if (shadowOf(web).getWebChromeClient() != null) {
                    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                }
                settle(500);
                return web;
            }
        }
        throw new AssertionError("no web page on the screen:\n" + describe());
    }

    private static WebView webView(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof WebView && (shadowOf((WebView) v).getLastLoadData() != null
                || shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null || shadowOf((WebView) v).getLastLoadedUrl() != null)) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The form of the web page shown is sent, as the browser sends it (on the page's load, or when the user sends it),
     * once the page has loaded: a form whose onsubmit calls a JavaScript interface that the app gave the page
     * (NAME.METHOD('ARGUMENT')) makes that call, as the provider's widget does; any other form goes to its action, and
     * where the answer sends the browser (a redirect) is handed to the page's WebViewClient, as the browser does, and
     * loaded unless the client takes it; an answer that is a page is shown.
     */
    public Activity submit() {
        return submit(Map.of());
    }

    /**
     * The form of the web page shown sent with the user's answers (a field's name and what the user typed in it or
     * chose of its choices, radio buttons or check boxes): a choice goes with the form when the user chose it (or, of
     * a field the user left, when the page checked it), the other fields with what the user typed or their own value.
     */
    public Activity submit(Map<String, String> answers) {
        WebView web = webPage();
        ShadowWebView.LoadDataWithBaseURL withBase = shadowOf(web).getLastLoadDataWithBaseURL();
        ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        if (withBase == null && data == null) {
            throw new AssertionError("step 'submit': the web page shows no page of the app (" + shadowOf(web).getLastLoadedUrl()
                    + "):\n" + describe());
        }
        String page = withBase != null ? withBase.data : data.data;
        Matcher form = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(page);
        if (!form.find()) {
            throw new AssertionError("step 'submit': the page has no form: " + page);
        }
        Map<String, String> attributes = attributes(form.group(1));
        Matcher call = Pattern.compile("\\s*(\\w+)\\.(\\w+)\\('(.*)'\\)\\s*;?\\s*", Pattern.DOTALL)
                .matcher(attributes.getOrDefault("onsubmit", ""));
        try {
            if (call.matches()) {
                // only the methods the app marked for JavaScript are seen by the page
                Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
                java.lang.reflect.Method method = bridge.getClass().getMethod(call.group(2), String.class);
                if (method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    method.invoke(bridge, call.group(3));
                }
                return settled(current());
            }
            StringBuilder fields = new StringBuilder();
            Matcher input = Pattern.compile("<input([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(form.group(2));
            while (input.find()) {
                Map<String, String> field = attributes(input.group(1));
                String name = field.get("name");
                if (name == null) {
                    continue;
                }
                boolean choice = "radio".equalsIgnoreCase(field.get("type")) || "checkbox".equalsIgnoreCase(field.get("type"));
                String value = choice ? field.getOrDefault("value", "on") : answers.getOrDefault(name, field.getOrDefault("value", ""));
                boolean chosen = answers.containsKey(name) ? value.equals(answers.get(name))
                        : Pattern.compile("\\schecked\\b", Pattern.CASE_INSENSITIVE).matcher(input.group(1)).find();
                if (!choice || chosen) {
                    fields.append(fields.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
                }
            }
            URL action = new URL(attributes.get("action"));
            boolean post = "post".equalsIgnoreCase(attributes.get("method"));
            HttpURLConnection sent = (HttpURLConnection) (post ? action : new URL(action + "?" + fields)).openConnection();
            sent.setInstanceFollowRedirects(false);
            if (post) {
                sent.setRequestMethod("POST");
                sent.setDoOutput(true);
                sent.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (java.io.OutputStream out = sent.getOutputStream()) {
                    out.write(fields.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (sent.getResponseCode() / 100 == 3) {
                String to = new URL(action, sent.getHeaderField("Location")).toString();
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(web, to)) {
                    web.loadUrl(to);
                }
            } else {
                try (java.io.InputStream in = sent.getResponseCode() < 400 ? sent.getInputStream() : sent.getErrorStream()) {
                    web.loadDataWithBaseURL(action.toString(), new String(in.readAllBytes(), StandardCharsets.UTF_8),
                            "text/html", "UTF-8", null);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settled(current());
    }

    /** The attributes of an HTML tag (name in lower case, value with its entities read). */
    private static Map<String, String> attributes(String tag) {
        Map<String, String> found = new LinkedHashMap<>();
        Matcher a = Pattern.compile("([\\w-]+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")").matcher(tag);
        while (a.find()) {
            String value = a.group(2) != null ? a.group(2) : a.group(3);
            found.put(a.group(1).toLowerCase(), value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&amp;", "&"));
        }
        return found;
    }

    /**
     * The app's widget of that name (its provider's class name, e.g. THYLastFlightWidgetMedium) on the launcher's home
     * screen: placed by the user the first time (the launcher creates it with the provider's initial layout and gives
     * the provider its update), and looked at: the broadcasts sent to the app's widget providers until then (the app's
     * own updates of its widgets) are delivered, each to its provider alone, a new receiver each time, as Android
     * delivers them (Robolectric would hand an explicit broadcast to every receiver whose filter matches). Returns what
     * the widget shows: its visible texts.
     */
    public String widget(String name) {
        Context app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        try {
            ActivityInfo provider = null;
            for (ActivityInfo r : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA).receivers) {
                if ((r.name.equals(name) || r.name.endsWith("." + name)) && r.metaData != null
                        && r.metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                    provider = r;
                }
            }
            if (provider == null) {
                throw new IllegalArgumentException("step 'widget:" + name + "': the app has no widget of that name");
            }
            if (widgets.isEmpty()) {
                for (ShadowApplication.Wrapper w : shadowOf((android.app.Application) app).getRegisteredReceivers()) {
                    if (w.broadcastReceiver instanceof AppWidgetProvider) {
                        app.unregisterReceiver(w.broadcastReceiver);
                    }
                }
                widgetBroadcasts = shadowOf((android.app.Application) app).getBroadcastIntents().size();
            }
            if (!widgets.containsKey(provider.name)) {
                android.content.res.XmlResourceParser info = app.getResources()
                        .getXml(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
                while (info.next() != android.content.res.XmlResourceParser.START_TAG) {
                    // to the appwidget-provider element
                }
                @SuppressWarnings("unchecked")
                Class<? extends AppWidgetProvider> type = (Class<? extends AppWidgetProvider>) Class.forName(provider.name);
                // Robolectric's widget service gives the provider its first update, as Android does on placing it
                widgets.put(provider.name, shadowOf(manager).createWidget(type,
                        info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)));
            }
            for (boolean any = true; any; ) {
                any = false;
                List<Intent> sent = shadowOf((android.app.Application) app).getBroadcastIntents();
                while (widgetBroadcasts < sent.size()) {
                    Intent intent = sent.get(widgetBroadcasts++);
                    if (intent.getComponent() != null) {
                        Object receiver = Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance();
                        if (receiver instanceof AppWidgetProvider) {
                            ((AppWidgetProvider) receiver).onReceive(app, intent);
                            any = true;
                        }
                    }
                }
                settle(any ? stepSettle : 0);
            }
            StringBuilder out = new StringBuilder("widget: " + name + "\n");
            texts(shadowOf(manager).getViewFor(widgets.get(provider.name)), out, "widget text: ");
            return out.toString();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException
                 | org.xmlpull.v1.XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user's finger slides the view that the target names (as for a tap) from near its end edge toward its start,
     * half its width, and then taps near its end edge what that uncovered (a row's remove button): the view, or the
     * nearest of its parents that takes the touch, as Android hands a touch that a view does not take to its parent.
     */
    public Activity swipe(String target) {
        View v = find("swipe:" + target, target, view -> true);
        float y = v.getHeight() / 2f;
        float from = v.getWidth() - 10f;
        long t = android.os.SystemClock.uptimeMillis();
        while (!v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0))
                && v.getParent() instanceof View) {
            y += v.getTop();
            from += v.getLeft();
            v = (View) v.getParent();
        }
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, from - v.getWidth() * i / 20f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, from - v.getWidth() / 2f, y, 0));
        settle(500);
        t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() - 10f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() - 10f, y, 0));
        return settled(current());
    }

    /**
     * The user, in the system's location settings that the app opened, switches the device's location on or off and
     * goes back: the activity that asked gets the settings screen's result (cancelled, as Android's gives).
     */
    public void switchLocationInSettings(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                .setLocationEnabled(on);
        shadowOf(current()).receiveResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED,
                null);
        settle(stepSettle);
    }

    /**
     * The user holds a passport with these MRZ lines (TD3, separated by '\n') to the phone's NFC reader: its chip
     * ({@link HostChip}) is discovered as an IsoDep tag, which Android hands, as the foreground dispatch of the
     * activity that asked for it does, to that activity in its pending intent; with no activity asking, nothing.
     */
    public void holdDocumentToPhone(String mrz) throws Exception {
        HostChip.hold(mrz);
        android.nfc.NfcAdapter adapter = android.nfc.NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        android.app.PendingIntent dispatch = shadowOf(adapter).getIntent();
        if (dispatch == null || shadowOf(adapter).getEnabledActivity() != current()) {
            return;
        }
        android.os.Bundle tech = new android.os.Bundle();
        android.nfc.Tag tag = org.robolectric.util.ReflectionHelpers.callStaticMethod(android.nfc.Tag.class,
                "createMockTag",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int[].class,
                        new int[] {android.nfc.tech.TagTechnology.ISO_DEP}),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Bundle[].class,
                        new android.os.Bundle[] {tech}),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(long.class, 0L));
        dispatch.send(RuntimeEnvironment.getApplication(), 0,
                new Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag));
        follow(current());
        settle(stepSettle);
    }

    /**
     * The questions of the system's permission dialog, by runtime permission: one dialog asks for the requested
     * permissions of one group (Android 15's wording, after "Allow APP to").
     */
    private static final Map<String, String> PERMISSION_QUESTIONS = Map.of(
            android.Manifest.permission.ACCESS_FINE_LOCATION, "access this device's location",
            android.Manifest.permission.ACCESS_COARSE_LOCATION, "access this device's location",
            android.Manifest.permission.CAMERA, "take pictures and record video",
            android.Manifest.permission.RECORD_AUDIO, "record audio",
            android.Manifest.permission.POST_NOTIFICATIONS, "send you notifications",
            android.Manifest.permission.READ_CALENDAR, "access your calendar",
            android.Manifest.permission.WRITE_CALENDAR, "access your calendar",
            android.Manifest.permission.READ_CONTACTS, "access your contacts",
            android.Manifest.permission.CALL_PHONE, "make and manage phone calls",
            android.Manifest.permission.READ_PHONE_STATE, "make and manage phone calls");

    /** The storage permissions, which Android 13 and later gives no app that targets it, without asking. */
    private static final List<String> STORAGE = List.of(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /**
     * The system's dialog for a permission request of an activity: the groups still to ask, in the order asked, with
     * the requested permissions of each, and the answers so far.
     */
    private static final class PermissionDialog {
        final ActivityController<? extends Activity> from;
        final ShadowActivity.PermissionsRequest request;
        final int[] results;
        final Map<String, List<String>> groups = new LinkedHashMap<>();
        /** Whether the activity that asked is paused under the dialog. */
        boolean paused;

        PermissionDialog(ActivityController<? extends Activity> from, ShadowActivity.PermissionsRequest request) {
            this.from = from;
            this.request = request;
            this.results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }

        String question() {
            Context app = RuntimeEnvironment.getApplication();
            return "Allow " + app.getApplicationInfo().loadLabel(app.getPackageManager()) + " to "
                    + groups.keySet().iterator().next() + "?";
        }

        /** The location, camera and microphone are given while the app is in use, or this time only. */
        List<String> buttons() {
            String group = groups.keySet().iterator().next();
            return group.equals(PERMISSION_QUESTIONS.get(android.Manifest.permission.CAMERA))
                    || group.equals(PERMISSION_QUESTIONS.get(android.Manifest.permission.RECORD_AUDIO))
                    || group.equals(PERMISSION_QUESTIONS.get(android.Manifest.permission.ACCESS_FINE_LOCATION))
                    ? List.of("While using the app", "Only this time", "Don't allow") : List.of("Allow", "Don't allow");
        }
    }

    /** Whether the system's permission dialog shows: over the activity that asked, while that one is on top. */
    private boolean dialogShown() {
        return asking != null && asking.from.get() == current();
    }

    private boolean pausedByDialog(ActivityController<? extends Activity> c) {
        return asking != null && asking.from == c && asking.paused;
    }

    /**
     * The system takes up the permission requests that the app's activities made (ActivityCompat.requestPermissions,
     * an ActivityResultLauncher of RequestPermission(s), a fragment's request through its activity), as Android does:
     * a permission granted already, or one of the manifest that is not a runtime permission (granted at install), is
     * granted; one the manifest does not name, a storage one, or one the user denied twice is denied; for the others
     * the system's dialog shows over the activity, which it pauses, a question for each group of them. With nothing to
     * ask, the answer goes back at once.
     */
    private void takePermissionRequests() {
        Context app = RuntimeEnvironment.getApplication();
        for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
            Activity a = c.get();
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r == null || requestsSeen.get(a) == r || a.isDestroyed()) {
                continue;
            }
            requestsSeen.put(a, r);
            if (asking != null) {
                // one request at a time: Android answers another one at once, with nothing
                a.onRequestPermissionsResult(r.requestCode, new String[0], new int[0]);
                continue;
            }
            List<String> declared;
            try {
                String[] named = app.getPackageManager().getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
                declared = named == null ? List.of() : List.of(named);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            PermissionDialog dialog = new PermissionDialog(c, r);
            for (int i = 0; i < r.requestedPermissions.length; i++) {
                String p = r.requestedPermissions[i];
                String question = PERMISSION_QUESTIONS.get(p);
                if (a.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
                        || declared.contains(p) && question == null && !STORAGE.contains(p)) {
                    shadowOf((android.app.Application) app).grantPermissions(p);
                    dialog.results[i] = PackageManager.PERMISSION_GRANTED;
                } else if (declared.contains(p) && question != null && denials.getOrDefault(p, 0) < 2) {
                    dialog.groups.computeIfAbsent(question, q -> new ArrayList<>()).add(p);
                }
            }
            if (dialog.groups.isEmpty()) {
                a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, dialog.results);
                continue;
            }
            asking = dialog;
            if (c == top()) {
                c.pause();
                dialog.paused = true;
            }
        }
    }

    /** The user taps a button of the system's permission dialog (its whole text first, ignoring case, then a part). */
    private void answer(String target) {
        for (int pass = 0; pass < 2; pass++) {
            for (String button : asking.buttons()) {
                if (matches(button, target.trim(), pass == 1)) {
                    answered(!button.equals("Don't allow"), true);
                    return;
                }
            }
        }
        throw new AssertionError("step 'tap:" + target + "' found nothing on the screen:\n" + describe());
    }

    /**
     * The question the system's dialog shows is answered (by the user's tap, or by dismissing the dialog, which denies
     * what is left to ask): its permissions granted or denied. After the user's first denial of a permission the app
     * may show why it asks; after the second the system asks no more. Once every question is answered, the activity
     * gets the answers (and through it the fragment or launcher that asked) and resumes.
     */
    private void answered(boolean granted, boolean byUser) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        do {
            String question = asking.groups.keySet().iterator().next();
            for (String p : asking.groups.remove(question)) {
                for (int i = 0; i < asking.results.length; i++) {
                    if (asking.request.requestedPermissions[i].equals(p)) {
                        asking.results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                }
                int denied = granted ? 0 : denials.getOrDefault(p, 0) + (byUser ? 1 : 0);
                denials.put(p, denied);
                if (granted) {
                    shadowOf(app).grantPermissions(p);
                } else {
                    shadowOf(app).denyPermissions(p);
                }
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, denied == 1);
            }
        } while (!byUser && !asking.groups.isEmpty());
        if (!asking.groups.isEmpty()) {
            return;
        }
        PermissionDialog done = asking;
        asking = null;
        done.from.get().onRequestPermissionsResult(done.request.requestCode, done.request.requestedPermissions, done.results);
        if (done.paused) {
            done.from.resume();
        }
    }

    public Backend backend() {
        return backend;
    }

    public Seatback seatback() {
        return seatback;
    }

    @Override
    public void close() {
        backend.stop();
        seatback.stop();
    }

    /** Starts the launcher activity with the launcher's intent and follows the activities it starts. */
    public Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return follow(start(Class.forName(LAUNCHER), intent));
    }

    /**
     * Starts the app from the launcher as a new user does and takes the first start's steps to the home screen: the
     * onboarding pages skipped, notifications not now, the privacy sheet accepted and its notice closed.
     */
    public Activity launchToHome() throws ClassNotFoundException {
        return launchToHome("tap:Not now");
    }

    /**
     * As {@link #launchToHome()}, with the given steps on the notifications page (tap:Allow, then tap:Allow in the
     * system's dialog, allows them).
     */
    public Activity launchToHome(String... notifications) throws ClassNotFoundException {
        launch();
        // at least 8 s, and on a loaded machine until the first start's pages show (30 s at most)
        for (int waited = 0; waited < 8000 || waited < 30000 && !describe().contains("text: Skip\n"); waited += 500) {
            step("wait:500");
        }
        step("tap:Skip");
        for (String s : notifications) {
            step(s);
        }
        for (String s : new String[] {"tap:Accept", "tap:Ok"}) {
            step(s);
        }
        return current();
    }

    /** Opens the named screen from the started app with string extras, as another screen of the app would. */
    public Activity open(String activityClass, Map<String, String> extras) throws ClassNotFoundException {
        Activity from = current();
        Class<?> type = Class.forName(activityClass);
        Intent intent = new Intent(from, type);
        for (Map.Entry<String, String> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        from.startActivity(intent);
        return follow(from);
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /**
     * Starts an activity on top of the current one, as Android does: the one below is paused, the new one created and
     * resumed, then the one below stopped.
     */
    @SuppressWarnings("unchecked")
    private Activity start(Class<?> type, Intent intent) {
        ActivityController<? extends Activity> below = top();
        if (below != null && !pausedByDialog(below)) {
            below.pause();
        }
        ActivityController<? extends Activity> c =
                Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
        started.add(c);
        if (below != null) {
            below.stop();
            if (asking != null && asking.from == below) {
                // the system's dialog is covered by the activity started over it; the host shows it no more (Android
                // shows it again when the one that asked is back on top), its request left unanswered
                asking = null;
            }
        }
        settle(200);
        return c.get();
    }

    /** The controller of the newest activity that is neither finishing nor destroyed, or null. */
    private ActivityController<? extends Activity> top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return started.get(i);
            }
        }
        return null;
    }

    /**
     * Ends the activities that finished, as Android does: each is destroyed, and when the top one went, the one that
     * is now on top is started and resumed again.
     */
    private void endFinished() {
        ActivityController<? extends Activity> before = started.isEmpty() ? null : started.get(started.size() - 1);
        boolean topWent = false;
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                topWent |= c == before;
                (pausedByDialog(c) ? c : c.pause()).stop().destroy();
                started.remove(i);
                if (asking != null && asking.from == c) {
                    // the system's dialog goes with the activity that asked: no answer comes back
                    asking = null;
                }
                // its result goes back to the activity that asked for it, before that one resumes
                Object[] to = resultTo.remove(c);
                if (to != null && !((Activity) to[0]).isDestroyed()) {
                    shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(c.get()).getResultCode(),
                            shadowOf(c.get()).getResultIntent());
                }
            }
        }
        ActivityController<? extends Activity> now = top();
        if (topWent && now != null) {
            now.restart().resume();
        }
    }

    /** Starts each activity that the last one asked for, until none is asked for. */
    private Activity follow(Activity from) {
        if (from == null) {
            return null;
        }
        // the started-activity queue is one for the whole app: each intent is taken once, in the order it was sent
        // (the oldest from Robolectric's list, whose getNextStartedActivity hands the newest first)
        List<Intent> queue = ReflectionHelpers.getField(shadowOf(InstrumentationRegistry.getInstrumentation()),
                "startedActivities");
        for (int hops = 0; hops < 20; hops++) {
            Intent next = queue.isEmpty() ? null : queue.remove(0);
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                continue; // an intent for another app (browser, store, mail): nothing of this app opens
            }
            Activity caller = current();
            boolean forResult = forResult(caller, next);
            try {
                deliver(Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ActivityController<? extends Activity> newest = started.get(started.size() - 1);
            if (forResult && newest.get() != caller) {
                resultTo.put(newest, new Object[] {caller, next});
            }
        }
        endFinished();
        return current();
    }

    /** Whether the activity asked with this intent for a result (a request code of 0 or more). */
    private static boolean forResult(Activity caller, Intent intent) {
        if (caller == null) {
            return false;
        }
        // that intent's record is taken from Robolectric's list, the others' left there
        List<ShadowActivity.IntentForResult> asked = ReflectionHelpers.getField(
                shadowOf(InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults");
        for (ShadowActivity.IntentForResult r : asked) {
            if (r.intent == intent) {
                asked.remove(r);
                return r.requestCode >= 0;
            }
        }
        return false;
    }

    /**
     * Delivers an intent to its activity: an activity of a single-task or single-top launch mode that is already
     * started gets it as a new intent (the ones above it are finished for single-task), any other is started on top;
     * an intent that clears the task (NEW_TASK with CLEAR_TASK) first ends every activity started so far.
     */
    private void deliver(Class<?> type, Intent intent) {
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & newTask) == newTask) {
            // the app's task is cleared for the new one: every activity started so far ends
            for (ActivityController<? extends Activity> c : started) {
                c.get().finish();
            }
            endFinished();
        }
        boolean single;
        try {
            int mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), type), 0)
                    .launchMode;
            single = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || ((mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) && top() != null
                    && top().get().getClass() == type);
        } catch (PackageManager.NameNotFoundException e) {
            single = false;
        }
        if (single) {
            for (int i = started.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = started.get(i);
                if (c.get().getClass() == type && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    for (int j = started.size() - 1; j > i; j--) {
                        started.get(j).get().finish();
                    }
                    endFinished();
                    c.newIntent(intent);
                    settle(200);
                    return;
                }
            }
        }
        start(type, intent);
    }

    /**
     * Opens a link as a browser would: a VIEW intent (category BROWSABLE) to the app's activity whose filter takes it,
     * delivered as Android delivers it (a new start, or a new intent to a single-task activity that is running).
     */
    public Activity openUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no activity of the app takes the link " + uri);
        }
        try {
            deliver(Class.forName(found.get(0).activityInfo.name), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity top = current();
        return settled(follow(top));
    }

    /** Sets how long the host lets the screen settle after each step. */
    public void setStepSettle(long millis) {
        stepSettle = millis;
    }

    private Activity settled(Activity a) {
        settle(stepSettle);
        return follow(current());
    }

    /**
     * Taps what the screen shows: "@id/NAME" is the visible view with that id, anything else the visible view showing
     * that text or with that content description (the whole text first, ignoring case, then a part of it), in the
     * newest window first (a popup over the activity; while a dialog shows, in the dialog alone). The tap goes to the
     * view or its nearest clickable parent; in a list, to the list item holding it. Fails naming the step and the
     * screen when nothing is found.
     */
    public Activity tap(String target) {
        if (dialogShown()) {
            answer(target);
            return settled(current());
        }
        // on a Compose screen, what is not shown yet may be further down a list, as the user scrolls to it
        for (int round = 0; round < 40; round++) {
            androidx.compose.ui.semantics.SemanticsNode node = ComposeScreen.find(touchable(), target, false);
            if (node != null && ComposeScreen.click(node)) {
                return settled(current());
            }
            if (!ComposeScreen.scrollDown(touchable())) {
                break;
            }
            settle(100);
        }
        View v = find("tap:" + target, target, view -> true);
        click(v);
        return settled(current());
    }

    /**
     * Types into a field as the keyboard does, one character after another (its text watchers run for each):
     * "@id/NAME" is the field with that id, anything else the field whose hint (or its TextInputLayout's hint) is
     * that text; a disabled field is not found. The field's text is cleared first. On a Compose screen each character
     * goes to the field that has the focus, as the keyboard sends it, and "@focused" names that field; a slider
     * (named by its description) is moved to the value.
     */
    public Activity type(String target, String value) {
        androidx.compose.ui.semantics.SemanticsNode node = ComposeScreen.find(touchable(), target, true);
        if (node != null) {
            // after each key a frame comes, as on the device: the field shows the text before the next key reads it
            ComposeScreen.type(node, value, () -> ComposeScreen.nodes(windows()), () -> settle(50));
            return settled(current());
        }
        // a disabled field takes no typing, as on the device: the step finds nothing
        View v = find("type:" + target + "=" + value, target, view -> view instanceof EditText && view.isEnabled());
        EditText field = (EditText) v;
        field.requestFocus();
        field.setText("");
        for (char ch : value.toCharArray()) {
            Editable text = field.getText();
            int at = Math.max(0, Selection.getSelectionEnd(text));
            text.insert(Math.min(at, text.length()), String.valueOf(ch));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return settled(current());
    }

    /** The device's back key: to the newest window (a dialog or popup over the activity, else the activity). */
    public Activity back() {
        if (dialogShown()) {
            // the system's dialog is dismissed: the permissions are not given, and the system may ask again
            answered(false, false);
            return settled(current());
        }
        View root = windows().isEmpty() ? null : windows().get(0);
        Activity a = current();
        if (root != null && a != null && root != a.getWindow().getDecorView()) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return settled(current());
    }

    /**
     * Runs one step of the run command's form: the user's tap:X, type:X=VALUE (where $sms:ADDRESS stands for the last
     * code sent there), swipe:X, back, wait:MS; and the device's part: open:LINK, push:KEY=VALUE,..., submit,
     * submit:NAME=VALUE,..., widget:NAME, wifi:SSID[=ADDRESS], camera:TEXT, nfc:MRZ (a line break in TEXT or MRZ
     * written \n).
     */
    public Activity step(String step) {
        String s = step.trim();
        if (s.equals("back")) {
            return back();
        }
        if (s.startsWith("tap:")) {
            return tap(s.substring(4));
        }
        if (s.startsWith("type:")) {
            String rest = s.substring(5);
            int eq = rest.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("step '" + s + "': type takes TARGET=VALUE");
            }
            Matcher sms = Pattern.compile("\\$sms:([\\w.@+-]+)").matcher(rest.substring(eq + 1));
            StringBuilder value = new StringBuilder();
            while (sms.find()) {
                sms.appendReplacement(value, Matcher.quoteReplacement(lastCode(sms.group(1))));
            }
            return type(rest.substring(0, eq), sms.appendTail(value).toString());
        }
        if (s.startsWith("wait:")) {
            settle(Long.parseLong(s.substring(5).trim()));
            return follow(current());
        }
        if (s.startsWith("swipe:")) {
            return swipe(s.substring(6));
        }
        if (s.startsWith("open:")) {
            return openUri(s.substring(5).trim());
        }
        if (s.startsWith("push:")) {
            Map<String, String> data = new LinkedHashMap<>();
            for (String kv : s.substring(5).split(",(?=[\\w.]+=)")) {
                int eq = kv.indexOf('=');
                data.put(kv.substring(0, eq).trim(), kv.substring(eq + 1));
            }
            return push(data.remove("title"), data.remove("body"), data);
        }
        if (s.equals("submit")) {
            return submit();
        }
        if (s.startsWith("submit:")) {
            Map<String, String> answers = new LinkedHashMap<>();
            for (String kv : s.substring(7).split(",(?=[\\w.]+=)")) {
                int eq = kv.indexOf('=');
                answers.put(kv.substring(0, eq).trim(), kv.substring(eq + 1));
            }
            return submit(answers);
        }
        if (s.startsWith("widget:")) {
            System.out.print(widget(s.substring(7).trim()));
            return current();
        }
        if (s.startsWith("wifi:")) {
            String[] network = s.substring(5).split("=", 2);
            try {
                joinWifi(network[0], network.length > 1 ? network[1].trim() : backend.aircraftWifiAddress());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return settled(current());
        }
        if (s.startsWith("camera:")) {
            String text = s.substring(7).replace("\\n", "\n");
            // the phone's camera, the app allowed to use it: lines are a document's text, for the text recogniser;
            // one line is a code, for the code readers; nothing, nothing in view
            showDocumentToCamera(text.contains("\n") ? text : null);
            showToCamera(text.isEmpty() || text.contains("\n") ? null : text);
            return settled(current());
        }
        if (s.startsWith("nfc:")) {
            try {
                holdDocumentToPhone(s.substring(4).replace("\\n", "\n"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return current();
        }
        throw new IllegalArgumentException("step '" + s + "': not one of tap:, type:, swipe:, back, wait:, open:, push:, "
                + "submit, submit:, widget:, wifi:, camera:, nfc:");
    }

    /** The visible view that the target names and that the filter accepts, in the windows a finger reaches. */
    private View find(String step, String target, Predicate<View> accept) {
        if (dialogShown()) {
            throw new AssertionError("step '" + step + "' found nothing on the screen:\n" + describe());
        }
        // what is not on the screen yet may be further down a list, as the user scrolls to it
        for (int round = 0; round < 40; round++) {
            View v = search(touchable(), target, accept);
            if (v != null) {
                return v;
            }
            if (!scrollDown(touchable())) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("step '" + step + "' found nothing on the screen:\n" + describe());
    }

    /** Scrolls the first shown list or scroll view that can go further down by half its height; false if none can. */
    private static boolean scrollDown(List<View> roots) {
        for (View root : roots) {
            View list = scrollable(root);
            if (list != null) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                return true;
            }
        }
        return false;
    }

    private static View scrollable(View v) {
        if (!v.isShown()) {
            return null;
        }
        if ((v instanceof RecyclerView || v instanceof android.widget.ScrollView || v instanceof AdapterView
                || v instanceof androidx.core.widget.NestedScrollView) && v.canScrollVertically(1)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollable(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View search(List<View> roots, String target, Predicate<View> accept) {
        if (target.startsWith("@id/")) {
            // "@id/NAME#N" is the N-th view shown with that id (of a list's rows, the N-th row's), counted from 1
            int hash = target.indexOf('#');
            String name = hash < 0 ? target.substring(4) : target.substring(4, hash);
            int[] left = {hash < 0 ? 1 : Integer.parseInt(target.substring(hash + 1).trim())};
            for (View root : roots) {
                View v = findById(root, name, accept, left);
                if (v != null) {
                    return v;
                }
            }
        } else {
            for (int pass = 0; pass < 2; pass++) {
                for (View root : roots) {
                    View v = findByText(root, target.trim(), pass == 1, accept);
                    if (v != null) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    private static View findById(View v, String name, Predicate<View> accept, int[] left) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() != View.NO_ID && accept.test(v)) {
            try {
                if (name.equals(v.getResources().getResourceEntryName(v.getId())) && --left[0] == 0) {
                    return v;
                }
            } catch (android.content.res.Resources.NotFoundException e) {
                // an id made at run time has no name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findById(g.getChildAt(i), name, accept, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByText(View v, String text, boolean part, Predicate<View> accept) {
        if (!v.isShown()) {
            return null;
        }
        if (accept.test(v) && (matches(shown(v), text, part) || matches(v.getContentDescription(), text, part))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text, part, accept);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text a view shows: a field's text, else its hint (or its TextInputLayout's); other views' text. */
    private static CharSequence shown(View v) {
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            if (e.getText().length() > 0) {
                return e.getText();
            }
            for (ViewParent p = e.getParent(); p instanceof View; p = p.getParent()) {
                if (p instanceof TextInputLayout && ((TextInputLayout) p).getHint() != null) {
                    return ((TextInputLayout) p).getHint();
                }
            }
            return e.getHint();
        }
        return v instanceof TextView ? ((TextView) v).getText() : null;
    }

    private static boolean matches(CharSequence shown, String text, boolean part) {
        if (shown == null) {
            return false;
        }
        String s = shown.toString().trim().replace('\n', ' ');
        return part ? s.toLowerCase().contains(text.toLowerCase()) : s.equalsIgnoreCase(text);
    }

    /**
     * Clicks the view or its nearest clickable parent; in a list, the item that holds it. A disabled view does nothing,
     * and so does a tap where no view of the chain is clickable.
     */
    private static void click(View v) {
        v = spinnerTouched(v);
        for (View at = v; at != null; ) {
            ViewParent parent = at.getParent();
            if (at instanceof EditText && at.isEnabled() && shadowOf(at).getOnTouchListener() != null) {
                // a finger's touch on a field, down and up at its middle: the field's touch listener sees it first
                long now = android.os.SystemClock.uptimeMillis();
                for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    at.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at.getWidth() / 2f,
                            at.getHeight() / 2f, 0));
                }
                return;
            }
            if (at.isClickable()) {
                // a disabled view takes the touch and does nothing with it, as on the device
                if (at.isEnabled()) {
                    at.performClick();
                }
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            if (parent instanceof RecyclerView) {
                at.performClick();
                return;
            }
            at = parent instanceof View ? (View) parent : null;
        }
        // no view of its chain takes the touch: the tap does nothing
    }

    /**
     * A list picker that is not clickable itself but holds a spinner (a header and the choice shown over the spinner):
     * the finger at its middle lands on the topmost clickable view there, which opens the spinner's list (its choices
     * then shown in a window over the screen, each tappable), as on the device. Any other view is left as it is.
     */
    private static View spinnerTouched(View v) {
        if (v.isClickable() || !holdsSpinner(v)) {
            return v;
        }
        View at = touched(v, v.getWidth() / 2f, v.getHeight() / 2f);
        return at == null ? v : at;
    }

    private static boolean holdsSpinner(View v) {
        if (v instanceof android.widget.Spinner) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (holdsSpinner(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The topmost shown clickable view under the point (in the view's own coordinates): its children first. */
    private static View touched(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft();
                float cy = y + g.getScrollY() - c.getTop();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    View found = touched(c, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    /**
     * The root views of the windows the user sees, newest first: dialogs and popups, then the current activity's
     * window (windows of activities below it are not seen).
     */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        List<View> activityRoots = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            activityRoots.add(c.get().getWindow().getDecorView());
        }
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(WindowManagerGlobal.getInstance())) {
                if (!activityRoots.contains(root) && root.isShown()) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(roots);
        if (a != null) {
            roots.add(a.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The windows a finger reaches, newest first: down to the first that keeps every touch to itself (a dialog, a
     * bottom sheet, a focusable popup, else the activity), as on the device; a popup that is not focusable lets
     * touches beside it through to the window below. A dialog or popup of an activity below the current one is under
     * the current one's window, as on the device.
     */
    private List<View> touchable() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        for (View root : windows()) {
            Context c = root.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity && c != top) {
                continue;
            }
            roots.add(root);
            int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                break;
            }
        }
        return roots;
    }

    /** Lets the app run until the screen shows the text (at most 15 s more). */
    public void waitFor(String text) {
        for (int i = 0; i < 30 && !describe().contains(text); i++) {
            settle(500);
        }
    }

    /** The dispatcher of the app's backend requests (ServiceProvider's client), none before the client is made. */
    private static okhttp3.Dispatcher requests() throws ReflectiveOperationException {
        Field client = ServiceProvider.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Object c = client.get(null);
        return c == null ? null : ((okhttp3.OkHttpClient) c).dispatcher();
    }

    /** Whether the app's backend requests are still on their way (their replies are not in yet). */
    private static boolean requestsRunning() {
        try {
            okhttp3.Dispatcher requests = requests();
            return requests != null && requests.runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's loading dialog shows, which keeps every touch from the screen while the app waits. */
    private static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DGLottieLoading && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the main looper run the posted work, with time for background replies, for about the given milliseconds,
     * and on a slow machine on until the app's backend requests under way are answered and its loading dialog is gone,
     * as a user waits for it: a minute more at most while the dialog waits for a reply on a machine under load, else
     * 20 s.
     */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            // the device's clock goes on as the real one does, so delayed work comes due
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            takePermissionRequests();
            for (View root : windows()) {
                computeScrolls(root);
            }
            ComposeScreen.layout(windows());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end
                || requestsRunning() && loadingShown() && System.currentTimeMillis() < end + 60000
                || (requestsRunning() || loadingShown()) && System.currentTimeMillis() < end + 20000);
        // the last pass's time too: on a slow machine one pass can outlast the whole step, and the device's clock
        // must still have gone on as the real one did, or work posted with a delay never comes due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, System.currentTimeMillis() - last)));
        takePermissionRequests();
    }

    /**
     * Lets running scroll and slide animations (a drawer opening, a list flung) move on as a frame drawn does: the
     * device calls each view's computeScroll when it draws, which nothing does here.
     */
    private static void computeScrolls(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                computeScrolls(g.getChildAt(i));
            }
        }
    }

    /** What the screen shows: the activity, its fragments, the visible texts and any dialog. */
    public String describe() {
        Activity a = current();
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    out.append("fragment: ").append(f.getClass().getName()).append('\n');
                }
            }
        }
        if (a != null) {
            texts(a.getWindow().getDecorView(), out, "text: ");
        }
        List<View> roots = windows();
        ComposeScreen.describe(roots, out);
        for (View root : roots.subList(0, Math.max(0, roots.size() - (a == null ? 0 : 1)))) {
            String kind = "window";
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == root) {
                    kind = d.getClass().getName();
                }
            }
            out.append("dialog: ").append(kind).append('\n');
            texts(root, out, "dialog text: ");
        }
        if (dialogShown()) {
            out.append("dialog: the system's permission dialog\n");
            out.append("dialog text: ").append(asking.question()).append('\n');
            for (String button : asking.buttons()) {
                out.append("dialog text: ").append(button).append('\n');
            }
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out, String prefix) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof WebView) {
            // a page given to the web view as text shows that text
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            if (page != null && page.data != null) {
                out.append(prefix).append(page.data.replaceAll("(?s)<(style|script)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append('\n');
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String shown = t == null ? "" : t.toString().trim().replace('\n', ' ');
            // a switch's or check box's state and a field's error beside its text
            if (v instanceof CompoundButton) {
                shown = (shown + (((CompoundButton) v).isChecked() ? " [on]" : " [off]")).trim();
            }
            CharSequence error = ((TextView) v).getError();
            if (error != null) {
                shown = (shown + " [error: " + error.toString().trim().replace('\n', ' ') + "]").trim();
            }
            if (shown.length() > 0) {
                out.append(prefix).append(shown).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out, prefix);
            }
        }
    }
}
