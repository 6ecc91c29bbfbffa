package aero.panasonic.companion.view.flights

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker dialog opening on today's date (or the date given to [newInstance]); the picked date
 * goes to the listener. The listener is not kept across re-creation, so a re-created dialog is
 * dismissed instead of reporting to a stale screen.
 */
class DatePickerDialogFragment : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        arguments?.let { args ->
            if (args.containsKey(ARG_TIME)) calendar.timeInMillis = args.getLong(ARG_TIME)
        }
        val dialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth -> listener?.onDateSet(view, year, month, dayOfMonth) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (listener == null) {
            // Re-created by the system without a listener: nothing could receive the date.
            dialog.setOnShowListener { dismissAllowingStateLoss() }
        }
        return dialog
    }

    companion object {
        private const val ARG_TIME = "arg_time"

        @JvmStatic
        @JvmOverloads
        fun newInstance(listener: DatePickerDialog.OnDateSetListener, initialTimeMillis: Long? = null): DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                this.listener = listener
                if (initialTimeMillis != null) {
                    arguments = Bundle().apply { putLong(ARG_TIME, initialTimeMillis) }
                }
            }
        }
    }
}
