/*
 * Starts with no pages and receives them through updateList, which appends one partnership-members
 * fragment per company type name and uses the same name as the tab title. The fragment and title
 * lists grow together and stay index-aligned. getTabView turns a title into a custom tab view and
 * colours it blue when its position is the selected tab.
 */
package com.weltatix.mobile.adapter.pager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.tabs.TabLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.ui.miles.view.FRProgramPartnershipMembers
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.AutofitTextView

class PartnershipsAdapter(
    manager: FragmentManager?,
    private val context: Context,
    private val tabLayout: TabLayout
) : FragmentStatePagerAdapter(manager!!) {
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Index-aligned with mFragmentList; both lists are filled only by updateList.
     */
    private val mFragmentTitleList = ArrayList<String>()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    @SuppressLint("MissingInflatedId")
    fun getTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fr_program_partnership_tablayout_item, null)
        val textView = view.findViewById<AutofitTextView>(R.id.tablayout_tv)
        textView.text = mFragmentTitleList[position]
        // Only the selected tab's text turns blue; a view keeps that colour after the selection
        // moves.
        if (position == tabLayout.selectedTabPosition) {
            textView.setTextColor(context.resources.getColor(R.color.blue))
        }
        return view
    }

    /**
     * Appends rather than replaces. On an empty adapter, ["A","B"] gives a count of 2 with page 0
     * titled "A", and a later call with ["C"] raises the count to 3.
     */
    fun updateList(companyTypeNames: ArrayList<String>){
        if(companyTypeNames.isNotNullAndEmpty()){
            companyTypeNames.forEach {
                mFragmentList.add(FRProgramPartnershipMembers.newInstance(it))
                mFragmentTitleList.add(it)
            }
        }

        // Notifies the pager even when no names were added.
        notifyDataSetChanged()
    }
}
