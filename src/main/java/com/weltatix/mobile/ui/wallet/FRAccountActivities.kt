/*
 * Shows a wallet's paged transaction list with its total balance, a banner and a filter entry
 * point. onViewCreated builds the view model from the page data and walletId, then requests the
 * first page. Results reach onResponse through an Otto @Subscribe handler, which either replaces
 * the list and rebuilds the adapter or appends the new page. Further pages come first from the
 * "more" button and then from the scroll listener. The view model holds the shared paging state:
 * initialScreen, pageNumber, filterPageNumber, filterEvent and pageData.
 */
package com.weltatix.mobile.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrAccountActivitiesBinding
import com.weltatix.mobile.network.responses.GetWalletTransactionsResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYWalletTransactionInfo
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRAccountActivitiesViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.wallet.WalletFilterSelectionEvent

class FRAccountActivities : BindableBaseFragment<FrAccountActivitiesBinding>() {
    private lateinit var viewModel: FRAccountActivitiesViewModel
    /**
     * Set only through newInstance and read once, by setTotalBalance.
     */
    private var totalBalance: THYFare? = null
    private var adapter: AccountActivitiesAdapter? = null
    private var walletId: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(walletId: String?, totalBalance: THYFare?): FRAccountActivities {
            val fragment = FRAccountActivities()
            fragment.walletId = walletId
            fragment.totalBalance = totalBalance
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_account_activities
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setTitle(getStrings(R.string.AccountActivities))
        return properties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires pageData to be a PageDataWallet; any other type throws ClassCastException here.
        val walletData = pageData as PageDataWallet
        viewModel = ViewModelProvider(
            this,
            FRAccountActivitiesViewModel.FRAccountActivitiesVMFactory(
                walletData,
                walletId
            )
        ).get(FRAccountActivitiesViewModel::class.java)
        // Marks the first response so onResponse replaces the list instead of appending to it.
        viewModel.initialScreen = true
        setTotalBalance()
        sendLatestWalletTransactionsRequest()
        setOnClickListeners()
        setCardBanner()
    }

    private fun setCardBanner() {
        // Loads the banner image by its key, falling back to the wallet_balance_card drawable.
        ImageUrlUtil.loadBannerImageIntoViewWithDefaultWithoutCrop(
            context,
            "BANNER_TKWALLET_CARD",
            binding.frAccountActivitiesIvCard,
            R.drawable.wallet_balance_card
        )
    }

    private fun setOnClickListeners() {
        binding.frAccountActivitiesLlFilter.setOnClickListener {
            // The chosen filter comes back as a WalletFilterSelectionEvent, handled by
            // onWalletFilterSelectionEvent.
            showFragment(FRWalletSortAndFilter.newInstance())
        }
        binding.frAccountActivitiesBtnMore.setOnClickListener {
            // Clearing initialScreen makes the next response append to the current list and
            // enables scroll paging.
            viewModel.initialScreen = false
            viewModel.seeMoreClicked = true
            if (viewModel.fromFilter) {
                viewModel.filterPageNumber++
                sendFilteredWalletTransactionsRequest(viewModel.filterEvent!!)
            } else {
                // Moving pageNumber above 0 hides the "more" button in onResponse, so later pages
                // load from the scroll listener.
                viewModel.pageNumber++
                sendLatestWalletTransactionsRequest()
            }
        }
    }

    private fun setTotalBalance() {
        binding.frAccountActivitiesTvTotalBalance.text = PriceUtil.getSpannableAmount(totalBalance)
    }

    private fun sendLatestWalletTransactionsRequest() {
        enqueue(viewModel.getWalletTransactionsRequest())
    }

    private fun sendFilteredWalletTransactionsRequest(filterEvent: WalletFilterSelectionEvent) {
        enqueue(viewModel.getFilteredWalletTransactionsRequest(filterEvent))
    }

