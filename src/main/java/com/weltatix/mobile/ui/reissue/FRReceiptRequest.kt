/*
 * Shows a booking's receipt details (reference, flight segments and passengers) and lets the user
 * pick one passenger before opening a receipt web page. In onViewCreated the view model is
 * initialized from the page data and the fragment arguments, and only then are the lists, the
 * observer and the listeners built, since they all read the view model's receipt data. Checking a
 * passenger row passes the selection to the view model, and its canContinue value enables or
 * disables the continue button. Continue enqueues a token request. The Otto-subscribed handler
 * then opens the web view with the returned token. Tapping a row copies that passenger's ticket
 * numbers.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ReceiptRequestFlightSegmentAdapter
import com.weltatix.mobile.adapter.recycler.adapter.ReceiptRequestPassengerInfoAdapter
import com.weltatix.mobile.adapter.recycler.adapter.ReissuePassengerSelectionAdapter
import com.weltatix.mobile.databinding.FrReceiptRequestBinding
import com.weltatix.mobile.network.responses.AccessTokenFromETicketPortalResponse
import com.weltatix.mobile.network.responses.model.PassengerReceiptDetailInfo
import com.weltatix.mobile.network.responses.model.ReceiptResultInfo
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.ui.reissue.viewmodel.FRReceiptRequestViewModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRReceiptRequest :
    FRReissueBaseNew<FrReceiptRequestBinding>() {

    /**
     * Scoped to this fragment, so the selection and receipt data live as long as the fragment
     * does.
     */
    private val viewModel by viewModels<FRReceiptRequestViewModel>()
    lateinit var adapter: ReissuePassengerSelectionAdapter

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL)
            setActionType(ToolbarProperties.ActionType.CANCEL)
            setUseToolbarElevation(false)
            setTitle(getStrings(R.string.ReceiptInfoPageTitle))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setUI, which reads receiptInfo and pageDataReissue. The cast throws
        // if pageData is not a PageDataReissue.
        viewModel.initialize(pageData as PageDataReissue, arguments)
        setUI()
        setObservers()
        setListeners()
    }

    fun setObservers() {
        viewModel.canContinue.observe(viewLifecycleOwner, { canContinue ->
            with(viewModel) {
                // The button's enabled state follows every emission of canContinue, tied to the
                // view lifecycle so that updates stop when the view is destroyed.
                setEnableBtnContinue(canContinue, binding.frReceiptRequestBtnContinue)
                binding.frReceiptRequestBtnContinue.isEnabled = canContinue
            }
        })
    }

    fun setListeners() {
        binding.frReceiptRequestBtnContinue.setOnClickListener {
            // With no passenger selected, both arguments are null. An empty ticket list also gives
            // a null ticket number through firstOrNull. The reply comes back through onResponse,
            // not here.
            enqueue(
                ReissueRequestUtil.getAccessTokenFromETicketPortalRequest(
                    viewModel.selectedPassenger.value?.name?.lastName,
                    viewModel.selectedPassenger.value?.eTicketNumbers?.firstOrNull()
                )
            )
        }
    }

    fun setUI() {
        // A null receiptInfo leaves the reference text null.
        binding.frReceiptRequestTvPnr.text = viewModel.receiptInfo?.pnrReference
        setPassengerFlightAdapter()
        setPassengerInfoAdapter()
    }

    private fun setPassengerFlightAdapter() {
        // Segments are derived from the receipt's origin-destination options, which may be null.
        val segmentList = viewModel.pageDataReissue.getFlightSegmentFromOptions(
            viewModel.receiptInfo?.originDestinationOptionList
        )
        binding.frReceiptRequestRvSegments.adapter = ReceiptRequestFlightSegmentAdapter(
            segmentList
        )

        // The divider decoration is configured and attached to the list
        val dividerItemDecoration = SimpleDividerItemDecoration(context)
        // Without an attached context the drawable passed here is null.
        dividerItemDecoration.setDividerDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.line_recyclerview_divider
                )
            }
        )
        binding.frReceiptRequestRvSegments.addItemDecoration(dividerItemDecoration)
        binding.frReceiptRequestRvSegments.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }
    }

    private fun setPassengerInfoAdapter() {
        // When the receipt or its passenger list is null, no adapter is created. The list then
        // stays empty and neither listener below is registered.
        val adapter = viewModel.receiptInfo
            ?.passengerInfoList
            ?.let { ReceiptRequestPassengerInfoAdapter(context, it) }

        binding.frReceiptRequestRvPassengerInfos.adapter = adapter
        binding.frReceiptRequestRvPassengerInfos.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }

        adapter?.setItemClickListener(object : ReceiptRequestPassengerInfoAdapter.OnItemClickListener {
            override fun onItemClicked(passenger: PassengerReceiptDetailInfo, position: Int) {
                handlePassengerItemClick(passenger)
            }
        })

        adapter?.setOnCheckedChangeListener(object : ReceiptRequestPassengerInfoAdapter.OnCheckedChangeListener {
            override fun onCheckedChangedListener(passenger: PassengerReceiptDetailInfo, position: Int) {
                viewModel.handlePassengerSelection(passenger)
            }
        })
    }


    private fun handlePassengerItemClick(passengerReceiptDetailInfo: PassengerReceiptDetailInfo) {
        // Ticket numbers are joined with commas, so ["123", "456"] is copied as "123, 456". A null
        // list copies an empty string. The toast appears only when the copy reports success.
        if (DeviceUtil.copyToClipboard(
                context, passengerReceiptDetailInfo.eTicketNumbers?.joinToString(", ") ?: ""
            )
        ) {
            DialogUtils.showToastWithCustomView(
                context, Strings.getString(
                    R.string.ReceiptInfoTicketNumberCopyMessage
                ), R.layout.cv_receipt_custom_toast
            )
        }
    }

    /**
     * Otto calls this for each AccessTokenFromETicketPortalResponse posted to the bus the fragment
     * is registered on. A missing resultInfo passes a null token to the web view.
     */
    @Subscribe
    fun onResponse(response: AccessTokenFromETicketPortalResponse) {
        showFragment(FRReceiptRequestWebView.newInstance(response.resultInfo?.token))
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_receipt_request
    }

    companion object {

        @JvmStatic
        fun newInstance(receiptResultInfo: ReceiptResultInfo?): FRReceiptRequest {
            return FRReceiptRequest().apply {
                arguments = Bundle().apply {
                    // The receipt info travels in the arguments under this key. onViewCreated
                    // hands these arguments to the view model's initialize.
                    putSerializable("bundleTagReceiptRequestInfo", receiptResultInfo)
                }
            }
        }
    }
}
