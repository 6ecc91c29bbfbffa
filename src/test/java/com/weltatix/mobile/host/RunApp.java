package com.weltatix.mobile.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The run command (README): starts the app under Robolectric as the launcher does and prints the screen reached.
 * mvn -q test -Dtest=RunApp [-Drun.activity=com.weltatix.mobile.ui.settings.ACSettings] [-Drun.extras=key=value,key2=value2]
 *     [-Drun.uri=https://link.example/...] [-Drun.steps="tap:Skip;tap:@id/NAME;type:HINT=VALUE;back;wait:1000"]
 * With run.uri the app starts from the link as a browser starts it; the steps are then done in order on the screen
 * reached, each followed by settling.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        String uri = System.getProperty("run.uri", "");
        if (uri.isEmpty()) {
            host.launch();
        } else {
            host.openUri(uri);
        }
        host.step("wait:" + Long.getLong("run.settle", 10000L));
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
        }
        for (String step : System.getProperty("run.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("--- step " + step.trim());
                host.step(step);
            }
        }
        System.out.println("=== screen ===");
        System.out.print(host.describe());
        System.out.println("=== end ===");
    }
}
