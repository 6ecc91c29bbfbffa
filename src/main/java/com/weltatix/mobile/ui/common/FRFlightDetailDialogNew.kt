/*
 * Shows one flight's details in a dialog with a pager of segment pages, a flight-direction strip
 * and a check-in button. newInstance stores a FlightDetail and a position in the arguments, and
 * onCreateView builds the view model from that bundle. onViewCreated links the pager and the strip
 * both ways: a page change updates the view model's current segment, the date view and the strip's
 * selection, and a tap on the strip moves the pager. getGAScreenName reads viewModel, so it relies
 * on onCreateView having run first.
 */
package com.weltatix.mobile.ui.common

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrFlightDetailDialogBinding
import com.weltatix.mobile.ui.common.util.model.FlightDetail
import com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailDialogViewModel
import com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailDialogViewModelFactory
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.widget.TFlightDirectionView

class FRFlightDetailDialogNew : BindableBaseDialogFragment<FrFlightDetailDialogBinding>(), TFlightDirectionView.OnFlightClickListener {

    private lateinit var viewModel: FRFlightDetailDialogViewModel

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_flight_detail_dialog
    }

    override fun getGAScreenName(): String {
        // Zero-based position, so a stored 2 gives the suffix and view-model position 3. The
        // one-argument newInstance stores -1, which falls back to the default screen name.
        val argPosition = requireArguments().getInt("position", -1)
        return if (argPosition != -1) {
            val screenPosition = argPosition + 1
            viewModel.setPosition(screenPosition)
            "CI_Flight_Selection_Details_$screenPosition"
        } else {
            super.getGAScreenName()
        }
    }

    private fun setOnClickListeners() {
        // Check-in posts the view model's flight detail to the shared bus, then closes the dialog.
        binding.frFlightDetailBtnDoCheckIn.setOnClickListener { _: View? ->
            BusProvider.post(viewModel.getFlightDetail())
            dismiss()
        }
        binding.frFlightDetailIvClose.setOnClickListener { _: View? ->
            dismiss()
        }
    }

    override fun onDialogViewCreated() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // super runs first because the binding used below and returned as the root comes from the
        // base class.
        super.onCreateView(inflater, container, savedInstanceState)
        // The factory gets the arguments bundle written by newInstance, so the view model starts
        // from that serialized FlightDetail.
        viewModel = ViewModelProvider(this, FRFlightDetailDialogViewModelFactory(requireArguments())).get(FRFlightDetailDialogViewModel::class.java)
        setOnClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text colour is set before the segment check, so it applies even when the early
        // return is taken.
        binding.frFlightDetailFdvDetail.setTextColor(Color.WHITE)
        // With no segment, the strip, pager and check-in button keep their layout defaults and no
        // listeners are attached.
        if (!viewModel.hasSegment()) {
            return
        }

        binding.frFlightDetailLlFlightDirectionRoot.setFlights(viewModel.getDirection())
        // Selecting flight 0 matches pager item 0, which is set further down.
        binding.frFlightDetailLlFlightDirectionRoot.setSelectedFlight(0)
        binding.frFlightDetailLlFlightDirectionRoot.setOnFlightClickListener(this)

        if (viewModel.hasDepartureDate()) {
            binding.frFlightDetailFdvDetail.setCalendar(DateUtil.getCalendarFromDate(viewModel.getDepartureDate()))
        }

        // The page indicator is shown only when there are two or more segments.
        if (viewModel.hasMoreThanOneSegment()) {
            binding.frFlightDetailCpiFlightPager.visibility = View.VISIBLE
        } else {
            binding.frFlightDetailCpiFlightPager.visibility = View.GONE
        }

        binding.frFlightDetailVpFlightPager.adapter = viewModel.getAdapter(childFragmentManager)
        binding.frFlightDetailCpiFlightPager.setViewPager(binding.frFlightDetailVpFlightPager)
        // Each selected page re-syncs the view model's current segment, the departure date and the
        // strip's highlighted flight.
        binding.frFlightDetailVpFlightPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewModel.changeCurrentSegment(position)
                if (viewModel.hasDepartureDate()) {
                    binding.frFlightDetailFdvDetail.setCalendar(DateUtil.getCalendarFromDate(viewModel.getDepartureDate()))
                }
                binding.frFlightDetailLlFlightDirectionRoot.setSelectedFlight(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Not implemented
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Not implemented
            }
        })

        // Page 0's date and strip selection were already applied above, so the start state does
        // not depend on this listener firing.
        binding.frFlightDetailVpFlightPager.currentItem = 0

        if (viewModel.isCheckinEnable()) {
            binding.frFlightDetailBtnDoCheckIn.visibility = View.VISIBLE
        } else {
            binding.frFlightDetailBtnDoCheckIn.visibility = View.GONE
        }
    }

    override fun onRootClick() {
    }

    /**
     * Moving the pager triggers onPageSelected, which updates the date and the strip selection.
     */
    override fun onFlightClick(index: Int) {
        binding.frFlightDetailVpFlightPager.currentItem = index
    }

    companion object {
        /**
         * Passes -1 as the position, so the screen name falls back to the base class's name.
         */
        @JvmStatic
        fun newInstance(flightDetail: FlightDetail?): FRFlightDetailDialogNew? {
            return newInstance(flightDetail, -1)
        }

        @JvmStatic
        fun newInstance(flightDetail: FlightDetail?, position: Int): FRFlightDetailDialogNew? {
            val args = Bundle()
            args.putSerializable("flightDetail", flightDetail)
            args.putInt("position", position)
            val fr = FRFlightDetailDialogNew()
            fr.arguments = args
            return fr
        }
    }
}
