/*
 * Builds one ViewPager page for each entry of currentFlightBaggageStatus. A page shows a flight's
 * belt number, flight number, date and route, followed by either a list of baggage statuses or a
 * no-detail panel. instantiateItem inflates a binding and fills it from the entry at position i.
 * It then adds the binding's root to the container and returns that same root as the page key, and
 * both isViewFromObject and destroyItem depend on this. Links in the disruption-form text are
 * passed to listener instead of being opened by the default link handler.
 */
package com.weltatix.mobile.adapter.pager

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.TrackBaggageStatusListAdapter
import com.weltatix.mobile.databinding.ItemTrackBaggageViewPagerLayoutBinding
import com.weltatix.mobile.ui.baggage.BSTrackBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.setConditionalText
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.extensions.gone

class TrackBaggageStatusPagerAdapter(
    private val mContext: Context,
    private val currentFlightBaggageStatus: ArrayList<BaggageStatusViewPagerVM>?,
    private val listener: BSTrackBaggage.BaggageTrackingLinkListener
) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        val binding = ItemTrackBaggageViewPagerLayoutBinding.inflate(
            LayoutInflater.from(mContext), container, false
        )

        // The pager only asks for positions below getCount, which is based on this same list, so
        // get(i) stays in range. A null element leaves baggageStatus null, and each field below
        // then goes through the safe calls.
        val baggageStatus = currentFlightBaggageStatus?.get(i)
        //Belt number
        binding.tvBeltNumber.setConditionalText(
            baggageStatus?.arrivalCarousel?.isNotEmpty().getOrFalse(),
            baggageStatus?.arrivalCarousel,
            Strings.getString(R.string.BeltNumberNotAvailable)
        )

        //Lost baggage contact info
        binding.frTrackBaggageTvLossBaggageInfo.apply {
            text = StringsUtil.getHtmlText(R.string.LostBaggageContactInfo)
            // LinkMovementMethod lets taps reach the link spans built from the HTML string;
            // without it the links are drawn but do nothing when tapped.
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
        }

        //Flight number
        baggageStatus?.flightNumber?.let {
            // When flightNumber is null this assignment is skipped, so the view keeps the text
            // from its layout.
            binding.tvFlightNumber.text = it
        }

        //Baggage disruption form
        binding.itemTrackBaggageViewPagerLayoutTvBaggageDisruptionForm.apply {
            // URLSpan items
            val text: Spanned = StringsUtil.getHtmlText(R.string.BaggageDisruptionForm)
            val builder = SpannableStringBuilder(text)
            // getSpans returns an array, so removing spans from builder inside the loop does not
            // change what the loop iterates over.
            val urls = builder.getSpans(0, builder.length, URLSpan::class.java)
            for (urlSpan in urls) {
                // Start and end must be read before removeSpan, because a span that has been
                // removed no longer has a position in the builder.
                val start = builder.getSpanStart(urlSpan)
                val end = builder.getSpanEnd(urlSpan)

                // Remove the URLSpan item
                builder.removeSpan(urlSpan)

                // Keep the text but hand the link over to the listener
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onLinkClicked(urlSpan.url)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(builder)
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
        }

        // A non-empty segment list shows the scrollable status list and hides the no-detail panel.
        // A null or empty list does the reverse.
        if (baggageStatus?.segmentListForBaggageStatus?.isNotEmpty().getOrFalse()) {
            binding.frTrackBaggageNsBaggageStatus.visible()

            binding.frTrackBaggageClNoBaggageDetail.gone()
            // Each page gets its own list adapter and layout manager, built from the segments
            // after they are converted into passenger baggage models.
            val adapter = TrackBaggageStatusListAdapter(
                mContext, ExtraBaggageUtil.convertBaggageStatusToPassengerBaggageModel(
                    baggageStatus?.segmentListForBaggageStatus
                )
            )
            binding.frTrackBaggageRvBaggageStatus.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.frTrackBaggageRvBaggageStatus.adapter = adapter
        } else {
            binding.frTrackBaggageClNoBaggageDetail.visible()
            binding.frTrackBaggageNsBaggageStatus.gone()
        }
        binding.frTrackBaggageClDateFlight.frFlightDetailFDate.setCalendar(
            DateUtil.getCalendarFromDate(baggageStatus?.flightDate)
        )
        // City and airport name are joined with ", ", so city "X" and name "Y" give "X, Y". The
        // arrival line below uses the same format.
        binding.frTrackBaggageClDateFlight.frFlightDetailTvDepartureAirportName.text =
            baggageStatus?.departurePort?.cityName.orEmpty() + ", " + baggageStatus?.departurePort?.name.orEmpty()
        binding.frTrackBaggageClDateFlight.frFlightDetailTvDepartureAirportCode.text =
            baggageStatus?.departurePort?.code.orEmpty()
        binding.frTrackBaggageClDateFlight.frFlightDetailTvArrivalAirportName.text =
            baggageStatus?.arrivalPort?.cityName.orEmpty() + ", " + baggageStatus?.arrivalPort?.name.orEmpty()
        binding.frTrackBaggageClDateFlight.frFlightDetailTvArrivalAirportCode.text =
            baggageStatus?.arrivalPort?.code.orEmpty()
        // The root is added to the container and also returned as the key. This is what makes the
        // identity check in isViewFromObject true and the View cast in destroyItem succeed.
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        // The page count follows the list size, and getOrZero supplies the value when the list is
        // null.
        return currentFlightBaggageStatus?.size.getOrZero()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
