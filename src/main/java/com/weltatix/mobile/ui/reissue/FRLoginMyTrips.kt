/*
 * Hosts the My Trips screen: a two-level tab strip over a non-swipeable pager, plus handlers for
 * event-bus messages about login, reservation detail and flight detail. On view creation it casts
 * the shared page data, trims stale passenger lists and hands page data, arguments and login state
 * to the view model. Reservation detail responses fill the view model and then route to one of
 * three next steps.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.LoginMyTripsPagerAdapterNew
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesLoginMyTripsBinding
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.reissue.viewmodel.FRLoginMyTripsViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRLoginMyTrips : FRReissueBaseNew<FrMilesLoginMyTripsBinding>() {
    private val viewModel: FRLoginMyTripsViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_login_my_trips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if pageData is not a PageDataReissue, and it must come first because
        // clearPageData and the view model assignments below read pageDataReissue.
        pageDataReissue = pageData as PageDataReissue
        clearPageData()

        viewModel.pageDataReissue = pageDataReissue
        viewModel.bundle = arguments
        viewModel.mIsUserLoggedIn = baseActivity.isMsUserLoggedIn

        setUI()
    }

    companion object {
        fun newInstance(showReservations: Boolean): FRLoginMyTrips {
            val args = Bundle()
            // This flag travels in the fragment arguments, which onViewCreated passes whole to the
            // view model.
            args.putBoolean("bundleShowReservations", showReservations)
            val fragment = FRLoginMyTrips()
            fragment.arguments = args
            return fragment
        }
    }

    private fun clearPageData() {
        // Passenger lists are wiped only when the flow is neither a PNR divide nor carrying new
        // PNR info; in either of those cases they are kept.
        if (!pageDataReissue.isPnrDivideFlow && pageDataReissue.newPnrInfo == null) {
            pageDataReissue.passengerETicketInfoList = null
            pageDataReissue.travelerPassengers = null
            pageDataReissue.agencyPassengers = null
        }
    }

    private fun setUI() {
        setupViewPager(binding.frLoginMyTripsVpTabContent)
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        viewModel.adapter = LoginMyTripsPagerAdapterNew(this, viewModel.listTabs)
        // Swiping is turned off below, so pages change only through tab taps, while up to three
        // neighbouring pages stay alive.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = viewModel.adapter
        viewPager.isUserInputEnabled = false
        // Tab labels come from getTitles() by pager position, so the titles list needs an entry
        // for every page.
        TabLayoutMediator(binding.frLoginMyTripsTlTab, binding.frLoginMyTripsVpTabContent, { tab, position ->
            tab.text = viewModel.adapter.getTitles()[position]
        }).attach()
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = getStrings(R.string.MyTrips)
        properties.isUseToolbarElevation = false
        properties.iconType = ToolbarProperties.IconType.MENU
        return properties
    }

    override fun getGAScreenName() = "Miles_Smiles_My_Reservation_Main_Screen"

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        showFragment(FRPnr.newInstance())
    }

    @Subscribe
    fun onResponse(response: GetReservationDetailResponse?) {
        // A missing response or info shows a toast and leaves the view model untouched.
        if (response == null || response.info == null) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return
        }

        viewModel.setReservationDetailInfo(response.info)
        // The surname in the response wins; the page data's lastName is used only when it is null.
        viewModel.setLastName(if (response.info.surname != null) {
            response.info.surname.toString()
        } else {
            pageDataReissue.lastName
        })

        // Order decides the route: if the IRR check and isOpenAddPassenger are both true, only the
        // IRR warning is shown.
        when {
            viewModel.isExistIRRType() -> {
                showIRRWarning()
            }
            response.info.isOpenAddPassenger -> {
                goToAgencyPage()
            }
            else -> {
                proceedByFlow()
            }
        }
        THYApp.getInstance().updateWatch()
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        // A null response or flightDetailInfo is ignored without any message.
        if (response != null && response.flightDetailInfo != null) {
            showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
        }
    }
}
