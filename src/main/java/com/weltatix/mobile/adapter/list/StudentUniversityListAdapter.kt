package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.SelectAndSearchListItemBinding
import com.weltatix.mobile.network.requests.model.StudentSchoolInfo
import java.util.Locale

class StudentUniversityListAdapter(context: Context, schoolList: ArrayList<StudentSchoolInfo>, listener: UniversityItemClickListener) :
    RecyclerView.Adapter<StudentUniversityListAdapter.ViewHolderItem>() {
    private var schoolList = ArrayList<StudentSchoolInfo>()
    private val originalList = ArrayList<StudentSchoolInfo>()
    private val temporaryList = ArrayList<StudentSchoolInfo>()
    private val checkedSchools = HashSet<StudentSchoolInfo>()
    private val inflater: LayoutInflater
    var context: Context
    var schoolItemClickListener : UniversityItemClickListener

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.schoolList = schoolList
        originalList.addAll(schoolList)
        this.context = context
        this.schoolItemClickListener = listener
    }

    /**
     * callback function that is called when a view holder is created
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val itemBinding =
            SelectAndSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderItem(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.bind(position)
    }

    /**
     * ViewHolder class for binding views
     */
    inner class ViewHolderItem
    /**
     * Constructor that takes itemBinding as a parameter
     */(val itemBinding: SelectAndSearchListItemBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        /**
         * method for binding data to items in the RecyclerView
         */
        fun bind(position: Int) {

            //Setting the school name to the button
            itemBinding.listItemRDButton.setText(getItem(position).name)
            itemBinding.listItemRDButton.setOnCheckedChangeListener(null)
            itemBinding.listItemRDButton.isChecked = checkedSchools.contains(getItem(position))
            // Runs on every checked-state change, so both checking and unchecking report the
            // school bound at this position.
            itemBinding.listItemRDButton.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) checkedSchools.add(getItem(position)) else checkedSchools.remove(getItem(position))
                schoolItemClickListener.schoolItemClick(getItem(position))

            }
            //here check if need to set the first letter of the item to header text view
            val sectionFirstLetter = getFirstLetterOfSchool(position)
            // Only the first row of each letter group shows a header. For example, "Ankara",
            // "Atilim", "Bilkent" show "A", nothing, "B".
            itemBinding.listLetter.visibility =
                if (sectionFirstLetter.isNotEmpty()) View.VISIBLE else View.GONE
            itemBinding.listLetter.text = sectionFirstLetter
        }

    }

    /**
     * method for getting the size of the school list
     */
    override fun getItemCount(): Int {
        return schoolList.size
    }

    private fun getItem(position: Int): StudentSchoolInfo {
        return schoolList[position]
    }

    /**
     * Setting filtered list of schools to adapter
     */
    private fun refreshList(list: List<StudentSchoolInfo>) {
        // Copies element by element into the current schoolList instance instead of replacing the
        // reference.
        schoolList.clear()
        for (i in list.indices) {
            schoolList.add(list[i])
        }
    }

    /**
     * Setting list of schools to adapter without filter
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemList(list: ArrayList<StudentSchoolInfo>) {
        // Keeps the caller's list itself rather than a copy, so later refreshList and clearList
        // calls clear and refill that same caller-owned list.
        schoolList = list
        originalList.clear()
        originalList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        schoolList.clear()
        notifyDataSetChanged()
    }

    /**
     * Filter the school list according to given filter text
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        // temporaryList is reused across calls, so it is emptied before each filter run.
        temporaryList.clear()
        if (text.isEmpty()) {
            temporaryList.addAll(originalList)
        } else {
            // Matching is a case-insensitive substring test using the device's default locale. A
            // school with a null name never matches non-empty text.
            val textLowercase = text.lowercase(Locale.getDefault())
            for (schoolInfo in originalList) {
                val lowercaseSchoolName =
                    schoolInfo.name?.lowercase(Locale.getDefault()) ?: ""
                if (lowercaseSchoolName.contains(textLowercase)) {
                    temporaryList.add(schoolInfo)
                }
            }
        }
        // When no school matches, the displayed list is left as it was and only the notify call
        // below runs.
        if (temporaryList.isNotEmpty()) {
            refreshList(temporaryList)
        }
        notifyDataSetChanged()
    }

    /**
     * Listener interface for school item click
     */
    interface UniversityItemClickListener {
        fun schoolItemClick(schoolInfo: StudentSchoolInfo)
    }

    /**
     * method for getting the first letter of a school item
     */
    private fun getFirstLetterOfSchool(position: Int): String {
        //Getting the current school item
        val currentItemName = getItem(position).name?:""

        //Getting the previous school item
        val previousStudentPlaneItemName = if (position > 0) getItem(position - 1).name else null

        //retrieving the first letter of the current school item
        val currentStudentPlaneItemFirstLetter = currentItemName.firstOrNull()

        //The first item always shows its letter as header
        var isNeedToShow = true

        //Other items are compared with the previous one
        if (position > 0) {

            //retrieving the first letter of the previous school item
            val previousStudentPlaneItemFirstLetter = previousStudentPlaneItemName?.firstOrNull()

            //If the first letter of the current school item and then the previous one are equal need to hide the label
            if (currentStudentPlaneItemFirstLetter == previousStudentPlaneItemFirstLetter) {
                // The comparison uses the raw characters, so "ankara" after "Ankara" still gets
                // its own header, even though both print as "A".
                isNeedToShow = false
            }
        }

        //Get the first letter of the item as uppercase if the label is needed to be shown
        val firstLetterOfStudentPlane =
            (if (isNeedToShow && currentStudentPlaneItemFirstLetter != null) currentStudentPlaneItemFirstLetter.toString() else "").uppercase()

        // One uppercase character, or "" when the row needs no header.
        return firstLetterOfStudentPlane
    }

}
