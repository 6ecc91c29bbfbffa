/*
 * Shows the confirmation page after a miles transaction such as buying, transferring, saving,
 * reactivating or converting miles, filling its texts from page data held in a view model scoped
 * to this fragment. On view creation it sends a member detail request and an expired miles
 * request, and the answers come back through the bus handlers marked @Subscribe. The member detail
 * answer stores the login info, builds the passenger list and calls setUI. The expired miles
 * answer stores a formatted expiry date and calls setUI again, so setUI can run more than once and
 * each run overwrites the same views. The share dialog and the permission event both capture the
 * root layout into an image that is added to the gallery.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesSummaryPassengerRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrMilesSummaryBinding
import com.weltatix.mobile.dialog.DGBookingShareCapture
import com.weltatix.mobile.network.responses.GetExpiredMilesResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent
import com.weltatix.mobile.ui.miles.model.FRSummaryViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import java.io.IOException

class FRSummary : BindableBaseFragment<FrMilesSummaryBinding>() {
    private lateinit var viewModel: FRSummaryViewModel

    companion object {
        /**
         * The flag is stored under the key "isAddInfo", and onViewCreated reads it back with a
         * default of true. A fragment made without this factory therefore shows the payment block.
         */
        fun newInstance(isAddInfo: Boolean): FRSummary {
            val instance = FRSummary()
            val bundle = Bundle()
            bundle.putBoolean("isAddInfo", isAddInfo)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_summary
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.apply {
            color = ToolbarProperties.ToolbarColor.BLACK
            actionType = ToolbarProperties.ActionType.DONE
            iconType = ToolbarProperties.IconType.MENU
            isUseToolbarElevation = false
            // The view model picks the title from these seven labels, so their order must match
            // its parameter order. This reads the lateinit viewModel, which only exists after
            // onCreate; an earlier call would throw UninitializedPropertyAccessException.
            title = viewModel.prepareToolbarPropertiesTitle(
                getStrings(R.string.BuyMiles),
                getStrings(R.string.GiftMiles),
                getStrings(R.string.Transfer),
                getStrings(R.string.MilesToSave),
                getStrings(R.string.Activate),
                getStrings(R.string.MissingMillProccessing),
                getStrings(R.string.ConvertMill)
            )
        }
        return toolbarProperties
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    /**
     * Back calls clearBackStack instead of popping a single entry.
     */
    override fun onBackPressed() {
        clearBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so each summary holds its own page data.
        // The cast fails if pageData is not a PageDataMiles.
        viewModel = ViewModelProvider(
            this,
            FRSummaryViewModel.FRSummaryViewModelFactory(pageData as PageDataMiles)
        )[FRSummaryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setIsAddInfo(requireArguments().getBoolean("isAddInfo", true))

        onViewActionListener()
        // The two requests are sent together, and their answers may arrive in either order. If the
        // expired miles answer comes first, setUI finds no passenger and does nothing, but expDate
        // is already stored. The later member detail answer then runs setUI, which uses that date.
        enqueue(viewModel.prepareGetMemberDetailRequest())
        enqueue(viewModel.prepareGetExpiredMilesRequest())
    }

    private fun onViewActionListener() {
        binding.frMilesSummaryTvEBill.setOnClickListener { onClickedBill() }
        binding.frSummaryBtnOtherOptions.setOnClickListener { onClickedOptions() }

    }

    /**
     * This is called only from the member detail handler, so each such answer builds a new adapter
     * from the view model's passenger list.
     */
    private fun setAdapter() {
        val milesSummaryRecyclerAdapter =
            MilesSummaryPassengerRecyclerAdapter(viewModel.preparePassengerListForAdapter())
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        with(binding.frMilesSummaryRvFlights) {
            // With nested scrolling off, the list scrolls as part of the outer page.
            isNestedScrollingEnabled = false
            layoutManager = linearLayoutManager
            adapter = milesSummaryRecyclerAdapter
        }

        // The payment preference request is sent only when the page data holds a saved credit
        // card. It is sent again on every member detail answer, because that answer always calls
        // this method.
        if (viewModel.pageData?.savedCreditCard != null)
            enqueue(viewModel.prepareSavePaymentPreferenceRequest())
    }

    private fun setUI() {
        // No text is filled until the view model has a passenger. This is why a setUI call made
        // before member detail arrives leaves the page empty.
        if (viewModel.passenger != null) {
            binding.frMilesSummaryTvPnr.text = viewModel.msNumber

            binding.frMilesSummaryTvThankYouTitle.text =
                getStrings(R.string.ThankYouNameAnd, viewModel.passenger?.name)

            viewModel.pageData?.let { pageData ->

                if (pageData.transactionTime != null) {
                    binding.frMilesSummaryTvTransactionTitle.visibility = View.VISIBLE
                    binding.frMilesSummaryTvTransactionTitle.text =
                        getStrings(
                            R.string.PaymentSummaryDescAnd,
                            pageData.transactionTime
                        )
                }

                val mileLabel = viewModel.getMileType(
                    getStrings(R.string.Bonus),
                    getStrings(R.string.Statu)
                )
                // A missing title becomes an empty string, which leaves a space in front of the
                // name.
                val nameSurname =
                    "${viewModel.passenger?.title ?: ""} ${viewModel.passenger?.name}"
                // Types are compared by their case values. A null direction type matches no
                // branch, and the description then keeps whatever text it already had.
                if (pageData.transactionDirectionType?.case == TransactionDirectionType.BUY.case) {
                    // If the member's own number equals targetFfId, the self-purchase text is used
                    // and no target is shown. Otherwise the target number is added as a third
                    // argument. For example, a mileAmount of 5000 with the Bonus label gives "5000
                    // Bonus".
                    if (viewModel.msNumber == viewModel.pageData?.targetFfId)
                        binding.frMilesSummaryTvDescriptionTitle.text =
                            getStrings(
                                R.string.MMSummaryDetailTextMileBuyyingSelfAnd,
                                nameSurname,
                                "${viewModel.pageData?.mileAmount} $mileLabel"
                            )
                    else binding.frMilesSummaryTvDescriptionTitle.text =
                        getStrings(
                            R.string.MMSummaryDetailTextMileBuyyingAnd,
                            nameSurname,
                            "${viewModel.pageData?.mileAmount} $mileLabel",
                            viewModel.pageData?.targetFfId
                        )
                } else if (pageData.transactionDirectionType?.case == TransactionDirectionType.TRANSFER.case) {
                    binding.frMilesSummaryTvDescriptionTitle.text =
                        getStrings(
                            R.string.TransferMilesDescAnd,
                            nameSurname,
                            viewModel.pageData?.mileAmount,
                            viewModel.pageData?.targetFfId
                        )
                } else if (pageData.transactionDirectionType?.case == TransactionDirectionType.SAVE_MILES.case) {
                    // expDate stays null until the expired miles answer arrives. That handler then
                    // runs setUI again, and this text is rebuilt with the date.
                    binding.frMilesSummaryTvDescriptionTitle.text =
                        getStrings(
                            R.string.SaveMilesDescAnd,
                            nameSurname,
                            viewModel.pageData?.mileAmount,
                            viewModel.expDate
                        )
                } else if (pageData.transactionDirectionType?.case == TransactionDirectionType.ACTIVATION.case) {
                    binding.frMilesSummaryTvDescriptionTitle.text =
                        getStrings(
                            R.string.ReactivateMileDescAnd,
                            nameSurname,
                            viewModel.pageData?.mileAmount,
                            viewModel.expDate
                        )
                } else if (pageData.transactionDirectionType?.case == TransactionDirectionType.MILES_CONVERTER.case) {
                    binding.frMilesSummaryTvDescriptionTitle.text =
                        getStrings(
                            R.string.MMSummaryDetailTextMileConvertAnd,
                            nameSurname,
                            viewModel.pageData?.convertedMileAmount,
                            viewModel.pageData?.mileAmount
                        )
                    // For a conversion only, the other options button is stretched to fill its
                    // parent and the total price view is hidden.
                    binding.frSummaryBtnOtherOptions.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    binding.frMilesSummarryTotalPriceView.visibility = View.GONE
                }
            }

            // The view model turns the four membership colour labels into cardName, which is read
            // just below.
            viewModel.prepareCardNameValue(
                Strings.getString(MembershipTypeColor.CC.getName()).toString(),
                Strings.getString(MembershipTypeColor.CP.getName()).toString(),
                Strings.getString(MembershipTypeColor.EC.getName()).toString(),
                Strings.getString(MembershipTypeColor.EP.getName()).toString()
            )
            binding.frMilesSummaryTvCardLevel.text = viewModel.cardName
            binding.frMilesSummaryTvAvailableMiles.text =
                Utils.getDotedString(viewModel.totalMiles)

            // Comparing with true makes a null isAddInfo act like false.
            if (viewModel.isAddInfo == true) {
                // The card row is only made visible here and is never hidden on this branch. It
                // keeps whatever visibility the layout gave it when no card data exists.
                if (viewModel.pageData?.creditCardData != null) {
                    binding.frMilesSummaryRlCardInfo.visibility = View.VISIBLE
                    binding.frMilesSummaryImPaymentLogo.text =
                        viewModel.pageData?.creditCardData?.cardType
                    binding.frMilesSummaryTvCardNumber.text = viewModel.prepareMaskedCardNo()
                }

                binding.frMilesSummaryTvPaymentTitle.visibility = View.VISIBLE
                binding.frMilesSummaryLlAddInfo.visibility = View.VISIBLE
                binding.frMilesSummaryTvEmdNo.text = viewModel.pageData?.emdId
                // Making the EMD number selectable lets the user copy it.
                binding.frMilesSummaryTvEmdNo.setTextIsSelectable(true)
                binding.frSummaryTvTotalTitle.visibility = View.VISIBLE
                binding.frSummaryTvTotal.text =
                    viewModel.pageData?.grandTotal.let { PriceUtil.getSpannableAmount(it) }
            }else{
                // Without the extra info, every payment related block is hidden, including the
                // card row.
                binding.frMilesSummaryTvPaymentTitle.visibility = View.GONE
                binding.frMilesSummaryLlAddInfo.visibility = View.GONE
                binding.frMilesSummaryRlCardInfo.visibility = View.GONE
                binding.frSummaryTvTotalTitle.visibility = View.GONE
            }
        }
    }

    private fun onClickedBill() {
        showWebFragmentWithKey(
            "EINVOICE_URL",
            Strings.getString(R.string.EBillHtmlAnd)
        )
    }

    private fun onClickedOptions() {
        // The block runs when the user picks an option in the dialog. If storage permission is not
        // granted at that moment, nothing is captured here, and capture then depends on the
        // CapturePermissionGrantedEvent handler below.
        DGBookingShareCapture(context) {
            if (PermissionsUtil.isStoragePermissionGranted(this@FRSummary)) {
                try {
                    // The root layout is drawn to a bitmap, saved to a file whose name is built
                    // with msNumber, and added to the gallery. Only IOException is caught and
                    // turned into the error toast.
                    val bitmap = Utils.loadBitmapFromView(binding.frMilesSummaryRlRoot)
                    val file = DeviceUtil.saveImage(bitmap, viewModel.msNumber)
                    DeviceUtil.galleryAddPic(baseActivity.applicationContext, file.path)
                    DialogUtils.showToast(context, getStrings(R.string.ScreenCaptured))
                } catch (ex: IOException) {
                    L.e(ex)
                    DialogUtils.showToast(context, getStrings(R.string.ErrorScreenCapture))
                }
            }
        }.show()
    }

    @Subscribe
    fun onEventReceived(capturePermissionGrantedEvent: CapturePermissionGrantedEvent) {
        // This runs the same capture steps as the dialog path. A refused permission only shows the
        // error toast.
        if (capturePermissionGrantedEvent.isGranted) {
            try {
                val bitmap = Utils.loadBitmapFromView(binding.frMilesSummaryRlRoot)
                val file = DeviceUtil.saveImage(bitmap, viewModel.msNumber)
                DeviceUtil.galleryAddPic(baseActivity.applicationContext, file.path)
                DialogUtils.showToast(context, getStrings(R.string.ScreenCaptured))
            } catch (ex: IOException) {
                L.e(ex)
                DialogUtils.showToast(context, getStrings(R.string.ErrorScreenCapture))
            }
        } else
            DialogUtils.showToast(context, getStrings(R.string.ErrorScreenCapture))
    }

    @Subscribe
    fun onResponse(getMemberDetailResponse: GetMemberDetailResponse?) {
        // When the answer or its memberDetailInfo is null, no login info is stored and no
        // LoginEvent is posted. The adapter and the UI are still built from the state the view
        // model already holds.
        if (getMemberDetailResponse != null && getMemberDetailResponse.memberDetailInfo != null) {
            viewModel.setLoginInfo(getMemberDetailResponse)
            // The event is posted only after setLoginInfo has stored the new details.
            BusProvider.post(LoginEvent())
        }

        setAdapter()
        setUI()
    }

    @Subscribe
    fun onResponse(response: GetExpiredMilesResponse?) {
        // Only a non-null, non-empty list changes anything, and the first entry's protectedDate
        // becomes expDate. The non-null assertion below depends on this check. When the list is
        // empty or missing, both expDate and the page stay as they are.
        if (response?.resultInfo?.retrieveExpiredMilesList.isNotNullAndEmpty()) {
            viewModel.expDate = DateUtil.getDateWithoutTimeWithName(
                response!!.resultInfo.retrieveExpiredMilesList.first().protectedDate
            )
            setUI()
        }
    }

}
