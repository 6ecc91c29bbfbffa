/*
 * Shows a searchable single-choice list of student countries with letter headers. refreshItemList
 * fills both the shown list and a master copy, and filter rebuilds the shown list from that master
 * copy by a case-insensitive substring match on the country name. Each row binds a radio button
 * whose check comes from the one item stored as checkedItem, plus a header letter when its initial
 * differs from the row above it.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.SelectAndSearchListItemBinding
import com.weltatix.mobile.network.responses.model.StudentCountryInfo
import java.util.Locale

class StudentCountryListAdapter(
    context: Context,
    countryList: ArrayList<StudentCountryInfo>,
    listener: CountryItemClickListener
) : RecyclerView.Adapter<StudentCountryListAdapter.ViewHolderItem>() {

    /**
     * The constructor list becomes this list directly, while originalList stays empty until
     * refreshItemList, so filtering before that call leaves nothing shown.
     */
    var countryList = ArrayList<StudentCountryInfo>()
    private var originalList = ArrayList<StudentCountryInfo>()
    private val temporaryList = ArrayList<StudentCountryInfo>()
    private var checkedItem: StudentCountryInfo? = null
    private val inflater: LayoutInflater
    var context: Context
    var countryItemClickListener: CountryItemClickListener

    init {
        // This inflater is kept, but rows are inflated from the parent's context in
        // onCreateViewHolder.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.context = context
        this.countryList = countryList
        this.countryItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val binding =  SelectAndSearchListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolderItem(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    /**
     * Indexes the shown, possibly filtered list, not the master copy.
     */
    private fun getItem(i: Int): StudentCountryInfo {
        return countryList[i]
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(list: List<StudentCountryInfo>) {
        countryList.clear()
        countryList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemList(list: ArrayList<StudentCountryInfo>) {
        countryList.clear()
        originalList.clear()
        countryList.addAll(list)
        originalList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        temporaryList.clear()
        if (text.isEmpty()) {
            temporaryList.addAll(originalList)
        } else {
            val query = text.lowercase(Locale.getDefault())
            for (item in originalList) {
                if (item.countryName != null) {
                    if (item.countryName!!.lowercase(Locale.getDefault()).contains(query)) {
                        temporaryList.add(item)
                    }
                }
            }
        }
        // A query with no match empties the list shown.
        if (temporaryList.isNotEmpty()) {
            // refreshList already notifies, so the call below makes a second full refresh.
            refreshList(temporaryList)
        } else {
            countryList.clear()
        }
        notifyDataSetChanged()
    }

    // Returns the upper-cased first letter when it differs from the previous item's, otherwise an empty string
    private fun getFirstLetterOfCountry(position: Int): String {
        val countryName = getItem(position).countryName ?: ""
        // The initials are compared before upper-casing, so ["Chad", "Chile", "Denmark"] gives
        // "C", "" and "D".
        val eligibleToShow = countryName.isNotEmpty() && (position <= 0 ||
                getItem(position - 1).countryName?.firstOrNull() != countryName.first())
        return (if (eligibleToShow) countryName.first().toString() else "").uppercase(Locale.ROOT)
    }


    interface CountryItemClickListener {
        fun countryItemClick(item: StudentCountryInfo?)
    }

    inner class ViewHolderItem(val itemBinding: SelectAndSearchListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val item = getItem(position)
            itemBinding.listItemRDButton.text = item.countryName
            // The old listener is removed first so that setting isChecked on a recycled row cannot
            // fire it and overwrite checkedItem.
            itemBinding.listItemRDButton.setOnCheckedChangeListener(null)
            itemBinding.listItemRDButton.isChecked = item == checkedItem
            // Unchecking clears checkedItem only if it held this item; the click callback fires on
            // both check and uncheck.
            itemBinding.listItemRDButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedItem = item else if (checkedItem == item) checkedItem = null
                countryItemClickListener.countryItemClick(item)
            }
            val firstLetter = getFirstLetterOfCountry(position)
            // The header is hidden for rows that return an empty letter.
            itemBinding.listLetter.visibility = if (firstLetter.isNotEmpty()) View.VISIBLE else View.GONE
            itemBinding.listLetter.text = firstLetter
        }
    }
}
