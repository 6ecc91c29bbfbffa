/*
 * Runs the mileage calculator screen: the user picks an origin and destination port, a trip type,
 * dates and a card or spend type, and a tap on calculate sends an earning or spending request
 * whose response opens a detail page. State lives in public fields shared by the handlers:
 * fromSelected decides which side an incoming city fills, tripType sets the calendar mode and the
 * number of legs, and calculateType picks the request kind. The screen switches between a card
 * panel with the calculate button and a calendar with the done button through hideSpinner and
 * showSpinner. onViewCreated replays a trip-tab click and redraws any chosen port from the fields,
 * so a recreated view shows the earlier choices.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetCalculateEarningMilesRequest;
import com.weltatix.mobile.network.requests.GetCalculateSpendingMilesRequest;
import com.weltatix.mobile.network.requests.THYCalculatorOriginInfo;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.responses.GetCalculateEarningMilesResponse;
import com.weltatix.mobile.network.responses.GetCalculateSpendingMilesResponse;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.util.enums.CalculateType;
import com.weltatix.mobile.ui.miles.util.model.CalculatorData;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import d.g.a.k;
import app.airline.mobile.base.BaseFragment;
import app.airline.mobile.ui.miles.CalculatorPageData;
import app.airline.mobile.ui.miles.CalculatorPostRunnable;
import app.airline.mobile.ui.miles.CardSelectListener;
import app.airline.mobile.ui.miles.DateSelectListener;
import app.airline.mobile.ui.miles.EarnPostRunnable;
import app.airline.mobile.ui.miles.FromAnimListener;
import app.airline.mobile.ui.miles.ToAnimListener;
import app.airline.mobile.util.AlertUtils;
import app.airline.mobile.util.DateUtil;
import app.airline.mobile.util.FontSpanProvider;
import app.airline.mobile.util.MilesFormatter;
import app.airline.mobile.util.StringResolver;
import app.airline.mobile.util.enums.CardType;
import app.airline.mobile.util.enums.FontWeight;
import app.airline.mobile.util.enums.SpendType;
import app.airline.mobile.util.enums.TransitionType;
import app.airline.mobile.util.page.Page;
import app.airline.mobile.util.page.ToolbarProperties;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Desc: Mile Calculator screen.
 */
public class FRCalculator extends BaseFragment {

    @Bind(R.id.frCalculator_tvOneWay)
    public TTextView tvOneWay;
    @Bind(R.id.frCalculator_tvRoundTrip)
    public TTextView tvRoundTrip;
    @Bind(R.id.frCalculator_tvFrom)
    public TTextView tvFrom;
    @Bind(R.id.frCalculator_tvTo)
    public TTextView tvTo;
    @Bind(R.id.frCalculator_tvFromCode)
    public AutofitTextView tvFromCode;
    @Bind(R.id.frCalculator_tvToCode)
    public AutofitTextView tvToCode;
    @Bind(R.id.frCalculator_tvFromAirport)
    public AutofitTextView tvFromAirport;
    @Bind(R.id.frCalculator_tvToAirport)
    public AutofitTextView tvToAirport;
    @Bind(R.id.frCalculator_viDeparture)
    public View viDeparture;
    @Bind(R.id.frCalculator_viReturn)
    public View viReturn;
    @Bind(R.id.frCalculator_rlReturn)
    public RelativeLayout rlReturn;
    @Bind(R.id.frCalculator_btnCalculate)
    public TButton btnCalculate;
    @Bind(R.id.frCalculator_calendarPickerView)
    public CalendarPickerView calendarPickerView;
    @Bind(R.id.frCalculator_imDeparture)
    public ImageView imDeparture;
    @Bind(R.id.frCalculator_imArrival)
    public ImageView imArrival;
    @Bind(R.id.frCalculator_fdvReturn)
    public TFlightDateView fdvReturn;
    @Bind(R.id.frCalculator_fdvDeparture)
    public TFlightDateView fdvDeparture;
    @Bind(R.id.frCalculator_llDates)
    public LinearLayout llDates;
    @Bind(R.id.frCalculator_viDateDeparture)
    public View viDateDeparture;
    @Bind(R.id.frCalculator_viDateReturn)
    public View viDateReturn;
    @Bind(R.id.frCalculator_viDateLine)
    public View viDateLine;
    @Bind(R.id.frCalculator_btnDone)
    public TButton btnDone;
    @Bind(R.id.frCalculator_rlSpinner)
    public RelativeLayout rlSpinner;
    @Bind(R.id.frCalculator_cvsCardType)
    public CVSpinner cvsCardType;
    @Bind(R.id.frCalculator_tvEarnMiles)
    public TTextView tvEarnMiles;
    @Bind(R.id.frCalculator_tvSpendMiles)
    public TTextView tvSpendMiles;

