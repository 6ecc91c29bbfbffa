/*
 * Shows a two-button confirmation dialog whose title, message and confirm label come from the
 * argument Bundle filled by newInstance, with the callback kept in an instance field. onCreateView
 * strips the window title and background, inflates the layout and wires the buttons. Confirm
 * dismisses the dialog and then calls Callback.onLanguageSelected, while cancel only dismisses it.
 * onResume then sets the window height to wrap its content.
 */
package aero.panasonic.companion.view.widget

import aero.panasonic.companion.R
import aero.panasonic.companion.view.appinfo.LanguageItem

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class LanguageChangeDialogFragment : DialogFragment() {

    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var confirmActionView: TextView
    private lateinit var cancelActionTextView: TextView

    private var callback: Callback? = null
    var mListValue:List<LanguageItem>?=null

    override fun onResume() {
        super.onResume()


        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Setting the height to WRAP_CONTENT and writing the attributes back sizes the dialog
        // window to the inflated layout; the !! assertions throw if the fragment has no activity,
        // dialog or window at this point.
        val lp = dialog!!.window!!.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = lp

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns, so this has to happen here; the
        // transparent background lets the layout's own background define the visible shape.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val parentLayout = LayoutInflater.from(activity)
            .inflate(R.layout.pacm_fragment_change_language_dialog, container, false)
        title = parentLayout.findViewById(R.id.title)
        message = parentLayout.findViewById(R.id.message)
        confirmActionView = parentLayout.findViewById(R.id.okay)
        cancelActionTextView = parentLayout.findViewById(R.id.cancel)

        // With no arguments Bundle each text is set to null, which a TextView shows as empty.
        title.text = arguments?.getString(ARG_TITLE)
        message.text = arguments?.getString(ARG_MESSAGE)
        confirmActionView.text = arguments?.getString(ARG_BUTTON) ?: null

        // A null callback makes confirm behave like cancel, only dismissing.
        confirmActionView.setOnClickListener {
            dismiss()
            callback?.onLanguageSelected()
        }
        cancelActionTextView.setOnClickListener {
            dismiss()
        }
        return parentLayout
    }

    interface Callback {
        fun onLanguageSelected()
    }

    companion object {

        /**
         * These keys tie newInstance's Bundle to the reads in onCreateView, so both sides must use
         * the same constant.
         */
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_BUTTON = "arg_button"

        fun newInstance(
            title: String,
            message: String,
            button:String,
            callback: Callback
        ): LanguageChangeDialogFragment {

            return LanguageChangeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, "" + title)
                    putString(ARG_MESSAGE, "" + message)
                    putString(ARG_BUTTON,button)
                }
                // The callback lives only in this field, not in the Bundle, so an instance the
                // framework recreates from arguments alone has a null callback.
                this.callback = callback
            }
        }
    }
}
