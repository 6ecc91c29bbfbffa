/*
 * Shows fare rules for a booking in a dialog built on the shared fare rules base class, using this
 * layout's views. Callers create it through newInstance, which attaches the listener and packs the
 * view model and action text into the arguments. When the view is created, the base class's view
 * fields are pointed at this binding. The dialog then reacts to bus events: a fare notes error
 * hides the pager, and a fare notes response either shows a warning or fills the pager with one
 * page model per option.
 */
package com.weltatix.mobile.ui.common

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FareRulesPagerAdapter
import com.weltatix.mobile.application.BaseFareRulesDialog
import com.weltatix.mobile.databinding.FrFareRulesDialogBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetFareNotesResponse
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick
import com.weltatix.mobile.util.OnDialogListener
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.extensions.gone

class FRFareRulesDialog : BaseFareRulesDialog<FrFareRulesDialogBinding>() {

    companion object {
        fun newInstance(fareRulesViewModel: FareRulesViewModel, actionText: String?, onDialogListener: OnDialogListener?): FRFareRulesDialog {
            return FRFareRulesDialog()
                .apply {
                    this.onDialogListener = onDialogListener
                    arguments = BaseFareRulesDialog.arguments(fareRulesViewModel, actionText)
                }
        }

        /**
         * Same as the other factory, but also passes the unavailable flag into the arguments.
         */
        fun newInstance(fareRulesViewModel: FareRulesViewModel, actionText: String?, isFareRulesUnavailable: Boolean, onDialogListener: OnDialogListener?): FRFareRulesDialog {
            return FRFareRulesDialog()
                .apply {
                    this.onDialogListener = onDialogListener
                    arguments = BaseFareRulesDialog.arguments(fareRulesViewModel, actionText, isFareRulesUnavailable)
                }
        }
    }

    override fun getCustomLayoutId() = R.layout.fr_fare_rules_dialog

    override fun onDialogViewCreated() {
        // Fills the base class's view fields from this binding before handing over to the base
        // implementation.
        setupBaseViews()
        super.onDialogViewCreated()
    }

    private fun setupBaseViews() {
        tvTitle = binding.dgRulesTvToolbarTitle
        tvTerms1 = binding.dgRulesTvTerms1
        tvTerms2 = binding.dgRulesTvTerms2
        llTerms = binding.dgRulesLlTerms
        llButtons = binding.dgRulesLlButtons
        tvFareRulesError = binding.dgRulesTvFareRulesError
        agreeCheckBoxRule = binding.agreeCbRule
        btnAgree = binding.dgRulesBtnAgree
        btnCancel = binding.dgRulesBtnCancel
        ivClose = binding.dgRulesIvClose
    }

    @Subscribe
    override fun onErrorReceived(errorModel: ErrorModel) {
        // Errors from any other service method are ignored here, so the pager stays visible.
        errorModel.let {
            if (it.serviceMethod == ServiceMethod.GET_FARE_NOTES.methodId) {
                binding.dgRulesVpFareRules.gone()
                super.onErrorReceived(it)
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFareNotesResponse?) {
        response?.let {
            // A response with a null or empty list, or whose first entry lacks rebook or refund
            // items, ends in the warning instead of the pager.
            when {
                response.fareNotesInfo?.fareNotesResList.isNullOrEmpty() -> {
                    showFareRulesWarningDialog()
                }
                // first() never sees an empty list here, because the previous branch already
                // caught null and empty lists.
                response.fareNotesInfo.fareNotesResList != null && response.fareNotesInfo.fareNotesResList?.first()?.rebookItemList == null ||
                        response.fareNotesInfo.fareNotesResList != null && response.fareNotesInfo.fareNotesResList?.first()?.refundItemList == null -> {
                    showFareRulesWarningDialog()
                }
                else -> {
                    var optionsList = getOptionsByModuleType()

                    fareRulesViewModel?.let {
                        // A flightIndex of -1 keeps every option for the module; any other index
                        // narrows the list by trip type.
                        if (it.flightIndex != -1)
                            optionsList = getOptionsByTripType(optionsList)
                    }

                    // The !! holds because both earlier branches rule out a null list.
                    setFareRules(optionsList, response.fareNotesInfo?.fareNotesResList!!)
                }
            }
        }
    }

    @Subscribe
    override fun onInfoClick(fareRulesInfoClick: FareRulesInfoClick) {
        super.onInfoClick(fareRulesInfoClick)
    }

    private fun setFareRules(originDestinationOptions: ArrayList<THYOriginDestinationOption>, fareNotesResList: ArrayList<THYFareNotesResponse>) {
        // Pairs the options with the fare notes, passengers, award flag and one-way flag to build
        // the page models shown by the pager.
        BookingViewModelCreator.getAbroadFareRulesViewModels(
            originDestinationOptions, fareNotesResList, pageData.passengersByPnrType,
            isAwardTicket(), fareRulesViewModel.isOneWay
        )
            .also {
                binding.dgRulesVpFareRules.adapter = FareRulesPagerAdapter(it)
            }
    }
}
