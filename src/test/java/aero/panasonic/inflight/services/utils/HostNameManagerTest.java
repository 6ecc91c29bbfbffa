package aero.panasonic.inflight.services.utils;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Where the in-flight SDK's requests go: the servers the settings name, else the built-in ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostNameManagerTest {

    @Test
    public void theSettingsNameTheServers() {
        Application app = RuntimeEnvironment.getApplication();
        HttpAuthConnection.getInstance().init(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(HostNameManager.AIR_SERVER_SETTING, "127.1.2.3:8443")
                .putString(HostNameManager.GROUND_SERVER_SETTING, "127.1.2.3:8444").commit();
        assertEquals("127.1.2.3:8443", HostNameManager.getAirServerHostName());
        assertEquals("127.1.2.3:8444", HostNameManager.getGrndServerHostName());
    }

    @Test
    public void withoutSettingsTheBuiltInServersAreUsed() {
        Application app = RuntimeEnvironment.getApplication();
        HttpAuthConnection.getInstance().init(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        assertEquals("ground-server.example", HostNameManager.getGrndServerHostName());
        // the air server's name is a hidden value that is not in this tree: it stays empty
        assertEquals("", HostNameManager.getAirServerHostName());
    }
}
