/*
 * Turns a stretch of text into a blue, non-underlined link that opens a day picker. A picked day
 * goes into the dashboard's round-trip UI and view model, then a price calendar check is
 * requested.
 */
package com.weltatix.mobile.ui.booking

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.TripFareDayListener
import com.weltatix.mobile.widget.TripFareDialog
import kotlin.jvm.internal.Ref

class FRDashboardRoundTripSpan(
    private val textView: TTextView,
    private val stayDurationDays: Ref.IntRef,
    private val dashboard: FRDashboard
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // stayDurationDays is read when the link is tapped, not when the span is built, so later
        // updates to the shared IntRef show in the dialog.
        TripFareDialog(
            textView.context,
            object : TripFareDayListener {
                override fun onDaySelected(day: String) {
                    // A non-numeric day makes toInt throw before any state changes.
                    dashboard.setTripFareUIForRoundTrip(day.toInt())
                    dashboard.viewModel.selectedStayDuration = day.toInt()
                    dashboard.viewModel.checkPriceCalendarRequestAvailable(true, false)
                }
            },
            stayDurationDays.element
        ).showAsBottomDialog()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = R.color.blue.asColor(textView.context)
        ds.isUnderlineText = false
    }
}
