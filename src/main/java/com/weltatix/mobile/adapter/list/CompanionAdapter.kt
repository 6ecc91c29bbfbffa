/*
 * Builds a grouped RecyclerView list of passengers: they are split by companion type, and each
 * group gets a header row followed by its passengers in their original order. The flat row list is
 * built once, at construction. Header rows show the text that companionTypeMap gives for the type
 * key. Passenger rows show the full name, the initials, an optional relation label and an edit
 * action that is reported to the listener. The view type comes from the sealed ListItem subclass,
 * so getItemViewType, onCreateViewHolder and onBindViewHolder agree on which holder handles each
 * row.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.TTextView
import java.util.Locale

class CompanionAdapter(
    passengers: List<THYTravelerPassenger>,
    private val companionTypeMap: Map<String, String>,
    private val listener: OnItemSelectedListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed once from the constructor list, and nothing in the adapter rebuilds it.
     */
    private val items: List<ListItem> = generateItems(passengers)

    private fun generateItems(passengers: List<THYTravelerPassenger>): List<ListItem> {
        val itemList = mutableListOf<ListItem>()
        // Groups appear in order of first appearance. For types [A, null, A, B] the keys are A,
        // connectedFriend, B, which gives header A and both A passengers, then header
        // connectedFriend and the null-typed passenger, then header B and its passenger. A null
        // type joins the same group as passengers whose type is the string connectedFriend.
        val groupedByType = passengers
            .map { it.companionType ?: "connectedFriend" }
            .distinct()

        for (type in groupedByType) {
            itemList.add(ListItem.HeaderItem(type))
            // Uses the same null default as the key list, so each passenger lands under exactly
            // one header; every group pass rescans the whole passenger list.
            passengers.filter { (it.companionType ?: "connectedFriend") == type }
                .forEach { passenger ->
                    itemList.add(ListItem.PassengerItem(passenger))
                }
        }
        return itemList
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed ListItem, so a new subclass needs a branch here
        // and in onBindViewHolder.
        return when (items[position]) {
            is ListItem.HeaderItem -> HEADER_TYPE
            is ListItem.PassengerItem -> PASSENGER_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two companion constants are expected, as returned by getItemViewType; any other
        // value throws IllegalArgumentException.
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.companions_header_title, parent, false
                )
                HeaderViewHolder(view)
            }

            PASSENGER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_adapter_passenger_companions, parent, false)
                PassengerViewHolder(view)
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on getItemViewType having picked the matching holder for this position; a
        // mismatch would throw ClassCastException.
        when (item) {
            is ListItem.HeaderItem -> (holder as HeaderViewHolder).bind(item)
            is ListItem.PassengerItem -> (holder as PassengerViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    sealed class ListItem {
        data class HeaderItem(val title: String) : ListItem()
        data class PassengerItem(val passenger: THYTravelerPassenger) : ListItem()
    }


    /**
     * Inner so it can read the adapter's companionTypeMap.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ListItem.HeaderItem) {
            // The header title holds the raw type key, so a key missing from the map gives an
            // empty header text.
            itemView.findViewById<TTextView>(R.id.companionHeaderTitle).text =
                companionTypeMap[item.title].orEmpty()
        }
    }

        @SuppressLint("SetTextI18n")
    inner class PassengerViewHolder(val convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        fun bind(item: ListItem.PassengerItem) {
            val tvShortName: TTextView =
                convertView.findViewById(R.id.itemPassengerCompanions_tvShortName)
            val tvFullName: TTextView =
                convertView.findViewById(R.id.itemPassengerCompanions_tvFullName)
            val tvEditOrCheckState: TTextView =
                convertView.findViewById(R.id.itemPassengerCompanions_tvEdit)
            val tvSubDetail: TTextView =
                convertView.findViewById(R.id.itemPassengerCompanions_tvSubDetail)
            tvFullName.text = "${item.passenger.name} ${item.passenger.surname}"

            // An empty name or surname makes [0] throw. The error is logged and the short name is
            // cleared for this bind.
            try {
                val nameInitial = item.passenger.name[0].toString().uppercase(Locale.getDefault())
                val surnameInitial = item.passenger.surname[0].toString().uppercase(Locale.getDefault())
                tvShortName.text = "$nameInitial$surnameInitial"
            } catch (e: Exception) {
                L.e(e)
                tvShortName.text = ""
            }

            // Only the exact key memberRelation shows the sub-detail, so a passenger with a null
            // type, grouped as connectedFriend, has it hidden.
            if (item.passenger.companionType == "memberRelation") {
                // Uppercased before mapping, so sps and SPS give the same label; a missing or
                // unknown relation type leaves the label empty but still visible.
                tvSubDetail.text = item.passenger.companionRelationType
                    .orEmpty()
                    .uppercase()
                    .getSubText()
                tvSubDetail.visible()
            } else {
                tvSubDetail.gone()
            }
            // Visibility is set on every bind because recycled holders keep the state of the row
            // they showed before.
            if (item.passenger.isEditable) {
                tvEditOrCheckState.setVisibility(View.VISIBLE)
                tvEditOrCheckState.setOnClickListener {
                    // With a null listener the tap does nothing.
                    listener?.onPassengerEditSelected(item.passenger)
                }
            } else {
                tvEditOrCheckState.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The match is case-sensitive, which is why the caller uppercases the value first.
     */
    private fun String.getSubText(): String {
        return when (this) {
            "SPS" -> Strings.getString(R.string.CompanionTypeSPSText)
            "HEAD" -> Strings.getString(R.string.CompanionTypeHead)
            "CHD" -> Strings.getString(R.string.Child)
            else -> ""
        }
    }

    /**
     * Lets the host handle a tap on a passenger row's edit view.
     */
    interface OnItemSelectedListener {
        fun onPassengerEditSelected(selectedPassenger: THYTravelerPassenger)
    }

    companion object {
        /**
         * The row view types shared by getItemViewType and onCreateViewHolder.
         */
        private const val HEADER_TYPE = 0
        private const val PASSENGER_TYPE = 1
    }
}
