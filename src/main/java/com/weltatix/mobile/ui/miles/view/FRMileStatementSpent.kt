/*
 * Shows a paged list of spent-mile member activities grouped under month headers, and lets the
 * user load more, download a PDF statement or open the missing-miles claim screen. Requests go out
 * through enqueue with view-model builders, and the results come back to the Otto @Subscribe
 * handlers. The history handler feeds updateList, which merges rows into the view model's
 * historyItemList and headerList and then binds or refreshes the HeaderAdapter. The
 * downloadForSpent and claimForSpent flags carry across onPause/onResume: onPause resets the page
 * to 1 and clears the adapter, and onResume reloads from the start.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.HeaderAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMileStatementSpentBinding
import com.weltatix.mobile.network.responses.DownloadMemberActivitiesResponse
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse
import com.weltatix.mobile.ui.miles.model.FRMileStatementSpentViewModel
import com.weltatix.mobile.util.MemberActivityUtil
import com.weltatix.mobile.util.PdfUrlUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import java.io.File

class FRMileStatementSpent : BindableBaseFragment<FrMileStatementSpentBinding>() {
    private val viewModel: FRMileStatementSpentViewModel by viewModels()
    private var adapter: HeaderAdapter? = null
    /**
     * The listener is kept so that a reload can remove the old one before adding a new one;
     * otherwise each return through onResume would stack another listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_mile_statement_spent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUiItems()
    }

    private fun initUiItems() {
        enqueue(viewModel.prepareMemberActivitiesRequest())

        initViewItems()

        initRecyclerListener()
    }

    override fun onResume() {
        super.onResume()

        // Only one flag is cleared per resume, with download taking priority. Because onPause
        // already reset the page and list, initUiItems then fetches page 1 again.
        if (viewModel.downloadForSpent || viewModel.claimForSpent) {
            if (viewModel.downloadForSpent) {
                viewModel.downloadForSpent = false
            } else if (viewModel.claimForSpent) {
                viewModel.claimForSpent = false
            }
            initUiItems()
        }
    }

    private fun initViewItems() {
        with(binding) {
            frMileStatementSpentClButtons.gone()
            frMileStatementSpentRvList.layoutManager =
                LinearLayoutManager(frMileStatementSpentRvList.context)
            frMileStatementSpentTvMore.setOnClickListener {
                viewModel.isClickMoreButton = true
                frMileStatementSpentClButtons.gone()
                enqueue(viewModel.prepareMemberActivitiesRequest())
            }

            frMileStatementSpentClDownload.setOnClickListener { onDownloadButtonClick() }

            frLevelHistoryBtnClaimSpent.setOnClickListener {
                viewModel.claimForSpent = true
                showFragment(FRTransactionMissingMiles.newInstance())
            }
        }
    }

    private fun onDownloadButtonClick() {
        viewModel.downloadForSpent = true
        enqueue(viewModel.prepareDownloadActivitiesReq())
    }

    @Subscribe
    fun onResponse(response: DownloadMemberActivitiesResponse?) {
        // Download responses that arrive when no download was requested are ignored. The flag is
        // reset after handling even when the response is null.
        if (viewModel.downloadForSpent) {
            response?.let {
                val fileName =
                    response.resultInfo?.fileName
                        ?: (getStrings(R.string.SpendMiles) + ".pdf")

                val directory =
                    context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                // The server-supplied name is used only if its canonical path stays inside the
                // downloads directory. A name such as "../x.pdf" resolves outside it, so the
                // localized default name is used instead.
                val pdfFile = File(directory, fileName)
                    .takeIf { isInsideDirectory(directory, it) }
                    ?: File(directory, getStrings(R.string.SpendMiles) + ".pdf")

                response.resultInfo?.pdfFileAsByteArray?.let { base64 ->
                    PdfUrlUtil.saveAndShowPdfFromBase64(
                        requireContext(),
                        base64,
                        pdfFile
                    )
                }
            }
            viewModel.downloadForSpent = false
        }
    }

    private fun isInsideDirectory(directory: File?, file: File): Boolean {
        val basePath = (directory ?: File("")).canonicalPath
        val filePath = file.canonicalPath
        // The separator is appended so that a base of "/dl" does not match "/dl-other/a.pdf".
        // trimEnd prevents a doubled separator when the base path already ends with one.
        return filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    @Subscribe
    fun onResponse(response: GetMilesLevelHistoryResponse?) {
        // Clearing this lets the scroll listener show the bottom buttons again once the new rows
        // arrive.
        viewModel.isClickMoreButton = false
        // A page is accepted only when its first date group holds at least one activity. Anything
        // else is treated as the end of the data, which hides the more button.
        if (response?.resultInfo?.memberActivitiesDateList.isNotNullAndEmpty()
            && response?.resultInfo?.memberActivitiesDateList?.get(0)?.memberActivityList?.size.getOrZero() > 0
            && response?.resultInfo?.memberActivitiesDateList?.get(0)?.memberActivityList?.size.getOrZero() > 0
        ) {
            response?.run {
                viewModel.setActivityLisWithResponse(response)
                updateList()
            }
            binding.frMileStatementSpentTvTitle.text = response?.resultInfo?.memberActivitiesDateList?.get(0)?.monthYear
        } else {
            hideMoreButton()
        }

        // The download button stays hidden while the list has no rows.
        if (binding.frMileStatementSpentRvList.adapter?.itemCount.getOrZero() == 0)
            binding.frMileStatementSpentClDownload.gone()
    }

    private fun initRecyclerListener() {
        scrollListener?.let { binding.frMileStatementSpentRvList.removeOnScrollListener(it) }
        scrollListener = object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // This is the index of the last row. If the adapter is null, getOrZero turns it
                // into 0.
                val itemCount = adapter?.itemCount?.minus(1)
                // Buttons are shown only once the last item is reached and no further page was requested
                binding.frMileStatementSpentClButtons.isVisible =
                    !(lastVisibleItemPosition != itemCount.getOrZero()
                            || viewModel.isClickMoreButton)

                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                var firstVisibleItemPosition =
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                // Stepping back one row lets a partly visible row above the first fully visible
                // one set the title. For example, if the first fully visible row is 5, the title
                // comes from row 4's bigHeader. getOrNull returns null for an index out of range.
                firstVisibleItemPosition =
                    if (firstVisibleItemPosition > 0) firstVisibleItemPosition - 1
                    else firstVisibleItemPosition

                binding.frMileStatementSpentTvTitle.text =
                    viewModel.historyItemList?.getOrNull(firstVisibleItemPosition)?.bigHeader
            }
        }
        scrollListener?.let { binding.frMileStatementSpentRvList.addOnScrollListener(it) }
    }

    private fun hideMoreButton() {
        with(binding) {
            frMileStatementSpentTvMore.gone()
            frMileStatementSpentTvNotHaveTransaction.visible()
            frMileStatementSpentClButtons.visible()
            // The list stays visible only if earlier pages already produced rows.
            frMileStatementSpentRvList.isVisible = adapter?.itemCount.getOrZero() > 0
        }
    }

    private fun updateList() {
        val levels = MemberActivityUtil.getMemberActivitiesViewModel(viewModel.tempActivityList)
        // If conversion yields nothing, the adapter and title are left as they were.
        if (levels.isEmpty()) {
            return
        }

        var lastHeader: String = ""

        // A header row whose text is already in headerList is skipped. This way a month that spans
        // two pages shows only one header.
        levels.forEach { item ->
            if (!(item.isHeader && viewModel.headerList?.contains(item.header) == true)) {
                (if (item.isHeader) item else null)?.run {
                    header?.run {
                        viewModel.headerList?.add(this)
                    }
                }
                viewModel.historyItemList?.add(item)
            }
            // lastHeader carries the latest non-empty header forward, so every row, including
            // skipped ones, gets its section name in bigHeader. The scroll listener reads that
            // name for the title.
            lastHeader = item.header?.takeIf { it.isNotNullAndEmpty() } ?: lastHeader
            item.bigHeader = lastHeader
        }
        setAdapterWithList()
    }

    override fun onPause() {
        super.onPause()
        // Before leaving for a download or a claim, paging restarts at 1 and the visible list is
        // emptied, so the reload in onResume starts fresh.
        if(viewModel.downloadForSpent|| viewModel.claimForSpent) {
            viewModel.pageNumberValue = 1
            adapter?.clearList()
        }
    }

    private fun setAdapterWithList() {
        // A new adapter is built when none exists or when pageNumberValue equals 2 (2 − 1 == 1).
        // Otherwise the existing adapter is refreshed and the list scrolls smoothly to its last
        // row.
        if (adapter == null || viewModel.pageNumberValue - 1 == 1) {
            adapter = HeaderAdapter(viewModel.historyItemList)
            binding.frMileStatementSpentRvList.adapter = adapter
        } else {
            adapter?.refreshList(viewModel.historyItemList)
            binding.frMileStatementSpentRvList.smoothScrollToPosition(adapter?.itemCount.getOrZero() - 1)
        }
        // The row count after each bind is recorded in the view model.
        viewModel.lastItemCount = adapter?.itemCount.getOrZero()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRMileStatementSpent {
            return FRMileStatementSpent().apply {
                arguments = Bundle()
            }
        }
    }
}
