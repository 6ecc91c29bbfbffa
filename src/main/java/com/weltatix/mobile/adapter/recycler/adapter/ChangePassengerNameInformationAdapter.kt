/*
 * Shows question and answer pairs, stored as pairs of resource ids, in rows whose answers expand
 * and collapse. Tapping a question collapses an open answer, or else reports the position to the
 * ClickExpandableLayoutListener and then expands it. The arrow icon is rotated each time to match
 * the new state.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.databinding.ListAdapterPassengerChangeNameInformationsBinding
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getString

import java.util.ArrayList

import kotlin.Pair

class ChangePassengerNameInformationAdapter(private val questionAnswerList : ArrayList<Pair<Int, Int>>,
                                            private val expandClickListener: ClickExpandableLayoutListener) : RecyclerView.Adapter<ChangePassengerNameInformationAdapter.ChangePassengerNameInformationViewHolder>() {

    /**
     * Exposes its binding so that onBindViewHolder can reach the row's views directly.
     */
    class ChangePassengerNameInformationViewHolder(val itemBinding: ListAdapterPassengerChangeNameInformationsBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface ClickExpandableLayoutListener{
        fun clickExpandableLayoutListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangePassengerNameInformationViewHolder {
        return  ChangePassengerNameInformationViewHolder(
            ListAdapterPassengerChangeNameInformationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun getItemCount(): Int {
       return questionAnswerList.size
    }


    override fun onBindViewHolder(
        holder: ChangePassengerNameInformationViewHolder,
        position: Int
    ) {
        // The first and second values of each pair are ints that the getString extension turns
        // into the question and answer text.
        holder.itemBinding.itemExpandableChangePassengerInformationTvQuestion.text = questionAnswerList[position].first.getString()
        holder.itemBinding.itemExpandableChangePassengerInformationTvAnswer.text = questionAnswerList[position].second.getString()

            // Each bind sets a new click listener on the question row, which replaces the previous
            // one. That listener holds the position the row had when it was bound.
            holder.itemBinding.itemExpandableChangePassengerInformationClQuestion.setOnClickListener{
                if (holder.itemBinding.itemExpandableChangePassengerInformationElAnswer.isExpanded){
                    holder.itemBinding.itemExpandableChangePassengerInformationElAnswer.collapse()
                    // On collapse the arrow turns from 180 to 360 degrees. On expand it turns from
                    // 0 to 180, so both paths leave it on a full 180-degree turn.
                    Utils.rotateView(holder.itemBinding.itemExpandableChangePassengerInformationIvArrow, 180, 360)
                }else {
                    // The listener is called before this row expands. The adapter itself does not
                    // collapse any other row.
                    expandClickListener.clickExpandableLayoutListener(position)
                    holder.itemBinding.itemExpandableChangePassengerInformationElAnswer.expand()
                    Utils.rotateView(holder.itemBinding.itemExpandableChangePassengerInformationIvArrow, 0, 180)
                }
            }

    }
}
