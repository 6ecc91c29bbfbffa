package com.weltatix.mobile.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The run command (README): starts the app under Robolectric as the launcher does and prints the screen reached.
 * mvn -q test -Dtest=RunApp [-Drun.activity=com.weltatix.mobile.ui.settings.ACSettings] [-Drun.extras=key=value,key2=value2]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.settle(Long.getLong("run.settle", 10000L));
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
            host.settle(Long.getLong("run.settle", 10000L));
        }
        Activity shown = host.current();
        System.out.println("=== screen ===");
        System.out.print(host.describe());
        System.out.println("=== end ===");
    }
}
