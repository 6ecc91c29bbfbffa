/*
 * Stand-in for Dynatrace OneAgent's com.dynatrace.android.callback.Callback (agent-android is not
 * served). The agent's byte-code instrumentation calls these around user actions and
 * HttpURLConnection use; here the action hooks record nothing and the connection calls do the
 * plain work of the call they wrap.
 */
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class Callback {

    private Callback() {
    }

    public static void onCreate(Application application) {
    }

    public static void onClick_enter(View view) {
    }

    public static void onClick_exit() {
    }

    public static void onItemSelected_enter(View view, int position) {
    }

    public static void onItemSelected_exit() {
    }

    public static void onOptionsItemSelected_enter(MenuItem item) {
    }

    public static void onOptionsItemSelected_exit() {
    }

    public static void onPageSelected_enter(int position) {
    }

    public static void onPageSelected_exit() {
    }

    /**
     * Marks a connection as opened; the connection is used as it is.
     */
    public static void openConnection(URLConnection connection) {
    }

    public static void connect(URLConnection connection) throws IOException {
        connection.connect();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static String getHeaderField(URLConnection connection, String name) {
        return connection.getHeaderField(name);
    }

    public static Map<String, List<String>> getHeaderFields(URLConnection connection) {
        return connection.getHeaderFields();
    }
}
