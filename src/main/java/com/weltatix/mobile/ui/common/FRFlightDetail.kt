/*
 * Shows a reissued flight's details in a dialog, with a route header built from the view model's
 * origin-destination options and a strip of seven tabs kept in step with a ViewPager2 whose pages
 * come from the view model's adapter. Setup runs in a fixed order from onDialogViewCreated,
 * starting with handing the fragment's arguments to the view model. Bus events hide baggage
 * tracking while the dialog is open and show it again on close or dismiss. Tapping the information
 * area enqueues a flight detail request, and onResponse opens a second dialog with the returned
 * flight detail info.
 */
package com.weltatix.mobile.ui.common

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FlightDetailTabsPagerAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrFlightDetailTabHeaderBinding
import com.weltatix.mobile.databinding.FrReissueFlightDetailBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.ui.common.model.TabHeaderOption
import com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.ShowBaggageTrackingEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.toColorStateList
import com.weltatix.mobile.util.fragment.FragmentFactory

/**
 * One onClick handler serves both clickable views by comparing the clicked view against the
 * binding's views.
 */
class FRFlightDetail : BindableBaseDialogFragment<FrReissueFlightDetailBinding>(), View.OnClickListener {

    private val viewModel: FRFlightDetailViewModel by viewModels()

    /**
     * Tab order is used directly as pager order, because onTabSelected sets the pager's
     * currentItem to the tab's position. Only the first entry starts as selected.
     */
    private val tabHeaderOptions = arrayListOf(
        TabHeaderOption(
            iconResId = R.drawable.ic_blue_seat,
            titleResId = R.string.AccessibilityTabTitleSeat,
            isSelected = true
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_manages_baggage_gray,
            titleResId = R.string.AccessibilityTabTitleBaggage,
            isSelected = false
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_manages_food_gray,
            titleResId = R.string.AccessibilityTabTitleMeal,
            isSelected = false
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_manages_special_gray,
            titleResId = R.string.AccessibilityTabTitleAssistance,
            isSelected = false
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_lounge_gray,
            titleResId = R.string.AccessibilityTabTitleCip,
            isSelected = false
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_speq_gray,
            titleResId = R.string.AccessibilityTabTitleSportEquipment,
            isSelected = false
        ),
        TabHeaderOption(
            iconResId = R.drawable.ic_petc_gray,
            titleResId = R.string.AccessibilityTabTitlePetcAvih,
            isSelected = false
        )
    )

    /**
     * Stays null until setAdapter runs, and onClickCloseButton skips its page checks while it is
     * null.
     */
    var adapter: FlightDetailTabsPagerAdapter? = null

    /**
     * initialize must come first because the calendar, adapter and route header all read view
     * model state built from the bundle. The adapter is set before the tabs exist, so an early
     * onPageSelected finds no tab, and the null-safe select in that callback handles this.
     */
    override fun onDialogViewCreated() {
        val bundle = requireArguments()
        viewModel.initialize(bundle)
        setupSubscribers()
        setObserver()
        setListeners()
        setAdapter()
        setUI()
    }

    // Hides baggage tracking while this dialog is shown
    private fun setupSubscribers() {
        BusProvider.post(ShowBaggageTrackingEvent(false))
    }
    
    private fun setObserver() {
        viewModel.updateCalendar()
        // The observer is bound to the view lifecycle, so calendar updates stop reaching the
        // binding once the dialog's view is destroyed.
        viewModel.calendar.observe(viewLifecycleOwner) {
            binding.frReissueFlightDetailFDate.setCalendar(it)
        }
    }

