/*
 * Shows each passenger's special assistance options for a selected flight in a list, and lets the
 * user open the web page about special assistance. When the view is created, the page data goes
 * into the view model, the SSR flag is set, and then the adapter is built from the view model's
 * current assistance and the passengers grouped by PNR type. Picking an assistance in the list
 * opens FRAssistanceSelection. An Otto event carrying a THYTravelerPassengerAssistance later
 * redraws the whole list.
 */
package com.weltatix.mobile.ui.reissue

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PassengerDetailAssistanceOptionAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissueAssistanceOptionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.reissue.viewmodel.FRAssistanceOptionViewModel
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class FRAssistanceOption : FRBaseFlightDetailFragmentNew<FrReissueAssistanceOptionBinding>() {

    private val viewModel : FRAssistanceOptionViewModel by viewModels()

    override fun getGAScreenName(): String {
        // The analytics screen name depends only on whether login info exists, so a logged-in user
        // and a guest are reported under different names.
        return if (THYApp.getInstance().loginInfo != null)
            "Miles_Smiles_My_Reservation_Selected_Flight_Details_Special_Assistance"
        else
            "My_Trips_Manage_Reservation_Manage_Selected_Flight_Special_Assistance"
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRAssistanceOption {
            return FRAssistanceOption()
        }
    }

    /**
     * The adapter stays null until setUI runs, so an event that arrives before the view exists is
     * ignored through the safe call in onEventReceived.
     */
    private var assistanceAdapter: PassengerDetailAssistanceOptionAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_assistance_option
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUI reads the page data and the SSR flag from the view model, so both are set first.
        // The cast throws if pageData is not a BasePage.
        viewModel.setPageData(pageData as BasePage)
        viewModel.setSsrEnable()
        setUI()
    }

    private fun setUI() {
        // The SSR flag is read once, when the adapter is built, so a later change to it in the
        // view model does not reach this adapter.
        assistanceAdapter = PassengerDetailAssistanceOptionAdapter(
            requireContext(),
            viewModel.currentAssistance,
            viewModel.getPageData().passengersByPnrType,
            object : PassengerDetailAssistanceOptionAdapter.OnAssistanceSelectedListener {
                override fun onAssistanceSelected(
                    currentAssistance: THYTravelerPassengerAssistance, currentPassenger: THYTravelerPassenger
                ) {
                    // Moves to the selection screen for the tapped assistance and passenger pair,
                    // using this fragment's showFragment.
                    showFragment(
                        FRAssistanceSelection.newInstance(
                            currentAssistance,
                            currentPassenger
                        )
                    )
                }
            },
            viewModel.isSsrEnable()
        )

        // The no-seat layout is always hidden and the passenger layout is always shown here; no
        // data decides which one appears.
        binding.frAssistanceOptionLlNoSeat.gone()
        binding.frAssistanceOptionLlPassenger.visible()


        // Opens the special assistance web page when its URL is configured
        binding.frAssistanceOptionTvSpecialAssistance.setOnClickListener {
            val webUrl: THYWebInfo? =
                THYAppData.getInstance().getWebUrl("SpecialAssistance")
            // If no URL is configured under that key, the tap does nothing.
            if (webUrl != null) {
                baseActivity.showFragment(
                    FRWebPage.newInstance(
                        getStrings(R.string.AssistanceOption),
                        webUrl.url,
                        true
                    )
                )
            }
        }
        // With nested scrolling turned off, the list does not pass scroll events to its parent.
        binding.frAssistanceOptionRvPassenger.setNestedScrollingEnabled(false);
        binding.frAssistanceOptionRvPassenger.setLayoutManager(LinearLayoutManager(context))
        binding.frAssistanceOptionRvPassenger.setAdapter(assistanceAdapter)
    }


    /**
     * Any posted THYTravelerPassengerAssistance event, null included, triggers a full redraw; the
     * payload itself is never read.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEventReceived(assistance: THYTravelerPassengerAssistance?) {
        assistanceAdapter?.notifyDataSetChanged()
    }


}
