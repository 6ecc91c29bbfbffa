/*
 * Binds a section header by writing the given title into the truncating text view with id title.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.TruncationTextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

internal class SectionedTitleViewHolder(
  val view: LinearLayout
) : RecyclerView.ViewHolder(view) {

  fun bind(title: String) {
    val titleView = view.findViewById<TruncationTextView>(R.id.title)
    titleView.text = title
  }
}