    /**
     * Chosen origin port. While it is null, updateFromView shows the Select placeholder and
     * onClickedDates does nothing. onClickedPortChange may swap it with toPort.
     */
    public THYPort fromPort;
    /**
     * Chosen destination port, the counterpart of fromPort with the same null rules.
     */
    public THYPort toPort;
    /**
     * Null until the first trip-tab click; as a fragment field it outlives the view, so
     * onViewCreated can restore the previous choice after the view is recreated.
     */
    public TripType tripType;
    /**
     * Set by the Earn and Spend tabs; onClickedCalculate sends a spending request only for SPEND
     * and an earning request in every other case, including null.
     */
    public CalculateType calculateType;
    /**
     * Assigned in onViewCreated from getPageData; onClickedCalculate stores the chosen route and
     * dates on it before any request goes out.
     */
    public CalculatorPageData pageData;
    /**
     * Created lazily by setupCalendar when still null, then passed through DateUtil.clearTime
     * there.
     */
    public Calendar departureDate;
    /**
     * Cleared by the One Way and Earn tabs, so the next setupCalendar derives it again from
     * departureDate.
     */
    public Calendar returnDate;
    /**
     * Chooses which side onCitySelected fills: onClickedFrom sets it true and onClickedTo sets it
     * false.
     */
    public boolean fromSelected = false;

    /**
     * The fragment starts with an empty argument Bundle rather than none.
     */
    public static FRCalculator newInstance() {
        FRCalculator calculator = new FRCalculator();
        calculator.setArguments(new Bundle());
        return calculator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_calculator;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_Miles_Calculator";
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base class defaults and overrides only the colour, the back button
        // visibility and the localized title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK);
        toolbarProperties.setBackVisible(false);
        toolbarProperties.setTitle(getLocalizedString(R.string.MileageCalculator));

        return toolbarProperties;
    }

    /**
     * Routes a picked city to the side chosen by fromSelected and redraws that side. When the
     * other side is already set it continues to onClickedDates. For example, with fromPort chosen
     * and fromSelected false, the city becomes toPort; both are now set, so if the card panel is
     * visible the calendar opens next.
     */
    @k
    public void onCitySelected(THYPort city) {
        if (fromSelected) {
            fromPort = city;
            updateFromView();
            if (toPort != null) {
                onClickedDates();
            }
        } else {
            toPort = city;
            updateToView();
            if (fromPort != null) {
                onClickedDates();
            }
        }
    }

    /**
     * Shows the selected origin port, or the empty selection state when there is none.
     */
    public final void updateFromView() {
        if (fromPort != null) {
            // A port that isMultiple shows its city code, a single airport its own code; the full
            // name goes in the smaller label below.
            tvFromCode.setText(fromPort.isMultiple() ? fromPort.getCity().getCityCode() : fromPort.getCode());
            tvFromAirport.setText(fromPort.getName());
            tvFrom.applyStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvFromCode.applyStyle(R.style.TextXXLarge, FontWeight.EXTRA_BOLD);
            tvFromAirport.applyStyle(R.style.TextSmall, FontWeight.EXTRA_BOLD);
            // A white icon marks a filled side; only this branch reaches updateCalculateButton,
            // once the port is set.
            MilesFormatter.tintImage(getResources().getColor(R.color.white), imDeparture);
            updateCalculateButton();
        } else {
            // Empty state: placeholder texts, normal weight, gray selector text colours and a gray
            // icon, matching the tint onViewCreated sets first.
            tvFromCode.setText(getLocalizedString(R.string.Select));
            tvFromAirport.setText(null);
            tvFrom.setText(getLocalizedString(R.string.From));
            tvFrom.applyStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvFromCode.applyStyle(R.style.TextXXLarge, FontWeight.NORMAL);
            tvFromAirport.applyStyle(R.style.TextXXSmall, FontWeight.NORMAL);
            tvFrom.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvFromCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            MilesFormatter.tintImage(getResources().getColor(R.color.gray), imDeparture);
        }
    }

