/*
 * Shared base for dashboard search fragments that pick an origin, a destination and travel dates.
 * onViewCreated looks up the public view fields by id from the binding root, so subclass layouts
 * need those ids, and the other methods rely on the fields being set by it. Port choice starts in
 * onClickFrom or onClickedTo, which animate an underline and then open the airport selection
 * screen; chosen ports are written back through setFromText and setToText, which call the
 * controlSearchVisibility hook. Date highlighting follows either the calendar picker or the range
 * calendar, and a route restriction blocks a date span on the picker and shows its description
 * when a blocked date is tapped.
 */
package com.weltatix.mobile.ui.common;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.reissue.util.IRRDateDecorator;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TAnimatiorListener;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.calendarview.TKCalendarView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class FRDashboardBase <T extends ViewDataBinding> extends BindableBaseFragment<T> {

    /**
     * Records which side was tapped last; it is read inside the animation-end callback, so the
     * value used is the one held when the animation finishes, not necessarily at tap time.
     */
    public boolean isFromClicked = false;
    public TTextView tvFrom;
    public TTextView tvTo;
    public AutofitTextView tvFromAirport;
    public AutofitTextView tvToAirport;
    public AutofitTextView tvFromCode;
    public AutofitTextView tvToCode;
    public View viDeparture;
    public View viReturn;
    public ImageView imDeparture;
    public LinearLayout llDates;
    public TFlightDateView fdvDeparture;
    public TFlightDateView fdvReturn;
    public CalendarPickerView calendarPickerView;
    public TKCalendarView tkCalendarView;
    public RelativeLayout rlPassenger;
    public ImageView imArrival;
    public View viDateDeparture;
    public View viDateReturn;
    public TButton btnDone;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The generic binding type exposes no typed view fields here, so views are looked up by id
        // on the root; an id missing from the layout leaves its field null.
        tvFrom = getBinding().getRoot().findViewById(R.id.frDashboard_tvFrom);
           tvFromCode = getBinding().getRoot().findViewById(R.id.frDashboard_tvFromCode);
           tvTo = getBinding().getRoot().findViewById(R.id.frDashboard_tvTo);
           tvToCode = getBinding().getRoot().findViewById(R.id.frDashboard_tvToCode);
           tvFromAirport = getBinding().getRoot().findViewById(R.id.frDashboard_tvFromAirport);
           tvToAirport = getBinding().getRoot().findViewById(R.id.frDashboard_tvToAirport);
           viDeparture = getBinding().getRoot().findViewById(R.id.frDashboard_viDeparture);
           viReturn = getBinding().getRoot().findViewById(R.id.frDashboard_viReturn);
           imDeparture = getBinding().getRoot().findViewById(R.id.frDashboard_imDeparture);
           llDates = getBinding().getRoot().findViewById(R.id.frDashboard_llDates);
           fdvDeparture = getBinding().getRoot().findViewById(R.id.frDashboard_fdvDeparture);
           fdvReturn = getBinding().getRoot().findViewById(R.id.frDashboard_fdvReturn);
           calendarPickerView = getBinding().getRoot().findViewById(R.id.frDashboard_calendarPickerView);
           tkCalendarView = getBinding().getRoot().findViewById(R.id.frDashBoard_tkCalendarView);
           rlPassenger = getBinding().getRoot().findViewById(R.id.frDashboard_rlPassenger);
           imArrival = getBinding().getRoot().findViewById(R.id.frDashboard_imArrival);
           viDateDeparture = getBinding().getRoot().findViewById(R.id.frDashboard_viDateDeparture);
           viDateReturn = getBinding().getRoot().findViewById(R.id.frDashboard_viDateReturn);
           btnDone = getBinding().getRoot().findViewById(R.id.frDashboard_btnDone);
    }

    public void setDepartureDateViews() {
        // With exactly one selected date the departure field is highlighted (blue text, underline
        // scaled to full width over 200 ms); with zero or more than one the return field is
        // highlighted instead.
        if (calendarPickerView.getSelectedDates().size() == 1) { //Get departure date
            fdvDeparture.setTextColor(getResources().getColor(R.color.text_blue));
            fdvReturn.setTextColor(getResources().getColor(R.color.text_black));
            viDateDeparture.animate().scaleX(1).setDuration(200);
            viDateReturn.animate().scaleX(0).setDuration(200);

        } else {//Get return date
            fdvDeparture.setTextColor(getResources().getColor(R.color.text_black));
            fdvReturn.setTextColor(getResources().getColor(R.color.text_blue));
            viDateDeparture.animate().scaleX(0).setDuration(200);
            viDateReturn.animate().scaleX(1).setDuration(200);
        }
    }

    public void setDateViews() {
        // Reads the range calendar's selection: start only means the return date is next, start
        // and end both set hide both underlines, and no start highlights departure. For example,
        // after tapping only a first day, startDate is set and endDate is null, so the return text
        // turns blue and its underline grows.
        if (tkCalendarView.getSelectionRangeDate().getStartDate() != null && tkCalendarView.getSelectionRangeDate().getEndDate() == null) {
            //Get return date
            fdvDeparture.setTextColor(getResources().getColor(R.color.text_black));
            fdvReturn.setTextColor(getResources().getColor(R.color.text_blue));
            viDateDeparture.animate().scaleX(0).setDuration(200);
            viDateReturn.animate().scaleX(1).setDuration(200);
        } else if (tkCalendarView.getSelectionRangeDate().getStartDate() != null && tkCalendarView.getSelectionRangeDate().getEndDate() != null) {
            //Both dates selected
            fdvDeparture.setTextColor(getResources().getColor(R.color.text_black));
            fdvReturn.setTextColor(getResources().getColor(R.color.text_blue));
            viDateDeparture.animate().scaleX(0).setDuration(200);
            viDateReturn.animate().scaleX(0).setDuration(200);
        } else {
            //Get departure date
            fdvDeparture.setTextColor(getResources().getColor(R.color.text_blue));
            fdvReturn.setTextColor(getResources().getColor(R.color.text_black));
            viDateDeparture.animate().scaleX(1).setDuration(200);
            viDateReturn.animate().scaleX(0).setDuration(200);
        }
    }

    public void setCalendarSelectableFilter(RouteRestriction thyRouteRestriction) {
        // The filter returns true for dates outside the restriction span, so only dates before its
        // start or after its end can be picked, and both bounds are blocked because compareTo
        // gives 0 on equality. With a start on the 10th and an end on the 20th, the 9th and 21st
        // are selectable while the 10th through 20th are not.
        calendarPickerView.setDateSelectableFilter(date -> (thyRouteRestriction.getStartDate().compareTo(date) > 0 || thyRouteRestriction.getEndDate().compareTo(date) < 0));
    }

    public void setCalendarInvalidDateSelectedListener(RouteRestriction thyRouteRestriction) {
        calendarPickerView.setOnInvalidDateSelectedListener(date -> {
            // Shows the description only for a tapped date inside the same inclusive span the
            // filter blocks, and only when the description has text.
            if (thyRouteRestriction.getStartDate().compareTo(date) <= 0 && thyRouteRestriction.getEndDate().compareTo(date) >= 0 && StringsUtil.isNotEmpty(thyRouteRestriction.getDescription())) {
                    DialogUtils.showToast(getActivity(), thyRouteRestriction.getDescription());
            }
        });
    }

    public void onClickFrom(final THYPort selectedTo) {
        isFromClicked = true;
        Utils.setColorFilterForDrawable(getResources().getColor(R.color.blue), imDeparture);
        // The airport screen opens only after the 200 ms underline animation ends; the underline
        // is reset 500 ms later, and runIfAttached skips that reset once the fragment is detached.
        viDeparture.animate().scaleX(1).setDuration(200).setListener(new TAnimatiorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFragment(FRAirportSelection.newInstance(true, selectedTo, isFromClicked, true));
                viDeparture.postDelayed(() -> runIfAttached(() -> viDeparture.setScaleX(0)), 500);
            }
        });
    }

    public void onClickedPortChange(THYPort from, THYPort to) {
        // Both ports are required; if either is null nothing is updated and checkRestrictions is
        // not called.
        if (from != null && to != null) {
            setFromText(from);
            setToText(to);
            checkRestrictions();
        }
    }

    /**
     * Hook run after a port is set on either side; empty by default.
     */
    public void controlSearchVisibility(){

    }

    /**
     * Hook run by onClickedPortChange after both ports are written; empty by default.
     */
    public void checkRestrictions(){}

    public void setFromText(THYPort from  ) {
        if (from != null) {
            // A multiple-airport port shows its city code, a single airport its own code.
            tvFromCode.setText(from.isMultiple() ? from.getCity().getCityCode() : from.getCode());
            tvFromAirport.setText(from.getName());
            tvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL);
            tvFromCode.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
            tvFromAirport.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);

            Utils.setColorFilterForDrawable(getResources().getColor(R.color.white), imDeparture);
            controlSearchVisibility();
        } else {
            // A null port resets the field to its placeholder: the Select prompt, no airport name,
            // larger normal font, gray text colors and a gray icon.
            tvFromCode.setText(getStrings(R.string.Select));
            tvFromAirport.setText(null);
            tvFrom.setText(getStrings(R.string.From));
            tvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL);
            tvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL);

            tvFrom.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvFromCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));

            Utils.setColorFilterForDrawable(getResources().getColor(R.color.gray), imDeparture);
        }
    }
    public void onClickedTo(final THYPort selectedFrom) {

        // Mirrors onClickFrom for the destination side, so isFromClicked is false when the airport
        // screen opens.
        isFromClicked = false;
        Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.blue), imArrival);
        viReturn.animate().scaleX(1).setDuration(200).setListener(new TAnimatiorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFragment(FRAirportSelection.newInstance(true, selectedFrom, isFromClicked, true));
                viReturn.postDelayed(() -> runIfAttached(() -> viReturn.setScaleX(0)), 500);
            }
        });
    }

    public void onClickedToForAnimation() {
        // Replays only the destination highlight after 500 ms; the empty listener replaces the one
        // onClickedTo attached to this view's animator, so this animation does not open the
        // airport screen again.
        viReturn.postDelayed(() -> runIfAttached(() -> {
            Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.blue), imArrival);
            viReturn.animate().scaleX(1).setDuration(200).setListener(new TAnimatiorListener() {});
        }), 500);
    }

    public void setToText(THYPort to) {
        if (to != null) {
            // Same choice as for the origin: the city code for a multiple-airport port, otherwise
            // the port code.
            tvToCode.setText(to.isMultiple() ? to.getCity().getCityCode() : to.getCode());
            tvToAirport.setText(to.getName());
            tvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL);
            tvToCode.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
            tvToAirport.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);

            Utils.setColorFilterForDrawable(getResources().getColor(R.color.white), imArrival);
            controlSearchVisibility();
        } else {
            // Resets the destination to its placeholder the same way a null origin is reset.
            tvToCode.setText(getStrings(R.string.Select));
            tvToAirport.setText(null);
            tvTo.setText(getStrings(R.string.To));
            tvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL);
            tvToCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL);
            tvTo.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvToCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            Utils.setColorFilterForDrawable(getResources().getColor(R.color.gray), imArrival);
        }
    }

    public List<CalendarCellDecorator> getCalendarDecorator(ArrayList<Date> availableDate) {
        // A null list is replaced by an empty one so the decorator always receives a list; the
        // result holds this single decorator.
        if (availableDate == null) {
            availableDate = new ArrayList<>();
        }

        CalendarCellDecorator decorator = new IRRDateDecorator(getBaseActivity(), availableDate);
        List<CalendarCellDecorator> decorators = new ArrayList<>();
        decorators.add(decorator);
        return decorators;
    }

    public void onClickedDateDone(THYPort from, THYPort to) {
        // The origin is checked first, so with both ports missing only the origin toast appears;
        // with both set the method returns without effect.
        if (from == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.FlightStatusAlertFromCityNotSelected));
            return;
        }
        if (to == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.FlightStatusAlertToCityNotSelected));
        }
    }




}
