/*
 * A dialog with a wheel of stay lengths from 1 to 30 days that opens on the day passed in. OK
 * reports the wheel's day to the TripFareDayListener and dismisses the dialog. The layout is
 * inflated through view binding at construction and set as the content in onCreate, where the
 * wheel adapter is built. showAsBottomDialog hides the keyboard, shows the dialog and then sizes
 * its window along the bottom of the screen.
 */
package com.weltatix.mobile.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.LayoutTripFareDaySelectionSpinnerBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.expriedate.OnWheelChangedListener
import com.weltatix.mobile.widget.expriedate.OnWheelClickedListener
import com.weltatix.mobile.widget.expriedate.SpinnerWheelAdapter
import com.weltatix.mobile.widget.expriedate.WheelView
import java.util.ArrayList

class TripFareDialog (context: Context, private val dayListener: TripFareDayListener, private var selectedDay: Int) :
    DGBase(context), OnWheelChangedListener,
    OnWheelClickedListener {

    override fun getContentLayoutId(): Int {
        return R.layout.layout_trip_fare_day_selection_spinner
    }

    private val binding: LayoutTripFareDaySelectionSpinnerBinding = LayoutTripFareDaySelectionSpinnerBinding.inflate(LayoutInflater.from(context))

    override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        // Parses the adapter's text at newValue back into selectedDay, so index 4 gives 5.
        selectedDay = wheel.viewAdapter.values[newValue].toInt()
    }

    private var stayDurationMaxDay: Int = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(true)
        setContentView(binding.root)

        binding.layoutCustomSpinnerImCancel.setOnClickListener {
            dismiss()
        }

        binding.layoutCustomSpinnerTvOk.setOnClickListener {
            setSelection()
        }

        setDayAdapter(selectedDay)
    }

    override fun onItemClicked(wheel: WheelView, item: Int) {
        // Tapping an item moves the wheel to it, making it the current item that OK reports.
        wheel.currentItem = item
    }

    private fun closeKeyboard() {
        try {
            // This only acts when the context is an Activity with a focused view. Otherwise the
            // cast or the !! throws and the exception is swallowed, leaving the keyboard as it is.
            val view: View = (context as Activity).currentFocus!!
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    private fun setBottomDialogConfig() {
        val width = DeviceUtil.getScreenSize(context)[0]
        val height = DeviceUtil.getScreenSize(context)[1]
        window?.apply {
            // Entries 0 and 1 of getScreenSize are used as width and height. For 1080 x 2400 the
            // window becomes 1080 x 960 px, pinned to the bottom centre with a 0.4 dim behind it.
            setLayout(width, (height * 0.4f).toInt())
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            val lp = attributes
            lp.dimAmount = 0.4f
            attributes = lp
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    private fun setDayAdapter(selectedDay: Int) {
        val days = ArrayList<String>()
        // Entry i holds day i + 1, for example days[6] is "7".
        for (day in 1..stayDurationMaxDay) {
            days.add(day.toString())
        }

        val adapter = SpinnerWheelAdapter(context, days)
        binding.apply {

            layoutCustomSpinnerWvDay.viewAdapter = adapter

            // selectedDay must be within 1..30. Otherwise indexOf gives -1 and the lookup throws.
            adapter.setItem(days[days.indexOf(selectedDay.toString())])
            layoutCustomSpinnerWvDay.currentItem = days.indexOf(selectedDay.toString())
            layoutCustomSpinnerWvDay.addClickingListener(this@TripFareDialog)

            // Each scroll marks the new value on the adapter and redraws the wheel.
            layoutCustomSpinnerWvDay.addChangingListener { _: WheelView, _: Int, newValue: Int ->
                adapter.setItem(adapter.values[newValue])
                layoutCustomSpinnerWvDay.invalidateWheel(false)
            }
        }
    }

    private fun setSelection() {
        dayListener.onDaySelected(getSelectedDay())
        dismiss()
    }

    /**
     * The day comes from the wheel position, not from selectedDay. Position 6 gives "7", matching
     * days[6] because the list starts at 1.
     */
    private fun getSelectedDay(): String {
        (binding.layoutCustomSpinnerWvDay.currentItem.getOrZero() + 1).run {
            return this.toString()
        }
    }

    fun showAsBottomDialog() {
        try {
            closeKeyboard()
            show()
            setBottomDialogConfig()
        } catch (e: WindowManager.BadTokenException) {
            L.e(e.message)
        }
    }
}
