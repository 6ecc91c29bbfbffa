/*
 * Events come in through add from any thread and wait in a list guarded by the instance lock.
 * flush copies that list into a JSONArray, empties it and gives the batch to a new background
 * thread, which POSTs it once as JSON with the API key header. InstrumentHost creates one uploader
 * per session and flushes it when the session stops.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues the events of a session and sends them in one POST when flushed. A failed send drops
 * the batch: the instrumentation never retries at the app's cost.
 */
public final class Uploader {
    private final String url;
    private final String apiKey;
    private final List<JSONObject> queue = new ArrayList<>();

    public Uploader(String url, String apiKey) {
        this.url = url;
        this.apiKey = apiKey;
    }

    public synchronized void add(JSONObject event) {
        queue.add(event);
    }

    public void flush() {
        final JSONArray batch;
        synchronized (this) {
            // An empty queue starts no thread and sends no request.
            if (queue.isEmpty()) return;
            // Copying and clearing under the lock means events added during an upload land in the
            // next batch, never in this one twice.
            batch = new JSONArray(queue);
            queue.clear();
        }
        // Each flush gets its own thread, so stopSession never waits on the network. Two quick
        // flushes send two requests in parallel.
        new Thread(() -> send(batch), "lanvotro-upload").start();
    }

    private void send(JSONArray batch) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Fifteen seconds each for connect and read bound how long the upload thread can hang.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Api-Key", apiKey);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
            }
            // This waits for the server's answer, but the code is not checked, so a non-2xx reply
            // also ends the batch.
            connection.getResponseCode();
        } catch (Exception e) {
            // dropped
        } finally {
            // Runs whenever a connection object exists, after success or failure.
            if (connection != null) connection.disconnect();
        }
    }
}
