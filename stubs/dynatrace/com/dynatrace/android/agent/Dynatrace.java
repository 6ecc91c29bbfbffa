/*
 * Stand-in for Dynatrace OneAgent's com.dynatrace.android.agent.Dynatrace (agent-android is not
 * served). There is no monitoring backend here: tagging a user and shutting down only change the
 * stand-in's own state.
 */
package com.dynatrace.android.agent;

public final class Dynatrace {

    private static String userTag;
    private static boolean shutDown;

    private Dynatrace() {
    }

    public static void identifyUser(String user) {
        userTag = user;
    }

    public static void shutdown() {
        shutDown = true;
    }
}
