/*
 * Shows a miles campaign screen with one fixed offer card on top and a list of dynamic offers
 * below, and records which offer is picked. Arguments packed by newInstance are copied by
 * readBundleData into a view model scoped to the activity. The order in onViewCreated matters: the
 * view model must exist and the arguments must be read before initView, because
 * prepareResponseData uses the stored response. Picking either the top card or a list row writes
 * the mile amount, offer id, grand total and confirmation text into the shared view model. The buy
 * button confirms in a dialog and then opens FRPickPaymentMethod.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesCampaignAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesCampaignLayoutBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.DynamicMilePriceResponseData
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.miles.model.FRMilesCampaignViewModel
import com.weltatix.mobile.ui.miles.model.MemberNameDetail
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRMilesCampaign : BindableBaseFragment<FrMilesCampaignLayoutBinding>() {
    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so any fragment of the same
     * activity asking for this class gets this same instance and its pageData.
     */
    private var viewModel: FRMilesCampaignViewModel? = null
    /**
     * Stays null when the response carries no resultInfo, and the list then shows no rows.
     */
    private var adapter: MilesCampaignAdapter? = null

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.BonusCampaign)
            iconType = ToolbarProperties.IconType.BACK
            setUseToolbarElevation(true)
            setActionType(ToolbarProperties.ActionType.CANCEL)
        }
    }

    override fun getGAScreenName(): String = "Miles_Smiles_My_Miles_Transactions_Buy_Miles"

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_campaign_layout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The factory is only used if the activity has no instance yet; the cast of pageData
        // throws if it is not a PageDataMiles.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                FRMilesCampaignViewModel.FRMilesCampaignViewModelFactory(
                    pageData as PageDataMiles
                )
            )[FRMilesCampaignViewModel::class.java]
        readBundleData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen drops any list choice and selects
        // the top card again.
        selectTopItem()
    }

    private fun initView() {
        prepareResponseData()
        initSelectedCardListener()
        // The dialog shows whatever confirmationMessage the most recent top-card or list selection
        // stored.
        binding.btnMilesBuy.setOnClickListener {
            val title = getStrings(R.string.Warning)

            DialogUtils.showDGCancelConfirmation(
                context,
                title,
                viewModel?.confirmationMessage,
                getStrings(R.string.Accept),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        showFragment(FRPickPaymentMethod.newInstance(javaClass.name))
                    }

                    override fun onNegativeClicked() {}
                })
        }
    }

    /**
     * The card and its radio button both lead to the same top-card selection.
     */
    private fun initSelectedCardListener() = with(binding.campaignTopItem) {
        cvMainCard.setOnClickListener {
            selectTopItem()
        }

        rbSelect.setOnClickListener {
            selectTopItem()
        }
    }

    /**
     * Marks the fixed offer as chosen, with -1 meaning no list row. Its amount is bundleAmount
     * alone, with no bonus added: 5000 becomes "5000" in both mileAmount and mainAmount. The
     * message is built last, after mainAmount is set, because it reads that value.
     */
    private fun selectTopItem() {
        viewModel?.apply {
            isHeaderSelected = true
            selectedRecyclerItem = -1
            pageData.mileAmount = bundleAmount.getOrZero().toString()
            pageData.mileOfferId = staticItemOfferId.orEmpty()
            viewModel?.mainAmount = bundleAmount.getOrZero().toString()
            resetRecyclerViewSelection()
            confirmationMessage = getMessageWithType(type, false)
        }
    }

    /**
     * Clears the list's highlight, styles the top card as chosen and shows the fixed offer's
     * milePrice as the total, using 0.0 when the price is missing.
     */
    private fun resetRecyclerViewSelection() = with(binding) {
        adapter?.resetSelection()
        campaignTopItem.rbSelect.isChecked = true
        campaignTopItem.clContent.setBackgroundColor(R.color.blue_soft.asColor(requireContext()))
        campaignTopItem.clFrameMain.background =
            R.drawable.bg_blue_border_rounded.asDrawable(requireContext())
        refreshBottomTotalPrice(THYFare(
            viewModel?.response?.resultInfo?.staticMileOffer?.currency,
            "",
            viewModel?.response?.resultInfo?.staticMileOffer?.milePrice?.getOrZero() ?: 0.0))
    }

    /**
     * Does nothing without a response. The performClick call routes through selectTopItem, so the
     * page opens with the top card selected.
     */
    private fun prepareResponseData() = with(binding) {
        viewModel?.response?.let {
            setAdapter(viewModel?.response?.resultInfo)
            campaignTopItem.cvMainCard.performClick()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAdapter(data: DynamicMilePriceResponseData?) = with(binding) {
        tvCampaignTitle.text = when (viewModel?.type) {
            MileOperationType.BONUS.name -> getStrings(R.string.BuyMilesOfferDescription)
            MileOperationType.GIFT.name -> Strings.getString(
                R.string.GiftMilesCampaignDescriptionAnd,
                viewModel?.memberNameDetail?.memberName,
                viewModel?.memberNameDetail?.memberNumber?.replace(" ", "")
            )
            else -> Strings.getString(
                R.string.MilesCampaignDescriptionAnd,
                viewModel?.memberNameDetail?.memberName,
                viewModel?.memberNameDetail?.memberNumber?.replace(" ", "")
            )
        }
        campaignTopItem.tvCampaignPriceOld.gone()
        // A missing milePrice passes a null fare instead of a zero amount.
        campaignTopItem.tvCampaignPriceNew.text = PriceUtil.getSpannableAmount(
            if (data?.staticMileOffer?.milePrice != null)
                THYFare(data.staticMileOffer?.currency, "", data.staticMileOffer?.milePrice.getOrZero())
            else null
        )
        // The tax rate is cut to an Int, so 18.9 shows as "%18"; a null rate shows just "%".
        campaignTopItem.tvPercentage.text = "%${data?.staticMileOffer?.taxRate?.toInt() ?: ""}"
        campaignTopItem.tvCampaignUpperAmount.gone()
        // The top card's amount comes from the bundle argument, not from the response.
        campaignTopItem.tvCampaignMainAmount.text = "${Utils.getDotedString(viewModel?.bundleAmount.getOrZero().toString())} ${getStrings(R.string.Miles)}"
        // Kept so that selectTopItem can copy it into pageData.mileOfferId.
        viewModel?.staticItemOfferId = data?.staticMileOffer?.offerId
        // Position indexes dynamicMileOfferList. The amounts are cut to Int, and mileAmount
        // includes the bonus: an initialAmount of 10000 plus a bonusAmount of 2000 gives "12000",
        // while mainAmount stays "10000". The bonus wording is used only when bonusAmount is not
        // "0". That text is built last, because it reads mainAmount and bonusAmount.
        adapter = if (data != null) MilesCampaignAdapter(
            viewModel?.type.orEmpty(),
            response = data,
            currency = data.staticMileOffer?.currency.orEmpty(),
            onItemSelected = { position ->
                viewModel?.isHeaderSelected = false
                viewModel?.selectedRecyclerItem = position
                viewModel?.pageData?.mileOfferId = data.dynamicMileOfferList?.get(position)?.offerId
                campaignTopItem.rbSelect.isChecked = false
                campaignTopItem.clContent.setBackgroundColor(R.color.white.asColor(requireContext()))
                refreshBottomTotalPrice(
                    THYFare(
                        data.staticMileOffer?.currency,
                        "",
                        data.dynamicMileOfferList?.get(position)?.initialAmountDiscountedPrice.getOrZero()
                    )
                )
                campaignTopItem.clFrameMain.setBackgroundColor(
                    R.color.white.asColor(
                        requireContext()
                    )
                )
                val mainAmount: Int = data.dynamicMileOfferList?.get(position)?.initialAmount?.toInt().getOrZero()
                val bonusAmount: Int = data.dynamicMileOfferList?.get(position)?.bonusAmount?.toInt().getOrZero()
                viewModel?.pageData?.mileAmount = (mainAmount + bonusAmount).toString()
                viewModel?.mainAmount = (data.dynamicMileOfferList?.get(position)?.initialAmount?.toInt().getOrZero()).toString()
                viewModel?.bonusAmount = (data.dynamicMileOfferList?.get(position)?.bonusAmount?.toInt().getOrZero()).toString()
                viewModel?.confirmationMessage = getMessageWithType(viewModel?.type, viewModel?.bonusAmount != "0")
            }
        ) else null
        rvCampaignList.adapter = adapter
    }

    /**
     * Keeps the shown total and pageData.grandTotal equal. Every selection path goes through here.
     */
    private fun refreshBottomTotalPrice(thyFare: THYFare?) {
        binding.tvMilesTotal.text = PriceUtil.getSpannableAmount(thyFare)
        viewModel?.pageData?.grandTotal = thyFare
    }

    /**
     * The keys match the ones newInstance writes. A missing amount reads as 0 and a missing type
     * as an empty string.
     */
    private fun readBundleData() {
        viewModel?.bundleAmount = arguments?.getInt("buyMilesAmount").getOrZero()
        viewModel?.bundleTargetFfId = arguments?.getString("targetFFId")
        viewModel?.type = arguments?.getString("milesTransactionType").orEmpty()
        viewModel?.memberNameDetail = arguments?.getSerializable("MEMBER_NAME_DETAIL") as MemberNameDetail?
        viewModel?.response = arguments?.getSerializable("DYNAMIC_MILE_RESPONSE_DATA") as GetCalculateDynamicMilePriceResponse?
    }

    /**
     * Picks the template from the type and the bonus flag. BONUS, TRANSFER and GIFT each have a
     * with-bonus and a without-bonus form, and any other type yields an empty string. It reads the
     * member details and amounts from the view model at call time, so callers must set them first.
     */
    private fun getMessageWithType(type: String?, withBonus: Boolean): String {
        var message = ""
        if (withBonus) {
            message = if (type == MileOperationType.BONUS.name) getStrings(
                R.string.BuyMilesOfferConfirmQuestionWithBonusAnd,
                viewModel?.memberNameDetail?.memberName,
                viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
                viewModel?.mainAmount,
                viewModel?.bonusAmount
            )
            else if (type == MileOperationType.TRANSFER.name)
                getStrings(
                    R.string.TransferMilesOfferConfirmQuestionWithBonusAnd,
                    viewModel?.memberNameDetail?.memberName,
                    viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
                    viewModel?.mainAmount,
                    viewModel?.bonusAmount
                )
            else if (type == MileOperationType.GIFT.name)
                getStrings(
                    R.string.GiftMilesOfferConfirmQuestionWithBonusAnd,
                    viewModel?.memberNameDetail?.memberName,
                    viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
                    viewModel?.mainAmount,
                    viewModel?.bonusAmount
                )
            else ""
        } else message = if (type == MileOperationType.BONUS.name) getStrings(
            R.string.BuyMilesOfferConfirmQuestionWithoutBonusAnd,
            viewModel?.memberNameDetail?.memberName,
            viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
            viewModel?.mainAmount
        )
        else if (type == MileOperationType.TRANSFER.name) getStrings(
            R.string.TransferMilesOfferConfirmQuestionWithoutBonusAnd,
            viewModel?.memberNameDetail?.memberName,
            viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
            viewModel?.mainAmount
        )
        else if (type == MileOperationType.GIFT.name) getStrings(
            R.string.GiftMilesOfferConfirmQuestionWithoutBonusAnd,
            viewModel?.memberNameDetail?.memberName,
            viewModel?.memberNameDetail?.memberNumber?.replace(" ", ""),
            viewModel?.mainAmount
        )
        else ""
        return message
    }

    companion object {
        /**
         * Packs the arguments under the keys that readBundleData later reads. The response may be
         * null, and the page then shows no offer data.
         */
        fun newInstance(
            targetFfId: String,
            buyMilesAmount: Int,
            type: String,
            memberNameDetail: MemberNameDetail,
            response: GetCalculateDynamicMilePriceResponse?
        ) = FRMilesCampaign().apply {
            arguments = bundleOf(
                "buyMilesAmount" to buyMilesAmount,
                "milesTransactionType" to type,
                "targetFFId" to targetFfId,
                "MEMBER_NAME_DETAIL" to memberNameDetail,
                "DYNAMIC_MILE_RESPONSE_DATA" to response
            )
        }
    }
}
