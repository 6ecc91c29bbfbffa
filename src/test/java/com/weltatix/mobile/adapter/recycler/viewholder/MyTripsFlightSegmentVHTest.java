/*
 * Checks that a flight-segment view holder, bound first to a delayed segment and then to an
 * on-time one, returns to the layout's own look. The binding is inflated from the application
 * context with no parent, and the departure-time colour is read before any bind. The same holder
 * is then bound twice, as a recycled row would be.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.ItemFlightSegmentBinding;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MyTripsFlightSegmentVHTest {

    @After
    public void releaseProcessSingletons() throws Exception {
        // Runs after each test: AppHost.endProcess releases what the process keeps in static
        // singletons, so no state carries over to later tests.
        AppHost.endProcess();
    }

    @Test
    public void aHolderRecycledFromADelayedSegmentShowsTheNextSegmentInItsOwnColours() {
        ItemFlightSegmentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_flight_segment, null, false);
        // The layout's own colour, kept to compare against after the second bind.
        int ownColour = binding.tvDepartureTime.getCurrentTextColor();
        MyTripsFlightSegmentVH holder = new MyTripsFlightSegmentVH(binding);
        THYBookingFlightSegment delayed = new THYBookingFlightSegment();
        delayed.setDepartureDateTime(new Date());
        // The "Delay" status marks this segment as delayed; onTime leaves it unset.
        delayed.setMyFlightsIRRStatus("Delay");
        THYBookingFlightSegment onTime = new THYBookingFlightSegment();
        onTime.setDepartureDateTime(new Date());

        holder.bind(delayed, 0);
        holder.bind(onTime, 1);

        // After the second bind, the departure time must have the layout's colour again and the
        // container must have no background.
        assertEquals(ownColour, binding.tvDepartureTime.getCurrentTextColor());
        assertNull(binding.itemFlightSegmentClContainer.getBackground());
    }
}
