package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.utils.Constants;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import com.dynatrace.android.callback.Callback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.strings.shared.StringDecoderState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

class MediaManagerClient {
    private static char[] decodeTable;
    private static final String TAG;

    public MediaManagerClient() {
    }

    public static String request(String requestUrl, String message) {
        if (isValidRequest(requestUrl)) {
            return sendRequest(requestUrl, message);
        }
        return supportsPostMethod() ? sendPostRequest(requestUrl) : sendRequest(requestUrl, message);
    }

    private static boolean isValidRequest(String requestUrl) {
        return (requestUrl.contains("fn=start") || requestUrl.contains("fn=lookup")) ? false : true;
    }

    // Asks the server with an OPTIONS request whether it accepts POST.
    private static boolean supportsPostMethod() {
        try {
            String airServerHostName = HostNameManager.getAirServerHostName();
            URL url = new URL("https://" + airServerHostName + "/inflight/services/mm/v3/");
            TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance(decodeString(new int[]{}, true, "").intern());
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            } catch (NoSuchAlgorithmException | KeyManagementException ignored) {
            }
            if (sslContext == null) {
                return false;
            }
            HttpsURLConnection connection = null;
            try {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                Callback.openConnection(urlConnection);
                connection = (HttpsURLConnection) urlConnection;
                connection.setSSLSocketFactory(sslContext.getSocketFactory());
                connection.setConnectTimeout(500);
                connection.setReadTimeout(500);
                connection.setRequestMethod("OPTIONS");
                Callback.connect((URLConnection) connection);
                int responseCode = Callback.getResponseCode(connection);
                String tag = TAG;
                Log.v(tag, "statusCode = " + responseCode);
                if (responseCode != 200) {
                    connection.disconnect();
                    return false;
                }
                Map<String, List<String>> headerFields = Callback.getHeaderFields(connection);
                Log.v(tag, "headers = " + headerFields);
                if (!headerFields.containsKey("Access-Control-Allow-Methods")) {
                    connection.disconnect();
                    return false;
                }
                String methods = Callback.getHeaderField(connection, "Access-Control-Allow-Methods").trim();
                Log.v(tag, "method type = " + methods);
                boolean allowsPost = methods.contains("POST");
                connection.disconnect();
                return allowsPost;
            } catch (IOException e) {
                Log.exception(e);
                if (connection != null) {
                    connection.disconnect();
                }
                return false;
            } catch (RuntimeException | Error e) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw e;
            }
        } catch (MalformedURLException e) {
            Log.exception(e);
            return false;
        }
    }

    private static String sendRequest(String requestUrl, String message) {
        RetryCounter retryCounter = new RetryCounter();
        while (retryCounter.hasAttemptsLeft()) {
            if (!requestUrl.startsWith("http://")) {
                String tag = TAG;
                Log.d(tag, "Non-Emulator Version");
                try {
                    URL url = new URL(requestUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    SSLContext sslContext = null;
                    if (Constants.USE_CERTIFICATE_PINNING) {
                        TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
                        try {
                            sslContext = SSLContext.getInstance(decodeString(new int[]{0, 3, 175, 0}, true, "").intern());
                            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                        } catch (NoSuchAlgorithmException e) {
                            Log.exception(e);
                        } catch (KeyManagementException e) {
                            Log.exception(e);
                        }
                    }
                    HttpsURLConnection httpsURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpsURLConnection = (HttpsURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpsURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpsURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpsURLConnection.setReadTimeout(30000);
                        httpsURLConnection.setUseCaches(false);
                        httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (Constants.USE_CERTIFICATE_PINNING && sslContext != null) {
                            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                        httpsURLConnection.setConnectTimeout(5000);
                        if (HttpAuthConnection.checkUrl(httpsURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpsURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!message.contentEquals("")) {
                            Log.v(TAG, "msg = " + message);
                            httpsURLConnection.setDoOutput(true);
                            httpsURLConnection.setFixedLengthStreamingMode(message.getBytes("UTF-8").length);
                            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpsURLConnection), "UTF-8");
                            outputStreamWriter.write(message);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Log.d(TAG, "Request URL ... " + requestUrl + message);
                        Callback.connect((URLConnection) httpsURLConnection);
                        int responseCode = Callback.getResponseCode(httpsURLConnection);
                        if (responseCode != 200) {
                            Log.v(TAG, "ResponseCode " + responseCode);
                            httpsURLConnection.disconnect();
                            return null;
                        }
                        Log.d(TAG, "Response Code ... " + responseCode);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpsURLConnection), "UTF-8"));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            Log.d(TAG, "Read line... " + readLine);
                            stringBuffer.append(readLine);
                        }
                        bufferedReader.close();
                        httpsURLConnection.disconnect();
                        Log.d(TAG, "URL Content... " + stringBuffer.toString());
                        return stringBuffer.toString();
                    } catch (Exception e) {
                        Log.exception(e);
                        httpsURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            } else {
                String tag = TAG;
                Log.v(tag, "Emulator Version");
                try {
                    URL url = new URL(requestUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    HttpURLConnection httpURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpURLConnection = (HttpURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (HttpAuthConnection.checkUrl(httpURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!message.contentEquals("")) {
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setFixedLengthStreamingMode(message.getBytes("UTF-8").length);
                            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpURLConnection), "UTF-8");
                            outputStreamWriter.write(message);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Log.d(TAG, "Request URL ... " + requestUrl + message);
                        int responseCode = Callback.getResponseCode(httpURLConnection);
                        if (responseCode != 200) {
                            Log.d(TAG, "ResponseCode " + responseCode);
                            httpURLConnection.disconnect();
                            return null;
                        }
                        Log.d(TAG, "Response Code ... " + responseCode);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpURLConnection), "UTF-8"));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                bufferedReader.close();
                                httpURLConnection.disconnect();
                                Log.d(TAG, "URL Content... " + stringBuffer.toString());
                                return stringBuffer.toString();
                            }
                            stringBuffer.append(readLine);
                        }
                    } catch (Exception e) {
                        Log.exception(e);
                        httpURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            }
        }
        return null;
    }

    // Splits the query off the URL and sends it as the POST body.
    private static String sendPostRequest(String requestUrl) {
        String baseUrl = requestUrl.substring(0, requestUrl.indexOf("?"));
        String postUrl = baseUrl + "/";
        String postData = requestUrl.substring(requestUrl.indexOf("?") + 1);
        Log.v(TAG, "ReqUrl: " + postUrl + ", post data: " + postData);
        RetryCounter retryCounter = new RetryCounter();
        while (retryCounter.hasAttemptsLeft()) {
            if (!postUrl.startsWith("http://")) {
                String tag = TAG;
                Log.d(tag, "Non-Emulator Version");
                try {
                    URL url = new URL(postUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    SSLContext sslContext = null;
                    if (Constants.USE_CERTIFICATE_PINNING) {
                        TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
                        try {
                            sslContext = SSLContext.getInstance(decodeString(new int[]{}, true, "").intern());
                            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                        } catch (NoSuchAlgorithmException e) {
                            Log.exception(e);
                        } catch (KeyManagementException e) {
                            Log.exception(e);
                        }
                    }
                    HttpsURLConnection httpsURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpsURLConnection = (HttpsURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpsURLConnection == null) {
                        return null;
                    }
                    try {
                        StringBuffer stringBuffer = new StringBuffer();
                        httpsURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setReadTimeout(30000);
                        httpsURLConnection.setUseCaches(false);
                        if (Constants.USE_CERTIFICATE_PINNING && sslContext != null) {
                            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                        httpsURLConnection.setConnectTimeout(5000);
                        if (HttpAuthConnection.checkUrl(httpsURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpsURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!postData.isEmpty()) {
                            Log.v(TAG, "msg = " + postData);
                            httpsURLConnection.setDoInput(true);
                            httpsURLConnection.setDoOutput(true);
                            httpsURLConnection.setFixedLengthStreamingMode(postData.getBytes("UTF-8").length);
                            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpsURLConnection), "UTF-8");
                            outputStreamWriter.write(postData);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Callback.connect((URLConnection) httpsURLConnection);
                        int responseCode = Callback.getResponseCode(httpsURLConnection);
                        if (responseCode == 200) {
                            Log.v(TAG, "Response Code ... " + responseCode);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpsURLConnection), "UTF-8"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                Log.d(TAG, "Read line... " + readLine);
                                stringBuffer.append(readLine);
                            }
                            bufferedReader.close();
                            httpsURLConnection.disconnect();
                            Log.d(TAG, "URL Content... " + stringBuffer.toString());
                            return stringBuffer.toString();
                        }
                        Log.v(TAG, "ResponseCode " + responseCode);
                        httpsURLConnection.disconnect();
                        return null;
                    } catch (Exception e) {
                        Log.exception(e);
                        httpsURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            } else {
                String tag = TAG;
                Log.v(tag, "Emulator Version");
                try {
                    URL url = new URL(postUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    HttpURLConnection httpURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpURLConnection = (HttpURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setUseCaches(false);
                        if (HttpAuthConnection.checkUrl(httpURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!postData.isEmpty()) {
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setDoInput(true);
                            httpURLConnection.setFixedLengthStreamingMode(postData.getBytes("UTF-8").length);
                            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpURLConnection), "UTF-8");
                            outputStreamWriter.write(postData);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        int responseCode = Callback.getResponseCode(httpURLConnection);
                        if (responseCode == 200) {
                            Log.d(TAG, "Response Code ... " + responseCode);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpURLConnection), "UTF-8"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                stringBuffer.append(readLine);
                            }
                            bufferedReader.close();
                            httpURLConnection.disconnect();
                            Log.d(TAG, "URL Content... " + stringBuffer.toString());
                            return stringBuffer.toString();
                        }
                        Log.d(TAG, "ResponseCode " + responseCode);
                        httpURLConnection.disconnect();
                        return null;
                    } catch (Exception e) {
                        Log.exception(e);
                        httpURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            }
        }
        return null;
    }

    public static final class RetryCounter {
        private int maxAttempts;
        private int remainingAttempts;
        private long retryDelayMs;

        public RetryCounter() {
            this.maxAttempts = 3;
            this.remainingAttempts = 3;
            this.retryDelayMs = 2000L;
        }

        public final boolean hasAttemptsLeft() {
            return this.remainingAttempts > 0;
        }

        public final void consumeAttempt() throws Exception {
            this.remainingAttempts--;
            if (hasAttemptsLeft()) {
                try {
                    Thread.sleep(this.retryDelayMs);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            }
            throw new Exception("Retry Failed: Total " + this.maxAttempts + " attempts made at interval " + this.retryDelayMs + "");
        }
    }

    static {
        initDecodeTable();
        TAG = MediaManagerClient.class.getSimpleName();
    }

    // Rebuilds an encoded string from a slice of the decode table.
    private static String decodeString(int[] params, boolean reverse, String mask) {
        byte[] maskBytes = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
        synchronized (StringDecoderState.LOCK) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                StringDecoderState.position = 0;
                char previous = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    if (maskBytes[index] == 1) {
                        unmasked[index] = (char) (((chars[index] << 1) + 1) - previous);
                    } else {
                        unmasked[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = unmasked[index];
                    StringDecoderState.position = index + 1;
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                StringDecoderState.position = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    StringDecoderState.position = index + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                StringDecoderState.position = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    StringDecoderState.position = index + 1;
                }
            }
            return new String(chars);
        }
    }

    public static void initDecodeTable() {
        decodeTable = new char[]{};
    }
}
