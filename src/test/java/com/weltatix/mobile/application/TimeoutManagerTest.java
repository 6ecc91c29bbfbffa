package com.weltatix.mobile.application;

import com.weltatix.mobile.host.AppHost;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TimeoutManager: the booking session expires after its timeout, is reported once, and the popup timeout follows. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutManagerTest {

    /** Collects the timeout events the app posts on its bus. */
    public static class Events {
        final List<TimeoutType> seen = new ArrayList<>();

        @Subscribe
        public void on(TimeOutEvent event) {
            seen.add(event.getTimeOutType());
        }
    }

    private final Events events = new Events();
    private TimeoutManager manager;

    @Before
    public void listen() {
        manager = TimeoutManager.getInstance();
        manager.stopTimeOut();
        BusProvider.register(events);
    }

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseAfterTest() throws Exception {
        manager.stopTimeOut();
        BusProvider.unregister(events);
        AppHost.endProcess();
    }

    /** Runs the main looper until the condition holds (timers run on a background dispatcher and report on main). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void anExpiredSessionIsReportedAndThePopupTimeoutStarts() throws Exception {
        manager.setBookingTokenTimeout(0);
        manager.setBookingPnrTimeout(60);
        manager.setPopupTimeout(60);
        manager.startTimeOut(false);                 // no PNR yet: the token timeout (0 min) applies
        assertTrue(await(() -> !events.seen.isEmpty()));
        assertEquals(TimeoutType.TIMEOUT_NORMAL, events.seen.get(0));
        // in the foreground the popup timeout is started in place of the session timeout
        assertTrue(await(manager::isTimerWorking));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.seen.size());
        manager.stopTimeOut();
        assertFalse(manager.isTimerWorking());
    }

    @Test
    public void aRunningSessionTimerIsKeptAndSeatTimersAreSeparate() throws Exception {
        manager.setBookingPnrTimeout(60);
        manager.setBookingTokenTimeout(0);
        manager.startTimeOut(true);                  // with a PNR: 60 min
        assertTrue(await(manager::isTimerWorking));
        manager.startTimeOut(false);                 // a running session timer is not replaced by the 0-min one
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.seen.isEmpty());
        assertTrue(manager.isTimerWorking());

        // a seat timer replaces the session timer, does not count as one, and reports TIMEOUT_SEAT when it ends
        manager.setSeatTimeOut(0);
        manager.startSeatTimeOut();
        assertTrue(await(() -> events.seen.contains(TimeoutType.TIMEOUT_SEAT)));
        assertFalse(manager.isTimerWorking());
        assertFalse(events.seen.contains(TimeoutType.TIMEOUT_NORMAL));

        // availability: nothing starts when Turkish timing is not allowed
        manager.setAvailabilityTimeout(0);
        manager.startTimeOut(true, false);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.seen.contains(TimeoutType.TIMEOUT_AVAILABILITY));
        manager.startTimeOut(true, true);
        assertTrue(await(() -> events.seen.contains(TimeoutType.TIMEOUT_AVAILABILITY)));
    }
    @Test
    public void aBackgroundedSessionIsHandedToWorkManagerOnlyForTheTimeLeft() throws Exception {
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per process, as on a device (the launcher start creates it)
        }
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setBookingPnrTimeout(60);
        manager.startTimeOut(true);
        assertTrue(await(manager::isTimerWorking));

        manager.startBackgroundTimer(null, null);     // the app went to the background
        assertFalse(manager.isTimerWorking());
        assertEquals(1, enqueued(work, "Timeout_TIMEOUT_NORMAL"));
        manager.startForegroundTimer();               // back in front: the work is cancelled, the timer runs again
        assertEquals(0, enqueued(work, "Timeout_TIMEOUT_NORMAL"));
        assertTrue(await(manager::isTimerWorking));

        manager.startBackgroundTimer(TimeoutType.TIMEOUT_POPUP, 0L);   // already run out: nothing is enqueued
        assertEquals(0, enqueued(work, "Timeout_TIMEOUT_POPUP"));
    }

    private static long enqueued(WorkManager work, String tag) throws Exception {
        return work.getWorkInfosByTag(tag).get().stream().filter(i -> i.getState() == WorkInfo.State.ENQUEUED).count();
    }
}
