package com.weltatix.mobile.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ManageBookingCheckinRecyclerAdapter
import com.weltatix.mobile.adapter.list.ManageBookingFlightList
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengerDetailListAdapter
import com.weltatix.mobile.adapter.recycler.adapter.AdditionalServicesSelectionAdapter
import com.weltatix.mobile.adapter.recycler.adapter.PriceBreakDownAdapter
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.TimeoutManager
import com.weltatix.mobile.databinding.FrPaymentManageBookingBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGBookingShare
import com.weltatix.mobile.dialog.DGSendOTP
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.AddFQTVResponse
import com.weltatix.mobile.network.responses.GetAssignSeatResponse
import com.weltatix.mobile.network.responses.GetBupOffersResponse
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.GetQuickMemberResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.PnrBoardingPassInformationResponse
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.baevisa.FRBaeVisaDetailDialog
import com.weltatix.mobile.ui.booking.BSAirportMap
import com.weltatix.mobile.ui.booking.BSManageBookingAddFFProgram
import com.weltatix.mobile.ui.booking.BSManageBookingAddTCKN
import com.weltatix.mobile.ui.booking.BSManageBookingCreateAccount
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel
import com.weltatix.mobile.ui.common.viewmodel.FRManageBookingViewModel
import com.weltatix.mobile.ui.common.viewmodel.FRManageBookingViewModelFactory
import com.weltatix.mobile.ui.booking.util.model.ReissueClickEvent
import com.weltatix.mobile.ui.paidmeal.FRPaidMealDetailDialog
import com.weltatix.mobile.ui.reissue.BSOffload
import com.weltatix.mobile.ui.reissue.FRBookAFlight
import com.weltatix.mobile.ui.reissue.FRFlightSelection
import com.weltatix.mobile.ui.reissue.FRPickInfantPassenger
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.FRReissuePassengerSelection
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.IntentUtil
import com.weltatix.mobile.util.PaymentTypeUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.RatingUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionInfoEvent
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.payment.SsrType
import com.weltatix.mobile.widget.BannerCardView
import java.util.HashSet

/**
 * The manage booking page: the booking or thank-you view of a reservation with its flights,
 * passengers, check-in options, payments and the services that can still be added. The state
 * lives in FRManageBookingViewModel; this fragment shows it and sends the requests it asks for.
 */
class FRManageBooking : FRBaseBottomPrice() {

    var binding: FrPaymentManageBookingBinding? = null
    lateinit var viewModel: FRManageBookingViewModel

    var bsManageBookingCreateAccount: BSManageBookingCreateAccount? = null
    var bsManageBookingAddTCKN: BSManageBookingAddTCKN? = null
    private var bsManageBookingAddFFProgram: BSManageBookingAddFFProgram? = null

    /**
     * Shows the terms and conditions of the offload sheet.
     */
    interface OffloadTermsAndConditionsListener {
        fun onTermsClicked()
    }

    /**
     * Called with the updated reservation once the identity number of a passenger is saved.
     */
    interface MemberAddTCKNListener {
        fun onSSRSaved(info: THYReservationDetailInfo)
    }

    /**
     * Called with the member details and the chosen programme when a frequent flyer number is
     * entered for a passenger.
     */
    interface LoginMemberAccountListener {
        fun onLoginClicked(detailInfo: THYMemberDetailInfo, programType: String?, programName: String?)
    }

    interface AirportSelectedListener {
        fun onAirportSelected(model: AirportMapModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: Bundle()
        viewModel = ViewModelProvider(
            this,
            FRManageBookingViewModelFactory(
                moduleType,
                arguments.getInt(BUNDLE_MANAGE_BOOKING_TYPE, 0),
                flowStarterModule,
                selectedAncillaries,
                paymentTransactionType
            )
        )[FRManageBookingViewModel::class.java]
        viewModel.pageData = pageData
        viewModel.readManageBundleData(arguments)
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrPaymentManageBookingBinding
        this.binding?.lifecycleOwner = this
    }

    override fun getLayoutId(): Int = R.layout.fr_payment_manage_booking

    override fun isBindingEnable(): Boolean = true

