/*
 * Detects main-thread hangs in the current process with a background watchdog thread. The monitor
 * keeps one current watchdog. start2 flags any previous watchdog to stop, builds a new one from
 * the host config, and stamps the monitor's generation and the watchdog's runToken with the same
 * value. An older thread still looping then sees a different generation and leaves its loop. Each
 * pass of the loop posts a task that records a timestamp, sleeps, and treats an unchanged
 * timestamp as a stall. It also polls the system's list of processes in error state for this
 * process.
 */
package com.lanvotro.instrument.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Looper;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class AnrMonitor {
    private AnrWatchdog watchdog;
    private ActivityManager activityManager;
    private final InstrumentHost host;
    // Only the watchdog whose token matches keeps running
    private volatile int generation;

    public AnrMonitor(InstrumentHost instrumentHost) {
        host = instrumentHost;
        try {
            // Any failure leaves activityManager null. run then skips the error-state poll and
            // relies on the tick comparison alone.
            activityManager = (ActivityManager) instrumentHost.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        } catch (Exception e) {}
    }

    public final void stop() {
        if (watchdog != null) watchdog.stopRequested = true;
    }

    public final void start2() {
        if (watchdog != null) watchdog.stopRequested = true;
        if (host.isWatchdogEnabled()) {
            watchdog = new AnrWatchdog(host.getConfig(), this, host);
            // The token is set before start(), so the new thread sees it on its first loop test.
            generation = watchdog.runToken = watchdog.hashCode();
            watchdog.start();
        }
    }

    public static final class AnrWatchdog extends Thread {
        /**
         * Starts at -1, so the first comparison against a lastTick of 0 never counts as a stall.
         * tickTask overwrites it with the wall-clock time each time it runs.
         */
        private volatile long tick = -1;
        private final AnrMonitor monitor;
        private final InstrumentHost host;
        private final Runnable tickTask = () -> tick = System.currentTimeMillis();
        /**
         * Each report flag is set when a report is sent and cleared only when the condition goes
         * away, so one episode yields one report.
         */
        private boolean errorReported;
        private boolean stallReported;
        /**
         * A non-zero value opens a 10-second window of 1-second checks during which stall reports
         * are held back.
         */
        private long lastReportTime;
        private volatile boolean stopRequested = false;
        private int intervalSec = 3;
        private boolean mainThreadTrace = true;
        private int runToken = 0;

        public AnrWatchdog(RemoteConfig config, AnrMonitor anrMonitor, InstrumentHost instrumentHost) {
            monitor = anrMonitor;
            host = instrumentHost;
            JSONObject fui = config.optJSONObject("fui");
            if (fui != null) {
                // interval_sec and main, read from the optional fui object, override the defaults
                // of 3 seconds and capturing the main thread's stack.
                intervalSec = fui.optInt("interval_sec", intervalSec);
                mainThreadTrace = fui.optBoolean("main", mainThreadTrace);
            }
        }

        @Override
        public final void run() {
            super.run();
            try {
                int cancelToken = runToken;
                //2 is minimum, 3 is default
                if (intervalSec < 2) stopRequested = true;
                long lastTick = 0;
                // Example with interval 3: if the main thread stays blocked, tick still equals
                // lastTick after the 3000 ms sleep and a stall is reported. Once tickTask runs
                // again, stallReported resets.
                while (!SdkState.isDisabled() && !stopRequested && monitor.generation == runToken) {
                    MainThread.post(tickTask);
                    boolean waitingAfterReport = false;
                    if (lastReportTime != 0) {
                        //if already reported stall, wait a bit and check again for longer stall
                        if (!errorReported && System.currentTimeMillis() - lastReportTime < 10000L)
                            waitingAfterReport = true;
                        else
                            lastReportTime = 0;
                    }
                    if (monitor.activityManager != null) {
                        boolean hasError = false;
                        List<ActivityManager.ProcessErrorStateInfo> errors = monitor.activityManager.getProcessesInErrorState();
                        if (errors != null) for (ActivityManager.ProcessErrorStateInfo err : errors) {
                            // Only a NOT_RESPONDING entry for this process's own pid counts, and
                            // nothing is reported while a debugger is attached or awaited.
                            if (err.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && err.pid == android.os.Process.myPid()) {
                                hasError = true;
                                boolean jitDebug = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                                if (!errorReported && !jitDebug) {
                                    errorReported = true;
                                    ErrorReporter.report(-52, err.tag, null);
                                }
                                break;
                            }
                        }
                        // Cleared once the process leaves the error list, so a later episode is
                        // reported again.
                        if (!hasError) errorReported = false;
                    }
                    //wait periodically and check for stall
                    if (lastTick != 0)
                        Thread.sleep((waitingAfterReport ? 1 : intervalSec) * 1000);
                    if (tick == lastTick) {
                        boolean jitDebug = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                        if (!stallReported && !waitingAfterReport && !jitDebug) {
                            lastReportTime = System.currentTimeMillis();
                            // The stack is read while the main thread is still stuck. With main
                            // set to false, an empty string is sent instead.
                            String data = mainThreadTrace ? Utils.formatStackTrace(Looper.getMainLooper().getThread().getStackTrace()) : "";
                            ErrorReporter.report(-19, data, null);
                            // When recording, pending session data is pushed out right after the
                            // report.
                            if (host.isRecording()) host.getSession().uploader.flush();
                            stallReported = true;
                        }
                    } else stallReported = false;
                    lastTick = tick;
                }
            } catch (Exception e) {}
        }
    }
}
