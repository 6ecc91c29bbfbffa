/*
 * Feeds a RecyclerView with one page per BagDropShortcutInfo entry, filling each page's animation,
 * header and info text from the entry at the bound position. The list is fixed at construction and
 * there is no update method, so the page count never changes.
 */
package com.weltatix.mobile.adapter.pager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemBagDropShortcutBinding
import com.weltatix.mobile.network.responses.model.BagDropShortcutInfo
import com.weltatix.mobile.util.extensions.inflate

class BagDropShortcutPagerAdapter(val list: List<BagDropShortcutInfo>) :
    RecyclerView.Adapter<BagDropShortcutPagerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemBinding) {
            itemBagDropShortcutImg.setAnimation(list[position].lottie)
            itemBagDropShortcutTvHeader.text = list[position].pageTitle
            itemBagDropShortcutTvInfo.text = list[position].pageDesc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The generated binding is kept on the holder so that onBindViewHolder reuses its views
        // instead of looking them up again on every bind.
        val itemBinding = parent.inflate(ItemBagDropShortcutBinding::inflate)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val itemBinding: ItemBagDropShortcutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

}