    override fun getButtonActionType(): ButtonActionType = ButtonActionType.MANAGE_FLIGHT

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        setTitle(getStrings(viewModel.getToolBarTitle()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setOnClickListeners()
        viewModel.execute()
        viewModel.saveManageBookingData()
    }

    override fun onBackPressed() {
        viewModel.clearOnBackPressed()
        super.onBackPressed()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.setPageDataOnDestroy()
        super.onDestroy()
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.frManageBookingLlAirportMap.setOnClickListener {
            BSAirportMap(this, viewModel.getAirportMapList(), FRManageBookingAirportSelectedListener(this)).show()
        }
        binding.frManageBookingLlPassengerNameChange.setOnClickListener {
            showOffload(FRManageBookingNameChangeAction(this))
        }
        binding.frManageBookingLlBill.setOnClickListener {
            viewModel.reservationDetailInfo?.invoiceLink?.let { link ->
                showFragment(FRWebPage.newInstance(binding.frManageBookingTvBill.text.toString(), link, true))
            }
        }
        binding.frManageBookingLlBaggageTracking.setOnClickListener {
            enqueue(viewModel.createGetBaggageStatusRequest())
        }
        binding.frManageBookingLlAttention.setOnClickListener {
            enqueue(viewModel.createAttentionRequest())
        }
        btnAction?.setOnClickListener {
            DialogUtils.showDGModifyBooking(context, viewModel.pageData.isAward, viewModel.cvBupBannerVisible.value == true)
        }
        binding.frManageBookingClFlightNotSavedToDevice.setOnClickListener {
            DGBookingShare(requireContext(), viewModel.reservationDetailInfo, ManageBookingShareListener(this)).show()
        }
        binding.frManageBookingCvAncillaryBanner.setOnClickListener {
            // the total the page shows, kept to be shown again when back from the add-services page
            totalPrice?.let { viewModel.onCvAncillaryBannerClicked(it) }
            showFragment(
                when {
                    viewModel.isBookingFailedEmdRetrial() -> FRMyTripsAdditionalServices.newInstance(true)
                    viewModel.isFromLeftMenu() -> FRMyTripsAdditionalServices.newInstance()
                    // insurance is offered in the list unless the page offers it on its own banner
                    else -> FRMyTripsAdditionalServices.newInstance(flowStarterModule, viewModel.cvInsuranceVisible.value != true)
                }
            )
        }
        // the failed extras are bought again on the add-services page, their earlier selection cleared
        binding.frManageBookingTvAdditionalServiceDetailText.setOnClickListener {
            showFragment(FRMyTripsAdditionalServices.newInstance(true))
        }
        binding.frManageBookingCvBupBanner.setOnClickListener {
            onReissueClick(ReissueClickEvent().setBusinessUpgrade(true))
        }
        binding.frManageBookingCvHotelBanner.setOnClickListener {
            val link = viewModel.pageData.hotelReservationInfo?.hotelReservationLink
            if (!link.isNullOrEmpty()) showFragment(FRWebPage.customTabsInstance(getStrings(R.string.BookAHotel), link, true, true))
        }
        binding.frManageBookingCvRentACarBanner.setOnClickListener {
            if (viewModel.isCarRentalAvailable && !viewModel.carRentalUrl.isNullOrEmpty()) {
                showWebFragment(getStrings(R.string.RentACar), viewModel.carRentalUrl, true)
            }
        }
        binding.frManageBookingCvCarbonOffsetBanner.setOnClickListener {
            val url = viewModel.pageData.carbonOffsetUrl ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (IntentUtil.canStartIntent(intent, requireContext())) startActivity(intent)
            else showFragment(FRWebPage.newInstance(getStrings(R.string.CarbonOffsetBannerTitle), url, true))
        }
        binding.frManageBookingCvInsuranceBanner.setOnClickListener {
            // the xCover banner's page, else the carrier's insurance page
            val url = viewModel.pageData.ancillary?.getxCoverInsuranceDetailInfo()?.bannerUrl
                ?: viewModel.getBannerWebUrl("Insurance")?.url
            if (url.isNotNullAndBlank()) showWebFragment(getStrings(R.string.Insurance), url, true)
        }
    }

    /**
     * The banner cards filled as the thank-you pages fill theirs: the web address of each banner's image, the
     * hotel offer's banner and the insurance sale's image.
     */
    private fun initBanners(binding: FrPaymentManageBookingBinding) {
        mapOf(
            "BANNER_HOTEL" to binding.frManageBookingCvHotelBanner,
            "BANNER_RENTACAR" to binding.frManageBookingCvRentACarBanner,
            "BANNER_CARBONOFFSET" to binding.frManageBookingCvCarbonOffsetBanner,
            "BANNER_INSURANCE" to binding.frManageBookingCvInsuranceBanner,
            "BANNER_ANCILLARY" to binding.frManageBookingCvAncillaryBanner,
            "BANNER_BUP" to binding.frManageBookingCvBupBanner,
            "BANNER_BAE_VISA" to binding.frManageBookingCvBaeVisaBanner,
            "BANNER_COVID19INSURANCE" to binding.frManageBookingCvCovid19InsuranceBanner,
            "BANNER_MS_CARD_LINK_IMAGE" to binding.frManageBookingCvMsCardBanner
        ).forEach { (type, card: BannerCardView) ->
            card.setHotelReservationInfo(viewModel.pageData.hotelReservationInfo, type)
            card.setInsuranceInfo(viewModel.pageData.ancillary?.insuranceSaleImageUrl, type)
            card.setThyWebInfo(viewModel.getBannerWebUrl(type), type)
        }
    }

    /** A payment of the booking: its card (masked) or its method, and the amount it paid. */
    private fun paymentItemRow(item: THYPaymentItem): PriceBreakDownViewModel {
        val text = if (!item.cardNumber.isNullOrEmpty() && viewModel.shouldShowCardNumber(item)) {
            StringsUtil.maskCreditCardNumber(item.cardNumber)
        } else {
            PaymentTypeUtil.getCardDescription(item) ?: item.cardDescription
        }
        return PriceBreakDownViewModel(text, item.amount)
    }

    /**
     * The page's total, else the booking's own (a retrieved booking with no extras chosen), with the miles given; where
     * there is none, the total the page opened with stays (an upgrade's offer, which the booking's prices replace).
     */
    private fun showTotal(price: THYFare?, miles: THYFare?) {
        val total = price ?: viewModel.pageData.totalFare
        if (total != null || miles != null) updateTotalPrice(total, miles)
    }

    /** The sheet of the bought extra of the type tapped in the list of additional services. */
    private fun showEmdSummary(type: SsrType) {
        when (type) {
            SsrType.SEAT -> viewModel.getSeatInfoModels()?.let {
                BSAncillaryDetailNew(requireContext(), it, getStrings(R.string.AncillarySeatDetailsTitle)).show()
            }
            SsrType.SEAT_PACKAGE_OFFER -> viewModel.getSeatPackageInfoModels()?.let {
                BSAncillaryDetailNew(requireContext(), it, getStrings(R.string.AncillarySeatDetailsTitle)).show()
            }
            SsrType.EXTRA_BAGGAGE -> BSAncillaryDetailNew(
                requireContext(),
                AncillaryUtil.getEditableBaggageViewModels(
                    viewModel.getExtraBaggageInfoModels(getStrings(R.string.CheckedBaggageAllowance), viewModel.pageData.passengerBaggageList),
                    false
                ),
                getStrings(R.string.AncillaryBaggageDetailsTitle)
            ).show()
            SsrType.PAID_MEAL -> showFragment(FRPaidMealDetailDialog.newInstance(viewModel.getPaidMealInfoModels(), null))
            SsrType.SPORTS_EQUIPMENT ->
                BSAncillaryDetailNew(requireContext(), viewModel.getSpeqInfoModels(), getStrings(R.string.AncillarySpeqDetailsTitle)).show()
            SsrType.CIP_LOUNGE ->
                BSAncillaryDetailNew(requireContext(), viewModel.getCipLoungeInfoModels(), getStrings(R.string.CIPLounge)).show()
            SsrType.PETC_AVIH ->
                BSAncillaryDetailNew(requireContext(), viewModel.getPetcAvihInfoModels(), getStrings(R.string.AncillaryPetcAvihDetailsTitle)).show()
            SsrType.PACKAGE_OFFER -> BSAncillaryDetailNew(
                requireContext(),
                viewModel.pageData.packageOffersDetailViewModels,
                getStrings(R.string.PackageOffers),
                PriceUtil.getSpannableAmount(viewModel.pageData.packageOfferFare).toString()
            ).show()
            SsrType.INSURANCE -> viewModel.getInsuranceInfoModels(
                getStrings(R.string.MerchInsuranceTotalPriceAND),
                arrayOf(
                    getStrings(R.string.InsuranceBaggageLoss),
                    getStrings(R.string.InsuranceMedicalAssistance),
                    getStrings(R.string.InsuranceVisaFee)
                )
            )?.let { BSAncillaryDetailNew(requireContext(), it, getStrings(R.string.InsuranceDesc)).show() }
            SsrType.BAE_VISA -> showFragment(FRBaeVisaDetailDialog.newInstance())
            else -> Unit
        }
    }

    private fun setObservers() {
        val binding = binding ?: return

        // Visibility of the page sections
        viewModel.llBaggageTrackingVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlBaggageTracking, it) }
        viewModel.llBillVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlBill, it) }
        viewModel.llPassengerNameChangeVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlPassengerNameChange, it) }
        viewModel.cvHotelVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvHotelBanner, it) }
        viewModel.cvCarbonVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvCarbonOffsetBanner, it) }
        viewModel.cvRentACarVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvRentACarBanner, it) }
        viewModel.cvInsuranceVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvInsuranceBanner, it) }
        viewModel.cvAncillaryVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvAncillaryBanner, it) }
        viewModel.cvCovid19InsuranceVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvCovid19InsuranceBanner, it) }
        viewModel.cvBupBannerVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvBupBanner, it) }
        viewModel.cvMsCardBannerVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingCvMsCardBanner, it) }
        viewModel.llBupSuccessVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlBupSuccess, it) }
        viewModel.tvThankYouTitleVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingTvThankYouTitle, it) }
        viewModel.tvPaymentTitleVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingTvPaymentTitle, it) }
        viewModel.rlOhalAlertVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingRlOhalAlert, it) }
        viewModel.clWkscNoIndicatorAlertVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClWkscNoIndicatorAlert, it) }
        viewModel.llEftTimeVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlEftTime, it) }
        viewModel.tvDescriptionTitleVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingTvDescriptionTitle, it) }
        viewModel.rvCheckinVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingRvCheckin, it) }
        viewModel.llAttentionVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlAttention, it) }
        viewModel.clBottomVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClBottom.root, it) }
        viewModel.btnContinueVisible.observe(viewLifecycleOwner) { btnAction?.let { button -> Utils.setViewVisibility(button, it) } }
        viewModel.btnBookingPayVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingBtnPay, it) }
        viewModel.clPriceVisible.observe(viewLifecycleOwner) { clPrice?.let { price -> Utils.setViewVisibility(price, it) } }
        viewModel.clPassengerVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClPassenger, it) }
        viewModel.imPassengerArrowVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingImArrow, it) }
        viewModel.llPaymentItemHolderVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlPaymentItemHolder, it) }
        viewModel.llPaymentMileHolderVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlPaymentItemMLeHolder, it) }
        viewModel.llAvailableMilesVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlAvailableMiles, it) }
        viewModel.clFlightSavedToDevice.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClFlightSavedToDevice, it) }
        viewModel.clFlightNotSavedToDevice.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClFlightNotSavedToDevice, it) }
        viewModel.clEmdReissueFailVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClReissueEmdFailInfo, it) }
        viewModel.emdRelocateLabelInfoVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlReissueEmdFailInfo.root, it) }
        viewModel.volEmdRelocateLabelInfoVisible.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingLlVolReissueEmdFailInfo.root, it) }
        viewModel.additionalServicesTextVisible.observe(viewLifecycleOwner) {
            Utils.setViewVisibility(binding.frManageBookingTvAdditionalServiceTitleText, it)
        }
        viewModel.editContact.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingViewEditContact.root, it) }
        viewModel.showBupRelocateSuccess.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClRelocateSuccess, it) }
        viewModel.showPnrUpdateFailMessage.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClPnrUpdateFail, it) }
        viewModel.addTCKNButtonActive.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingClAddTCKNWarning, it) }

        // Texts
        viewModel.pnr.observe(viewLifecycleOwner) { binding.frManageBookingTvPnr.text = it }
        viewModel.tvThankYouTitleText.observe(viewLifecycleOwner) { binding.frManageBookingTvThankYouTitle.text = it }
        viewModel.tvDescriptionTitleText.observe(viewLifecycleOwner) { binding.frManageBookingTvDescriptionTitle.text = it }
        viewModel.tvDescriptionTitleClickable.observe(viewLifecycleOwner) { binding.frManageBookingTvDescriptionTitle.isClickable = it }
        viewModel.tvLocalTimeText.observe(viewLifecycleOwner) { binding.frManageBookingTvLocalTime.text = it }
        viewModel.tvAvailableMilesText.observe(viewLifecycleOwner) { binding.frManageBookingTvAvailableMiles.text = it }
        viewModel.tvAttentionRomaniaText.observe(viewLifecycleOwner) {
            Utils.setViewVisibility(binding.frManageBookingLlAttentionRomania, !it.isNullOrEmpty())
            binding.frManageBookingTvAttentionRomania.text = it
        }
        viewModel.ohalWarningMessage.observe(viewLifecycleOwner) { binding.frManageBookingTvOhalAlert.text = it }
        viewModel.wkscNoIndicatorWarning.observe(viewLifecycleOwner) { binding.frManageBookingTvWkscNoIndicatorAlert.text = it }
        viewModel.passengerCount.observe(viewLifecycleOwner) { binding.frManageBookingTvPassengerCount.text = it.toString() }
        viewModel.barWarningMessage.observe(viewLifecycleOwner) {
            Utils.setViewVisibility(binding.frManageBookingLlWarningBar, !it.isNullOrEmpty())
            binding.frManageBookingTvWarningBar.text = it
        }
        viewModel.eftSummaryModel.observe(viewLifecycleOwner) {
            Utils.setViewVisibility(binding.frManageBookingLlEftDetail, it != null)
            // the transfer to make: its reference, the amount of the payment held, the receiver, the bank and its IBAN
            binding.frManageBookingTvEftCode.text = it?.eftReferenceNumber
            binding.frManageBookingTvTicketPrice.text = viewModel.pageData.paymentItems
                ?.firstOrNull { item -> item.paymentType == PaymentType.EFT.type }?.let { item -> PriceUtil.getSpannableAmount(item.amount) }
            binding.frManageBookingTvReceiverName.text = it?.receiver
            binding.frManageBookingTvReceiverNameDesc.text = it?.receiverDesc
            binding.frManageBookingTvAccountName.text = it?.bankName
            binding.frManageBookingTvAccountDesc.text = it?.iban
        }
        viewModel.onlinePaymentMade.observe(viewLifecycleOwner) { Utils.setViewVisibility(binding.frManageBookingTvPaymentTitle, it) }
        viewModel.emdRetrialTextVisible.observe(viewLifecycleOwner) {
            Utils.setViewVisibility(binding.frManageBookingTvAdditionalServiceDetailText, it)
        }

        // Lists
        viewModel.flightDetailViewModels.observe(viewLifecycleOwner) {
            val flights = ManageBookingFlightList(it)
            flights.setListener(FRManageBookingFlightListener(this))
            RecyclerAdapterUtil.setAdapter(binding.frManageBookingLvFlights, flights, null, null, false)
        }
        viewModel.passengersByPnrType.observe(viewLifecycleOwner) {
            binding.frManageBookingRvPassengers.adapter = ReissueTravelerPassengerDetailListAdapter(
                ArrayList<THYTravelerPassenger>(it),
                viewModel.getIdentificationNumberActive(),
                !viewModel.getPassengerAdapterAddTCKNActive(),
                viewModel.getTotalMiles(),
                viewModel.isFromLeftMenu(),
                FRManageBookingItemClickListener(this)
            )
        }
        viewModel.checkInViewModels.observe(viewLifecycleOwner) {
            RecyclerAdapterUtil.setAdapter(binding.frManageBookingRvCheckin, ManageBookingCheckinRecyclerAdapter(it), null, false)
        }
        viewModel.additionalServiceList.observe(viewLifecycleOwner) {
            RecyclerAdapterUtil.setAdapter(binding.frManageBookingRvAdditionalServices, AdditionalServicesSelectionAdapter(it), null, null, false)
        }
        viewModel.paymentItems.observe(viewLifecycleOwner) {
            RecyclerAdapterUtil.setAdapter(
                binding.frManageBookingRvPaymentItems, PriceBreakDownAdapter(it.orEmpty().map(::paymentItemRow)), null, null, false
            )
        }
        viewModel.restrictionItems.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) showRestrictions(it)
        }

        // Requests the view model asks for
        viewModel.sendCatalogRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createCatalogRequest()) }
        viewModel.sendQueryAncillaryRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createQueryAncillaryRequest()) }
        viewModel.sendOthelloRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createOthelloMealRequest()) }
        viewModel.sendOthelloPassengerRightRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createOthelloPassengerRightRequest()) }
        viewModel.sendStopOverRightRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createStopOverRightRequest()) }
        viewModel.sendSavedCardRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createSavedCardRequest()) }
        viewModel.sendAssignSeatRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createAssignSeatRequest()) }
        viewModel.sendBupOfferRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createBupOfferRequest()) }
        viewModel.sendGetCheckinInfoRequest.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createSearchPassengerRequest()) }
        viewModel.sendPrepaymentRequestForSeat.observe(viewLifecycleOwner) { if (it) enqueue(viewModel.createPrepaymentRequestForSeat()) }
        viewModel.sendPnrBoardingPassInfoRequest.observe(viewLifecycleOwner) {
            if (it) enqueue(
                ReissueRequestUtil.getPnrBoardingPassInformationRequest(
                    viewModel.pageData.pnr,
                    viewModel.pageData.lastName,
                    viewModel.pageData.isAgency,
                    viewModel.getAgencyPassengersTicketNumbers()
                )
            )
        }

        // Events
        viewModel.deleteTimeOut.observe(viewLifecycleOwner) { if (it) TimeoutManager.getInstance().stopTimeOut() }
        viewModel.hideProgress.observe(viewLifecycleOwner) { if (it) hideProgress() }
        viewModel.updatePriceDetails.observe(viewLifecycleOwner) { if (it) updatePriceDetails() }
        viewModel.updateTotalPriceForRefreshData.observe(viewLifecycleOwner) { if (it) showTotal(totalPrice, totalMilFare) }
        // a payment with no total of its own kind (a booking's, the trip's extras) shows the page's total, with its miles
        viewModel.totalPriceByPaymentTransactionType.observe(viewLifecycleOwner) { if (it != null) updateTotalPrice(it) else showTotal(totalPrice, totalMilFare) }
        viewModel.cmTotalPriceUpdate.observe(viewLifecycleOwner) { if (it) updateTotalPrice(totalPrice, totalMilePrice) }
        viewModel.myTripsBackPriceUpdate.observe(viewLifecycleOwner) { if (it) updateTotalPrice(totalPrice) }
        viewModel.showErrorToast.observe(viewLifecycleOwner) { DialogUtils.showToast(context, getStrings(it)) }
        viewModel.showFailedEmdDialog.observe(viewLifecycleOwner) { message ->
            DialogUtils.showMessageDialogWithOKButton(
                context,
                getStrings(R.string.Warning),
                getStrings(message),
                getStrings(R.string.Ok),
                FRManageBookingFailedEmdsListener(this)
            )
        }
        viewModel.showEmdWarning.observe(viewLifecycleOwner) { if (it) viewModel.showEmdWarning() }
        viewModel.showEmdSummaryBySsrType.observe(viewLifecycleOwner) { showEmdSummary(it) }
        viewModel.showRating.observe(viewLifecycleOwner) { if (it) RatingUtil.showDialog(requireContext(), baseActivity.contactEmail) }
        viewModel.initBanners.observe(viewLifecycleOwner) { if (it) initBanners(binding) }
        viewModel.showFlightDetail.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) showFragment(FRFlightDetail.newInstance(it, null))
        }
    }

    /**
     * The offload sheet: terms open in a web page and continuing runs the given action.
     */
    private fun showOffload(action: () -> Unit) {
        BSOffload(
            this,
            null,
            object : OffloadTermsAndConditionsListener {
                override fun onTermsClicked() {
                    val offloadTermsAndConditions =
                        THYAppData.getInstance().getWebUrl("OffloadTermsAndConditions") ?: return
                    baseActivity.showFragment(
                        FRWebPage.newInstance(
                            Strings.getString(R.string.OffloadTermsAndConditionsTitle),
                            offloadTermsAndConditions.url,
                            true
                        )
                    )
                }
            },
            action
        ).show()
    }

    /**
     * A saved identity number updates the reservation, and the page is built again from it.
     */
    fun handleSSRSaved(info: THYReservationDetailInfo) {
        viewModel.setReservationDetail(info)
        viewModel.reservationDetailInfo = info
        viewModel.execute()
    }

    /**
     * A reservation that needs a reissue after the identity number was added goes to reissue.
     */
    fun handleTCRR() {
        showOffload(FRManageBookingReissueAction(this))
    }

    @Subscribe
    fun onResponse(response: GetCatalogResponse) {
        viewModel.setQueryAncillary(response)
    }

    @Subscribe
    fun onResponse(response: GetSeatSellResponse) {
        viewModel.setSeatSellResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetAssignSeatResponse) {
        viewModel.setAssignSeatResponse()
    }

    @Subscribe
    fun onResponse(response: GetBupOffersResponse) {
        response.resultInfo?.let { viewModel.setOffers(it) }
    }

    @Subscribe
    fun onResponse(response: PnrBoardingPassInformationResponse) {
        response.resultInfo?.flightCheckinReferenceList?.let {
            viewModel.flightCheckinReferenceList.addAll(it)
            viewModel.setCheckInAdapter(viewModel.flightCheckinReferenceList)
        }
    }

    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse) {
        val passenger = viewModel.selectedPassengerInfoForEdit.value ?: viewModel.selectedPassengerInfo.value
        bsManageBookingAddFFProgram = BSManageBookingAddFFProgram(
            this,
            passenger,
            response.resultInfo?.detailsList ?: ArrayList(),
            object : LoginMemberAccountListener {
                override fun onLoginClicked(detailInfo: THYMemberDetailInfo, programType: String?, programName: String?) {
                    viewModel.setSelectedPassengerFFId(detailInfo.personalInfo?.ffid.orEmpty())
                    viewModel.setSelectedPassengerCardType(programType.orEmpty())
                    viewModel.setSelectedPassengerProgramName(programName.orEmpty())
                    viewModel.setCompanyShortName(programType.orEmpty())
                    enqueue(viewModel.getValidateFQTVPassengerRequest())
                }
            })
        bsManageBookingAddFFProgram?.show()
    }

    /**
     * When the member is sent an SMS code, the number is added once the code is entered.
     */
    @Subscribe
    fun onResponse(response: ValidateFQTVPassengerResponse) {
        if (response.resultInfo?.isSmsSended == true) {
            DGSendOTP(context, ReasonType.MS_UPDATE).show()
        } else {
            enqueue(viewModel.prepareAddFQTVRequest(false, null))
        }
    }

    @Subscribe
    fun onEvent(event: ApprovalCodeEvent) {
        if (event.reasonType == ReasonType.MS_UPDATE) {
            enqueue(viewModel.prepareAddFQTVRequest(false, event.approvalCode))
        }
    }

    @Subscribe
    fun onResponse(response: GetQuickMemberResponse) {
        bsManageBookingCreateAccount?.dismiss()
        response.resultInfo?.let { member ->
            viewModel.setSelectedPassengerFFId(member.personalInfo?.ffid.orEmpty())
            enqueue(viewModel.prepareAddFQTVRequest(true, null))
        }
    }

    @Subscribe
    fun onResponse(response: AddFQTVResponse) {
        bsManageBookingAddFFProgram?.dismiss()
        response.resultInfo?.airTraveler?.let { traveler ->
            viewModel.pageData.passengersByPnrType?.let { passengers ->
                val index = passengers.indexOfFirst { it.rph == traveler.rph }
                if (index >= 0) (passengers as? MutableList<THYTravelerPassenger>)?.set(index, traveler)
            }
            viewModel.execute()
        }
    }

    /**
     * A change chosen in the modify-booking menu (and validated there) opens its flow: adding an infant picks the
     * infant, the others choose the passengers first when there are several, then the flights.
     */
    @Subscribe
    fun onReissueClick(event: ReissueClickEvent) {
        val page = viewModel.pageData
        page.reissueType = when {
            event.isAddInfant -> ReissueType.ADD_INFANT
            event.isAddFlight -> ReissueType.ADD_FLIGHT
            event.isCancelFlight -> ReissueType.CANCEL_FLIGHT
            event.isChangeFlight -> ReissueType.CHANGE_FLIGHT
            else -> ReissueType.BUSSINESS_UPGRADE
        }
        // without the passenger selection step, the booking's passengers are the ones selected
        (page as? PageDataReissue)?.selectedPassengers = page.passengersByPnrType
        showFragment(
            when {
                page.reissueType == ReissueType.ADD_INFANT -> FRPickInfantPassenger.newInstance()
                page.reissueType != ReissueType.BUSSINESS_UPGRADE && (page.passengersByPnrType?.size ?: 0) > 1 ->
                    FRReissuePassengerSelection.newInstance()
                page.reissueType == ReissueType.ADD_FLIGHT -> FRBookAFlight.newInstance()
                else -> FRFlightSelection.newInstance()
            }
        )
    }

    @Subscribe
    fun onAdditionalServicesSelection(event: AdditionalServicesSelectionInfoEvent) {
        viewModel.onAdditionalServicesSelection(event)
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        if (errorModel.serviceMethod == ServiceMethod.PRE_PAYMENT_REQUEST.methodId) {
            viewModel.setPrePaymentError()
        }
    }

    companion object {
        const val BUNDLE_RESERVATION_DETAIL = "BUNDLE_RESERVATION_DETAIL"
        const val BUNDLE_MANAGE_BOOKING_TYPE = "BUNDLE_MANAGE_BOOKING_TYPE"
        const val BUNDLE_PAY_PARAM_LIST = "BUNDLE_PAY_PARAM_LIST"
        const val BUNDLE_PURCHASE_EMD_INFO_LIST = "BUNDLE_PURCHASE_EMD_INFO_LIST"
        const val BUNDLE_PAYMENT_TRACK_ID = "BUNDLE_PAYMENT_TRACK_ID"
        const val BUNDLE_BAR_WARNING_MESSAGE = "BUNDLE_BAR_WARNING_MESSAGE"

        /**
         * The page after a purchase or a change: manageBookingType 0 builds the full page from the
         * reservation.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            info: THYReservationDetailInfo?,
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?,
            emdPurchaseResultInfo: THYEmdPurchaseResultInfo? = null,
            barWarningMessage: String? = null,
            manageBookingType: Int = 0
        ): FRManageBooking {
            val fragment = FRManageBooking()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_RESERVATION_DETAIL, info)
                putInt(BUNDLE_MANAGE_BOOKING_TYPE, manageBookingType)
                putSerializable(BUNDLE_PURCHASE_EMD_INFO_LIST, emdPurchaseResultInfo)
                putString(BUNDLE_BAR_WARNING_MESSAGE, barWarningMessage)
            }
            setBaseArguments(fragment, paymentTransactionType, flowStarterModule, selectedAncillaries)
            return fragment
        }

        /**
         * The page opened from my trips: manageBookingType 1 by default.
         */
        fun newInstance(
            info: THYReservationDetailInfo?,
            moduleType: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>? = null,
            barWarningMessage: String? = null,
            paymentTransactionType: PaymentTransactionType? = null,
            manageBookingType: Int = 1
        ): FRManageBooking {
            return newInstance(
                info,
                paymentTransactionType,
                moduleType,
                selectedAncillaries,
                null,
                barWarningMessage,
                manageBookingType
            )
        }

        /**
         * The page after an alternative payment, which also carries the 3-D parameters and the
         * payment track id.
         */
        @JvmStatic
        fun newInstance(
            info: THYReservationDetailInfo?,
            paymentTransactionType: PaymentTransactionType?,
            payParamList: ArrayList<THYThreeDParam>?,
            paymentTrackId: String?,
            flowStarterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?,
            emdPurchaseResultInfo: THYEmdPurchaseResultInfo?
        ): FRManageBooking {
            val fragment = newInstance(info, paymentTransactionType, flowStarterModule, selectedAncillaries, emdPurchaseResultInfo)
            fragment.requireArguments().putSerializable(BUNDLE_PAY_PARAM_LIST, payParamList)
            fragment.requireArguments().putString(BUNDLE_PAYMENT_TRACK_ID, paymentTrackId)
            return fragment
        }
    }
}
