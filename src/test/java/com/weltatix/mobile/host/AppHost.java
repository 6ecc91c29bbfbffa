package com.weltatix.mobile.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.Preferences;

import org.koin.core.context.GlobalContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: creates the manifest's content providers, puts the device online, starts the
 * stand-in backend and points the app's base URL setting at it, starts the app as the launcher does (the Application
 * from the manifest, then the launcher activity), follows each activity that starts the next, and tells what the
 * screen shows. It creates no app classes itself beyond what Android would.
 */
public final class AppHost implements AutoCloseable {

    public static final String LAUNCHER = "com.weltatix.mobile.ui.ACSplash";

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private final Backend backend;

    public AppHost() throws IOException {
        createProviders();
        connectNetwork();
        backend = Backend.start();
        Preferences.setString(Preferences.Keys.SETTINGS_BASE_URL, backend.baseUrl());
    }

    /**
     * Ends the app's process for the next test in this JVM: drops the singletons the next THYApp.onCreate sets again
     * (ServiceProvider's instance, Koin). Does nothing while no app has started, since ServiceProvider's static
     * initialisation needs one.
     */
    public static void endProcess() throws ReflectiveOperationException {
        if (THYApp.getInstance() == null) {
            return;
        }
        Field provider = ServiceProvider.class.getDeclaredField("sProvider");
        provider.setAccessible(true);
        provider.set(null, null);
        GlobalContext.INSTANCE.stopKoin();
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

    /** The device is online: its active network is a validated Wi-Fi network with internet access. */
    private static void connectNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    public Backend backend() {
        return backend;
    }

    @Override
    public void close() {
        backend.stop();
    }

    /** Starts the launcher activity with the launcher's intent and follows the activities it starts. */
    public Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return follow(start(Class.forName(LAUNCHER), intent));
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

    @SuppressWarnings("unchecked")
    private Activity start(Class<?> type, Intent intent) {
        ActivityController<? extends Activity> c =
                Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
        started.add(c);
        settle(200);
        return c.get();
    }

    /** Starts each activity that the last one asked for, until none is asked for. */
    private Activity follow(Activity from) {
        // the started-activity queue is one for the whole app: each intent is taken once, in the order it was sent
        for (int hops = 0; hops < 20; hops++) {
            Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                continue; // an intent for another app (browser, store, mail): nothing of this app opens
            }
            try {
                start(Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current();
    }

    /** Lets the main looper run the posted work, with time for background replies, for about the given milliseconds. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            // the device's clock goes on as the real one does, so delayed work comes due
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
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
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.append("dialog: ").append(d.getClass().getName()).append('\n');
            texts(d.getWindow().getDecorView(), out, "dialog text: ");
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out, String prefix) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.append(prefix).append(t.toString().trim().replace('\n', ' ')).append('\n');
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
