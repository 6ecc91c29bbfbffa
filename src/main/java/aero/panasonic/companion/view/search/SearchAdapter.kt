/*
 * Shows a flat list of SearchResult items, one SearchItemView cell per result, bound with the
 * presenter and the add and remove favorite callbacks. As a ListAdapter, its submitList hands each
 * new list to an async differ that compares it on the supplied background executor and then
 * applies the row updates.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.search.SearchResult

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import java.util.concurrent.Executor

/**
 * The adapter that holds the search results.
 */
internal class SearchAdapter(
    backgroundExecutor: Executor,
    private val presenter: SearchItemPresenter,
    private val addFavorite: (SearchResult) -> Unit,
    private val removeFavorite: (SearchResult) -> Unit
) : ListAdapter<SearchResult, SearchViewHolder>(diffCallback(backgroundExecutor)) {

    companion object {

        /**
         * Used for calculating the difference in the [submitList] method for creating,
         * updating and deleting items in the search results list.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            // An item keeps its identity as long as its media URI is unchanged.
            override fun areItemsTheSame(
                oldItem: SearchResult,
                newItem: SearchResult
            ): Boolean =
                oldItem.media.mediaUri == newItem.media.mediaUri

            // Also compares the favorite flag, so toggling a favorite rebinds only that row.
            override fun areContentsTheSame(
                oldItem: SearchResult,
                newItem: SearchResult
            ): Boolean =
                oldItem.media.mediaUri == newItem.media.mediaUri && oldItem.isFavorite == newItem.isFavorite
        }

        /**
         * Built in the companion because the superclass constructor needs the config before the
         * adapter instance exists.
         */
        private fun diffCallback(backgroundExecutor: Executor): AsyncDifferConfig<SearchResult> =
            AsyncDifferConfig.Builder(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(backgroundExecutor)
                .build()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val v: SearchItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pacm_search_item_cell, parent, false) as SearchItemView
        return SearchViewHolder(v)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(getItem(position), presenter, addFavorite, removeFavorite)
    }

}