    fun setListeners() {
        binding.frReissueFlightDetailLlInformationHost.setOnClickListener(this)
        binding.frReissueFlightDetailBtnClose.setOnClickListener(this)

        // Together with the page callback in setAdapter, this keeps tabs and pages linked both
        // ways. Selecting a tab moves the pager, and a swipe selects the tab. A select() on an
        // already selected tab goes to onTabReselected, which does nothing, so the loop stops
        // there.
        binding.frReissueFlightDetailTlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTabLayoutItem(tab.customView,
                    R.style.TextXXSmall_Blue, R.color.tint_blue.toColorStateList(activity?.baseContext!!))
                binding.frReissueFlightDetailVpContent.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                selectTabLayoutItem(tab.customView,
                    R.style.TextXXSmall_Black, R.color.gray_dark.toColorStateList(activity?.baseContext!!))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Does nothing when the view is null or has no data binding. Only the custom views inflated in
     * setTabIcons carry a FrFlightDetailTabHeaderBinding.
     */
    private fun selectTabLayoutItem(view: View?, textStyleResId: Int, color: ColorStateList?) {
        view?.let {
            val tabBinding = DataBindingUtil.getBinding<FrFlightDetailTabHeaderBinding>(view)
            if (tabBinding != null) {
                tabBinding.frFlightDetailTabHeaderTvName.setTextAppearance(textStyleResId, FontType.NORMAL)
                tabBinding.frFlightDetailTabHeaderIvIcon.imageTintList = color
            }
        }
    }

    fun setAdapter() {
        adapter = viewModel.setAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.frReissueFlightDetailVpContent.adapter = adapter
        // A limit equal to the page count keeps every page attached. With seven pages, switching
        // tabs never recreates a page.
        binding.frReissueFlightDetailVpContent.offscreenPageLimit = adapter?.itemCount.getOrZero()
        binding.frReissueFlightDetailVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = binding.frReissueFlightDetailTlTabs.getTabAt(position)
                tab?.select()
            }
        })
    }

    fun setUI() {
        // first() and last() throw on an empty options list or an empty segment list. For options
        // A→B and B→C, the header shows departure A and arrival C.
        val firstOption = viewModel.optionsList.first()
        val firstSegment = firstOption.flightSegments.first()
        val last = viewModel.optionsList.last()
        val lastSegment = last.flightSegments.last()
        setTabIcons(binding.frReissueFlightDetailTlTabs)
        binding.frReissueFlightDetailTvDepartureAirportCode.text = firstSegment.departureAirportCode
        binding.frReissueFlightDetailTvDepartureAirportName.text = firstSegment.departureAirportName
        binding.frReissueFlightDetailTvArrivalAirportCode.text = lastSegment.arrivalAirportCode
        binding.frReissueFlightDetailTvArrivalAirportName.text = lastSegment.arrivalAirportName
    }

    /**
     * Each option gets its own inflated header view, styled blue or gray from isSelected so the
     * strip looks right before any tab event fires.
     */
    private fun setTabIcons(layout: TabLayout?) {
        layout?.let {
            for (option in tabHeaderOptions) {
                val tabBinding =
                    FrFlightDetailTabHeaderBinding.inflate(LayoutInflater.from(activity))
                tabBinding.frFlightDetailTabHeaderIvIcon.setImageResource(option.iconResId)
                tabBinding.frFlightDetailTabHeaderTvName.text = getStrings(option.titleResId)

                if (option.isSelected) {
                    tabBinding.frFlightDetailTabHeaderTvName.setTextAppearance(R.style.TextXXSmall_Blue, FontType.NORMAL)
                    tabBinding.frFlightDetailTabHeaderIvIcon.imageTintList =
                        R.color.tint_blue.toColorStateList(activity?.baseContext!!)
                } else {
                    tabBinding.frFlightDetailTabHeaderTvName.setTextAppearance(R.style.TextXXSmall_Black, FontType.NORMAL)
                    tabBinding.frFlightDetailTabHeaderIvIcon.imageTintList =
                        R.color.gray_dark.toColorStateList(activity?.baseContext!!)
                }
                // TabLayout selects the first tab added to an empty layout. That fires
                // onTabSelected, which restyles it and sets the pager to page 0.
                layout.addTab(layout.newTab().setCustomView(tabBinding.root))
            }
        }
    }

    override fun getCustomLayoutId() = R.layout.fr_reissue_flight_detail

    // Restores the baggage tracking hidden in setupSubscribers however the dialog is dismissed
    override fun onDismiss(dialog: DialogInterface) {
        BusProvider.post(ShowBaggageTrackingEvent(true))
        super.onDismiss(dialog)
    }

    /**
     * Uses identity comparison, so only these exact view instances from the binding match.
     */
    override fun onClick(view: View?) {
        if (view === binding.frReissueFlightDetailLlInformationHost) {
            onClickInformationHost()
        } else if (view === binding.frReissueFlightDetailBtnClose) {
            onClickCloseButton()
        }
    }

    private fun onClickInformationHost() {
        // The options LiveData value is cast to a list of THYOriginDestinationOption before the
        // request is built. onResponse is the bus subscriber for GetFlightDetailResponse.
        enqueue(Utils.getFlightDetailRequest(viewModel.options.value as List<THYOriginDestinationOption>?))
    }

    // Shows a message for every tab page that reports it cannot be closed
    private fun onClickCloseButton() {
        adapter?.let {
            repeat(it.itemCount) { position ->
                val fragment = it.createFragment(position)
                if (!fragment.canClose()) {
                    DialogUtils.showMessageDialogWithOKButton(
                        context,
                        getStrings(R.string.Attentions),
                        fragment.getReason(),
                        getStrings(R.string.Ok),
                        object : DGBase.OnDialogListener() {
                        })
                }
            }
        }

        // This event is posted here, and onDismiss posts it again, so closing through the button
        // sends it twice. Dismissal does not wait for any message dialog opened above.
        BusProvider.post(ShowBaggageTrackingEvent(true))
        dismiss()
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFragment(
            FragmentFactory.Builder(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
                .build()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            options: ArrayList<THYOriginDestinationOption>?,
            refundableSeatList: ArrayList<THYRefundableSeatInfo>?
        ): FRFlightDetail {
            val fragment = FRFlightDetail()
            val bundle = Bundle()
            options?.let {
                bundle.putSerializable("BUNDLE_OPTIONS", it)
            }
            refundableSeatList?.let {
                bundle.putSerializable("bundleRefundableSeatList", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
