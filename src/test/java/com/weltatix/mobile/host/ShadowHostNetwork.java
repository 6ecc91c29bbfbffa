package com.weltatix.mobile.host;

import android.net.Network;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.SocketFactory;

/**
 * The host's part: a network the device is on carries the app's connections over this machine's own network (Android's
 * per-network sockets and name lookup do not exist on the JVM).
 */
@Implements(Network.class)
public class ShadowHostNetwork extends ShadowNetwork {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    @Override
    @Implementation
    protected SocketFactory getSocketFactory() {
        return SocketFactory.getDefault();
    }
}