    /**
     * Mirror of updateFromView for the destination side, using toPort, the To labels and the
     * arrival icon; it too reaches updateCalculateButton only once toPort is set.
     */
    public final void updateToView() {
        if (toPort != null) {
            tvToCode.setText(toPort.isMultiple() ? toPort.getCity().getCityCode() : toPort.getCode());
            tvToAirport.setText(toPort.getName());
            tvTo.applyStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvToCode.applyStyle(R.style.TextXXLarge, FontWeight.EXTRA_BOLD);
            tvToAirport.applyStyle(R.style.TextSmall, FontWeight.EXTRA_BOLD);
            MilesFormatter.tintImage(getResources().getColor(R.color.white), imArrival);
            updateCalculateButton();
        } else {
            tvToCode.setText(getLocalizedString(R.string.Select));
            tvToAirport.setText(null);
            tvTo.setText(getLocalizedString(R.string.To));
            tvTo.applyStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvToCode.applyStyle(R.style.TextXXLarge, FontWeight.NORMAL);
            tvToAirport.applyStyle(R.style.TextXXSmall, FontWeight.NORMAL);
            tvTo.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvToCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            MilesFormatter.tintImage(getResources().getColor(R.color.gray), imArrival);
        }
    }

    /**
     * If origin and destination airports are selected, calculate button is highlighted.
     */
    public final void updateCalculateButton() {
        // Applies the highlighted style only when both ports are set; it changes no clickability
        // and leaves the current style as it is when a port is missing. Clickability is handled by
        // onViewCreated, hideSpinner and showSpinner.
        if (fromPort != null && toPort != null) {
            btnCalculate.applyStyle(R.style.TextNormal, FontWeight.BOLD);
            btnCalculate.setBackgroundResource(R.drawable.button_red);
        }
    }

    /**
     * Setups variables for calendar view and highlighted date ranges.
     */
    public final void setupCalendar() {
        // The selectable window runs from the current moment to 354 days ahead; both bounds come
        // from fresh Calendar instances on every call.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DAY_OF_YEAR, 354);
        Calendar today = Calendar.getInstance();

        // Defaults fill only missing dates, so an existing departureDate survives a trip-type
        // switch. Example: with both fields null on the 10th of a month, departure becomes the
        // 10th and return the 14th.
        if (departureDate == null) {
            departureDate = Calendar.getInstance();
        }
        if (returnDate == null) {
            returnDate = MilesFormatter.copyCalendar(departureDate);
            returnDate.add(Calendar.DAY_OF_MONTH, 4);
        }
        DateUtil.clearTime(departureDate);
        DateUtil.clearTime(returnDate);
        // The flight date views receive the same Calendar objects that the fields hold.
        fdvDeparture.setCalendar(departureDate);
        fdvReturn.setCalendar(returnDate);
        // The picker mode follows tripType: a single day for One Way, a two-date range for Round
        // Trip. When tripType is null neither branch initialises the picker, but the listener and
        // typeface below are still set.
        if (tripType == TripType.ONEWAY) {
            CalendarPickerView.FluentInitializer initializer = calendarPickerView.init(today.getTime(), nextYear.getTime());
            initializer.inMode(CalendarPickerView.SelectionMode.SINGLE);
            initializer.a(departureDate.getTime());
        } else if (tripType == TripType.ROUNDTRIP) {
            // Range mode gets the departure and return dates as its initial pair, in that order.
            ArrayList<Date> datelist = new ArrayList<>();
            datelist.add(departureDate.getTime());
            datelist.add(returnDate.getTime());
            CalendarPickerView.FluentInitializer initializer = calendarPickerView.init(today.getTime(), nextYear.getTime());
            initializer.inMode(CalendarPickerView.SelectionMode.RANGE);
            initializer.b(datelist);
        }
        // A new DateSelectListener is attached on every call, so each trip-tab tap replaces the
        // previous one.
        calendarPickerView.setOnDateSelectedListener(new DateSelectListener(this));
        calendarPickerView.setTypeface(FontSpanProvider.getTypeface(getContext(), FontWeight.NORMAL));
    }

