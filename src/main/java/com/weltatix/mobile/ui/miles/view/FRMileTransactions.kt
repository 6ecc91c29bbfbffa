/*
 * Shows a menu of mile transaction options built from the member's card type. Each tap either
 * opens a screen directly or goes through a service call. Tapping first stores the chosen
 * TransactionDirectionType in the view model. Options that need server data then enqueue a
 * request, and the Otto @Subscribe handlers below receive the matching response type and open the
 * next screen or show a toast. The expired-miles response serves two options, so its handler reads
 * the stored type to decide where to go.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesMileTransactionRecyclerAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrMilesMileTransactionsBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetBenefitProgramListRequest
import com.weltatix.mobile.network.requests.GetExpireMileLimitRequest
import com.weltatix.mobile.network.requests.GetExpiredMilesRequest
import com.weltatix.mobile.network.responses.GetBenefitProgramListResponse
import com.weltatix.mobile.network.responses.GetExpireMileLimitResponse
import com.weltatix.mobile.network.responses.GetExpiredMilesResponse
import com.weltatix.mobile.ui.miles.model.FRMileTransactionsViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.MileTransactionsRecyclerItem
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType.*
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.MileInfoUtil
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRMileTransactions : BindableBaseFragment<FrMilesMileTransactionsBinding>() {

    /**
     * Assigned in onViewCreated; prepareAdapter and the response handlers read it, so they depend
     * on that assignment having happened.
     */
    private lateinit var viewModel: FRMileTransactionsViewModel

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.MileTransactions)
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY
        }
    }

    override fun getGAScreenName(): String = "Miles_Smiles_My_Miles_Transactions"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to this fragment keeps it, and the transaction type stored in it,
        // across configuration changes; the cast throws if pageData is not a PageDataMiles.
        viewModel = ViewModelProvider(
            this,
            FRMileTransactionsViewModel.FRMileTransactionsViewModelFactory(pageData as PageDataMiles)
        ).get(FRMileTransactionsViewModel::class.java)
        prepareAdapter()
    }

    private fun prepareAdapter() {
        // Stays null unless memberDetail, myMiles, cardType and its code are all present, in which
        // case the menu items come from the card type.
        var items: List<MileTransactionsRecyclerItem>? = null
        if (viewModel.pageData.memberDetail != null) {
            if (viewModel.pageData.memberDetail.myMiles != null) {
                if (viewModel.pageData.memberDetail.myMiles.cardType != null) {
                    if (viewModel.pageData.memberDetail.myMiles.cardType.code != null) {
                        items =
                            MileInfoUtil.getMileTransactionMenuItems(viewModel.pageData.memberDetail.myMiles.cardType)
                    }
                }
            }
        }
        // With no items the RecyclerView gets no adapter or divider, and the list stays blank.
        if (items != null && items.isNotEmpty()) {
            val adapter =
                MilesMileTransactionRecyclerAdapter(items) { item ->
                    viewModel.setPageDataWithTransactionType(item)
                    when (item) {
                        BUY -> {
                            setOpenFragment(FRBuyMiles.newInstance())
                        }

                        STATUS_MILES -> {
                            setOpenFragment(FRStatusMiles.newInstance())
                        }

                        GIFT_MILES -> {
                            setOpenFragment(FRGiftMiles.newInstance())
                        }

                        TRANSFER -> {
                            setOpenFragment(FRMileTransfer.newInstance())
                        }

                        SAVE_MILES -> {
                            // Answered through onResponse(GetExpiredMilesResponse), which opens
                            // the save screen while SAVE_MILES is the stored type.
                            enqueue(GetExpiredMilesRequest())
                        }

                        ACTIVATION -> {
                            // Answered through onResponse(GetExpireMileLimitResponse).
                            enqueue(GetExpireMileLimitRequest())
                        }

                        MISSING_MILES -> {
                            setOpenFragment(FRTransactionMissingMiles.newInstance())
                        }

                        MILES_CONVERTER -> {
                            setOpenFragment(FRMileConverter.newInstance())
                        }

                        GIFT_CARD -> {
                            // Same request as SAVE_MILES; the stored transaction type sends the
                            // result to the card screen instead.
                            enqueue(GetExpiredMilesRequest())
                        }

                        REWARD_PROGRAMS -> {
                            // Answered through onResponse(GetBenefitProgramListResponse), or
                            // through onError if the call fails.
                            enqueue(GetBenefitProgramListRequest())
                        }

                        else -> {}
                    }
                }

            // The layout manager, divider and adapter are set here each time the view is created.
            binding.frMileTransactionsRv.apply {
                layoutManager = LinearLayoutManager(context)
                val decoration = SimpleDividerItemDecoration(context)
                decoration.setDividerDrawable(
                    requireActivity().getDrawableRes(R.drawable.line_recyclerview_divider)
                )
                addItemDecoration(decoration)
                this.adapter = adapter
            }
        }
    }

    private fun setOpenFragment(fragment: BaseFragment) {
        // Every screen opened from this menu uses the same tag.
        showFragment(fragment, "FRMileTransactions")
    }

    /**
     * Reacts only to failures of the benefit program list call; errors from other service methods
     * show nothing here.
     */
    @Subscribe
    fun onError(error: ErrorModel) {
        if (error.serviceMethod == ServiceMethod.GET_BENEFIT_PROGRAM_LIST.methodId) {
            DialogUtils.showToast(context, getStrings(R.string.Warning))
        }
    }

    @Subscribe
    fun onResponse(response: GetExpireMileLimitResponse?) {
        // A missing response, a missing result or a limit of exactly 0 shows the warning; a limit
        // such as 2000 is passed on to the activation screen.
        if (response != null && response.resultInfo != null && response.resultInfo.maxMileLimit != 0L) {
            setOpenFragment(FRMileActivate.newInstance(response.resultInfo.maxMileLimit))
        } else {
            DialogUtils.showToast(context, getStrings(R.string.MMMileActivateWarningMessage))
        }
    }

    @Subscribe
    fun onResponse(response: GetBenefitProgramListResponse?) {
        // Starts true, so a null response, null result, null list or empty list all end in the
        // warning toast.
        var openUrl = true
        if (response != null && response.resultInfo != null && response.resultInfo.benefitProgramList != null) {
            if (response.resultInfo.benefitProgramList.isNotEmpty()) {
                openUrl = false
                // Reached only with a non-empty program list; if no web URL is stored under
                // "ShopMiles", neither the page nor the toast is shown.
                val webUrl = THYAppData.getInstance().getWebUrl("ShopMiles")
                if (webUrl != null) {
                    showWebFragment(getStrings(R.string.RewardProgramsHeader), webUrl.url, true)
                }
            }
        }
        if (openUrl) {
            DialogUtils.showToast(context, getStrings(R.string.Warning))
        }
    }

    @Subscribe
    fun onResponse(response: GetExpiredMilesResponse?) {
        // A null response or result shows nothing, whereas an empty list shows the
        // no-available-miles toast.
        if (response != null && response.resultInfo != null) {
            if (response.resultInfo.retrieveExpiredMilesList.isNotEmpty()) {
                // Relies on the type stored by the tap handler; a non-empty list that arrives
                // while any other type is stored opens nothing.
                if (viewModel.pageData.transactionDirectionType == SAVE_MILES) {
                    setOpenFragment(
                        FRSaveMile.newInstance(
                            response.resultInfo.retrieveExpiredMilesList,
                            response.resultInfo.minProtectMileCount
                        )
                    )
                } else if (viewModel.pageData.transactionDirectionType == GIFT_CARD) {
                    setOpenFragment(FREliteCard.newInstance(response.resultInfo.retrieveExpiredMilesList))
                }
            } else {
                DialogUtils.showToast(context, getStrings(R.string.NoAvailableMiles))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_miles_mile_transactions

    companion object {
        fun newInstance(): FRMileTransactions {
            val fragment = FRMileTransactions()
            // Gives the fragment an empty arguments bundle; nothing is passed in through it.
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
