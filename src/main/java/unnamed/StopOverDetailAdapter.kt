/*
 * Shows stop-over flight segments in a RecyclerView and lets the user pick one of them with a
 * checkbox. Each row is bound from a StopOverAdapterViewModel: the segment's flights and departure
 * date fill the row, and unavailable segments are grayed out and made non-clickable. A tap stores
 * the chosen position in the adapter, redraws all rows through notifyDataSetChanged, and then
 * reports the model and position to the registered listener. While a position is stored, binding
 * forces each row's checkbox and model.selected to match it, so only that row stays checked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemFlightSelectionBinding
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel

import java.util.Calendar

class StopOverDetailAdapter(
    private val dataList: MutableList<StopOverAdapterViewModel>
) : RecyclerView.Adapter<StopOverDetailAdapter.StopOverDetailVH>() {

    /**
     * Stays null until setOnItemClickListener is called, and taps still update the selection
     * without it.
     */
    private var mListener: StopOverDetailAdapter.OnItemClickListener? = null

    // -1 while no item has been picked by the user
    private var selectedItemPosition = -1

    interface OnItemClickListener {
        fun onItemClick(
            model: StopOverAdapterViewModel,
            position: Int,
        )
    }

    fun setOnItemClickListener(listener: StopOverDetailAdapter.OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopOverDetailVH {
        val binding = ItemFlightSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return StopOverDetailVH(binding)
    }

    inner class StopOverDetailVH(private val itemBinding: ItemFlightSelectionBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(stopOverAdapterViewModel: StopOverAdapterViewModel, position: Int) {
            adjustViewByData(stopOverAdapterViewModel, position)
            clickListener(stopOverAdapterViewModel, position)
        }

        private fun clickListener(model: StopOverAdapterViewModel, position: Int) {
            itemBinding.cbItem.setOnClickListener {
                setSelectedItem(model, position)
            }
        }

        private fun adjustViewByData(model: StopOverAdapterViewModel, position: Int) {
            // Recycled holders keep the previous row's check state, so it is cleared before being
            // set from model.selected.
            itemBinding.cbItem.isChecked = false
            // Throws if flightSegment is null, so every model must carry a segment.
            itemBinding.flightDirectionViewItem.setFlights(model.flightSegment!!)
            val calendar = Calendar.getInstance()
            calendar.time = model.flightSegment!!.departureDateTime
            itemBinding.flightDateViewItem.setCalendar(calendar)
            itemBinding.cbItem.isChecked = model.selected
            if (model.segmentAvailability) {
                itemBinding.cbItem.isClickable = true
                itemBinding.cbItem.setButtonDrawable(R.drawable.bg_circular_checkbox_blue)
            } else {
                itemBinding.cbItem.isClickable = false
                itemBinding.cbItem.setButtonDrawable(R.drawable.ic_not_available_icon)
            }
            adjustDisabilityView(model.segmentAvailability)
            // Only the first row shows vwItem, and every other row hides it.
            if (position != 0) {
                itemBinding.vwItem.visibility = View.GONE
            } else {
                itemBinding.vwItem.visibility = View.VISIBLE
            }
            // Before any tap, the check state comes from model.selected alone. After row 2 is
            // tapped, row 2 is checked and each other bound model has selected reset to false, but
            // only for rows that actually get rebound.
            if (selectedItemPosition != -1) {
                itemBinding.cbItem.isChecked = position == selectedItemPosition
                model.selected = position == selectedItemPosition
            }
        }

        private fun adjustDisabilityView(segmentAvailable: Boolean) {
            // Available rows only get the white background, while unavailable rows also get gray
            // date and direction colors.
            if (segmentAvailable) {
                itemBinding.llItem.setBackgroundColor(itemView.context.getColor(R.color.white))
            } else {
                itemBinding.llItem.setBackgroundColor(itemView.context.getColor(R.color.gray_ancillary_detail_background))
                itemBinding.flightDateViewItem.setTextColor(itemView.context.getColor(R.color.gray_dark))
                itemView.context.getDrawable(R.drawable.circle_gray_dark)?.let {
                    itemBinding.flightDirectionViewItem.setColor(itemView.context.getColor(R.color.gray_dark), it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: StopOverDetailVH, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Called from a row's checkbox click. The position is saved before notifyDataSetChanged so the
     * rebind sees it, and only then is the listener told.
     */
    fun setSelectedItem(
        stopOverAdapterViewModel: StopOverAdapterViewModel,
        selectedItemPosition: Int,
    ) {
        this.selectedItemPosition = selectedItemPosition
        notifyDataSetChanged()
        mListener?.onItemClick(stopOverAdapterViewModel, selectedItemPosition)
    }
}
