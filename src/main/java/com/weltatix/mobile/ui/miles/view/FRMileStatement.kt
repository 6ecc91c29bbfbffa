/*
 * Shows a tabbed history screen. A pager adapter built on the child fragment manager supplies the
 * pages, the tab layout is bound to that pager, and each tab then gets a custom view from the same
 * adapter. Selecting a tab recolors its text, moves the pager and stores the position in the view
 * model. setupViewPager must run first, because binding and filling the tabs both read the adapter
 * field it sets.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.MileStatementAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesStatementBinding
import com.weltatix.mobile.ui.miles.model.FRMileStatementViewModel
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

class FRMileStatement : BindableBaseFragment<FrMilesStatementBinding>() {
    private var adapter: MileStatementAdapter? = null
    private val viewModel: FRMileStatementViewModel by viewModels()

    override fun getLayoutId() = R.layout.fr_miles_statement

    /**
     * Starts from the base properties and overrides only the title, the back icon and the color.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setTitle(getStrings(R.string.MilesAndLevelHistory))
        properties.setIconType(ToolbarProperties.IconType.BACK)
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        return properties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
    }

    private fun initTabLayout() {
        setupViewPager(binding.frMilesStatementViewPager)
        binding.frMilesStatementTabLayout.setupWithViewPager(binding.frMilesStatementViewPager)
        binding.frMilesStatementTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Assumes every tab has a custom view from setTabLayoutItems that contains a
                // tablayout_tv child; a tab without a custom view throws here.
                val txtView = tab.customView!!.findViewById<TTextView>(R.id.tablayout_tv)
                txtView.setTextColor(R.color.blue.asColor(requireContext()))
                binding.frMilesStatementViewPager.currentItem = tab.position
                // Stored in the view model, which outlives this fragment's view.
                viewModel.selectedTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val txtView = tab.customView!!.findViewById<TTextView>(R.id.tablayout_tv)
                txtView.setTextColor(R.color.gray_dark.asColor(requireContext()))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        setTabLayoutItems(binding.frMilesStatementTabLayout)
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        adapter =
            MileStatementAdapter(childFragmentManager, requireContext(), binding.frMilesStatementTabLayout)
        // The offscreen limit equals the page count, so every page stays loaded instead of being
        // recreated when the user swipes.
        viewPager?.offscreenPageLimit = adapter!!.count
        viewPager?.adapter = adapter
    }

    private fun setTabLayoutItems(tabLayout: TabLayout?) {
        if (tabLayout != null) {
            val tabCount = tabLayout.tabCount
            // setupWithViewPager built these tabs from the adapter, so tab i matches the adapter's
            // page i.
            for (i in 0 until tabCount) {
                tabLayout.getTabAt(i)?.customView = adapter?.getTabView(i)
            }
        }
    }

    companion object {
        fun newInstance(): FRMileStatement {
            return FRMileStatement()
        }
    }

}
