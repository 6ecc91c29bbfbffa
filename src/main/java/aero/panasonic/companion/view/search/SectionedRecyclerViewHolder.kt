/*
 * Binds one section of search results as a nested list that shows at most the first three results.
 * A "see all" link appears only when the section holds more than three. Clicking it passes the
 * complete list, title and content type to SearchActivity, which opens the full list.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.search.SearchResult
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor

internal class SectionedRecyclerViewHolder(
  val view: LinearLayout
) : RecyclerView.ViewHolder(view) {

  fun bind(
    context: Context,
    searchResult: List<SearchResult>,
    itemPresenter: SearchItemPresenter,
    addFavorite: (SearchResult) -> Unit,
    removeFavorite: (SearchResult) -> Unit,
    title: String,
    contentTypeEnum: Int,
    backgroundExecutor: Executor
  ) {

    // Example: three results hide the link; five results show it with the title and the total
    // count of five, while only three rows are listed.
    if (searchResult.size <= 3) {
      view.findViewById<TextView>(R.id.loadMore).visibility = View.GONE
    } else {
      view.findViewById<TextView>(R.id.loadMore).apply {
        text = context.getString(R.string.pacm_see_all_results, title, searchResult.size)
        visibility = View.VISIBLE
      }
    }

    val sectionedRecyclerView = view.findViewById<RecyclerView>(R.id.sectioned_recycler_view)
    sectionedRecyclerView.layoutManager = LinearLayoutManager(context)
    // The cast requires the holder's context to be a SearchActivity, otherwise a click throws
    // ClassCastException.
    view.findViewById<TextView>(R.id.loadMore).setOnClickListener {
      (context as SearchActivity).launchSearchMediaListActivity(
        context,
        searchResult,
        title,
        contentTypeEnum
      )
    }

    sectionedRecyclerView.adapter =
      SearchAdapter(backgroundExecutor, itemPresenter, addFavorite, removeFavorite)

    val paginationOffset = 3

    // Show only first three results.
    (sectionedRecyclerView.adapter as SearchAdapter).submitList(
      searchResult.take(paginationOffset)
    )
  }
}
