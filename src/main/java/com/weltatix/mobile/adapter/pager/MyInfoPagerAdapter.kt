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
import com.weltatix.mobile.widget.AutofitTextView

/**
 * Pages added one by one with addFrag, each with its tab title; index i pairs a page with its
 * title. A null manager throws when the adapter is built.
 */
class MyInfoPagerAdapter(
    manager: FragmentManager?,
    private val context: Context?,
    private val tabLayout: TabLayout
) : FragmentStatePagerAdapter(manager!!) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Builds a custom tab view with the page's title; the tab selected when this is called gets
     * blue text.
     */
    @SuppressLint("MissingInflatedId")
    fun getTabView(position: Int): View {
        val inflaterContext = context ?: tabLayout.context
        val view = LayoutInflater.from(inflaterContext).inflate(R.layout.fr_mile_statement_tablayout_item, null)
        val textView = view.findViewById<AutofitTextView>(R.id.tablayout_tv)
        textView.text = mFragmentTitleList[position]
        if (position == tabLayout.selectedTabPosition) {
            textView.setTextColor(inflaterContext.resources.getColor(R.color.blue))
        }
        return view
    }
}
