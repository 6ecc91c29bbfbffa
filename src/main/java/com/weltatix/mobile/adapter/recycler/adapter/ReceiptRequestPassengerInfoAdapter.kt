/*
 * Shows one row per passenger of a receipt request, with the name, the e-ticket numbers and a
 * nested list of additional service items, and keeps at most one row selected. onBindViewHolder
 * wires each row's taps to onTicketNumberClicked and onCheckBoxClicked, which call the listeners
 * stored through the two setters. The selection is held in selectedIndex. handlePassengerSelection
 * changes it and asks the RecyclerView to rebind the affected rows, and onBindViewHolder then
 * derives each checkbox from selectedIndex. With no listener set, a tap only skips the listener
 * call.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemReceiptRequestPassengerInfoBinding
import com.weltatix.mobile.network.responses.model.PassengerReceiptDetailInfo
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.extensions.inflate
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class ReceiptRequestPassengerInfoAdapter(
    private val context: Context?,
    private val passengerInfoList: List<PassengerReceiptDetailInfo>,
) : RecyclerView.Adapter<ReceiptRequestPassengerInfoAdapter.ViewHolder>() {

    /**
     * Position of the selected row, or -1 when none is selected. It is public, so callers can read
     * it or preset it before rows are bound.
     */
    var selectedIndex = -1
    private var itemClickListener: OnItemClickListener? = null
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    interface OnItemClickListener {
        fun onItemClicked(passengerInfo: PassengerReceiptDetailInfo, position: Int)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChangedListener(passengerInfo: PassengerReceiptDetailInfo, position: Int)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    class ViewHolder(val itemBinding: ItemReceiptRequestPassengerInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = parent.inflate(ItemReceiptRequestPassengerInfoBinding::inflate)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val passengerInfo = passengerInfoList[position]
        holder.itemBinding.apply {

            itemPassengerInfoTvName.text = passengerInfo.name?.fullName
            // A null list leaves the text null, and ["A", "B"] shows as "A, B".
            itemPassengerInfoTvTicketNumber.text = passengerInfo.eTicketNumbers?.joinToString(", ")

            // A new nested adapter is made on every bind. When the list is null the adapter stays
            // null and the header set below is hidden.
            val additionalServicesAdapter = passengerInfo.passengerEmdList?.let {
                ReceiptRequestPassengerEmdDetailsAdapter(it)
            }
            itemPassengerInfoRvAdditionalServiceDetail.layoutManager =
                itemPassengerInfoRvAdditionalServiceDetail.context?.let { RecyclerViewUtil.getLayoutManager(it) }
            itemPassengerInfoRvAdditionalServiceDetail.adapter = additionalServicesAdapter

            // position is captured when the row is bound, so the listener gets the index this row
            // had at its last bind.
            itemPassengerInfoIvTicketNumber.setOnClickListener {
                onTicketNumberClicked(passengerInfo, position, this, it)
            }

            // The checked state is recomputed from selectedIndex on every bind, so a recycled view
            // does not carry over another row's check.
            itemPassengerInfoCbPassengerSelection.isChecked = position == selectedIndex
            itemPassengerInfoCbPassengerSelection.setOnClickListener {
                onCheckBoxClicked(position, passengerInfo, it)
            }

            itemPassengerInfoTvAdditionalServiceHeader.isVisible = passengerInfo.passengerEmdList.isNotNullAndEmpty()
        }
    }

    private fun onTicketNumberClicked(
        info: PassengerReceiptDetailInfo,
        position: Int,
        binding: ItemReceiptRequestPassengerInfoBinding,
        view: View,
    ) {
        // The listener is called first, and the icon swap below happens whether or not a listener
        // is set.
        itemClickListener?.onItemClicked(info, position)
        val icon = binding.itemPassengerInfoIvTicketNumber
        val resetIconTimer = 2500L
        icon.setImageResource(R.drawable.ic_receipt_green_check)
        // Show the check mark briefly, then restore the copy icon
        Handler(Looper.getMainLooper()).postDelayed({
            icon.setImageResource(R.drawable.ic_receipt_copy_ticket_number)
        }, resetIconTimer)
    }

    private fun onCheckBoxClicked(
        position: Int,
        passengerInfo: PassengerReceiptDetailInfo,
        view: View?,
    ) {
        handlePassengerSelection(position, passengerInfo)
    }

    private fun handlePassengerSelection(position: Int, info: PassengerReceiptDetailInfo) {
        val previousIndex = selectedIndex
        // Tapping the row that is already selected does not deselect it. The else branch rebinds
        // that row, so its checkbox, which toggled itself off on the click, is set back to
        // checked.
        if (previousIndex != position) {
            selectedIndex = position
            // Both rows are rebound so the old one unchecks and the new one checks. The listener
            // fires only when the selection actually moves.
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            onCheckedChangeListener?.onCheckedChangedListener(info, position)
        } else {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = passengerInfoList.size
}
