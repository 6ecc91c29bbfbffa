/*
 * Shows a bottom-anchored dialog with a wheel of day counts from 1 to TOTAL_DAYS and reports the
 * chosen label to a TripFareDayListener. The view binding is inflated when the object is built and
 * attached in onCreate. setDayAdapter then fills the wheel and moves it to selectedDay. Callers
 * use showAsBottomDialog, which shows the dialog first and then sizes its window; pressing OK
 * passes the label for the wheel's current position and dismisses, while the cancel icon only
 * dismisses.
 */
package com.weltatix.mobile.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.LayoutTripFareDaySelectionSpinnerBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.expriedate.OnWheelChangedListener
import com.weltatix.mobile.widget.expriedate.OnWheelClickedListener
import com.weltatix.mobile.widget.expriedate.SpinnerWheelAdapter
import com.weltatix.mobile.widget.expriedate.WheelView

class HistogramDayAdapter(context: Context, private val dayListener: TripFareDayListener) :
    DGBase(context),
    OnWheelChangedListener,
    OnWheelClickedListener {


    private var binding: LayoutTripFareDaySelectionSpinnerBinding? = LayoutTripFareDaySelectionSpinnerBinding.inflate(LayoutInflater.from(context))

    /**
     * Starting position of the wheel: 5 matches the label "5 " plus the Day string, which sits at
     * index 4 of the list.
     */
    private var selectedDay: Int = 5
    private var list: ArrayList<String> = ArrayList()

    override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        selectedDay = wheel.viewAdapter.values[newValue].toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setContentView(binding!!.root)

        binding?.layoutCustomSpinnerImCancel?.setOnClickListener { dismiss() }
        binding?.layoutCustomSpinnerTvOk?.setOnClickListener { setSelection() }

        setDayAdapter()
    }

    override fun getContentLayoutId() = R.layout.layout_trip_fare_day_selection_spinner

    override fun onItemClicked(wheel: WheelView, itemIndex: Int) {
        wheel.currentItem = itemIndex
    }

    /**
     * Hides the soft keyboard for the focused view of the hosting Activity; any failure, such as a
     * context that is not an Activity or no focused view, is ignored.
     */
    private fun closeKeyboard() {
        try {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = (context as Activity).currentFocus!!
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Gives the window the full screen width and 40% of the screen height, anchors it to the
     * bottom and dims what lies behind it by 0.4; on a 1080x2400 screen the dialog is 1080x960.
     * Returns early when the dialog has no window.
     */
    private fun setBottomDialogConfig() {
        val width = DeviceUtil.getScreenSize(context)[0]
        val height = DeviceUtil.getScreenSize(context)[1]
        val window = window ?: return
        val wlp = window.attributes
        window.setLayout(width, (height * 0.4f).toInt())
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        wlp.dimAmount = 0.4f
        window.setAttributes(wlp)
        window.setBackgroundDrawableResource(R.color.transparent)
    }

    private fun setDayAdapter() {
        // Builds labels from "1 " plus the Day string up to TOTAL_DAYS, so a label's index is its
        // day count minus one.
        for (i in 1 until TOTAL_DAYS + 1) {
            list.add(StringBuilder().append(i).append(" ").append(Strings.getString(R.string.Day)).toString())
        }
        val adapterDay = SpinnerWheelAdapter(context, list)

        binding?.let { binding ->

            binding.layoutCustomSpinnerWvDay.viewAdapter = adapterDay
            adapterDay.item = list[list.indexOf(StringBuilder().append(selectedDay).append(" ").append(Strings.getString(R.string.Day)).toString())]

            binding.layoutCustomSpinnerWvDay.currentItem = list.indexOf(StringBuilder().append(selectedDay).append(" ").append(Strings.getString(R.string.Day)).toString())
            binding.layoutCustomSpinnerWvDay.addClickingListener(this)
            // On each scroll the adapter's highlighted item follows the new position, and the
            // wheel is redrawn to show it.
            binding.layoutCustomSpinnerWvDay.addChangingListener { wheel, oldValue, newValue ->
                adapterDay.item = adapterDay.values[newValue].toString()
                binding.layoutCustomSpinnerWvDay.invalidateWheel(false)
            }

        }
    }

    private fun setSelection() {
        dayListener.onDaySelected(getSelectedDay())
        dismiss()
    }

    private fun getSelectedDay(): String {
        // Takes the day from the wheel position, not from selectedDay: index 4 gives "5 " plus the
        // Day string; with no binding the position falls back to 0, which gives the label for day
        // 1.
        return (binding?.layoutCustomSpinnerWvDay?.currentItem.getOrZero() + 1).toString() + " " + Strings.getString(R.string.Day)
    }

    fun showAsBottomDialog() {
        try {
            closeKeyboard()
            show()
            // The window is configured only after show(); a BadTokenException from show, raised
            // when the host window can no longer take a dialog, is just logged.
            setBottomDialogConfig()
        } catch (e: WindowManager.BadTokenException) {
            L.e(e.message)
        }
    }


    companion object {
        const val TOTAL_DAYS = 30
    }

}
