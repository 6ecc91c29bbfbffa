/*
 * Shows a paged list of earned-miles activity, with buttons to download it as a PDF or to claim
 * missing miles. Setup enqueues a request, and the results come back through the Otto @Subscribe
 * handlers. The list handler fills the view model's lists, then updateList builds the header and
 * item rows, and setAdapterWithList either creates or refreshes the adapter. The view model holds
 * the shared state: pageNumberValue, the item and header lists, and the flags downloadForEarned,
 * claimForEarned and isClickMoreButton. The pause and resume hooks use these flags to reset paging
 * and reload the list after a download or claim.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.HeaderAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMileStatementEarnedBinding
import com.weltatix.mobile.network.responses.DownloadMemberActivitiesResponse
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryEarnedResponse
import com.weltatix.mobile.ui.miles.model.FRMileStatementEarnedViewModel
import com.weltatix.mobile.util.MemberActivityUtil
import com.weltatix.mobile.util.PdfUrlUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import java.io.File

class FRMileStatementEarned : BindableBaseFragment<FrMileStatementEarnedBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the paging state and flags live in its
     * ViewModelStore rather than in the view.
     */
    private val viewModel: FRMileStatementEarnedViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FRMileStatementEarned {
            return FRMileStatementEarned().apply { arguments = Bundle() }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_mile_statement_earned
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiItem()
    }


    private fun initUiItem() {
        // The request goes out before the views and scroll listener are set up; its result arrives
        // later in onResponse.
        enqueue(viewModel.prepareMemberActivitiesRequest())
        initViewItems()
        initRecyclerListener()
    }

    private fun initViewItems() = with(binding) {
        frMileStatementEarnedClButtons.gone()
        frMileStatementEarnedRvList.layoutManager =
            LinearLayoutManager(frMileStatementEarnedRvList.context)
        frMileStatementEarnedTvMore.setOnClickListener {
            viewModel.isClickMoreButton = true
            enqueue(viewModel.prepareMemberActivitiesRequest())
        }
        frMileStatementEarnedClDownload.setOnClickListener {
            onDownloadButtonClick()
        }
        frLevelHistoryBtnClaimEarned.setOnClickListener {
            viewModel.claimForEarned = true
            showFragment(FRTransactionMissingMiles.newInstance())
        }
    }

    private fun onDownloadButtonClick() {
        viewModel.downloadForEarned = true
        enqueue(viewModel.prepareDownloadActivitiesReq())
    }

    override fun onPause() {
        super.onPause()
        // The list is reset only when the fragment is left for a download or claim, so that resume
        // reloads from the first page.
        if (viewModel.downloadForEarned || viewModel.claimForEarned) {
            viewModel.pageNumberValue = 1
            adapter?.clearList()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.downloadForEarned || viewModel.claimForEarned) {
            // If both flags are set, only downloadForEarned is cleared here, and claimForEarned
            // stays true until a later resume.
            if (viewModel.downloadForEarned) {
                viewModel.downloadForEarned = false
            } else if (viewModel.claimForEarned) {
                viewModel.claimForEarned = false
            }
            initUiItem()
        }
    }

    @Subscribe
    fun onResponse(response: DownloadMemberActivitiesResponse?) {
        if (viewModel.downloadForEarned) {
            response?.let {
                // File(fileName).name keeps only the last path segment, so "a/b.pdf" is saved as
                // "b.pdf" directly in the app's Downloads folder.
                val fileName = response.resultInfo?.fileName ?: (getStrings(R.string.EarnedMiles) + ".pdf")
                val fileLocation = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File(fileName).name)
                val bytes = response.resultInfo?.pdfFileAsByteArray

                bytes?.let {
                    PdfUrlUtil.saveAndShowPdfFromBase64(requireContext(), it, fileLocation)
                }
            }

            // The flag is cleared even when no bytes came back, so later download responses are
            // ignored until the next tap.
            viewModel.downloadForEarned = false
        }
    }

    @Subscribe
    fun onResponse(response: GetMilesLevelHistoryEarnedResponse?) {
        // Cleared on every list response so that the scroll listener may show the buttons again.
        viewModel.isClickMoreButton = false
        // Requires a non-empty date list whose first group has at least one activity; getOrZero
        // makes a null size count as 0.
        if (response?.resultInfo?.memberActivitiesDateList.isNotNullAndEmpty() &&
            response?.resultInfo?.memberActivitiesDateList?.get(0)?.memberActivityList?.size.getOrZero() > 0 &&
            response?.resultInfo?.memberActivitiesDateList?.get(0)?.memberActivityList?.size.getOrZero() > 0
        ) {
            // On the first page, the earlier items, headers and adapter rows are dropped so that
            // stale rows do not remain.
            if (viewModel.pageNumberValue == 1) {
                viewModel.historyItemList = arrayListOf()
                viewModel.headerList = arrayListOf()
                adapter?.clearList()
            }

            // The !! relies on the condition above, which has already shown that the response is
            // non-null.
            viewModel.setActivityLisWithResponse(response!!)
            updateList()
            binding.frMileStatementEarnedTvTitle.text = response.resultInfo?.memberActivitiesDateList?.get(0)?.monthYear

        } else {
            hideMoreButton()
        }
        // A null adapter counts as zero items, so Download is hidden whenever nothing is listed.
        if(binding.frMileStatementEarnedRvList.adapter?.itemCount.getOrZero()==0){
            binding.frMileStatementEarnedClDownload.gone()
        }
    }

    private fun initRecyclerListener() {
        // initUiItem runs again on resume, so old listeners are removed to avoid stacking
        // duplicates.
        binding.frMileStatementEarnedRvList.clearOnScrollListeners()
        binding.frMileStatementEarnedRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val currentLastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Buttons show only once the last item is reached and no further page is loading
                    binding.frMileStatementEarnedClButtons.visibility =
                        if (currentLastVisibleItem == adapter?.itemCount?.minus(1)
                                .getOrZero() && !viewModel.isClickMoreButton
                        ) View.VISIBLE else View.GONE
                    // The title shows the bigHeader of the row just before the first fully visible
                    // one; for example, index 5 reads row 4 and index 0 reads itself, while -1
                    // (none fully visible) leaves the title unchanged.
                    val newIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (newIndex >= 0) binding.frMileStatementEarnedTvTitle.text =
                        viewModel.historyItemList?.get(if (newIndex > 0) newIndex - 1 else newIndex)?.bigHeader
                }
            })
    }

    /**
     * Called when a response has no activities; the list stays visible only if earlier pages
     * already added rows.
     */
    private fun hideMoreButton() {
        binding.apply {
            frMileStatementEarnedTvMore.gone()
            frMileStatementEarnedTvNotHaveTransaction.visible()
            frMileStatementEarnedClButtons.visible()
            frMileStatementEarnedRvList.visibility =
                if (adapter?.itemCount.getOrZero() > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stays null until the first page is shown; onPause only clears its rows and keeps the
     * instance.
     */
    private var adapter: HeaderAdapter? = null
    private fun updateList() {
        val localHist = MemberActivityUtil.getMemberActivitiesViewModel(viewModel.tempActivityList)
        // An empty conversion returns before the adapter is touched, so the current rows stay as
        // they are.
        if (localHist.isEmpty()) return
        var bigHeader = ""
        for (lvlHistoryItem in localHist) {
            // Headers already shown on an earlier page are not added again
            if (!lvlHistoryItem.isHeader || viewModel.headerList?.contains(lvlHistoryItem.header) != true) {
                if (lvlHistoryItem.isHeader && lvlHistoryItem.header != null) viewModel.headerList?.add(lvlHistoryItem.header)
                viewModel.historyItemList?.add(lvlHistoryItem)
            }
            // bigHeader carries the latest non-empty header down to each following row; after
            // header "A", rows x and y both get "A". This also applies to duplicate headers that
            // were skipped above.
            if (lvlHistoryItem.header.isNotNullAndEmpty()) bigHeader = lvlHistoryItem.header
            lvlHistoryItem.bigHeader = bigHeader
        }

        setAdapterWithList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapterWithList() {
        // The adapter is rebuilt when none exists or when pageNumberValue is 2; for 3 and above,
        // the same adapter is refreshed and scrolled to its last row.
        if (adapter == null || viewModel.pageNumberValue - 1 == 1) {
            adapter = HeaderAdapter(viewModel.historyItemList)
            binding.frMileStatementEarnedRvList.adapter = adapter
        } else {
            adapter?.refreshList(viewModel.historyItemList)
            binding.frMileStatementEarnedRvList.smoothScrollToPosition(
                adapter?.itemCount?.minus(
                    1
                ).getOrZero()
            )
        }
        // Recorded after every update so the view model knows how many rows are currently shown.
        viewModel.lastItemCount = adapter?.itemCount.getOrZero()
    }

}
