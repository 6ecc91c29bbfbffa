/*
 * Fragment for choosing seats on one flight segment. The factory methods build it from a Bundle,
 * and onViewCreated reads its SeatViewModel from page data before requesting the seat map.
 * Continue checks that the seats, and the passengers when required, are all chosen. It then either
 * stores the selections and goes back to the caller page, or shows a terms dialog in manage or
 * update mode. The exit seat assign response refreshes the reservation for manage flows, then
 * either finishes the activity with a result in update mode or moves on to payment or a free seat
 * notice. The click handlers, checkers and response handlers all read seatViewModel.
 */
package com.weltatix.mobile.ui.exitseat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.GetAssingExitSeatResponse;
import com.weltatix.mobile.network.responses.GetSeatMapResponse;
import com.weltatix.mobile.network.responses.GetValidateSeatResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.checkin.util.model.SeatPassengerClearAllEvent;
import com.weltatix.mobile.ui.checkin.util.model.SeatPassengerSelectionEvent;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;

import d.g.a.k;
import app.common.core.base.BaseActivity;
import app.common.core.dialog.AlertDialog;
import app.common.core.dialog.TermsDialog;
import app.common.core.ui.flow.model.enums.SeatSelectionMode;
import app.common.core.ui.seat.BaseSeatFragment;
import app.common.core.ui.seat.FreeSeatListener;
import app.common.core.ui.seat.MissingSeatListener;
import app.common.core.ui.seat.SeatInfoPageFactory;
import app.common.core.ui.seat.SeatViewModel;
import app.common.core.ui.seat.TermsListener;
import app.common.core.ui.seat.model.SeatPassengerModel;
import app.common.core.ui.seat.model.SegmentViewModel;
import app.common.core.util.SeatMapUtil;
import app.common.core.util.StringResolver;
import app.common.core.util.client.ClientInfoProvider;
import app.common.core.util.enums.SourceType;
import app.common.core.util.manage.ManageFlightFlowHelper;
import app.common.core.util.navigation.ToolbarProperties;
import app.common.core.util.seat.SeatHelper;
import app.common.core.util.seat.SeatPriceConfirmedEvent;
import app.common.core.util.seat.SeatSelectedEvent;
import app.common.core.util.seat.SeatSelectionCancelledEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FRSeatSelection extends BaseSeatFragment
{
	/**
	 * Shared flow state: the segment index, origin-destination options, source type, selection
	 * mode, fare and reservation. It stays null until onViewCreated assigns it from page data.
	 */
	public SeatViewModel seatViewModel;

	public static FRSeatSelection newInstance(PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryFlow, SegmentViewModel segmentViewModel,
											  int segmentIndex, String returnPageName)
	{
		// Passes false for the My Trips ancillary hub flag, which isManageFlight reads when it
		// checks a MANAGE_FLIGHT source.
		return newInstanceWithHubFlag(paymentTransactionType, flowStarterModule, ancillaryFlow, segmentViewModel, segmentIndex, false, returnPageName);
	}

	public static FRSeatSelection newInstanceWithHubFlag(PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryFlow, SegmentViewModel segmentViewModel,
														 int segmentIndex, boolean isMyTripsAncillaryHub, String returnPageName)
	{
		// The arguments go into a Bundle under fixed string keys, so Android can restore them when
		// it recreates the fragment. Readers must use the same keys.
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundleTagViewModel", segmentViewModel);
		bundle.putInt("bundleTagSegmentListIndex", segmentIndex);
		bundle.putBoolean("bundleTagMyTripsAncillaryHub", isMyTripsAncillaryHub);
		bundle.putString("bundleTagReturnPageName", returnPageName);

		FRSeatSelection fragment = new FRSeatSelection();
		fragment.setArguments(bundle);

		// The payment type, starter module and ancillary set are attached by FRBaseBottomPrice
		// rather than through this bundle's keys.
		FRBaseBottomPrice.putFlowArguments(fragment, paymentTransactionType, flowStarterModule, ancillaryFlow);

		return fragment;
	}

	// UI Events
	@SuppressWarnings("unused")
	@OnClick(R.id.layoutGenericBottom_btnContinue)
	public void onClickContinue()
	{
		// The raw List cast lets the passenger seat list reach the helper whatever its element
		// type. getSelectableSeatCount sets how many seats must be filled.
		final boolean allSegmentsSelected = SeatHelper.isAllSeatsSelected((List) ((SegmentViewModel) viewModel).getPassengerSeats(), getSelectableSeatCount());
		// Seçimi yapılmamış herhangi bir yolcu kalma durumunda
		final boolean allPassengersSelected = SeatHelper.isAllPassengersSelected(((THYOriginDestinationOption) viewModel.getCurrentOption()).getAirTravellerList());
		// When all passengers are required, both checks must pass, and the warning text depends on
		// the passenger check. For example, if a passenger is unselected, false is passed and the
		// ExtraAllPassengersNotSelected text shows. Otherwise only seat completeness matters, and
		// true is always passed.
		if (seatViewModel.isAllPassengersRequired())
		{
			if (allPassengersSelected && allSegmentsSelected)
			{
				confirmSelection();
			}
			else
			{
				showMissingSeatWarning(allPassengersSelected);
			}
		}
		else
		{
			if (allSegmentsSelected)
			{
				confirmSelection();
			}
			else
			{
				showMissingSeatWarning(true);
			}
		}
	}

	// Methods
	public final void confirmSelection()
	{
		// The fare is recalculated from the current selections before they are copied into the
		// shared option list.
		SeatHelper.updateSeatFare(this.viewModel, this.seatFare);
		// Writes the edited current option back at the selected segment index, so
		// createSeatSelections and the seat summary include this segment's changes. The index must
		// lie within the option list.
		seatViewModel.getOriginDestinationOptions().set(seatViewModel.getSelectedSegmentIndex(), (THYOriginDestinationOption) viewModel.getCurrentOption());

		seatViewModel.setSeatSelections(SeatHelper.createSeatSelections(seatViewModel.getOriginDestinationOptions()));

		// Manage or update flows must accept terms first, and the exit seat flag picks the dialog
		// variant. Other flows store the summary straight away and return to returnPageName.
		if (isManageOrUpdate())
		{
			showTermsDialog(SeatHelper.hasExitSeatSelected(((SegmentViewModel) viewModel).getPassengerSeats()));
		}
		else
		{
			seatViewModel.setSeatSummary(SeatMapUtil.getSelectedSeatList(seatViewModel.getOriginDestinationOptions()));
			backToPage(returnPageName);
		}
	}

	public final void proceedToPaymentOrFree()
	{
		// Only select-only mode copies the fare into the shared model.
		if (seatViewModel.getSeatSelectionMode() != null && seatViewModel.getSeatSelectionMode() == SeatSelectionMode.SELECT_ONLY_SEAT)
		{
			seatViewModel.setSeatFare(seatFare);
		}

		// A null fare, or an amount of zero or less, counts as free, and FreeSeatListener handles
		// the info dialog's button. Any positive amount, such as 12.5, opens the payment method
		// page for a SEAT transaction.
		if (seatFare == null || seatFare.getAmount() <= 0)
		{
			AlertDialog alertDialog = new AlertDialog(getContext());
			alertDialog.setTitle(R.string.Information);
			alertDialog.setContent(StringResolver.getString(R.string.FreeSeatAddedMessage));
			alertDialog.setPositiveButtonText(StringResolver.getString(R.string.Ok));
			alertDialog.setDialogListener(new FreeSeatListener(this));
			alertDialog.show();
		}
		else
		{
			showPage(FRPickPaymentMethod.newInstance(PaymentTransactionType.SEAT, viewModel.getFlowModule(), ClientInfoProvider.getClientInfo()));
		}
	}

	public final void finishWithResult()
	{
		// The result holds the selected seats from every option and the fare, plus the source type
		// so the receiver can tell which flow produced it. The caller's onActivityResult sees
		// result code 11.
		Bundle bundle = SeatHelper.createResultBundle(SeatMapUtil.getSelectedSeatList(seatViewModel.getOriginDestinationOptions()), seatFare);
		bundle.putSerializable("bundleSourceType", seatViewModel.getSourceType());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		getBaseActivity().setResult(11, intent);
		getBaseActivity().finish();
	}

	public final void showTermsDialog(boolean exitSelected)
	{
		// The exit flag goes into the dialog's constructor. TermsListener gets both the fragment
		// and the dialog so it can act on Agree or Cancel.
		TermsDialog termsDialog = new TermsDialog(getContext(), exitSelected);
		termsDialog.setPositiveButtonText(StringResolver.getString(R.string.Agree));
		termsDialog.setNegativeButtonText(StringResolver.getString(R.string.Cancel));
		termsDialog.setTitle(StringResolver.getString(R.string.TermsAndConditions));
		termsDialog.setDialogListener(new TermsListener(this, termsDialog));
		termsDialog.show();
	}

	public final void showSeatInfoDialog()
	{
		showPage(SeatInfoPageFactory.newInstance(ManageFlightFlowHelper.createFlowData(viewModel.getFlowModule(),
				ClientInfoProvider.getClientInfo()), null, null));
	}

	public final void showMissingSeatWarning(boolean allPassengerSelected)
	{
		AlertDialog warningDialog = new AlertDialog(getContext());
		warningDialog.setTitle(StringResolver.getString(R.string.Warning));
		warningDialog.setPositiveButtonText(StringResolver.getString(R.string.SeatNotSelectedBack));
		warningDialog.setNegativeButtonText(StringResolver.getString(R.string.Continue));
		// The content text switches on allPassengerSelected. The positive button offers going back
		// and the negative one continuing, and MissingSeatListener handles both.
		warningDialog.setContent(StringResolver.getString(allPassengerSelected ? R.string.ExitAllPassengersNotSelected : R.string.ExtraAllPassengersNotSelected));
		warningDialog.setDialogListener(new MissingSeatListener(this, warningDialog));
		warningDialog.show();
	}

	public final void addSelectedSegment()
	{
		// Selections are applied to the current option first, so the confirmation page, built from
		// a one-item list holding only that option, shows them.
		SeatHelper.applySelections((THYOriginDestinationOption) this.viewModel.getCurrentOption(), ((SegmentViewModel) this.viewModel).getPassengerSeats());
		ArrayList<THYOriginDestinationOption> selectedSegmentList = new ArrayList<>();
		selectedSegmentList.add((THYOriginDestinationOption) this.viewModel.getCurrentOption());
		showPage(SeatHelper.createConfirmationPage(seatViewModel.getReservation(), selectedSegmentList));
	}

	// Checkers

	public final boolean isUpdateSeat()
	{
		return seatViewModel.getSeatSelectionMode() == SeatSelectionMode.UPDATE_SEAT;
	}

	public final boolean isManageFlight()
	{
		// A MANAGE_FLIGHT source counts only outside the My Trips ancillary hub. A view model from
		// manage booking counts whatever the source or hub flag.
		return (seatViewModel.getSourceType() == SourceType.MANAGE_FLIGHT && !isMyTripsAncillaryHub) || this.viewModel.isFromManageBooking();
	}

	public final boolean isManageOrUpdate()
	{
		return isManageFlight() || isUpdateSeat();
	}

	// Allowances

	@Override
	public boolean isBackEnable()
	{
		return true;
	}

	@Override
	public void onBackPressed()
	{
		// A null or empty return page name closes the whole activity. Otherwise back pops to the
		// named page.
		if (TextUtils.isEmpty(returnPageName))
		{
			getBaseActivity().finish();
		}
		else
		{
			backToPage(returnPageName);
		}
	}

	// UI Callbacks

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		// Starts from the base toolbar and overrides its colour, both buttons, logo visibility and
		// title.
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
		toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.CANCEL);
		toolbarProperties.setLeftButton(ToolbarProperties.ToolbarButtonType.BACK);
		toolbarProperties.setLogoVisible(false);
		toolbarProperties.setTitle(getLocalizedString(R.string.PickASeat));
		return toolbarProperties;
	}

	/**
	 * This override and the event overrides below only call super, so the behaviour lives in
	 * BaseSeatFragment. They exist here to carry this class's annotations.
	 */
	@Override
	@OnClick(R.id.frDomesticBaggageQuestions_cvPassenger)
	public void onClickPassengerSelection()
	{
		super.onClickPassengerSelection();
	}

	@Override
	@k
	public void onClickClearAllSeatSelection(SeatPassengerClearAllEvent event)
	{
		super.onClickClearAllSeatSelection(event);
	}

	@Override
	@k
	public void onSeatPriceConfirmed(SeatPriceConfirmedEvent event)
	{
		super.onSeatPriceConfirmed(event);
	}

	@Override
	@k
	public void onSeatSelectionCancelled(SeatSelectionCancelledEvent event)
	{
		super.onSeatSelectionCancelled(event);
	}

	@Override
	@k
	public void onPassengerSelected(SeatPassengerSelectionEvent<SeatPassengerModel> event)
	{
		super.onPassengerSelected(event);
	}

	@Override
	@k
	public void onSeatSelected(SeatSelectedEvent event)
	{
		super.onSeatSelected(event);
	}

	// Service callbacks

	@k
	@SuppressWarnings("unused")
	public void onResponse(GetAssingExitSeatResponse response)
	{
		// The reservation is refreshed only when the source type is non-null, the flow is manage
		// flight or manage booking, and the host activity is a BaseActivity.
		if (seatViewModel.getSourceType() != null && (seatViewModel.getSourceType() == SourceType.MANAGE_FLIGHT || this.viewModel.isFromManageBooking()) && getBaseActivity() instanceof BaseActivity)
		{
			((BaseActivity)getBaseActivity()).refreshReservation();
		}

		// The summary is stored before branching, so it is set whichever path follows.
		seatViewModel.setSeatSummary(SeatMapUtil.getSelectedSeatList(seatViewModel.getOriginDestinationOptions()));

		// Update mode returns the result to the calling activity. Other modes go on to payment or
		// the free seat notice.
		if (isUpdateSeat())
		{
			finishWithResult();
		}
		else
		{
			proceedToPaymentOrFree();
		}
	}

	@k
	public void onResponse(GetValidateSeatResponse response)
	{
		// A successful validation is handed to the base class unchanged.
		super.onSeatValidated();
	}

	@k
	public void onSeatMapResponse(GetSeatMapResponse getSeatMapResponse)
	{
		// Only the seat map info part of the response is bound.
		super.bindSeatMap(getSeatMapResponse.getSeatMapResponseInfo());
	}

	@k
	public void onError(ErrorModel errorModel)
	{
		// This method handles only failures of exit seat validation and leaves other errors alone.
		if (errorModel.getServiceMethod() == ServiceMethod.GET_VALIDATE_EXIT_SEAT.getMethodId())
		{
			// If a seat was picked, its adapter row is redrawn at the position the helper
			// computes, so the rejected choice stops showing. The item is then cleared either way.
			if (selectedSeatItem.getSeat() != null)
			{
				int selectedIndex = SeatHelper.getSeatPosition(selectedSeatItem);
				rvSeats.getAdapter().notifyItemChanged(selectedIndex);
			}
			selectedSeatItem = null;
		}
	}

	// Life cycle

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Page data must be a SeatViewModel. It is assigned before the setup calls and the seat
		// map request, which read it.
		seatViewModel = (SeatViewModel)getPageData();

		setupSeatList();
		setupPassengerList();
		setupBottomPrice();

		// The request is built from the model's reservation, passengers, segments and
		// all-passengers flag. onSeatMapResponse binds the reply.
		requestSeatMap(viewModel.getFlowModule(), seatViewModel.getReservation(), seatViewModel.getRequestPassengers(), seatViewModel.getRequestSegments(), seatViewModel.isAllPassengersRequired());
	}
}
