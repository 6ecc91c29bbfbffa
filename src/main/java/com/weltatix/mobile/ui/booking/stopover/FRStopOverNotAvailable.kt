/*
 * Shows a screen saying a stop-over cannot be offered, with the topic and message taken from the
 * stop-over response. newInstance stores the response in the fragment arguments, and onViewCreated
 * reads it back, fills the two texts and wires the buttons, so the fragment must be built through
 * newInstance. The "see more" text opens the BSStopOverInfo sheet and the done button acts like
 * pressing back. The toolbar is set up separately through getToolbarProperties.
 */
package com.weltatix.mobile.ui.booking.stopover

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrStopOverNotAvailableBinding
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRStopOverNotAvailable : BindableBaseFragment<FrStopOverNotAvailableBinding>() {

    private lateinit var getStopOverDetailsResponse: GetStopOverDetailsResponse

    override fun getLayoutId(): Int {
        return R.layout.fr_stop_over_not_available
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the arguments are absent or hold another type; it must run before
        // adjustViewByData, which reads this lateinit field.
        getStopOverDetailsResponse = arguments?.getSerializable(STOP_OVER_RESPONSE_KEY)
                as GetStopOverDetailsResponse

        binding.tvSeeMoreStopOverDetails.setOnClickListener {
            seaMoreDetail()
        }
        adjustViewByData()
        binding.frStopOverBtnDone.setOnClickListener {
            baseActivity.onBackPressed()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setIconType(ToolbarProperties.IconType.BACK)
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        properties.setToolbarLayoutId(R.layout.toolbar_stopover)
        properties.setUseToolbarElevation(false)
        return properties
    }

    private fun adjustViewByData() {
        // A missing resultInfo gives null text, which leaves the view empty.
        binding.tvStopOverNotAvailableTopic.text = getStopOverDetailsResponse.resultInfo?.stopOverTopic
        binding.tvStopOverNotAvailableText.text = getStopOverDetailsResponse.resultInfo?.stopOverMessage
    }

    private fun seaMoreDetail() {
        // Without a context, as after the fragment is detached, nothing is shown.
        context?.let {
            BSStopOverInfo(it, baseActivity).show()
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in onViewCreated.
         */
        var STOP_OVER_RESPONSE_KEY = "stopOverDetailsResponse"
        fun newInstance(stopOverDetailsResponse: GetStopOverDetailsResponse): FRStopOverNotAvailable {
            val args = Bundle()
            args.putSerializable(STOP_OVER_RESPONSE_KEY, stopOverDetailsResponse)
            val stopOverNotAvailable = FRStopOverNotAvailable()
            stopOverNotAvailable.arguments = args
            return stopOverNotAvailable
        }
    }
}
