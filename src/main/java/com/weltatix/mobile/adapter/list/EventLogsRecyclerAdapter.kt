/*
 * Shows logged events as rows, each with the event name, the length of its jsonObject and its
 * time, and passes the tapped item to onItemClick. A null list counts as empty through getOrZero,
 * so the adapter can be created before any logs exist.
 */
package com.weltatix.mobile.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.EventLogsItemBinding
import com.weltatix.mobile.ui.common.util.model.EventLogsItem
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.inflate

class EventLogsRecyclerAdapter(
    private val logList: List<EventLogsItem>? = null,
    private val onItemClick: (EventLogsItem) -> Unit
) : RecyclerView.Adapter<EventLogsRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(EventLogsItemBinding::inflate))
    }

    override fun getItemCount(): Int {
        return logList?.size.getOrZero()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull keeps a null list or an out-of-range position from throwing; such a row shows
        // blank fields and ignores taps.
        val item = logList?.getOrNull(position)
        holder.itemBinding.apply {
            eventLogsRecyclerAdapterTvTitle.text = item?.eventName
            eventLogsRecyclerAdapterTvSubtitle.text = (item?.jsonObject?.length()).toString() + "parameters"
            eventLogsRecyclerAdapterTvTime.text = item?.time
        }
        // The click handler captures this bind's item, so a recycled holder reports the row it now
        // shows.
        holder.itemView.setOnClickListener {
            item?.let(onItemClick)
        }
    }

    class ViewHolder(val itemBinding: EventLogsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
