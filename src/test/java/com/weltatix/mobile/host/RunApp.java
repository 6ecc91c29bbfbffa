package com.weltatix.mobile.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The run command (README): starts the app under Robolectric as the launcher does and prints the screen reached.
 * mvn -q test -Dtest=RunApp [-Drun.activity=com.weltatix.mobile.ui.settings.ACSettings] [-Drun.extras=key=value,key2=value2]
 *     [-Drun.uri=https://link.example/...] [-Drun.steps="tap:Skip;tap:@id/NAME;type:HINT=VALUE;back;wait:1000;open:LINK"]
 * With run.uri the app starts from the link as a browser starts it; the steps are then done in order on the screen
 * reached, each followed by settling (AppHost.step: the user's steps and the device's, such as open:LINK, push:, submit,
 * widget:, wifi:, camera:, nfc:). The phone is the tests' (411x914 dp), its NFC on, and Play services give the app its
 * push token once it has started (its home screen shown, after the first start's pages). A permission the app asks for
 * shows the system's dialog, answered by tap:Allow or tap:Don't allow (for the location, camera and microphone
 * tap:While using the app, tap:Only this time) or back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.turnOnNfc();
        String uri = System.getProperty("run.uri", "");
        if (uri.isEmpty()) {
            host.launch();
        } else {
            host.openUri(uri);
        }
        host.step("wait:" + Long.getLong("run.settle", 10000L));
        boolean token = givenToken(host, false);
        String screen = System.getProperty("run.activity", "");
        if (!screen.isEmpty()) {
            Map<String, String> extras = new LinkedHashMap<>();
            for (String kv : System.getProperty("run.extras", "").split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    extras.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
            host.open(screen, extras);
            host.step("wait:" + Long.getLong("run.settle", 10000L));
            token = givenToken(host, token);
        }
        for (String step : System.getProperty("run.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("--- step " + step.trim());
                host.step(step);
                token = givenToken(host, token);
            }
        }
        System.out.println("=== screen ===");
        System.out.print(host.describe());
        System.out.println("=== end ===");
    }

    /** Play services give the app its push token once, when the app has started (its home screen shown). */
    private static boolean givenToken(AppHost host, boolean given) {
        if (!given && host.current() instanceof com.weltatix.mobile.ui.main.MainActivity) {
            host.pushToken("fcm-" + java.util.UUID.randomUUID());
            return true;
        }
        return given;
    }
}
