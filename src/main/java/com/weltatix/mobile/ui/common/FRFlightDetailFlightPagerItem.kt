/*
 * Shows one flight segment as a pager page. newInstance puts the segment and two display flags
 * into the arguments, and onViewCreated builds the view model from that bundle and binds it
 * against the view's lifecycle. The fragment watches isAttentionVisible to make the attention area
 * tappable or not, and setupUI then decides once whether to show the AJet message.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrFlightDetailFlightpagerBinding
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment
import com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailFlightPagerItemViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings

class FRFlightDetailFlightPagerItem : BindableBaseFragment<FrFlightDetailFlightpagerBinding>() {

    private lateinit var viewModel: FRFlightDetailFlightPagerItemViewModel

    companion object {
        /**
         * The pager-item view model factory receives this bundle in onViewCreated.
         */
        fun newInstance(segment: FlightDetailSegment?, showIstToSawInformation: Boolean, showAirportTransferInfo: Boolean): FRFlightDetailFlightPagerItem {
            val arguments = Bundle()
            arguments.putSerializable(
                "bundleSegment",
                segment,
            )
            arguments.putBoolean(
                "bundleShowIstToSawInformation",
                showIstToSawInformation,
            )
            arguments.putBoolean(
                "bundleShowAirportTransferInformation",
                showAirportTransferInfo
            )
            val fr = FRFlightDetailFlightPagerItem()
            fr.arguments = arguments
            return fr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = FRFlightDetailFlightPagerItemViewModel.FRFlightDetailFlightPagerItemViewModelFactory(requireArguments());
        viewModel = ViewModelProvider(this, factory).get(FRFlightDetailFlightPagerItemViewModel::class.java);

        binding.viewModel = viewModel;
        // The view lifecycle lets LiveData-driven bindings update while the view exists and stop
        // when it is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner;

        // A tap shows the generic airport-transfer text when showAirportTransferInfo is true,
        // otherwise AirportTransferInfo. When the area is hidden, the listener is removed so it no
        // longer responds.
        viewModel.isAttentionVisible.observe(viewLifecycleOwner, {
            if (it) {
                binding.frFlightDetailFlightPagerLlAttention.setOnClickListener {
                    DialogUtils.showInfoDialog(
                        context,
                        Strings.getString(
                            if (viewModel.showAirportTransferInfo) R.string.GenericAirportTransferInfo else R.string.AirportTransferInfo
                        ),
                        null
                    )
                }
            } else {
                binding.frFlightDetailFlightPagerLlAttention.setOnClickListener(null)
            }
        })

        setupUI()
    }

    private fun setupUI() {
        // This is evaluated once and not observed. Example: operatedBy equal to the AJet string,
        // aircraftModel "" and flightDuration null gives VISIBLE. A null view model or segment
        // makes operatedBy null, which never equals the string, so the message stays GONE.
        val isDontForgetMessageVisible = binding.viewModel?.segment?.operatedBy == Strings.getString(R.string.AJet) &&
                binding.viewModel?.segment?.aircraftModel.isNullOrBlank() && binding.viewModel?.segment?.flightDuration.isNullOrBlank()

        binding.frFlightDetailFlightPagerTvAjetInfoPageMessage.visibility =
            if (isDontForgetMessageVisible) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_flight_detail_flightpager
    }
}
