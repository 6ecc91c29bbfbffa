package com.weltatix.mobile.ui.booking

import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.calendarview.CalendarViewHelper
import com.weltatix.mobile.widget.calendarview.SelectionMode
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener, CalendarSelectionListener {

    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private fun handleClickListeners() {
        onClickBinding(FrBookingDashboardBinding::frDashboardLlConditions) {
            toggleView(binding.frDashboardLlConditionsContent, binding.frDashboardTvConditions)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlCabinType) {
            onClickCabinType()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvDateDone) {
            onClickedDateDone()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlDatesDepart) {
            // The calendar opens only when shouldCalendarOpen() allows it; otherwise the tap is
            // ignored.
            if (shouldCalendarOpen()) {
                onClickedDatesDepart()
            }
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlDatesReturn) {
            if (shouldCalendarOpen()) {
                onClickedDatesReturn()
            }
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvFrom) {
            onClickedFrom()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvTo) {
            onClickedTo()
        }

        // The search button and the flex-search row share onClickedSearch, each passing the tapped
        // view itself.
        onClickBinding(FrBookingDashboardBinding::frDashboardBtnSearch) {
            val btnSearch = binding.frDashboardBtnSearch
            onClickedSearch(btnSearch)

        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlFlexSearch) {
            val llFlexSearch = binding.frDashboardLlFlexSearch
            onClickedSearch(llFlexSearch)

        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvStopover) {
            onClick(binding.frDashboardTvStopover)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvMultiCity) {
            onClick(binding.frDashboardTvMultiCity)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvRoundTrip) {
            onClick(binding.frDashboardTvRoundTrip)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvOneWay) {
            onClick(binding.frDashboardTvOneWay)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardIvSwitchPort) {
            onClickedPortChange()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvClearDates) {
            clearDates()
        }
    }

    // Fades the content in or out and sets the label's "-"/"+" prefix accordingly.
    private fun toggleView(view: View, textView: TTextView) {
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
            // Start from fully transparent so the content fades in rather than appearing at once
            // at its previous alpha.
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .start()

            // On expand the label switches at once, while on collapse it switches only when the
            // fade finishes.
            textView.text = "-" + Strings.getString(R.string.ConditionsButton)
        } else {
            view.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Hidden only after the fade ends, so the content stays in the layout while it
                    // fades; the "+" label also waits until then.
                    view.visibility = View.GONE
                    textView.text = "+" + Strings.getString(R.string.ConditionsButton)
                }
                .start()

        }
    }

    private fun setupTkCalendar(
        startDate: YearMonth,
        rangeEnd: YearMonth,
        selectedDate: YearMonth,
        selectionMode: SelectionMode,
        date: LocalDate,
        dates: ArrayList<Date>
    ) {

        // With no calendar view present, the setup silently does nothing.
        tkCalendarView?.let {
            // calendarViewBinder is lateinit and must be assigned before this runs, or the read
            // throws UninitializedPropertyAccessException.
            CalendarViewHelper.initialize(
                it,
                startDate,
                rangeEnd,
                selectedDate,
                calendarViewBinder,
                selectionMode,
                date
            )
        }
    }
}
