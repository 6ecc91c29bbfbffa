/*
 * Drives the exit-seat flow at the flight level. It shows the reservation's flights with a price
 * summary and total. It sends the flights, exit-seat or sell requests, and routes the user on
 * through terms, assignment and payment. `onViewCreated` registers the fragment as callback and
 * takes the page data. `setupFlightData` then prices and requests. The `onResponse` handlers react
 * to the sell and assign replies. Continue passes through the terms dialog into `continueFlow`,
 * which picks the my-trips, exit or change path. Picking a flight stores its index in the page
 * data and opens the passenger screen, which reads that index back.
 */
package com.weltatix.mobile.ui.exitseat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetAssingExitSeatResponse;
import com.weltatix.mobile.network.responses.GetExitSeatSellResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.common.FRAdditionalExitSeatDetail;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRNewCreditCard;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.reissue.FRUpdatePassengerInfo;

import core.mobile.app.base.HostActivity;
import core.mobile.app.dialogs.BaseDialog;
import core.mobile.app.dialogs.ConfirmDialog;
import core.mobile.app.dialogs.MessageDialog;
import core.mobile.app.dialogs.TermsDialog;
import core.mobile.app.ui.base.BaseFlightSelectionFragment;
import core.mobile.app.ui.exitseat.ExitSeatNavigator;
import core.mobile.app.ui.exitseat.ExitSeatPageData;
import core.mobile.app.ui.exitseat.FreeSeatListener;
import core.mobile.app.ui.exitseat.NoPaymentListener;
import core.mobile.app.ui.exitseat.TermsAgreeListener;
import core.mobile.app.ui.exitseat.UpdateInfoListener;
import core.mobile.app.ui.exitseat.WarningBackListener;
import core.mobile.app.ui.exitseat.model.FlowInfo;
import core.mobile.app.ui.exitseat.model.SeatSelectionInfo;
import core.mobile.app.ui.summary.item.PriceSummaryLine;
import core.mobile.app.util.AlertUtils;
import core.mobile.app.util.AmountFormatter;
import core.mobile.app.util.MilesFormatter;
import core.mobile.app.util.PaymentInfoFormatter;
import core.mobile.app.util.PassengerUtils;
import core.mobile.app.util.StringResolver;
import core.mobile.app.util.CollectionUtils;
import core.mobile.app.util.callback.ExitSeatCallback;
import core.mobile.app.util.client.ClientInfoProvider;
import core.mobile.app.util.exitseat.ExitSeatBundles;
import core.mobile.app.util.flow.ManageFlightFlowHelper;
import core.mobile.app.util.price.ExitSeatHelper;
import core.mobile.app.util.seat.SeatSelectionFactory;
import core.mobile.app.util.toolbar.ToolbarProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FRSeatFlightSelection extends BaseFlightSelectionFragment implements ExitSeatCallback
{
    /**
     * Set in `onViewCreated` by casting `baseData`; the handlers and flow methods all read it
     * after that point.
     */
    public ExitSeatPageData pageData;

    public static FRSeatFlightSelection newInstance(FlowInfo baseData, PaymentTransactionType paymentTransactionType,
                                                    FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypes)
    {
        FRSeatFlightSelection frSeatFlightSelectionNew = new FRSeatFlightSelection();
        BaseFlightSelectionFragment.initArguments(frSeatFlightSelectionNew, paymentTransactionType, baseData, flowStarterModule, ancillaryTypes);
        return frSeatFlightSelectionNew;
    }


    @Override
    public ToolbarProperties getToolbarProperties()
    {
        return super.getToolbarProperties();
    }

    @Override
    public boolean isBackEnable()
    {
        return true;
    }

    /**
     * The stored index is what `FRPassengerSelection.onViewCreated` uses to pick the flight, so it
     * must be set before that screen opens.
     */
    @Override
    public void onPassengerSelected(int position)
    {
        pageData.setSelectedFlightIndex(position);
        openFragment(FRPassengerSelection
                .newInstance(getPaymentType(), getStarterModule(), getStarterModuleCopy(),
                             ManageFlightFlowHelper.getFlowInfo(getStarterModule(), ClientInfoProvider.getClientInfo()), isHubFlow()));
    }

    @Override
    public void showMessage(String message)
    {
        super.showMessage(message);
    }

    /**
     * Unsaved seat changes bring up a confirmation whose listener decides what happens next. With
     * no changes the whole host activity closes.
     */
    @Override
    public void onBackPressed()
    {
        if (pageData.isSeatChanged())
        {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setTitle(getLocalizedString(R.string.Warning));
            dialog.setPositiveButtonText(getLocalizedString(R.string.Ok));
            dialog.setNegativeButtonText(getLocalizedString(R.string.Cancel));
            dialog.setMessage(getLocalizedString(R.string.PopupCancelMessage));
            dialog.setDialogListener(new WarningBackListener(FRSeatFlightSelection.this));
            dialog.show();
        }
        else
        {
            getHostActivity().finish();
        }
    }

    /**
     * Hub flows and non-exit flows use the host's normal back; a non-hub exit flow instead
     * restarts at the exit-seat navigator with fresh flow info.
     */
    public final void handleBack()
    {
        if (isHubFlow() || !isExitFlow()) {
            getHostActivity().onBackPressed();
        }
        else {
            openFragment(ExitSeatNavigator.newInstance(ManageFlightFlowHelper.getFlowInfo(getStarterModule(), ClientInfoProvider.getClientInfo()), null, null));
        }
    }

    @OnClick(R.id.frFlightSelection_tvDetails)
    public void onClickedDetail()
    {
        if (canOpenDetail())
        {
            // The detail screen lists only travellers who already have a seat, along with the
            // exit-seat fares and all flight options.
            openFragment(FRAdditionalExitSeatDetail.newInstance(ExitSeatBundles.createDetailBundle(PassengerUtils.filterSeatedPassengers(pageData.getTravelerPassengers()), pageData.getExitSeatFares(), false, false,
                                                                                  pageData.getOriginDestinationOptions(), null)));
        }
    }

    @OnClick(R.id.frSummary_tvExitSeatRules)
    public void onClickExitRules()
    {
        // The cancel flag comes from whether the base data's exit-seat list has a chargeable seat.
        // This dialog sets no listener, so agreeing only closes it.
        BaseDialog dialog = new TermsDialog(getContext(), ExitSeatBundles.hasChargeableSeat(baseData.getExitSeatList()));
        dialog.setPositiveButtonText(StringResolver.getString(R.string.Agree));
        dialog.setTitle(StringResolver.getString(R.string.TermsAndConditions));
        dialog.show();
    }

    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickedContinue()
    {
        // Returns early when the action button is disabled, so a tap never starts a flow that is
        // not ready.
        if (!btnAction.isEnabled())
        {
            return;
        }

        // Chargeable seats or a payable amount need the terms to be accepted first
        if (ExitSeatBundles.hasChargeableSeat(pageData.getExitSeatList()))
        {
            showTermsDialog(true);
        }
        else if (AmountFormatter.hasAmount(pageData.getSeatFare()))
        {
            // Reached only when the chargeable-seat check above was false, so the same check
            // passed here decides the cancel button from that list's state.
            showTermsDialog(ExitSeatBundles.hasChargeableSeat(pageData.getExitSeatList()));
        }
        else
        {
            continueFlow();
        }
    }

    /**
     * The order of checks matters: a hub flow is also a my-trips flow, so it takes
     * `navigateToSeats` even when it is an exit flow. A flow matching none of the three does
     * nothing.
     */
    public final void continueFlow()
    {
        if (isMyTripsFlow())
        {
            navigateToSeats();
        }
        else if (isExitFlow())
        {
            applyFareAndNavigate();
        }
        else if (isChangeFlow())
        {
            confirmSeatAndPay();
        }
    }

    /**
     * A direct jump to one passenger's seat needs a my-trips flow and both a target flight code
     * and date.
     */
    public final boolean hasExitSeatTarget()
    {
        return isMyTripsFlow()
                && pageData.getTargetFlightCode() != null
                && pageData.getTargetFlightDate() != null;
    }

    /**
     * Groups the outbound, hub, award and meal flows; each returns its result to the caller
     * through `setResult` in the assign handler.
     */
    public final boolean isMyTripsFlow()
    {
        return isOutboundFlow()
                || isHubFlow()
                || isAwardFlow()
                || isMealFlow();
    }

    public final void choosePaymentMethod()
    {
        // Saved cards go straight to the card screen
        if (pageData.isSavedCardEnabled() && pageData.getSavedCards() != null && pageData.getSavedCards().size() > 0)
        {
            openFragment(FRNewCreditCard.newInstance(PaymentTransactionType.NONE, null, null));
        }
        else
        {
            openFragment(FRPickPaymentMethod.newInstance(getPaymentType(), getStarterModule(), getStarterModuleCopy()));
        }
    }

    public final void navigateToSeats()
    {
        ArrayList passengerList = MilesFormatter.toArrayList(pageData.getExitSeatList());
        ArrayList previousList = MilesFormatter.toArrayList(pageData.getTravelerPassengers());

        // Earlier traveller selections are merged into the exit-seat list before the assign
        // request is built from it. The merge is told whether this is the outbound flow.
        PassengerUtils.mergeSelections(previousList, passengerList, isOutboundFlow());
        sendRequest(ExitSeatBundles.createAssignRequest(pageData.getReservationCode(), passengerList));
    }

    public final void applyFareAndNavigate()
    {
        // A fare with an amount assigns the whole exit-seat list. Otherwise the fare is stored in
        // the page data and only the list filtered through `filterChargeableSeats` is sent.
        if (AmountFormatter.hasAmount(selectedFare))
        {
            sendRequest(ExitSeatBundles.createAssignRequest(pageData.getReservationCode(), pageData.getExitSeatList()));
        }
        else
        {
            pageData.setSelectedFare(selectedFare);
            sendRequest(ExitSeatBundles.createAssignRequest(pageData.getReservationCode(), SeatSelectionFactory.filterChargeableSeats(pageData.getExitSeatList())));
        }
    }

    public final void confirmSeatAndPay()
    {
        // Assigned passengers are gathered from all flight options before payment is confirmed, so
        // later screens see the current seats.
        pageData.setAssignedPassengers(PassengerUtils.collectSeatPassengers(pageData.getOriginDestinationOptions()));
        confirmPayment();
    }

    /**
     * Opening the passenger info screen ends this method. None of the dialogs or the payment
     * screen below opens after it.
     */
    public final void confirmPayment()
    {
        if (pageData.isPassengerInfoUpdateRequired())
        {
            updatePassengerInfo();
            return;
        }

        // Payment details take precedence: the confirmation shows a summary of the fare type,
        // miles, surcharge, ticket fare, selected fare and currency. A zero payment fare gets a
        // no-payment confirmation instead.
        if (pageData.hasPaymentDetails())
        {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.setMessage(PaymentInfoFormatter.formatPaymentInfo(pageData.getFareType(), pageData.getTotalMiles(), pageData.getSurcharge(), pageData.getTicketFare(), selectedFare, 
                                            pageData.getPaymentCurrency()));
            dialog.setDialogListener(new UpdateInfoListener(FRSeatFlightSelection.this));
            dialog.show();
        }
        else if (!AmountFormatter.hasAmount(pageData.getPaymentFare()))
        {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.setMessage(getLocalizedString(R.string.NoPaymentConfirmation));
            dialog.setDialogListener(new NoPaymentListener(FRSeatFlightSelection.this));
            dialog.show();
        }
        else
        {
            choosePaymentMethod();
        }
    }

    public final void updatePassengerInfo()
    {
        openFragment(FRUpdatePassengerInfo.newInstance());
    }

    /**
     * The flag controls the cancel button. Agreeing is handled by `TermsAgreeListener`, which
     * receives both the fragment and the dialog.
     */
    public final void showTermsDialog(boolean showCancel)
    {
        TermsDialog termsDialog = new TermsDialog(getContext(), showCancel);
        termsDialog.setPositiveButtonText(StringResolver.getString(R.string.Agree));
        termsDialog.setNegativeButtonText(StringResolver.getString(R.string.Cancel));
        termsDialog.setTitle(StringResolver.getString(R.string.TermsAndConditions));
        termsDialog.setDialogListener(new TermsAgreeListener(FRSeatFlightSelection.this, termsDialog));
        termsDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The callback is registered and `pageData` assigned before `setupFlightData`, which reads
        // `pageData` and sends requests whose replies reach this fragment.
        registerCallback(this);
        pageData = (ExitSeatPageData)baseData;
        setupFlightData();
    }

    public final void setupFlightData()
    {
        // `selectedFare` is recomputed only when exit seats exist; with an empty list it keeps its
        // earlier value.
        if (!CollectionUtils.isEmpty(pageData.getExitSeatList()))
        {
            selectedFare = SeatSelectionFactory.getTotalFare(pageData.getExitSeatList());
        }


        List<PriceSummaryLine> priceSummaryLines = ExitSeatHelper.createPriceSummaryLines(pageData.getOriginDestinationOptions(), 0, isMyTripsFlow());
        priceSummary.setSummaryLines(priceSummaryLines);

        // The total always includes the selected seat fare. Booking and award flows add the
        // ticket, tax and service fares before they are summed.
        List<THYFare> fares = new ArrayList<THYFare>();
        fares.add(selectedFare);

        // Booking and award flows add their own fares to the total
        if (isBookingFlow() || isAwardFlow())
        {
            fares.add(pageData.getTicketFare());
            fares.add(pageData.getTaxFare());
            fares.add(pageData.getServiceFare());
        }
        setTotalPrice(AmountFormatter.sumFares(fares));

        // Only flows started from the menu show the seat fare and seat count in the summary.
        if (getStarterModule() == FlowStarterModule.MENU)
        {
            priceSummary.setFare(selectedFare);
            priceSummary.setSeatCount(String.valueOf(ExitSeatBundles.getSeatCount(baseData.getExitSeatList(), (List) baseData.getTravelerPassengers())));
            priceSummary.setPriceVisible(true);
        }

        // The flights request is always sent; it carries whether seats have changed.
        sendRequest(ExitSeatBundles.createFlightsRequest(pageData.getOriginDestinationOptions(), pageData.isSeatChanged()));
        // Seat data is requested only once: not when already loaded, and not when a seat is
        // already selected. Exit flows ask for exit seats; the outbound, change, award and meal
        // flows send a sell request instead.
        if (!pageData.isExitSeatLoaded() && !isSeatSelected())
        {
            if (isExitFlow())
            {
                sendRequest(ExitSeatBundles.createExitSeatRequest(pageData.getReservationCode(), pageData.getPassengerSurname(), pageData.getExitSeatFlights(), pageData.getCurrencyCode()));
            }
            else if (isOutboundFlow() || isChangeFlow() || isAwardFlow() || isMealFlow())
            {
                sendRequest(
                        ExitSeatBundles.createSellRequest(isChangeFlow(), pageData.getReservationCode(), pageData.getTripType().getValue(),
                                          pageData
                                                  .getSegmentOptions(), pageData
                                                  .getTravelerPassengers(), pageData.getCurrencyCode(), pageData.getFlightSegments()));
            }
        }
    }

    @d.g.a.k
    public void onResponse(GetAssingExitSeatResponse response)
    {
        // A non-hub exit flow refreshes the host's content before handling the result.
        if (!isHubFlow() && isExitFlow())
        {
            ((HostActivity)getHostActivity()).refreshContent();
        }
        pageData.setSeatAssigned(true);

        // My-trips flows return the seated passengers, selected fare and source type to the caller
        // with result code 11 and close the host.
        if (isMyTripsFlow())
        {
            Bundle bundle = ExitSeatBundles.createResultBundle(PassengerUtils.collectSeatPassengers(pageData.getOriginDestinationOptions()), selectedFare);
            bundle.putSerializable("bundleSourceType", pageData.getSourceType());

            Intent intent = new Intent();
            intent.putExtras(bundle);
            getHostActivity().setResult(11, intent);
            getHostActivity().finish();

        }
        else
        {

            // Other flows record the assigned passengers, then continue to payment when the fare
            // amount is above zero. A null or zero fare instead gets the free-seat dialog, whose
            // listener continues the flow.
            pageData.setAssignedPassengers(PassengerUtils.collectSeatPassengers(pageData.getOriginDestinationOptions()));

            // A fare with an amount continues to the payment methods
            if (selectedFare != null && selectedFare.getAmount() > 0)
            {
                openFragment(FRPickPaymentMethod.newInstance(getPaymentType(), getStarterModule(), getStarterModuleCopy()));
            }
            else
            {

                MessageDialog dialog = new MessageDialog(getContext());
                dialog.setTitle(R.string.Information);
                dialog.setMessage(StringResolver.getString(R.string.FreeSeatAddedMessage));
                dialog.setPositiveButtonText(StringResolver.getString(R.string.Ok));
                dialog.setDialogListener(new FreeSeatListener(FRSeatFlightSelection.this));
                dialog.show();
            }
        }
    }

    @d.g.a.k
    public void onResponse(GetExitSeatSellResponse response)
    {
        // Responses already handled are ignored. A missing info object or an empty option list
        // shows a generic error.
        if (!isResponseHandled())
        {
            if (response.getInfo() != null && !CollectionUtils.isEmpty(response.getInfo().getOptionList()))
            {
                pageData.setSeatAssigned(true);
                // The returned options replace the page's options and rebuild the summary lines; a
                // pending target then jumps straight to that passenger's seat.
                pageData.setOriginDestinationOptions(SeatSelectionFactory.toOriginDestinationOptions(response.getInfo().getOptionList()));
                List<PriceSummaryLine> priceSummaryLines = ExitSeatHelper.createPriceSummaryLines(pageData.getOriginDestinationOptions(), 0, isMyTripsFlow());
                priceSummary.setSummaryLines(priceSummaryLines);

                if (hasExitSeatTarget())
                {
                    navigateToSeatForPassenger(response.getInfo().getOptionList());
                }
            }
            else
            {
                AlertUtils.showError(getContext(), getLocalizedString(R.string.error_something_wrong));
            }
        }
    }

    public final void navigateToSeatForPassenger(ArrayList<THYOriginDestinationOption> optionList)
    {
        // A negative index means the target flight is not in the list, and nothing opens. The same
        // happens when the target passenger is not on that flight.
        int flightId = SeatSelectionFactory.findFlightIndex(optionList, pageData.getTargetFlightCode(), pageData.getTargetFlightDate());
        if (flightId < 0)
        {
            return;
        }

        baseData.setSelectedFlightIndex(flightId);
        THYOriginDestinationOption destinationOptionResponse = optionList.get(flightId);
        List<THYTravelerPassenger> airTravellerList = destinationOptionResponse.getAirTravellerList();
        THYTravelerPassenger passenger = PassengerUtils.findPassenger(airTravellerList, pageData.getTargetPassengerId());
        if (passenger == null)
        {
            return;
        }
        // The seat screen gets just the one target passenger, with null in place of the full
        // passenger list that the passenger screen passes.
        SeatSelectionInfo selectionInfoBase = SeatSelectionFactory.createSelectionInfo(destinationOptionResponse, Collections.singletonList(passenger), null);
        selectionInfoBase.setStarterModule(getStarterModule());
        openFragment(FRSeatSelection.newInstanceWithHubFlag(getPaymentType(), getStarterModule(), getStarterModuleCopy(), selectionInfoBase, 0,
                                                          isHubFlow(), FRSeatSelection.class.getSimpleName()));
    }
}
