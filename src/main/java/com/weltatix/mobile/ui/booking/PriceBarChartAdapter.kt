/*
 * Draws a horizontal list of price bars whose heights scale with each item's rate. Two positions
 * are tracked: the first is the departure day and the second is the arrival day, with -1 meaning
 * none. Days between them are tinted as a range. Tapping a bar moves only the first selection,
 * while the second changes only through setSecondSelectedByDate. Every selection change rebinds
 * all rows.
 */
package com.weltatix.mobile.ui.booking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemPriceBarChartBinding
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class PriceBarChartAdapter(
    private val dataList: List<PriceBarChartData>,
    height: Int,
    private val onItemClick: (PriceBarChartData) -> Unit
) :
    RecyclerView.Adapter<PriceBarChartAdapter.PriceBarChartViewHolder>() {
    /**
     * Keeps 90% of the given height, using integer division; for example, 500 becomes 500 - 50 =
     * 450.
     */
    private val rvHeight: Int = height - height / 10
    private var firstSelectedPosition: Int = -1
    private var secondSelectedPosition: Int = -1
    /**
     * Copied from dataList at construction; binding and item counts read dataList, not this field.
     */
    var list: List<PriceBarChartData> = emptyList()

    init {
        this.list = dataList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PriceBarChartViewHolder {
        val binding = ItemPriceBarChartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PriceBarChartViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PriceBarChartViewHolder,
        position: Int
    ) {
        val item = dataList[position]
        val layoutParams = holder.binding.priceBarView.layoutParams
        // A zero rate gets a short fixed stub of 5% of rvHeight; with rvHeight 450 that is 22.5,
        // truncated to 22.
        if (item.rate == 0f) {
            holder.binding.priceBarView.setBackgroundResource(R.color.gray_background)
            layoutParams?.height = (rvHeight * 0.05).toInt()
        } else {
            // Bars reach at most 90% of rvHeight when rate is 1, for example 0.5 × 450 × 0.9 =
            // 202.5, truncated to 202.
            layoutParams?.height = (item.rate * rvHeight * 0.9f).toInt()
        }
        holder.binding.priceBarView.layoutParams = layoutParams
        // Shows the last two characters of the date string, which throws if the string is shorter
        // than two characters.
        holder.binding.tvDate.text =
            item.date.subSequence(item.date.length - 2, item.date.length).toString()
        holder.binding.priceBarLine.visibility =
            if (position == firstSelectedPosition) View.VISIBLE else View.GONE
        // Branches are tested in order, so if both selections point at one position, the departure
        // icon wins.
        when (position) {
            firstSelectedPosition -> {
                holder.binding.ivIcon.setImageResource(R.drawable.ic_histogram_departure_plane)
                holder.binding.priceBarBottomView.setBackgroundResource(R.color.additional_rules_blue)
                holder.binding.priceBarBottomView.visible()
                if (item.rate != 0f) holder.binding.ivIcon.visible() else holder.binding.ivIcon.gone()

            }

            secondSelectedPosition -> {
                holder.binding.ivIcon.setImageResource(R.drawable.ic_histogram_arrival_plane)
                holder.binding.priceBarBottomView.setBackgroundResource(R.color.additional_rules_blue)
                holder.binding.priceBarBottomView.visible()
                if (item.rate != 0f) holder.binding.ivIcon.visible() else holder.binding.ivIcon.gone()
            }

            else -> {
                // Days strictly between the two selected dates are highlighted as a range
                if (position < secondSelectedPosition && (firstSelectedPosition + 1) <= position) {
                    holder.binding.priceBarBottomView.setBackgroundResource(R.color.tint_blue)
                    holder.binding.priceBarBottomView.visible()
                    holder.binding.ivIcon.gone()
                } else {
                    holder.binding.priceBarBottomView.gone()
                    holder.binding.ivIcon.gone()
                }
            }
        }
        // The final background set here overrides the gray one applied above for zero-rate rows.
        holder.binding.priceBarView.setBackgroundResource(
            if (position == firstSelectedPosition || position == secondSelectedPosition) R.drawable.bg_histogram_bar_chart_selected
            else if (item.rate == 0f) R.color.gray_background
            else R.drawable.bg_histogram_bar_chart
        )
        // The position and item are captured at bind time; a tap moves only the first selection,
        // then reports the item.
        holder.binding.root.setOnClickListener {
            setSelectedPosition(position)
            onItemClick(item)
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * If nothing is selected, this marks position 0 as selected without a redraw, even when the
     * list is empty. It returns null for an empty list and the first selected date otherwise.
     */
    fun getSelectedDate(): String? {
        if (firstSelectedPosition == -1) {
            firstSelectedPosition = 0
        }
        if (dataList.isEmpty()) {
            return null
        }
        return dataList[firstSelectedPosition].date
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedPosition(position: Int) {
        // Out-of-range positions are ignored; a full refresh is used because the range tint can
        // change many rows at once.
        if (position >= 0 && position < dataList.size) {
            firstSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSecondSelectedPosition(position: Int) {
        if (position >= 0 && position < dataList.size) {
            secondSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Matches the exact date string at its first occurrence; an unknown date leaves the selection
     * unchanged.
     */
    fun setSelectedByDate(date: String) {
        val position = dataList.indexOfFirst { it.date == date }
        if (position != -1) {
            setSelectedPosition(position)
        }
    }

    fun setSecondSelectedByDate(date: String) {
        val position = dataList.indexOfFirst { it.date == date }
        if (position != -1) {
            setSecondSelectedPosition(position)
        }
    }

    class PriceBarChartViewHolder(val binding: ItemPriceBarChartBinding) :
        RecyclerView.ViewHolder(binding.root)
}
