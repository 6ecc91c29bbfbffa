package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.WidgetFlightModel;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.WidgetUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the home widgets rest on: a widget asks the backend again only 30 minutes after its last request, and
 * the tracked flight's status is asked for only within 30 days and while it is tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void aWidgetRequestsAgainOnlyMoreThanThirtyMinutesAfterItsLastRequest() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE);
        BaseWidget widget = new BaseWidget();
        assertTrue(widget.checkLastRequestDate(prefs, "key"));
        widget.saveLastRequestDate(prefs, "key");
        assertFalse(widget.checkLastRequestDate(prefs, "key"));
        prefs.edit().putString("key", DateUtil.dateToString(new Date(System.currentTimeMillis() - 31 * 60_000L))).apply();
        assertTrue(widget.checkLastRequestDate(prefs, "key"));
        widget.removeLastRequestDate(prefs, "key");
        assertTrue(widget.checkLastRequestDate(prefs, "key"));
    }

    @Test
    public void theTrackedFlightsStatusIsAskedForWithinThirtyDaysWhileTracked() {
        WidgetFlightModel flight = new WidgetFlightModel();
        flight.setFlightNumber("TK 1981");
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_YEAR, 2);
        flight.setDepartureDate(soon.getTime());
        GetFlightStatusByFlightNumberRequest request = WidgetUtils.Companion.createFlightStatusRequest(flight);
        assertEquals("TK", request.getFlightList().get(0).getFlightCode().getAirlineCode());
        assertEquals("1981", request.getFlightList().get(0).getFlightCode().getFlightNumber());

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_YEAR, 31);
        flight.setDepartureDate(later.getTime());
        assertNull(WidgetUtils.Companion.createFlightStatusRequest(flight));
        flight.setDepartureDate(soon.getTime());
        flight.setRemovedFromFlightStatus(true);
        assertNull(WidgetUtils.Companion.createFlightStatusRequest(flight));
    }
}
