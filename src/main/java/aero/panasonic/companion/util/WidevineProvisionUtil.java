package aero.panasonic.companion.util;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Note : Please make sure provision call is in non main thread here we are using AsyncTask.
 *
 * Provides a method to check if the android device is provisioned with widevine and also a provision requesting method
 */
public class WidevineProvisionUtil {
    private static final String TAG = "WidevineProvisionUtil";
    private static MediaDrm mediaDrm;
    /**
     * Created on the first getInstance call. mediaDrm is static and set by the constructor.
     */
    private static WidevineProvisionUtil INSTANCE;

    public interface ProvisionCallback {
        void onProvisionComplete();

        void onProvisionError(Error error);
    }

    /**
     * get a instance of WidevineProvisionUtil
     * @return instance of WidevineProvisionUtil
     */
    public static WidevineProvisionUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WidevineProvisionUtil();
        }
        return INSTANCE;
    }

    /**
     * Private constructor; initializes the MediaDrm instance
     */
    private WidevineProvisionUtil() {
        initializeMediaDrm();
    }

    private void initializeMediaDrm() {
        UUID widevineUUID = getWidevineUUID();

        try {
            mediaDrm = new MediaDrm(widevineUUID);
        } catch (UnsupportedSchemeException e) {
            // A null mediaDrm marks the scheme as unsupported. isProvisioned and provision both
            // return false in that case.
            mediaDrm = null;

            e.printStackTrace();
        }
    }

    private UUID getWidevineUUID() {
        long mostSignificantBits = -1301668207276963122L;
        long leastSignificantBits = -6645017420763422227L;

        return new UUID(mostSignificantBits, leastSignificantBits);
    }

    /**
     * Check if a device is provisioned with Widevine
     * @return true if provisioned and false otherwise
     */
    public boolean isProvisioned() {
        // Opening a session fails on an unprovisioned device. Any exception is read as not
        // provisioned. The session is closed straight away so the check holds no session open.
        if (mediaDrm == null) {
            return false;
        }

        try {
            byte[] sessionId = mediaDrm.openSession();
            mediaDrm.closeSession(sessionId);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Provision a device to use Widevine
     * @param provisionCallback callback instance
     * @return true if request goes good and false otherwise
     */
    public boolean provision(WidevineProvisionUtil.ProvisionCallback provisionCallback) {
        // true only means the task was started. The outcome arrives through provisionCallback on
        // the UI thread, so the callback must not be null.
        if (mediaDrm == null) {
            return false;
        }
        new WidevineProvisionAsyncTask(provisionCallback).execute(mediaDrm);
        return true;
    }

    /**
     * Retrieve a provisioning request.
     * @return the provisioning request url
     */
    private static String getProvisionUrl(MediaDrm mediaDrm) {
        MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        String url = provisionRequest.getDefaultUrl();
        // The request data is decoded as UTF-8 and joined to the default URL with '&' as
        // signedRequest.
        String request = new String(provisionRequest.getData(), Charset.forName("UTF-8"));

        return url + "&signedRequest=" + request;
    }

    /**
     * Submit a provisioning response.
     * @throws DeniedByServerException if the response is denied by the provisioning server.
     */
    private static void submitProvisioningResponse(MediaDrm mediaDrm, String response)
            throws DeniedByServerException {
        // getBytes() uses the platform default charset.
        mediaDrm.provideProvisionResponse(response.getBytes());
    }

    /**
     * Async task to communicate with widevine provisioning server and do necessary call backs on UI thread
     */
    public static class WidevineProvisionAsyncTask extends AsyncTask<MediaDrm, Object, Error> {
        private ProvisionCallback provisionCallback;

        public WidevineProvisionAsyncTask(ProvisionCallback provisionCallback) {
            this.provisionCallback = provisionCallback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Error doInBackground(MediaDrm... mediaDrmArray) {
            // A null result means success. onPostExecute turns it into onProvisionComplete.
            if (mediaDrmArray.length == 0) {
                return new Error("No MediaDrm objects passed.");
            }

            //For now we are taking first MediaDrm object in the array, to support more we need to change the following code
            MediaDrm mediaDrmTemp = mediaDrmArray[0];
            String url;

            try {
                // If the request cannot be built, the task returns before any network call.
                url = getProvisionUrl(mediaDrmTemp);
            } catch (Exception ex) {
                return new Error(ex.getMessage());
            }

            Error error = null;
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = createPostUrlConnection(url);
                // Only status 200 is accepted. For any other status the body is not read and
                // nothing is submitted.
                int responseCode = Callback.getResponseCode(urlConnection);
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    error = new Error("Provisioning server returned non 200 status code");
                } else {
                    String response = readProvisioningResponse(urlConnection);
                    submitProvisioningResponse(mediaDrmTemp, response);
                }
            } catch (Exception e) {
                // Every exception, including DeniedByServerException from submitting, becomes an
                // Error with its message, which may be null.
                System.out.println(e.getMessage());
                error = new Error(e.getMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return error;
        }

        @Override
        public void onPostExecute(Error error) {
            super.onPostExecute(error);

            if (error == null) {
                // This runs on the UI thread after doInBackground.
                provisionCallback.onProvisionComplete();
            } else {
                provisionCallback.onProvisionError(error);
            }
        }

        /**
         * Create a url connection in post method
         * @param s url string
         * @return url connection instance
         * @throws IOException return io exception if any
         */
        private HttpURLConnection createPostUrlConnection(String s) throws IOException {
            URL url = new URL(s);
            // The connection is wrapped for monitoring before the cast, so the returned connection
            // is the instrumented one. No body is written. The request travels in the URL query.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            Callback.openConnection(urlConnection);
            HttpURLConnection connection = (HttpURLConnection) urlConnection;

            connection.setRequestMethod("POST");

            return connection;
        }

        /**
         * Read provisioning response as a string
         * @param connection url connection instance
         * @return string of response from provisioning server
         * @throws IOException return io exception
         */
        private String readProvisioningResponse(HttpURLConnection connection) throws IOException {
            StringBuilder response = new StringBuilder();

            BufferedInputStream inputStream = new BufferedInputStream(Callback.getInputStream(connection));

            BufferedReader responseReader = new BufferedReader(new InputStreamReader(inputStream));

            String responseString;

            // readLine drops line terminators, so lines are joined with no separator. Bytes are
            // decoded with the default charset.
            try {
                while ((responseString = responseReader.readLine()) != null) {
                    response.append(responseString);
                }
            } finally {
                responseReader.close();
            }

            return response.toString();
        }
    }


}