    /**
     * Restores the screen from the fragment's fields in a fixed order: icons and underlines reset,
     * trip tab replayed, ports redrawn, buttons gated, card type preselected.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageData = (CalculatorPageData) getPageData();

        // Both route icons start gray; onClickedFrom and onClickedTo tint them blue, and
        // updateFromView and updateToView tint them white.
        MilesFormatter.tintImage(b.g.b.a_2.a(getContext(), R.color.gray), imDeparture);
        MilesFormatter.tintImage(b.g.b.a_2.a(getContext(), R.color.gray), imArrival);
        // The underlines start collapsed to zero width; the port and date handlers animate them
        // out to scale 1.
        viDeparture.setScaleX(0);
        viReturn.setScaleX(0);
        viDateDeparture.setScaleX(0);
        viDateReturn.setScaleX(0);
        // performClick fires the listener the binder attached to that tab, so the same path as a
        // user tap runs; with no earlier choice the screen opens on One Way.
        if (tripType != null) {
            switch (tripType) {
                case ONEWAY:
                    tvOneWay.performClick();
                    break;
                case ROUNDTRIP:
                    tvRoundTrip.performClick();
                    break;
            }
        } else {
            tvOneWay.performClick();
        }
        // Posted, so it runs on the UI thread after the work already queued for the view, not
        // during this call.
        tvEarnMiles.post(new CalculatorPostRunnable(this));

        // Both buttons start inert. Calculate becomes tappable here only if both ports already
        // exist, otherwise through showSpinner; done becomes tappable only through hideSpinner.
        btnCalculate.setClickable(false);
        btnDone.setClickable(false);

        if(fromPort != null){
            updateFromView();
        }
        if(toPort != null){
            updateToView();
        }

        // Both ports already set, as after the view is recreated, means the route is complete: the
        // filled event is tracked and calculation is allowed at once.
        if (fromPort != null && toPort != null) {
            trackEvent("Miles_Smiles_Miles_Calculator_Filled");
            btnCalculate.setClickable(true);
        }

        // Each step of the member chain is null-checked before the card type is read; if any step
        // is missing, the spinner keeps its own default.
        if (pageData.getMemberInfo() != null && pageData.getMemberInfo().getMyMiles() != null
                && pageData.getMemberInfo().getMyMiles().getCardType() != null) {
            cvsCardType.setSelectedItem(pageData.getMemberInfo().getMyMiles().getCardType());
        }
        // The select listener is registered only after the preselection above.
        cvsCardType.setItemSelectListener(new CardSelectListener(this));
    }

    /**
     * Marks the origin as the side to fill, tints its icon blue and expands its underline over 200
     * ms, with FromAnimListener registered on that animation.
     */
    @OnClick(R.id.frMilesCalculator_llFrom)
    public void onClickedFrom() {
        fromSelected = true;
        MilesFormatter.tintImage(b.g.b.a_2.a(getContext(), R.color.blue), imDeparture);
        viDeparture.animate().scaleX(1).setDuration(200).setListener(new FromAnimListener(this));
    }

    /**
     * Destination counterpart of onClickedFrom: fromSelected becomes false, and it uses the
     * arrival icon, the viReturn underline and ToAnimListener.
     */
    @OnClick(R.id.frMilesCalculator_llTo)
    public void onClickedTo() {
        fromSelected = false;
        MilesFormatter.tintImage(b.g.b.a_2.a(getContext(), R.color.blue), imArrival);
        viReturn.animate().scaleX(1).setDuration(200).setListener(new ToAnimListener(this));
    }

    /**
     * Swaps origin and destination ports.
     */
    @OnClick(R.id.frMilesCalculator_llPortChange)
    public void onClickedPortChange() {
        // Nothing happens when both ports are null. Otherwise the old origin is held in a
        // temporary before fromPort is overwritten, and each side takes the other's value or null.
        // Example: fromPort A and toPort null give fromPort null and toPort A, so the origin side
        // shows the placeholder.
        if (fromPort != null || toPort != null) {
            THYPort tempFromPort = null;
            if(fromPort != null){
                tempFromPort = MilesFormatter.copyPort(fromPort);
            }

            if (toPort != null) {
                fromPort = MilesFormatter.copyPort(toPort);
            } else {
                fromPort = null;
            }

            if (tempFromPort != null) {
                toPort = MilesFormatter.copyPort(tempFromPort);
            } else {
                toPort = null;
            }
            // Both sides are redrawn, which also re-runs the calculate highlight for whichever
            // side is set.
            updateFromView();
            updateToView();
        }
    }

