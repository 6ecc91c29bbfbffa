/*
 * Checks that a seat row whose package has service items shows the package-items list. The packet
 * is built with Gson from a single BAGGAGE service and nothing else. It is passed both as the
 * seat's package and as the only entry of the package list.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSeatBinding;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassengerSeatItemVHTest {

    @Test
    public void aSeatWithPackageItemsButNoPropertiesShowsTheItems() {
        ItemAncillaryPassengerSeatBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_ancillary_passenger_seat, null, false);
        // Only serviceList appears in the JSON, so every other field of THYPacketView stays as
        // constructed.
        THYPacketView packet = new Gson().fromJson("{\"serviceList\":[{\"categoryCode\":\"BAGGAGE\"}]}", THYPacketView.class);
        PassengerSeatItemViewModel seat = new PassengerSeatItemViewModel().setSeatNumber("12A")
                .setSeatPackageViewList(packet, Collections.singletonList(packet));

        new PassengerSeatItemVH(binding).bind(seat, 0);

        // The package-items list must be visible even though the packet sets no other properties.
        assertEquals(View.VISIBLE, binding.seatItemContentRvPackageItems.getVisibility());
    }
}
