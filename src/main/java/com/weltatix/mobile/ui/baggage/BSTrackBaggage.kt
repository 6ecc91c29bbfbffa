/*
 * Shows a BSCommonBase sheet holding a pager of baggage status items and passes any link tapped
 * inside a page back to the caller's BaggageTrackingLinkListener. The layout is inflated when the
 * object is built, and onCreate fills the pager, links the page indicator and sets the sheet
 * height, but only once it has items to show.
 */
package com.weltatix.mobile.ui.baggage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.weltatix.mobile.adapter.pager.TrackBaggageStatusPagerAdapter
import com.weltatix.mobile.databinding.BsTrackBaggageBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero

class BSTrackBaggage(
    private val mContext: Context,
    private val baggageStatusPagerItems: ArrayList<BaggageStatusViewPagerVM>? = null,
    private val position: Int = -1,
    private val listener: BaggageTrackingLinkListener
) :
    BSCommonBase(mContext) {
    private lateinit var binding: BsTrackBaggageBinding

    /**
     * Inflating and setting the content view at construction means the binding already exists when
     * onCreate runs.
     */
    init {
        binding = BsTrackBaggageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the isEmpty check reports true, onCreate returns here, before the pager gets an
        // adapter.
        if (baggageStatusPagerItems?.isEmpty().getOrTrue()) {
            return
        } else {
            handleClickListeners()
        }

        // The adapter gets its own listener that forwards each tapped url to the caller's
        // listener.
        val adapter = TrackBaggageStatusPagerAdapter(
            mContext,
            baggageStatusPagerItems,
            object : BaggageTrackingLinkListener {
                override fun onLinkClicked(url: String) {
                    listener.onLinkClicked(url)
                }
            })
        binding.bsTrackBaggageVpFlightBaggagePager.adapter = adapter
        // The page indicator is attached only when there are at least two pages, so a single item
        // shows no indicator.
        if (baggageStatusPagerItems?.size.getOrZero() > 1) {
            binding.itemTrackBaggageViewPagerLayoutCpiFlight.setViewPager(binding.bsTrackBaggageVpFlightBaggagePager)
        }

        binding.bsTrackBaggageVpFlightBaggagePager.currentItem = 0
        setHeightForRecyclerView()
    }

    /**
     * The sheet's root height is set to 0.85 of the device screen height, as worked out by
     * DeviceUtil.
     */
    private fun setHeightForRecyclerView() {
        binding.root.layoutParams.height =
            DeviceUtil.getDeviceScreenHeightByPercentage(mContext, 0.85f)
    }

    private fun handleClickListeners() = with(binding) {
        bsTrackBaggageIvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Being a fun interface, it can be supplied as a lambda.
     */
    fun interface BaggageTrackingLinkListener {
        fun onLinkClicked(url: String)
    }
}
