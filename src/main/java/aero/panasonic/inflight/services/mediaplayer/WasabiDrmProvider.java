package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.utils.Constants;
import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import com.dynatrace.android.callback.Callback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.drm.Engine;
import com.intertrust.wasabi.media.PlaylistProxy;
import com.text.decoder.DecoderState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

class WasabiDrmProvider extends DRMProvider {

    private static char[] encodedChars;
    private static String TAG = WasabiDrmProvider.class.getSimpleName();
    private static Boolean runtimeReady = false;
    private static volatile Object lock = new Object();
    private static PlaylistProxy playlistProxy = null;
    private static WasabiDrmProvider instance = null;

    static {
        initEncodedChars();
    }

    @Override
    public String getCapability() {
        synchronized (lock) {
            if (!runtimeReady) {
                Log.e(TAG, "Wasabi runtime are not initialized.");
                return "none";
            }
        }
        Engine e = null;

        try {
            e = new Engine();

            if (!e.isPersonalized()) {
                String url = "https://" + HostNameManager.getAirServerHostName() + "/inflight/services/pers?";
                url += "uid=" + DeviceInfo.getDeviceID() + "&" + "device_type=android";

                return personalizeEngine(url);
            }
            else {
                Log.d(TAG, "Device is already personalized...");
            }
            return "bt";

        } catch (ErrorCodeException ex) {
            Log.e(TAG, "Error in getting capability " + ex.getMessage());
        } finally {
            if (e != null) {
                e.destroy();
            }
        }

        return "none";
    }

    private static void stopPlaylistProxy() throws ErrorCodeException {
        if (playlistProxy != null) {

            playlistProxy.stop();
            playlistProxy = null;
        }
    }

    @Override
    public synchronized String createMediLocation(String urlString) {
        String mediaLocation = "";
        synchronized (lock) {
            if (!runtimeReady) {
                Log.e(TAG, "wasabi runtime is not initialized.");
                return mediaLocation;
            }
        }
        if (playlistProxy != null) {
            try {
                Log.d(TAG, "Proxy already running. Stopping it first..");
                stopPlaylistProxy();
            } catch (ErrorCodeException ex) {
                Log.e(TAG, "Failed to stop previous playlist proxy: " + ex.getMessage());
                return mediaLocation;
            }
        }
        try {
            playlistProxy = new PlaylistProxy();
            playlistProxy.start();
            PlaylistProxy.MediaSourceParams mediaSourceParams = new PlaylistProxy.MediaSourceParams();
            mediaSourceParams.durationSeconds = 0;
            mediaSourceParams.bitrateBitsPerSecond = 0;
            mediaSourceParams.language = "";
            mediaLocation = playlistProxy.makeUrl(urlString, PlaylistProxy.MediaSourceType.HLS, mediaSourceParams);
            Log.v(TAG, "Proxy url created...");
        } catch (ErrorCodeException e) {
            Log.e(TAG, "Failed to start playlist proxy: " + e.getMessage());
        }

        return mediaLocation;
    }

    @Override
    public void destroyMediaLocation(String mediaLocationUrl) {
        Log.v(TAG, "Destroying proxy...");
        synchronized (lock) {
            if (!runtimeReady) {
                Log.e(TAG, "wasabi runtime is not initialized.");
                return;
            }
        }
        try {
            stopPlaylistProxy();
        } catch (ErrorCodeException e) {
            Log.e(TAG, "Failed to stop playlist proxy: " + e.getMessage());
        }
    }

    private static String personalizeEngine(String url) {
        Engine engine = null;
        boolean errorOccurred = true;
        File pFile = null;
        if (runtimeReady == false) {
            return "none";
        }

        try {
            engine = new Engine();
            if (engine.isPersonalized()) {
                errorOccurred = false;
                Log.d(TAG, "Device already personalized");
            } else {
                Log.d(TAG, "Device not personalized");

                pFile = downloadPersonalizationToken(url);

                if (pFile != null) {
                    Log.v(TAG, "Personalization File Downloaded " + pFile.getAbsolutePath());
                    String personalizationToken = "<PersonalizationToken xmlns='http://www.intertrust.com/sushi/schemas/personalization/offline'>" +
                            "<Url>" + "file://" + pFile.getAbsolutePath() + "</Url>" +
                            "<BusinessToken/>" +
                            "</PersonalizationToken>";
                    engine.personalize(personalizationToken);
                    boolean isDeleted = pFile.delete();
                    Log.i(TAG, "Personalization complete" + isDeleted);
                    errorOccurred = false;
                } else {
                    Log.e(TAG, "Error in downloading personalization key file..");
                    errorOccurred = true;
                }
            }
        } catch (ErrorCodeException ex) {
            Log.e(TAG, "ErrorCodeException occurred while DRM playback");
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred while DRM playback");
        } finally {
            if (engine != null) {
                engine.destroy();
            }
        }
        if (errorOccurred) {
            return "none";
        } else {
            return "bt";
        }
    }

    private static File downloadPersonalizationToken(String url) throws IOException {
        URL pUrl = new URL(url);


        Log.v(TAG, "downloadPersonalizationToken");
        Log.d(TAG, "Non-Emulator version");
        SSLContext context = null;
        if (Constants.USE_CERTIFICATE_PINNING) {
            TrustManagerFactory tmf = CertificateKeyManager.getTrustManagerFactory();
            try {
                context = SSLContext.getInstance(decodeString(new int[]{0, 3, 0, 0}, false, "\0\0\u0001").intern());
                context.init(null, tmf.getTrustManagers(), null);
            } catch (NoSuchAlgorithmException e) {
                Log.exception(e);
            } catch (KeyManagementException e) {
                Log.exception(e);
            }
        }
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(pUrl.openConnection());
        Callback.openConnection(connection);
        HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) connection;

