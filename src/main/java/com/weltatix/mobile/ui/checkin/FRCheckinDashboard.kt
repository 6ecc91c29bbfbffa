/*
 * The check-in dashboard builds on FRBaseDashboard by supplying its two tab fragments, PNR entry
 * and my flights, and a menu-style toolbar without elevation. newInstance records which tab to
 * select in the arguments bundle. An Otto subscriber passes saved reservation events on to the
 * hosting activity.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.ui.common.FRBaseDashboard
import com.weltatix.mobile.util.busevent.SaveReservationsOnDeviceForPushSubscribeEvent
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRCheckinDashboard : FRBaseDashboard() {

    companion object {

        /**
         * @param selectFirstTabForYourFlights when its true pnr else my flights
         */
        @JvmOverloads
        fun newInstance(selectFirstTabForYourFlights: Boolean = false) = FRCheckinDashboard().apply {
            arguments = Bundle().apply {
                // For example, newInstance() with the default false stores 1, and
                // newInstance(true) stores 0.
                if (selectFirstTabForYourFlights)
                    putInt("bundleTagSelectedTab", 0)
                else
                    putInt("bundleTagSelectedTab", 1)
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // apply changes the properties object from the base class and returns that same object.
        return super.getToolbarProperties().apply {
            this.iconType = ToolbarProperties.IconType.MENU
            this.setUseToolbarElevation(false)
            this.title = getStrings(R.string.StandaloneCheckIn)
        }!!
    }

    override fun getFragmentPnr(): BaseFragment {
        return FRPnr.newInstance()
    }

    override fun getFragmentYourFlight(): BaseFragment {
        return FRMyFlights.newInstance()
    }

    // Otto bus event call
    @Subscribe
    fun onResponse(event: SaveReservationsOnDeviceForPushSubscribeEvent?) {
        // Null events are ignored, and the push subscribe call is made only when the hosting
        // activity is an ACCheckin.
        event?.let {
            (baseActivity as? ACCheckin)?.sendPushSubscribe(event.surname, event.pnr)
        }
    }

}