    /**
     * Calculates earn/spend miles for a flight.
     */
    @OnClick(R.id.frCalculator_btnCalculate)
    public void onClickedCalculate() {
        // Needs departureDate, fromPort and toPort, since each is dereferenced. The button only
        // becomes tappable after onClickedDateDone has checked both ports, or when onViewCreated
        // finds both set. The outbound leg is always first in originInfoList.
        THYCalculatorOriginInfo calculatorOriginInfo = new THYCalculatorOriginInfo();
        THYDepartureDateTimeReq departureDateTimeReq = new THYDepartureDateTimeReq(departureDate.getTime());
        calculatorOriginInfo.setDepartureDateTime(departureDateTimeReq);

        calculatorOriginInfo.setOriginAirportCode(fromPort.getCode());
        calculatorOriginInfo.setDestinationAirportCode(toPort.getCode());
        ArrayList<THYCalculatorOriginInfo> originInfoList = new ArrayList<>();
        originInfoList.add(calculatorOriginInfo);

        // The route summary is stored on pageData before any validation, so it is saved even when
        // a spend check below stops the request.
        CalculatorData calculatorData = new CalculatorData();
        calculatorData.setDepartureDate(departureDateTimeReq.getDepartureDate());
        calculatorData.setSelectedFromCode(fromPort.getCode());
        calculatorData.setSelectedToCode(toPort.getCode());
        calculatorData.setSelectedFrom(fromPort.getCity().getCityName());
        calculatorData.setSelectedTo(toPort.getCity().getCityName());
        // Round trip adds a reverse leg dated returnDate: for A to B the list becomes A to B on
        // the departure date, then B to A on the return date.
        if (tripType == TripType.ROUNDTRIP) {
            THYCalculatorOriginInfo returnCalculatorOriginInfo = new THYCalculatorOriginInfo();
            THYDepartureDateTimeReq returnDepartureDateTimeReq = new THYDepartureDateTimeReq(returnDate.getTime());
            returnCalculatorOriginInfo.setDepartureDateTime(returnDepartureDateTimeReq);

            returnCalculatorOriginInfo.setOriginAirportCode(toPort.getCode());
            returnCalculatorOriginInfo.setDestinationAirportCode(fromPort.getCode());
            originInfoList.add(returnCalculatorOriginInfo);
            calculatorData.setReturnDate(returnDate.getTime());
        }
        pageData.setCalculatorData(calculatorData);

        // A round-trip spend needs only a selected item. A one-way spend also rejects the
        // companion type, and its missing-item alert uses a different message string.
        if (calculateType == CalculateType.SPEND) {
            if (tripType == TripType.ROUNDTRIP) {
                GetCalculateSpendingMilesRequest getCalculateSpendingMilesRequest = new GetCalculateSpendingMilesRequest();
                getCalculateSpendingMilesRequest.setTripType(TripType.ROUNDTRIP.getValue());
                getCalculateSpendingMilesRequest.setOriginDestinationInformationList(originInfoList);
                if (cvsCardType.getSelectedItem() != null) {
                    getCalculateSpendingMilesRequest.setAwardType(cvsCardType.getSelectedItem().getCode());
                    enqueue(getCalculateSpendingMilesRequest);
                } else {
                    AlertUtils.showAlert(getContext(), StringResolver.resolve(R.string.MSWarningSelectCard));
                }
            } else {
                if (cvsCardType.getSelectedItem() == null) {
                    AlertUtils.showAlert(getContext(), StringResolver.resolve(R.string.MSWarningSelectCabinType));
                } else if (SpendType.COMPANION.getSpendType().contentEquals(cvsCardType.getSelectedItem().getCode())) {
                    AlertUtils.showAlert(getContext(), StringResolver.resolve(R.string.MSWarningSpendCompanionOneWay));
                } else {
                    GetCalculateSpendingMilesRequest getCalculateSpendingMilesRequest = new GetCalculateSpendingMilesRequest();
                    getCalculateSpendingMilesRequest.setTripType(TripType.ONEWAY.getValue());
                    getCalculateSpendingMilesRequest.setOriginDestinationInformationList(originInfoList);
                    getCalculateSpendingMilesRequest.setAwardType(cvsCardType.getSelectedItem().getCode());
                    enqueue(getCalculateSpendingMilesRequest);
                }
            }
        } else {
            // Any calculateType other than SPEND sends an earning request, with the spinner item's
            // code as card type and no trip type; the leg list may hold one leg or two.
            GetCalculateEarningMilesRequest getCalculateEarningMilesRequest = new GetCalculateEarningMilesRequest();
            getCalculateEarningMilesRequest.setCardType(cvsCardType.getSelectedItem().getCode());
            getCalculateEarningMilesRequest.setOriginDestinationInformationList(originInfoList);
            enqueue(getCalculateEarningMilesRequest);
        }
    }