        httpsUrlConnection.setReadTimeout(30000);
        httpsUrlConnection.setUseCaches(false);
        if (Constants.USE_CERTIFICATE_PINNING) {
            if (context != null) {
                httpsUrlConnection.setSSLSocketFactory(context.getSocketFactory());
            }
        }
        int responseCode = Callback.getResponseCode(httpsUrlConnection);
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = null;
            OutputStream output = null;
            try {
                inputStream = Callback.getInputStream((URLConnection) httpsUrlConnection);
                File pFile = new File(DeviceInfo.getAppPrivatePath(), "a.dat");
                output = new FileOutputStream(pFile);
                int bytesRead = -1;
                byte[] data = new byte[1000];
                while ((bytesRead = inputStream.read(data)) != -1) {
                    output.write(data, 0, bytesRead);
                }

                output.flush();
                output.close();
                inputStream.close();
                return pFile;
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } finally {
                        httpsUrlConnection.disconnect();
                    }
                }
            }

        } else {
            Log.e(TAG, "Error ResponseCode " + responseCode);
            return null;
        }
    }

    public static synchronized WasabiDrmProvider getInstance() {

        if(instance==null){

            instance = new WasabiDrmProvider();

        }
        return instance;
    }

    public WasabiDrmProvider() {
        synchronized (lock) {
            if (runtimeReady == false) {
                try {
                    Log.d(TAG, "initializing wasabi runtime...");
                    File f = new File(DeviceInfo.getAppPrivatePath() + "/wasabi");
                    f.mkdir();
                    if (!f.isDirectory()) {
                        //dir not found
                        Log.e(TAG, "Could not create wasabi dir...");
                        runtimeReady = false;
                        return;
                    }
                    Log.v(TAG, "calling wasabi runtime init..." + f.getAbsolutePath());
                    com.intertrust.wasabi.Runtime.initialize(f.getAbsolutePath());
                    com.intertrust.wasabi.Runtime.setProperty(com.intertrust.wasabi.Runtime.Property.TLS_VERSION_MINOR_LOW, 0);
                    com.intertrust.wasabi.Runtime.setProperty(com.intertrust.wasabi.Runtime.Property.TLS_VERSION_MINOR_HIGH, 2);

                    runtimeReady = true;
                } catch (NoClassDefFoundError err) {
                    Log.e(TAG, "ExceptionInInitializerError " + err.getLocalizedMessage());
                    runtimeReady = false;
                } catch (ExceptionInInitializerError err) {
                    Log.e(TAG, "ExceptionInInitializerError " + err.getLocalizedMessage());
                    runtimeReady = false;
                } catch (NullPointerException err) {
                    Log.e(TAG, "Runtime Error: " + err.getLocalizedMessage());
                    runtimeReady = false;
                } catch (ErrorCodeException err) {
                    Log.e(TAG, "wasabi runtime Error: " + err.getLocalizedMessage());
                    runtimeReady = false;
                    Log.exception(err);
                } catch (Exception ex) {
                    Log.e(TAG, "Java exception while initializing wasabi runtime: " + ex.getMessage());
                    runtimeReady = false;
                    Log.exception(ex);
                } catch (VerifyError ex) {
                    Log.e(TAG, "Java exception while initializing wasabi runtime: " + ex.getMessage());
                    runtimeReady = false;
                }
            } else {
                Log.d(TAG, "Wasabi runtime is already initialized...");
            }
        getCapability();
        }
    }

    @Override
    public void close() {
        Log.v(TAG, "Closing marlin DRM provider....");
        try {
            if (playlistProxy != null) {
                stopPlaylistProxy();
            }
        } catch (ErrorCodeException e) {
            Log.exception(e);
        }
    }

    // Rebuilds a string from a slice of encodedChars: spec holds start, length, offset and rotation.
    private static String decodeString(int[] spec, boolean reverse, String flagString) {
        byte[] flags;
        try {
            flags = flagString != null ? flagString.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String result;
        synchronized (DecoderState.LOCK) {
            int start = spec[0];
            int length = spec[1];
            int offset = spec[2];
            int rotation = spec[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                DecoderState.index = 0;
                char previous = '\0';
                while (true) {
                    int idx = DecoderState.index;
                    if (idx >= length) {
                        break;
                    }
                    if (flags[idx] == 1) {
                        decoded[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                    } else {
                        decoded[idx] = (char) ((chars[idx] << 1) - previous);
                    }
                    previous = decoded[idx];
                    idx++;
                    DecoderState.index = idx;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (true) {
                    int idx = DecoderState.index;
                    if (idx >= length) {
                        break;
                    }
                    reversed[idx] = chars[length - idx - 1];
                    idx++;
                    DecoderState.index = idx;
                }
                chars = reversed;
            }
            if (offset > 0) {
                DecoderState.index = 0;
                while (true) {
                    int idx = DecoderState.index;
                    if (idx >= length) {
                        break;
                    }
                    chars[idx] -= spec[2];
                    idx++;
                    DecoderState.index = idx;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    public static void initEncodedChars() {
        encodedChars = new char[]{'*', 'P', 'O'};
    }

}
