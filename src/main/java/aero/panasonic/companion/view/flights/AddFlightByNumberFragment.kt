/*
 * Builds a small form in code for entering a flight number and a departure date, then passes both
 * to the host activity through the Listener interface. The date lives in a field with three users:
 * the date dialog updates it, onSaveInstanceState writes it to the bundle, and onCreateView reads
 * it back.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.R
import aero.panasonic.companion.view.BaseFragment
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.joda.time.DateTime

/**
 * Lets the user add a flight by its number and departure date. The entry goes to the hosting
 * activity when it implements [Listener].
 */
class AddFlightByNumberFragment : BaseFragment() {

    /** Implemented by the host activity to receive the entered flight. */
    interface Listener {
        fun onFlightNumberEntered(flightNumber: String, departureDate: DateTime)
    }

    private var departureDate: DateTime = DateTime.now().withTimeAtStartOfDay()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing key yields -1, which the takeIf drops, so a fresh fragment keeps today's date.
        savedInstanceState?.getLong(STATE_DATE, -1L)?.takeIf { it >= 0 }?.let { departureDate = DateTime(it) }
        // Converts 16dp to pixels for the current density, so at density 2.0 the padding is 32
        // pixels; toInt drops any fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val flightNumber = EditText(context).apply {
            hint = "Flight number"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            setSingleLine(true)
        }
        val date = TextView(context).apply {
            text = departureDate.toString(DATE_FORMAT)
            setPadding(0, padding, 0, padding)
            setOnClickListener {
                // The dialog reports months from zero and Joda counts from one, so a picked March
                // arrives as 2 and is stored as month 3, at midnight.
                DatePickerDialogFragment.newInstance({ _, year, month, dayOfMonth ->
                    departureDate = DateTime(year, month + 1, dayOfMonth, 0, 0)
                    text = departureDate.toString(DATE_FORMAT)
                }, departureDate.millis).show(childFragmentManager, "DatePicker")
            }
        }
        val add = Button(context).apply {
            setText(R.string.pacm_ok)
            setOnClickListener {
                // Trims, removes every space and upper-cases, so " ab 12 " becomes "AB12"; other
                // whitespace inside the text is kept.
                val number = flightNumber.text.toString().trim().replace(" ", "").uppercase()
                if (number.isEmpty()) {
                    flightNumber.error = "Flight number"
                } else {
                    (activity as? Listener)?.onFlightNumberEntered(number, departureDate)
                }
            }
        }
        root.addView(flightNumber)
        root.addView(date)
        root.addView(add)
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_DATE, departureDate.millis)
    }

    companion object {
        private const val STATE_DATE = "state_date"
        private const val DATE_FORMAT = "EEEE d MMMM yyyy"

        @JvmStatic
        fun newInstance(): AddFlightByNumberFragment = AddFlightByNumberFragment()
    }
}