    /**
     * Handles the two trip tabs and the two calculation tabs; each case styles the tapped tab blue
     * and its partner gray.
     */
    @OnClick({R.id.frCalculator_tvOneWay, R.id.frCalculator_tvRoundTrip, R.id.frCalculator_tvEarnMiles, R.id.frCalculator_tvSpendMiles})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frCalculator_tvOneWay:
                // Clearing returnDate before setupCalendar makes the calendar derive a fresh
                // return date, four days after departure, the next time one is needed.
                returnDate = null;
                tvOneWay.applyStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                tvRoundTrip.applyStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                rlReturn.setClickable(false);
                rlReturn.animate().alpha(0).start();
                imArrival.animate().alpha(0).start();
                viDateLine.animate().alpha(0).start();
                // tripType must be set before setupCalendar, which picks the picker mode from it.
                tripType = TripType.ONEWAY;
                setupCalendar();
                break;
            case R.id.frCalculator_tvRoundTrip:
                // Round Trip keeps any existing returnDate; after a One Way or Earn tap it is
                // null, and setupCalendar derives it.
                tvOneWay.applyStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                tvRoundTrip.applyStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                rlReturn.setClickable(true);
                rlReturn.animate().alpha(1).start();
                imArrival.animate().alpha(1).start();
                viDateLine.animate().alpha(1).start();
                tripType = TripType.ROUNDTRIP;
                setupCalendar();
                break;
            case R.id.frCalculator_tvEarnMiles:
                // Earn clears returnDate and hides the Round Trip tab but does not set tripType
                // itself; EarnPostRunnable is posted to run after the work already queued.
                returnDate = null;
                tvEarnMiles.applyStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                tvSpendMiles.applyStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                calculateType = CalculateType.EARN;
                tvRoundTrip.setVisibility(View.INVISIBLE);
                tvOneWay.post(new EarnPostRunnable(this));
                // The card list holds four tiers keyed by CardType codes; onClickedCalculate sends
                // the selected code as the earning request's card type.
                ArrayList<THYKeyValue> cardTypeList = new ArrayList<>();
                cardTypeList.add(new THYKeyValue(CardType.CC.getCode(), StringResolver.resolve(R.string.Classic)));
                cardTypeList.add(new THYKeyValue(CardType.CP.getCode(), StringResolver.resolve(R.string.ClassicPlus)));
                cardTypeList.add(new THYKeyValue(CardType.EC.getCode(), StringResolver.resolve(R.string.Elite)));
                cardTypeList.add(new THYKeyValue(CardType.EP.getCode(), StringResolver.resolve(R.string.ElitePlus)));
                cvsCardType.withoutPlaceholder().setItems(cardTypeList);
                break;
            case R.id.frCalculator_tvSpendMiles:
                tvEarnMiles.applyStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                tvSpendMiles.applyStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                calculateType = CalculateType.SPEND;
                tvRoundTrip.setVisibility(View.VISIBLE);
                // Spend items are keyed by SpendType values. onClickedCalculate sends the selected
                // key as award type and, on one-way trips, compares it with the companion value.
                ArrayList<THYKeyValue> spendTypeList = new ArrayList<>();
                spendTypeList.add(new THYKeyValue(SpendType.AWARD.getSpendType(), getLocalizedString(R.string.CalcAward)));
                spendTypeList.add(new THYKeyValue(SpendType.UPGRADE.getSpendType(), getLocalizedString(R.string.CalcCabinUpgrade)));
                spendTypeList.add(new THYKeyValue(SpendType.COMPANION.getSpendType(), getLocalizedString(R.string.CalcCompanion)));
                cvsCardType.withoutPlaceholder().setItems(spendTypeList);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the calendar only when both ports are set and the card panel is showing; otherwise a
     * tap does nothing, including when the calendar is already open.
     */
    @OnClick(R.id.frCalculator_llDates)
    public void onClickedDates() {
        if (fromPort != null && toPort != null) {
            if (rlSpinner.getVisibility() == View.VISIBLE) {
                hideSpinner();
            }
        }
    }

