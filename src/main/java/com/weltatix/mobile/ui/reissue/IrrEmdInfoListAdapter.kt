/*
 * Fills a RecyclerView with one row per IrrEmdInfoModel. Each row shows the model's label as HTML
 * text with tappable links, plus an icon chosen by ReissueUtil from the SSR type. A null list is
 * treated as having no items.
 */
package com.weltatix.mobile.ui.reissue

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemIrrEmdInfoBinding
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty

class IrrEmdInfoListAdapter(private val irrEmdInfoList: ArrayList<IrrEmdInfoModel>?) :
    RecyclerView.Adapter<IrrEmdInfoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemIrrEmdInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or a null entry at this position skips binding for the row.
        irrEmdInfoList?.get(position)?.let { info ->
            with(holder.itemBinding) {
                itemIrrEmdTvInfoDescription.apply {
                    // A null label message becomes an empty string before it is converted from
                    // HTML.
                    text = StringsUtil.getHtmlText(info.emdLabelMessage.orEmpty())
                    // LinkMovementMethod makes links inside the HTML text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    isClickable = true
                }
                // The resource id returned for the SSR type passes through getOrZero before it is
                // set, and a null SSR type is passed as an empty string.
                itemIrrEmdIvInfo.setImageResource(
                    ReissueUtil.getImageResourceBySsrType(
                        info.ssrType.orEmpty()
                    ).getOrZero()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives a count of zero, so the adapter shows no rows.
        return irrEmdInfoList?.size.getOrZero()
    }

    class ViewHolder(val itemBinding: ItemIrrEmdInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
