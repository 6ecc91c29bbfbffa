/*
 * Shows search results grouped into sections, where each CategorizedSearchResult row is either a
 * section title or a nested list of items, as its type says. getItemViewType hands that type to
 * onCreateViewHolder, which picks the layout and holder, and onBindViewHolder casts the holder
 * back by the same type. submitList swaps the backing list and lets DiffUtil send the row change
 * notifications, while the presenter, favorite callbacks and executor are only passed on to
 * list-section holders.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.search.CategorizedSearchResult
import aero.panasonic.companion.model.search.SearchResult

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.Executor

/**
 * A custom adapter that holds the searched items, filtered in sections and used for displaying
 * an each section title followed by it's filtered items.
 */
internal class ContentTypeSearchAdapter(var list: ArrayList<CategorizedSearchResult>,
                                        private val context: Context,
                                        val backgroundExecutor: Executor,
                                        var itemPresenter: SearchItemPresenter,
                                        var addFavorite: (SearchResult) -> Unit,
                                        var removeFavorite: (SearchResult) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Used for calculating the difference in the [submitList] method for creating,
         * updating and deleting items in the search results list.
         */
        class MyDiffCallback(private val oldDataList: List<CategorizedSearchResult>,
                             private val newDataList: List<CategorizedSearchResult>) : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldDataList.size
            override fun getNewListSize(): Int = newDataList.size
            /**
             * Rows match on view type alone, so any two title rows, or any two list rows, count as
             * the same item and any difference between them is then judged by areContentsTheSame.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldDataList[oldItemPosition].type == newDataList[newItemPosition].type

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldDataList[oldItemPosition] == newDataList[newItemPosition]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_LIST, including VIEW_TYPE_TITLE, gets the title
        // layout and holder.
        return if (viewType == SearchFilter.VIEW_TYPE_LIST) {
            val v: LinearLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_search_sectioned_recycler, parent, false) as LinearLayout
            SectionedRecyclerViewHolder(v)
        } else {
            val v: LinearLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_search_item_cell_label, parent, false) as LinearLayout
            SectionedTitleViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the row's type exactly as getItemViewType did, which keeps the casts below
        // matching the holder built in onCreateViewHolder; a null title is bound as an empty
        // string.
        if (list[position].type == SearchFilter.VIEW_TYPE_LIST) {
            (holder as SectionedRecyclerViewHolder).bind(context, list[position].data, itemPresenter, addFavorite, removeFavorite, list[position].title ?: "", list[position].contentType, backgroundExecutor)
        } else {
            (holder as SectionedTitleViewHolder).bind(list[position].title ?: "")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Called when the search results list needs to be updated.
     *
     * @param filtered The new list containing the search results.
     */
    fun submitList(filtered: ArrayList<CategorizedSearchResult>) {

            // The diff has to be calculated before the list is cleared, because the callback holds
            // the adapter's own list as its old list and reads it during calculateDiff, which runs
            // on the calling thread.
            val productDiffCallback = MyDiffCallback(list, filtered)
            val diffResult = DiffUtil.calculateDiff(productDiffCallback)

            list.clear()
            list.addAll(filtered)

            // Dispatched only after the new rows are in place, so RecyclerView rebinds against the
            // new data.
            diffResult.dispatchUpdatesTo(this)
    }

}
