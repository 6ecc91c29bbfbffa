package com.weltatix.mobile.util;

import com.weltatix.mobile.host.AppHost;
import com.google.gson.Gson;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.responses.model.THYRequestLimit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** RequestLimiterUtil: hourly and rolling 24-hour limits per request limit id, counted on success. */
@RunWith(RobolectricTestRunner.class)
public class RequestLimiterUtilTest {

    private static final int AVAILABILITY_LIMIT_ID = ServiceMethod.GET_AVAILABILITY.getRequestLimitId();

    @Before
    public void countOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        storeCounts("");   // Preferences keeps one SharedPreferences for the process
    }

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseAfterTest() throws Exception {
        RxJavaPlugins.reset();
        AppHost.endProcess();
    }

    private static void limit(int daily, int hourly) {
        HashMap<Integer, THYRequestLimit> limits = new HashMap<>();
        limits.put(AVAILABILITY_LIMIT_ID, new Gson().fromJson(
                "{\"d\":" + daily + ",\"h\":" + hourly + "}", THYRequestLimit.class));
        RequestLimiterUtil.setLimits(limits);
    }

    /** The counter key of the hour {@code hoursAgo} before now, as the limiter stores it. */
    private static String hourId(int hoursAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, -hoursAgo);
        return AVAILABILITY_LIMIT_ID + "_" + new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH).format(c.getTime());
    }

    private static void storeCounts(String json) {
        Preferences.setString(AVAILABILITY_LIMIT_ID + "_" + Preferences.Keys.REQUEST_COUNTERS, json);
    }

    @Test
    public void theHourlyLimitBlocksOnlyWhenTheCountIsAboveIt() {
        limit(100, 2);
        GetAvailabilityRequest request = new GetAvailabilityRequest();
        assertTrue(RequestLimiterUtil.canSendRequest(request));
        RequestLimiterUtil.onSuccessForRequest(ServiceMethod.GET_AVAILABILITY);
        RequestLimiterUtil.onSuccessForRequest(ServiceMethod.GET_UPDATED_AVAILABILITY);   // same limit id
        assertTrue(RequestLimiterUtil.canSendRequest(request));                          // 2 == limit
        RequestLimiterUtil.onSuccessForRequest(ServiceMethod.GET_AVAILABILITY);
        assertFalse(RequestLimiterUtil.canSendRequest(request));                         // 3 > 2

        // no service method, or a method without a limit id, is never limited
        assertTrue(RequestLimiterUtil.canSendRequest(new BaseRequest()));
        limit(0, 0);
        RequestLimiterUtil.onSuccessForRequest(null);
        assertFalse(RequestLimiterUtil.canSendRequest(request));
    }

    @Test
    public void theDailyLimitCountsTheLast24HoursOnly() {
        limit(5, 100);
        GetAvailabilityRequest request = new GetAvailabilityRequest();
        storeCounts("{\"" + hourId(24) + "\":6}");           // the same hour yesterday is outside the window
        assertTrue(RequestLimiterUtil.canSendRequest(request));
        storeCounts("{\"" + hourId(23) + "\":6}");           // 23 hours ago is inside
        assertFalse(RequestLimiterUtil.canSendRequest(request));

        // a success prunes the counters that left the window
        storeCounts("{\"" + hourId(24) + "\":6,\"" + hourId(3) + "\":2}");
        RequestLimiterUtil.onSuccessForRequest(ServiceMethod.GET_AVAILABILITY);
        String stored = Preferences.getString(AVAILABILITY_LIMIT_ID + "_" + Preferences.Keys.REQUEST_COUNTERS);
        assertFalse(stored, stored.contains(hourId(24)));
        assertTrue(stored, stored.contains("\"" + hourId(3) + "\":2"));
        assertTrue(stored, stored.contains("\"" + hourId(0) + "\":1"));
        assertTrue(RequestLimiterUtil.canSendRequest(request));   // 3 <= 5
    }
}
