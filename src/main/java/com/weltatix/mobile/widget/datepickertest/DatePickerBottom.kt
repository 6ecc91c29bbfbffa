/*
 * Shows a bottom sheet holding a DatePicker and an OK button, built in code from the arguments
 * that newInstance stores. onCreateView applies the optional limits first and then sets the
 * starting date. OK passes the picker's year, month and day to the listener given to setListener,
 * then dismisses the sheet.
 */
package com.weltatix.mobile.widget.datepickertest

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltatix.mobile.R
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.TButton
import java.util.Calendar

/**
 * Bottom sheet with a date picker (year, month from 0, day) kept between an optional minimum and
 * maximum date. OK hands the picked date to the listener and closes the sheet.
 */
class DatePickerBottom : BottomSheetDialogFragment() {

    /**
     * Kept only in this instance, not in the arguments. A fragment the system recreates has no
     * listener, so OK only dismisses it.
     */
    private var listener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    fun setListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Throws IllegalStateException if the fragment was made without arguments, for example not
        // through newInstance.
        val args = requireArguments()

        val datePicker = DatePicker(context)
        // A missing key leaves the picker's own limit. The values are epoch milliseconds taken
        // from Calendar.timeInMillis.
        if (args.containsKey(ARG_MIN_DATE)) {
            datePicker.minDate = args.getLong(ARG_MIN_DATE)
        }
        if (args.containsKey(ARG_MAX_DATE)) {
            datePicker.maxDate = args.getLong(ARG_MAX_DATE)
        }
        // Set after the limits. A missing key reads as 0 from getInt.
        datePicker.updateDate(args.getInt(ARG_YEAR), args.getInt(ARG_MONTH), args.getInt(ARG_DAY))

        val okButton = TButton(context)
        okButton.text = Strings.getString(R.string.Ok)
        okButton.setOnClickListener {
            // The picker is read at tap time, so the listener gets what the user chose, not the
            // starting date.
            listener?.invoke(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            dismiss()
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(datePicker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(okButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private const val ARG_YEAR = "year"
        private const val ARG_MONTH = "month"
        private const val ARG_DAY = "day"
        private const val ARG_MIN_DATE = "minDate"
        private const val ARG_MAX_DATE = "maxDate"

        /**
         * month is 0-based as in Calendar.MONTH; minDate and maxDate may be null for no limit.
         */
        @JvmStatic
        fun newInstance(year: Int, month: Int, day: Int, minDate: Calendar?, maxDate: Calendar?): DatePickerBottom {
            val fragment = DatePickerBottom()
            fragment.arguments = Bundle().apply {
                putInt(ARG_YEAR, year)
                putInt(ARG_MONTH, month)
                putInt(ARG_DAY, day)
                // Only non-null limits are stored, so the containsKey checks in onCreateView can
                // tell a set limit from none.
                minDate?.let { putLong(ARG_MIN_DATE, it.timeInMillis) }
                maxDate?.let { putLong(ARG_MAX_DATE, it.timeInMillis) }
            }
            return fragment
        }
    }
}
