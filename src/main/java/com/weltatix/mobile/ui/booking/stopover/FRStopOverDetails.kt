/*
 * Lists stop over segments and a day counter as one step of the booking flow. onViewCreated reads
 * the page data and the serialized responses from the arguments, builds the view model through a
 * factory with the stop over response, then sets up the list, observers, click handlers and both
 * logo images in that order. The view model owns the day count and the selected items as
 * observable data, and the fragment mirrors them: the count label and the page data follow
 * numberOfDays, and the done button is active only while selectedItems is non-empty. Tapping a row
 * forwards it to the view model when its segment is available; otherwise a warning dialog is
 * shown.
 */
package com.weltatix.mobile.ui.booking.stopover

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrStopOverDetailsBinding
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.multicity.FRPassengerCountSelection
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.ToolbarProperties

import unnamed.StopOverDetailAdapter

open class FRStopOverDetails : BindableBaseFragment<FrStopOverDetailsBinding>(),
    StopOverDetailAdapter.OnItemClickListener {

    private lateinit var viewModel: FRStopOverDetailsViewModel
    private var getPassengerTypeResponse: GetPassengerTypeResponse? = null
    private lateinit var getStopOverDetailsResponse: GetStopOverDetailsResponse
    /**
     * Survives view recreation while the fragment instance lives, so the view model builds the
     * rows only once and later adapters reuse the same list.
     */
    private var items: ArrayList<StopOverAdapterViewModel>? = null
    private var adapter: StopOverDetailAdapter? = null
    /**
     * Holds the last warning dialog so showNotAvailablePopup can see whether one is still on
     * screen.
     */
    private var connectionWarning: DGWarning? = null
    private var pageData: PageDataBooking? = null

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.iconType = ToolbarProperties.IconType.BACK
        properties.color = ToolbarProperties.ToolbarColor.WHITE
        properties.toolbarLayoutId = R.layout.toolbar_stopover
        properties.isUseToolbarElevation = false
        return properties
    }

    companion object {
        /**
         * newInstance and onViewCreated must use the same keys for the responses to round-trip
         * through the argument Bundle.
         */
        var PASSENGER_TYPE_RESPONSE_KEY = "passengerTypeResponse"
        var STOP_OVER_RESPONSE_KEY = "stopOverDetailsResponse"

        /**
         * The stop over response is always put into the arguments; the passenger type response
         * only when it is non-null.
         */
        fun newInstance(response: GetPassengerTypeResponse?, stopOverDetailsResponse: GetStopOverDetailsResponse): FRStopOverDetails {
            val fragment = FRStopOverDetails()
            val args = Bundle()
            if (response != null) {
                args.putSerializable(PASSENGER_TYPE_RESPONSE_KEY, response)
            }
            args.putSerializable(STOP_OVER_RESPONSE_KEY, stopOverDetailsResponse)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_stop_over_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageData = getPageData() as PageDataBooking
        // onViewCreated reads both responses back from the arguments; only the stop over response
        // is required to be present.
        getPassengerTypeResponse = arguments?.getSerializable(PASSENGER_TYPE_RESPONSE_KEY) as GetPassengerTypeResponse?
        getStopOverDetailsResponse = (arguments?.getSerializable(STOP_OVER_RESPONSE_KEY) as GetStopOverDetailsResponse?)!!
        val factory = FRStopOverDetailsViewModelFactory(getPageData() as PageDataBooking, getStopOverDetailsResponse)
        // A ViewModelProvider scoped to this fragment hands back the existing view model on
        // recreation, so the factory's arguments are used only the first time one is created.
        viewModel = ViewModelProvider(this, factory).get(FRStopOverDetailsViewModel::class.java)
        // This has to follow the view model setup, because initializeAdapter asks the view model
        // for the rows.
        initializeAdapter()
        initializeScreen()
        clickListener()
        setToolbar()
        setLogo()
    }

    private fun setLogo() {
        ImageUrlUtil.loadImageIntoView(context, "BANNER_STOPOVER_LOGO", binding.frStopOverDetailsIvLogo)
    }


    fun setToolbar() {
        val view = findInToolbar(R.id.toolbarStopover_ivLogo) as ImageView
        ImageUrlUtil.loadImageIntoView(context, "BANNER_STOPOVER_LOGO", view)
    }
    private fun initializeAdapter() {
        if (items == null) {
            items = viewModel.createViewModel()
        }
        adapter = StopOverDetailAdapter(items!!)
        binding.frStopOverRv.layoutManager = context?.let { RecyclerViewUtil.getLayoutManager(it) }
        binding.frStopOverRv.setHasFixedSize(true)
        binding.frStopOverRv.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    private fun initializeScreen() {
        // Each count the view model emits updates the label and is also written into the booking
        // page data, so the page data keeps up with every plus and minus tap.
        viewModel.numberOfDays.observe(viewLifecycleOwner) { count ->
            binding.frStopOverTvCount.text = "$count"
            viewModel.setNumberOfDaysToPageData(count)
        }

        // For example, deselecting the last item emits an empty list, which greys out the done
        // button and makes it ignore taps.
        viewModel.selectedItems.observe(viewLifecycleOwner) { item ->
            adjustBtnDoneActivate(item.isNotEmpty())
        }

        // Minus and plus only ask the view model to change the count; the new value reaches the
        // screen through the numberOfDays observer rather than being written here.
        binding.frStopOverImMinus.setOnClickListener {
            viewModel.decrementCount()
        }

        binding.frStopOverImPlus.setOnClickListener {
            viewModel.incrementCount()
        }
    }

    /**
     * Both branches apply the same bold text style, so only the background drawable and
     * clickability tell an active button from an inactive one.
     */
    private fun adjustBtnDoneActivate(isActivate: Boolean) {
        if (isActivate) {
            binding.frStopOverBtnDone.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frStopOverBtnDone.setBackgroundResource(R.drawable.button_red)
            binding.frStopOverBtnDone.isClickable = true
        } else {
            binding.frStopOverBtnDone.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frStopOverBtnDone.setBackgroundResource(R.drawable.button_gray)
            binding.frStopOverBtnDone.isClickable = false
        }
    }

    private fun clickListener() {
        binding.lnrSeeMoreDetail.setOnClickListener {
            seaMoreDetail()
        }
        binding.frStopOverBtnDone.setOnClickListener {
            // Moves on to passenger count selection with the passenger type response, which is
            // null when newInstance was given none.
            showFragment(
                FRPassengerCountSelection.newInstance(getPassengerTypeResponse)
            )
        }
    }

    override fun onItemClick(item: StopOverAdapterViewModel, position: Int) {
        // Only rows whose segment is available reach the view model's selection. Unavailable rows
        // open a warning whose text is set inside showNotAvailablePopup rather than from the empty
        // message passed here.
        if (item.segmentAvailability) {
            viewModel.onItemClicked(item)
        } else {
            showNotAvailablePopup("")
        }
    }

    private fun showNotAvailablePopup(message: String) {
        // Returns early while a previous warning is showing, so repeated taps on unavailable rows
        // do not stack dialogs.
        if (connectionWarning?.isShowing() == true) {
            return
        }
        connectionWarning = DialogUtils.getMessageDialog(context, message)
        connectionWarning!!.apply {
            setNegativeButtonText(getStrings(R.string.Close))
            setContentText(StringsUtil.getHtmlText(R.string.StopOverSegmentNotAvailablePopupMessage))
        }
        connectionWarning!!.setPositiveButtonGone()

        connectionWarning!!.show()
    }

    private fun seaMoreDetail(){
        // The hosting activity is passed so the sheet can show its web page fragment; without a
        // context nothing is opened.
        context?.let { BSStopOverInfo(it, baseActivity).show() }
    }
}