    /**
     * Builds a new adapter and a new scroll listener each time, replacing any previous adapter.
     */
    private fun setActivitiesAdapter(walletTransactionInfoList: ArrayList<THYWalletTransactionInfo>?) {
        binding.frAccountActivitiesRvActivities.layoutManager =
            LinearLayoutManager(context)
        binding.frAccountActivitiesRvActivities.setHasFixedSize(true)
        adapter = AccountActivitiesAdapter(walletTransactionInfoList, context)
        binding.frAccountActivitiesRvActivities.adapter = adapter
        // Loads the next page once the list is scrolled to the bottom while the "more" button is hidden
        binding.frAccountActivitiesRvActivities.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // isFirstTimeCall is set on drag and cleared here, so each drag gesture can
                    // load at most one page.
                    if (viewModel.isFirstTimeCall) {
                        viewModel.isFirstTimeCall = false
                        // canScrollVertically(1) is false only when the list cannot scroll further
                        // down.
                        if (!binding.frAccountActivitiesRvActivities.canScrollVertically(1)) {
                            if (viewModel.pageData?.moreDataExist.getOrFalse()) {
                                if (!viewModel.initialScreen) {
                                    if (binding.frAccountActivitiesBtnMore.visibility == View.GONE) {
                                        viewModel.pageNumber++
                                        viewModel.initialScreen = false
                                        sendLatestWalletTransactionsRequest()
                                    }
                                }
                            }
                        }
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel.isFirstTimeCall = true
                }

            }
        })
    }

    private fun showNoTransactionLayout() {
        binding.frAccountActivitiesRlNoActivity.visible()
    }

    @Subscribe
    fun onResponse(response: GetWalletTransactionsResponse?) {
        val walletTransactionInfoList =
            response?.resultInfo?.walletTransactionInfoList
        if (!CollectionUtil.isNullOrEmpty(walletTransactionInfoList)) {
            binding.frAccountActivitiesRlNoActivity.visibility = View.GONE
            viewModel.pageData?.moreDataExist = response?.resultInfo?.moreDataExists
            // Appends only when a list is already shown and this is not the first load; otherwise
            // the else branch rebuilds the adapter.
            if (!CollectionUtil.isNullOrEmpty(viewModel.pageData?.walletTransactionInfoList) &&
                !viewModel.initialScreen
            ) {
                // Captured before the list is replaced so the adapter gets the inserted range. For
                // example, 20 shown items plus a 10-item page gives updateList(list, 20, 30).
                val oldListSize = viewModel.pageData?.walletTransactionInfoList?.size
                viewModel.pageData?.walletTransactionInfoList =
                    response?.resultInfo?.walletTransactionInfoList?.let {
                        viewModel.addItemsToCurrentList(it)
                    }
                adapter?.updateList(
                    viewModel.pageData?.walletTransactionInfoList, oldListSize,
                    viewModel.pageData?.walletTransactionInfoList?.size
                )
            } else {
                // Also reached after a filter change, because onWalletFilterSelectionEvent clears
                // the list first.
                viewModel.pageData?.walletTransactionInfoList =
                    response?.resultInfo?.walletTransactionInfoList
                setActivitiesAdapter(viewModel.pageData?.walletTransactionInfoList)
            }
        } else {
            // An empty or null result clears moreDataExist, and clears the list only for a first
            // page. This hides the "more" button and stops the scroll listener from requesting
            // further pages.
            viewModel.pageData?.moreDataExist = false
            // When a later page comes back empty and items are already shown, those items stay as
            // they are.
            if (CollectionUtil.isNullOrEmpty(viewModel.pageData?.walletTransactionInfoList) ||
                viewModel.initialScreen
            ) {
                viewModel.pageData?.walletTransactionInfoList = null
                adapter?.updateList(null, 0, 0)
                showNoTransactionLayout()
            }
        }
        // For example, with moreDataExist true the button shows while pageNumber is 0. After one
        // click pageNumber is 1, so it stays hidden and scrolling loads the remaining pages.
        if ((viewModel.pageData?.moreDataExist).getOrFalse() && viewModel.pageNumber == 0) {
            binding.frAccountActivitiesBtnMore.visible()
        } else {
            binding.frAccountActivitiesBtnMore.gone()
        }
    }

    @Subscribe
    fun onWalletFilterSelectionEvent(event: WalletFilterSelectionEvent) {
        // Resetting both counters restarts paging. With pageNumber at 0, the "more" button can
        // appear again.
        viewModel.filterPageNumber = 0
        viewModel.pageNumber = 0
        // Clearing the list makes the filtered first page replace the list instead of being
        // appended.
        viewModel.pageData?.walletTransactionInfoList = null
        viewModel.filterEvent = event
        sendFilteredWalletTransactionsRequest(event)
    }
}
