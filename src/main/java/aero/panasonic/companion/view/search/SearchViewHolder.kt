/*
 * Row holder for one search result that hands the result, its item view and the favorite callbacks
 * to the item presenter, which fills the row.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult
import androidx.recyclerview.widget.RecyclerView

internal class SearchViewHolder(
  val view: SearchItemView
) : RecyclerView.ViewHolder(view) {

  fun bind(
    searchResult: SearchResult,
    presenter: SearchItemPresenter,
    addFavorite: (SearchResult) -> Unit,
    removeFavorite: (SearchResult) -> Unit
  ) {
    presenter.present(searchResult, view, addFavorite, removeFavorite)
  }
}
