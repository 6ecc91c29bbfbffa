/*
 * Lists the travellers of one flight so the user can pick who gets an exit seat, then opens the
 * seat map for those picked. `newInstance` packs flow info, the hub flag and the payment type into
 * arguments. `onCreate` reads them back through `readArguments`. `onViewCreated` takes the page
 * data, resolves the selected flight's option and picks the seat-passenger list. It then fills the
 * date and direction widgets and builds the adapter. `onClickedContinue` turns the adapter's
 * selection into a `SeatSelectionInfo` for `FRSeatSelection`.
 */
package com.weltatix.mobile.ui.exitseat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import core.mobile.app.adapters.passenger.PassengerAdapter;
import core.mobile.app.base.flow.ModuleType;
import core.mobile.app.ui.base.BaseExitSeatFragment;
import core.mobile.app.ui.exitseat.ExitSeatPageData;
import core.mobile.app.ui.exitseat.PassengerSelectListener;
import core.mobile.app.ui.exitseat.model.SeatSelectionInfo;
import core.mobile.app.util.ResourceUtils;
import core.mobile.app.util.enums.PassengerType;
import core.mobile.app.util.MilesFormatter;
import core.mobile.app.util.PassengerUtils;
import core.mobile.app.util.seat.SeatSelectionFactory;
import core.mobile.app.util.toolbar.ToolbarProperties;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class FRPassengerSelection extends BaseExitSeatFragment
{
    @Bind(R.id.frPassengerSelection_fdvFlightDate)
    public TFlightDateView fdvFlightDate;

    @Bind(R.id.frPassengerSelection_llFlightDirection)
    public TFlightDirectionView llFlightDirection;

    @Bind(R.id.frPassengerSelection_lvPassenger)
    public ListView lvPassenger;

    @Bind(R.id.frPassengerSelection_btnContinue)
    public TButton btnContinue;

    /**
     * Copied from arguments or saved state in `readArguments`, and passed on to the seat screen as
     * its hub flag.
     */
    public boolean myTripsAncillaryHub;

    /**
     * Assigned in `onViewCreated` from `getPageData()`, so it is null until the view exists.
     */
    public ExitSeatPageData pageData;

    /**
     * The flight picked through the page data's selected flight index. It stays null when the page
     * data or that entry is missing.
     */
    public THYOriginDestinationOption originDestinationOption;

    public PassengerAdapter adapter;

    /**
     * Left unset when the flow-info argument is empty, because `readArguments` returns before
     * decoding it.
     */
    public PaymentTransactionType paymentType;

    /**
     * The payment type travels as an enum ordinal; a null type is stored as the ordinal of
     * `BOOKING`. `readArguments` reverses this with `values()[ordinal]`, so the enum order must
     * stay stable between saving and reading.
     */
    public static FRPassengerSelection newInstance(PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, 
                                                   HashSet<AncillaryType> ancillaryTypes, String flowInfo, boolean myTripAncillaryHub)
    {
        FRPassengerSelection instance = new FRPassengerSelection();
        Bundle args = new Bundle();
        args.putString("bundleTagFlowInfo", flowInfo);
        args.putBoolean("bundleTagMyTripsAncillaryHub", myTripAncillaryHub);
        args.putInt("bundleTagPaymentType", paymentTransactionType == null ? PaymentTransactionType.BOOKING.ordinal() : paymentTransactionType.ordinal());
        instance.setArguments(args);
        BaseExitSeatFragment.initModule(instance, flowStarterModule, ancillaryTypes);

        return instance;
    }

    /**
     * Walks the seat-passenger list with an explicit iterator so that infants
     * (`PassengerType.INF`) can be removed in place without a concurrent-modification failure.
     * Passengers with a null type code are kept.
     */
    public final void removeInfants()
    {
        Iterator<THYTravelerPassenger> i = pageData.getSeatPassengers().iterator();
        while (i.hasNext())
        {
            THYTravelerPassenger passenger = i.next();
            if (passenger.getPassengerTypeCode() != null && passenger.getPassengerTypeCode() == PassengerType.INF)
            {
                i.remove();
            }
        }
    }

    /**
     * Infants are removed before the adapter is built. The adapter, and later `onClickedContinue`,
     * therefore only ever see passengers who can hold a seat.
     */
    public final void setupAdapter()
    {
        removeInfants();
        adapter = new PassengerAdapter(pageData.getSeatPassengers(), new PassengerSelectListener(this));
        adapter.setStarterModule(getStarterModule());
        lvPassenger.setAdapter(adapter);
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setCloseVisible(false);
        properties.setTitle(getLocalizedString(R.string.SelectPassenger));
        return properties;
    }

    @Override
    public String getScreenName()
    {
        // The exit-flow screen name applies only after `onViewCreated` has set `pageData`; earlier
        // calls fall back to the base name.
        if (pageData != null)
        {
            if (getModuleType() == ModuleType.EXIT)
            {
                return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Seat_Select_Passenger";
            }
        }
        return super.getScreenName();
    }

    @OnClick(R.id.frPassengerSelection_btnContinue)
    public void onClickedContinue()
    {
        // With nothing selected the tap does nothing. The selection info is built from the picked
        // passengers together with the full infant-free seat list.
        if (adapter.getSelectedPassengers().size() > 0)
        {
            SeatSelectionInfo selectionInfo = SeatSelectionFactory.createSelectionInfo(originDestinationOption, adapter.getSelectedPassengers(), pageData.getSeatPassengers());
            selectionInfo.setStarterModule(getStarterModule());
            openFragment(FRSeatSelection.newInstanceWithHubFlag(paymentType, getStarterModule(), getStarterModuleCopy(), selectionInfo, 0, 
                                                              myTripsAncillaryHub,
                                                              FRPassengerSelection.class.getSimpleName()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before the view exists, so `paymentType` and
        // `myTripsAncillaryHub` are ready for `onViewCreated` and the continue tap.
        readArguments(savedInstanceState);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_exit_seat_passenger_selection;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        pageData = (ExitSeatPageData)getPageData();
        Date flightDate = null;
        Calendar calendar = Calendar.getInstance();

        // Award tickets store their options in another form and are converted through
        // `MilesFormatter`; other tickets are cast directly. `originDestinationOption` stays null
        // if the page data, its option list or the selected entry is absent.
        if (pageData != null && pageData.getOriginDestinationOptions() != null && pageData.getOriginDestinationOptions().get(pageData.getSelectedFlightIndex()) != null)
        {
            if (pageData.isAwardTicket())
            {
                originDestinationOption =
                    MilesFormatter.toOriginDestinationOption(pageData.getOriginDestinationOptions().get(pageData.getSelectedFlightIndex()));
            }
            else
            {
                originDestinationOption =
                    (THYOriginDestinationOption)pageData.getOriginDestinationOptions().get(pageData.getSelectedFlightIndex());
            }
        }

        // In the booking flow the traveller list is first synced with the page's travellers and
        // has seat assignments copied onto it. Only then does it become the seat-passenger list.
        // Other flows take the flight's traveller list as it is.
        if (isBookingFlow())
        {
            if (pageData != null && originDestinationOption != null)
            {
                PassengerUtils.syncSeatSelection(originDestinationOption.getAirTravellerList(), pageData.getTravelerPassengers(), false);
            }
            if (pageData != null && originDestinationOption != null && originDestinationOption.getAirTravellerList() != null)
            {
                PassengerUtils.copySeatAssignments(originDestinationOption.getAirTravellerList(), pageData.getTravelerPassengers());
                pageData.setSeatPassengers(originDestinationOption.getAirTravellerList());
            }
        }
        else
        {
            if (pageData != null && originDestinationOption != null && originDestinationOption.getAirTravellerList() != null)
            {
                pageData.setSeatPassengers(originDestinationOption.getAirTravellerList());
            }
        }

        // The date shown is the departure of the first segment. With no option or no segments,
        // `calendar` keeps the current time from `Calendar.getInstance()`.
        if (originDestinationOption != null && originDestinationOption.getSegments() != null && !originDestinationOption.getSegments().isEmpty())
        {
            flightDate = ((THYBookingFlightSegment) originDestinationOption.getSegments().get(0)).getDepartureDate();
        }

        if (flightDate != null)
        {
            calendar.setTime(flightDate);
        }
        fdvFlightDate.setCalendar(calendar);
        llFlightDirection.setFlights(originDestinationOption);
        // Must run after the seat passengers are set above, since the adapter is built from that
        // list.
        setupAdapter();
    }

    public final void readArguments(Bundle savedInstanceState)
    {
        super.setupFlow();
        // Saved state is merged after the arguments, so its values override them. For example,
        // arguments holding `false` for the hub flag and saved state holding `true` give `true`.
        Bundle bundle = new Bundle();
        if(getArguments() != null)
        {
            bundle.putAll(getArguments());
        }
        if(savedInstanceState != null)
        {
            bundle.putAll(savedInstanceState);
        }

        myTripsAncillaryHub = bundle.getBoolean("bundleTagMyTripsAncillaryHub", false);

        // An empty flow-info string ends reading here; the hub flag is already set but
        // `paymentType` is not.
        if (ResourceUtils.isEmpty((CharSequence) bundle.getString("bundleTagFlowInfo")))
        {
            return;
        }
        // A missing payment-type entry defaults to ordinal 0, the first `PaymentTransactionType`
        // constant.
        int typeUIIndex = bundle.getInt("bundleTagPaymentType", 0);
        paymentType = PaymentTransactionType.values()[typeUIIndex];
    }
}
