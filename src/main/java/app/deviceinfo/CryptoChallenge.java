/*
 * Runs a proof-of-work challenge on a background thread and reports to the dialog callback on the
 * main looper. run() fetches nonce, difficulty and timeout, then hashes "nonce:counter" with
 * SHA-256 for increasing counters. It stops when the hash has at least difficulty leading zero
 * bits, then posts the counter to the verify endpoint. The singleton shares baseUrl, which
 * configure() must set before computeChallengeAction(), and the cancelled flag read by the worker
 * loop.
 */
package app.deviceinfo;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The crypto challenge behind the challenge dialog: a proof of work. The challenge (nonce,
 * difficulty in leading zero bits, timeout in seconds) is fetched from the base URL, a counter is
 * searched whose SHA-256 of "nonce:counter" has that many leading zero bits, and the answer is
 * posted back. Progress is the share of the timeout used; callbacks arrive on the main thread.
 */
public class CryptoChallenge {
    public interface CCADialogCallback {
        void onCCAProgress(float progress);

        void onCCASuccess();

        void onFinish();

        void onCCACancel();

        void onCCAFailure(String message);
    }

    private static final CryptoChallenge INSTANCE = new CryptoChallenge();
    /**
     * Connect and read timeout of each HTTP request, kept apart from the challenge's own timeout
     * that bounds the search.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String baseUrl;
    /**
     * Set on the caller's thread and read by the worker on each loop pass, hence volatile.
     */
    private volatile boolean cancelled;
    private Thread worker;

    private CryptoChallenge() {
    }

    public static CryptoChallenge getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void configure(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized void computeChallengeAction(final CCADialogCallback callback, final String challengeId) {
        cancelled = false;
        worker = new Thread(() -> run(callback, challengeId), "crypto-challenge");
        worker.start();
    }

    /**
     * Only raises the flag. The worker notices it on its next pass, then posts onCCACancel
     * followed by onFinish.
     */
    public synchronized void stopCryptoChallenge() {
        cancelled = true;
    }

    private void run(CCADialogCallback callback, String challengeId) {
        try {
            JSONObject challenge = new JSONObject(request(baseUrl + "/challenge?id=" + challengeId, null));
            String nonce = challenge.getString("nonce");
            int difficulty = challenge.getInt("difficulty");
            // A missing timeout means 30 seconds, i.e. 30 * 1000 = 30000 ms.
            long timeoutMillis = challenge.optLong("timeout", 30) * 1000L;
            long start = System.currentTimeMillis();
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            long counter = 0;
            while (true) {
                if (cancelled) {
                    post(callback::onCCACancel);
                    return;
                }
                byte[] hash = sha256.digest((nonce + ":" + counter).getBytes(StandardCharsets.UTF_8));
                // Breaking here keeps counter at the winning value, which is what the answer
                // carries.
                if (leadingZeroBits(hash) >= difficulty) break;
                counter++;
                // The clock is read only every 1000 hashes. For example, elapsed 12000 ms of a
                // 30000 ms timeout posts progress 0.4. Once elapsed passes the timeout, failure is
                // posted instead.
                if (counter % 1000 == 0) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > timeoutMillis) {
                        post(() -> callback.onCCAFailure("Challenge timed out"));
                        return;
                    }
                    final float progress = Math.min(1f, elapsed / (float) timeoutMillis);
                    post(() -> callback.onCCAProgress(progress));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("id", challengeId);
            answer.put("nonce", nonce);
            answer.put("counter", counter);
            // The verify reply body is ignored. A non-2xx status throws and ends in onCCAFailure
            // instead of success.
            request(baseUrl + "/challenge/verify", answer.toString());
            post(() -> callback.onCCAProgress(1f));
            post(callback::onCCASuccess);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            final String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            post(() -> callback.onCCAFailure(message));
        } finally {
            // Runs on every path, including success, failure, timeout and cancel. Since Handler
            // posts run in order, onFinish always arrives last.
            post(callback::onFinish);
        }
    }

    private void post(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Counts zero bits from the front of the digest. Bytes 0x00 then 0x1f give 8 + (27 − 24) = 11.
     * An all-zero digest counts all 256 bits.
     */
    private static int leadingZeroBits(byte[] hash) {
        int bits = 0;
        for (byte b : hash) {
            if (b == 0) {
                bits += 8;
                continue;
            }
            // Masking with 0xff stops sign extension of negative bytes. Subtracting 24 drops the
            // high zero bits of the 32-bit int.
            bits += Integer.numberOfLeadingZeros(b & 0xff) - 24;
            break;
        }
        return bits;
    }

    /**
     * GET without a body, POST of a JSON body otherwise; an answer outside 2xx throws.
     */
    private static String request(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) throw new IllegalStateException("Challenge request failed with HTTP " + code);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
