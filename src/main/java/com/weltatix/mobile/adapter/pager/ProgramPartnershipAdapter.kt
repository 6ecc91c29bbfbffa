/*
 * Provides a ViewPager with two fixed pages, the partnership offers and the partnerships lists,
 * with string-resource titles held at matching indices. getTabView builds a custom tab view for a
 * position from its title and colours it blue when that position is the TabLayout's selected tab,
 * so it reads the current selection each time it is called.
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
import com.weltatix.mobile.ui.miles.view.FRPartnerships
import com.weltatix.mobile.ui.miles.view.FRProgramPartnershipOffers
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.AutofitTextView

class ProgramPartnershipAdapter(
    manager: FragmentManager?,
    private val context: Context,
    private val tabLayout: TabLayout
) : FragmentStatePagerAdapter(manager!!) {
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Index-aligned with mFragmentList: title 0 belongs to the offers page and title 1 to the
     * partnerships page.
     */
    private val mFragmentTitleList = ArrayList<String>()

    init {
        mFragmentList.add(FRProgramPartnershipOffers.newInstance())
        mFragmentList.add(FRPartnerships.newInstance())

        mFragmentTitleList.add(Strings.getString(R.string.OffersProgramPartnership))
        mFragmentTitleList.add(Strings.getString(R.string.Partnership))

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

    @SuppressLint("MissingInflatedId")
    fun getTabView(position: Int): View {
        // Inflated with no parent, so the root's layout params apply only once the tab attaches
        // the view.
        val view = LayoutInflater.from(context).inflate(R.layout.fr_program_partnership_tablayout_item, null)
        val textView = view.findViewById<AutofitTextView>(R.id.tablayout_tv)
        textView.text = mFragmentTitleList[position]
        // Only the selected tab's text turns blue; a view built earlier keeps its colour when the
        // selection later changes.
        if (position == tabLayout.selectedTabPosition) {
            textView.setTextColor(context.resources.getColor(R.color.blue))
        }
        return view
    }
}