    @OnClick(R.id.frCalculator_btnDone)
    public void onClickedDateDone() {
        // Checks the origin before the destination, so with both missing only the origin alert
        // appears; the panel comes back only when it is hidden.
        if (fromPort == null) {
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.FlightStatusAlertFromCityNotSelected));
        } else if (toPort == null) {
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.FlightStatusAlertToCityNotSelected));
        } else if (rlSpinner.getVisibility() == View.GONE) {
            showSpinner();
        }
    }

    /**
     * Hides the card type panel and shows the calendar for picking dates.
     */
    public final void hideSpinner() {
        // Slides the panel down by its own height over 300 ms. fillAfter keeps the final offset,
        // and the panel is set GONE right after the animation starts.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, rlSpinner.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        rlSpinner.startAnimation(animate);
        rlSpinner.setClickable(false);
        rlSpinner.setVisibility(View.GONE);
        cvsCardType.setVisibility(View.GONE);
        cvsCardType.setClickable(false);
        // The calculate button is swapped for the done button, so no calculation can start while
        // the calendar is open.
        btnCalculate.setClickable(false);
        btnCalculate.setVisibility(View.GONE);
        btnDone.setClickable(true);
        btnDone.setVisibility(View.VISIBLE);
        calendarPickerView.c(departureDate.getTime());
        // setElevation exists only from Lollipop on, so older devices skip raising the dates row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llDates.setElevation(getResources().getDimensionPixelSize(R.dimen.unit12));
        }

        // Departure is marked as the active date, with blue text and an expanded underline; return
        // stays black with its underline collapsed.
        fdvDeparture.setTextColor(getResources().getColor(R.color.text_blue));
        fdvReturn.setTextColor(getResources().getColor(R.color.text_black));
        viDateDeparture.animate().scaleX(1).setDuration(200);
        viDateReturn.animate().scaleX(0).setDuration(200);
    }

    /**
     * Brings back the card type panel and the calculate button.
     */
    public final void showSpinner() {
        // Reverse of hideSpinner: the panel slides up from its own height back to zero offset and
        // becomes visible and clickable.
        TranslateAnimation animate = new TranslateAnimation(0, 0, rlSpinner.getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        rlSpinner.startAnimation(animate);
        rlSpinner.setClickable(true);
        rlSpinner.setVisibility(View.VISIBLE);
        cvsCardType.setVisibility(View.VISIBLE);
        cvsCardType.setClickable(true);
        btnCalculate.setVisibility(View.VISIBLE);
        btnCalculate.setClickable(true);
        // The filled event is tracked on every return to the panel, not once per screen.
        trackEvent("Miles_Smiles_Miles_Calculator_Filled");
        btnDone.setClickable(false);
        btnDone.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llDates.setElevation(0);
        }
        // Both dates turn black and both underlines collapse, so no date is marked as active.
        fdvDeparture.setTextColor(getResources().getColor(R.color.text_black));
        fdvReturn.setTextColor(getResources().getColor(R.color.text_black));
        viDateDeparture.animate().scaleX(0).setDuration(200);
        viDateReturn.animate().scaleX(0).setDuration(200);
    }

    /**
     * Opens the detail page only when a response arrived and a spinner item is still selected. It
     * passes the item's name, the response's cabin list and false.
     */
    @k
    public void onResponse(GetCalculateEarningMilesResponse response) {
        if (response != null && cvsCardType.getSelectedItem() != null) {
            Page.PageBuilder pageBuilder = new Page.PageBuilder(FRCalculatorDetail.newInstance(cvsCardType.getSelectedItem().getName(), response
                    .getResultInfo().getCabinList(), false));
            pageBuilder.transition(TransitionType.ENTER_FROM_RIGHT);
            openPage(pageBuilder.build());
        }
    }

    /**
     * Spending counterpart of the earning handler; the only difference in the call is true instead
     * of false as the last argument to FRCalculatorDetail.newInstance.
     */
    @k
    public void onResponse(GetCalculateSpendingMilesResponse response) {
        if (response != null && cvsCardType.getSelectedItem() != null) {
            Page.PageBuilder pageBuilder = new Page.PageBuilder(FRCalculatorDetail.newInstance(cvsCardType.getSelectedItem().getName(), response
                    .getResultInfo().getCabinList(), true));
            pageBuilder.transition(TransitionType.ENTER_FROM_RIGHT);
            openPage(pageBuilder.build());
        }
    }
}
