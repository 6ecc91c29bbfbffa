/*
 * Dialog for choosing a date range and transaction categories, then handing the choice to the rest
 * of the app on the event bus. onCreateView sets both date fields to today and wires the
 * listeners. Tapping a date field opens a bottom date picker whose result goes into the shared
 * selectedDateCalendar and the tapped field. Apply reads both fields, checks them through
 * DateUtil.getCompareDates, and only if they pass builds the category list, posts a
 * WalletFilterSelectionEvent and closes; otherwise a DGWarning explains the problem and the dialog
 * stays open.
 */
package com.weltatix.mobile.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrWalletSortAndFilterBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.ui.wallet.util.enums.WalletFilterType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.wallet.WalletFilterSelectionEvent
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class FRWalletSortAndFilter : BindableBaseDialogFragment<FrWalletSortAndFilterBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FRWalletSortAndFilter = FRWalletSortAndFilter()
    }

    /**
     * Set only by validateDates and read by applyChangesAndContinue, so validation must run first
     * or the event carries stale or empty strings.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * One calendar is shared by both date fields, so each picker opens at the last date picked in
     * either field; it starts at the current time.
     */
    private var selectedDateCalendar: Calendar = Calendar.getInstance()

    private fun setClickListeners() {
        binding.frWalletSortAndFilterIvClose.setOnClickListener { dismiss() }

        binding.frWalletSortAndFilterEtStartDate.setOnClickListener {
            showDatePickerDialog(true)
        }

        binding.frWalletSortAndFilterEtEndDate.setOnClickListener {
            showDatePickerDialog(false)
        }

        binding.frWalletSortAndFilterBtnApply.setOnClickListener {
            // A failed check leaves the dialog open with a warning and posts nothing.
            if (validateDates())
                applyChangesAndContinue()
        }
    }

    private fun validateDates(): Boolean {
        startDate = binding.frWalletSortAndFilterEtStartDate.text.toString()
        endDate = binding.frWalletSortAndFilterEtEndDate.text.toString()

        val startDateCal: Calendar? = DateUtil.getCalendarFromDate(startDate)
        val endDateCal: Calendar? = DateUtil.getCalendarFromDate(endDate)

        // A result below zero gets the start-date warning and one above 365 gets the range
        // warning; 0 through 365 pass, which includes equal dates.
        if (DateUtil.getCompareDates(startDateCal, endDateCal) < 0) {
            showWarning(R.string.TransactionDateSelectionStartDateWarning)
            return false
        } else if (DateUtil.getCompareDates(startDateCal, endDateCal) > 365) {
            showWarning(R.string.TransactionDateSelectionMaxRangeWarning)
            return false
        }

        return true
    }

    private fun applyChangesAndContinue() {
        // List order follows the checkbox order below; with no box checked an empty list is still
        // posted.
        val typeList = ArrayList<String>()

        if (binding.frWalletSortAndFilterCbFilterTopUp.isChecked) {
            typeList.add(WalletFilterType.TOP_UP.typeName)
        }

        if (binding.frWalletSortAndFilterCbFilterPayment.isChecked) {
            typeList.add(WalletFilterType.PAYMENT.typeName)
        }

        if (binding.frWalletSortAndFilterCbFilterPromotion.isChecked) {
            // The promotion checkbox maps to CASHBACK and the cancel checkbox to REFUND.
            typeList.add(WalletFilterType.CASHBACK.typeName)
        }

        if (binding.frWalletSortAndFilterCbFilterCancel.isChecked) {
            typeList.add(WalletFilterType.REFUND.typeName)
        }

        BusProvider.post(WalletFilterSelectionEvent(typeList, startDate, endDate))
        dismiss()
    }

    private fun setStartEndDates() {
        // Both fields start at today, so applying without changes compares equal dates and passes.
        binding.frWalletSortAndFilterEtStartDate.setText(DateUtil.getFormatedDate(Date()))
        binding.frWalletSortAndFilterEtEndDate.setText(DateUtil.getFormatedDate(Date()))
    }

    private fun showWarning(textRes: Int) {
        // A single OK button that only dismisses the warning.
        val warningDialog = DGWarning(context)
        warningDialog.setTitle(getStrings(R.string.Warning))
        warningDialog.setContentText(getStrings(textRes))
        warningDialog.setPositiveButtonText(getStrings(R.string.Ok))
        warningDialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                warningDialog.dismiss()
            }
        })
        warningDialog.show()
    }

    private fun showDatePickerDialog(isStartDate: Boolean) {
        // Upper bound is now and lower bound is Date(0), the epoch; both go to the picker and to
        // the clamp in the listener.
        val currentDate: Calendar? = DateUtil.getCalendarFromDate(Date())
        val minDate: Calendar? = DateUtil.getCalendarFromDate(Date(0))

        if (isStartDate) {
            Utils.hideKeyboard(context, binding.frWalletSortAndFilterEtStartDate)
        } else {
            Utils.hideKeyboard(context, binding.frWalletSortAndFilterEtEndDate)
        }

        // Opens at the shared calendar's day, not at the tapped field's current text.
        val datePicker = DatePickerBottom.newInstance(
                selectedDateCalendar.get(Calendar.YEAR),
                selectedDateCalendar.get(Calendar.MONTH),
                selectedDateCalendar.get(Calendar.DAY_OF_MONTH),
                minDate, currentDate)

        datePicker.setListener { year, month, dayOfMonth ->
            selectedDateCalendar.set(Calendar.YEAR, year)
            selectedDateCalendar.set(Calendar.MONTH, month)
            selectedDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Keep the picked date between the epoch and today
            if (minDate != null && selectedDateCalendar < minDate) {
                selectedDateCalendar = minDate
            }

            if (currentDate != null && selectedDateCalendar > currentDate) {
                selectedDateCalendar = currentDate
            }

            // Only the tapped field is rewritten; after clamping it shows the bound, e.g. a day
            // after today is written as today.
            if (isStartDate)
                binding.frWalletSortAndFilterEtStartDate.setText(DateUtil.getFormatedDate(selectedDateCalendar.time))
            else
                binding.frWalletSortAndFilterEtEndDate.setText(DateUtil.getFormatedDate(selectedDateCalendar.time))
        }

        // The picker is shown as a fragment built through FragmentFactory.
        showFragment(
                FragmentFactory.Builder(datePicker)
                        .build()
        )
    }

    override fun getCustomLayoutId(): Int = R.layout.fr_wallet_sort_and_filter

    override fun onDialogViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the field setup and listeners, which both use binding.
        super.onCreateView(inflater, container, savedInstanceState)

        setStartEndDates()

        setClickListeners()

        return binding.root
    }

}
