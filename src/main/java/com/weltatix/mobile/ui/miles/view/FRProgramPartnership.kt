/*
 * Shows the program partnership screen as a tabbed pager, where the page adapter supplies both the
 * pages and the custom tab views, and the tab strip is linked to the pager so each drives the
 * other. initTabLayout sets things up in a fixed order. It builds and attaches the adapter, links
 * the tabs, adds a listener that recolours tab labels and records the chosen tab in the view
 * model, and only then installs the custom tab views.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.ProgramPartnershipAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProgramPartnershipLayoutBinding
import com.weltatix.mobile.ui.miles.model.FRProgramPartnershipViewModel
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView
import java.util.Locale

class FRProgramPartnership : BindableBaseFragment<FrProgramPartnershipLayoutBinding>() {

    /**
     * Built in setupViewPager, and setTabLayoutItems reads it through getTabView, so it must be
     * assigned before the tab views are installed.
     */
    private var adapter: ProgramPartnershipAdapter? = null

    private val viewModel by viewModels<FRProgramPartnershipViewModel>()

    override fun getToolbarProperties(): ToolbarProperties? {
        return super.getToolbarProperties().apply {
            // Locale.ENGLISH keeps the upper-casing the same whatever the device language, so a
            // lowercase i never turns into the Turkish dotted capital.
            title = getStrings(R.string.ProgramPartnershipTitle)!!.uppercase(Locale.ENGLISH)
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()

    }

    @SuppressLint("ResourceAsColor")
    private fun initTabLayout() {
        binding.apply {
            setupViewPager(frProgramPartnershipViewPager)
            // setupWithViewPager rebuilds the tabs from the pager's adapter, which is why the
            // adapter is attached on the line before and custom views are set only afterwards.
            frProgramPartnershipTabLayout.setupWithViewPager(binding.frProgramPartnershipViewPager)
            // Added after linking, so the tab selected during setup does not reach this listener,
            // and only later selections recolour labels.
            frProgramPartnershipTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView?.findViewById<View>(R.id.tablayout_tv) as TTextView)
                        .setTextColor(R.color.gray_dark.asColor(requireContext()))
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView?.findViewById<View>(R.id.tablayout_tv) as TTextView)
                        .setTextColor(R.color.blue.asColor(requireContext()))
                    frProgramPartnershipViewPager.currentItem = tab.position
                    // The view model survives configuration changes, so the chosen tab index is
                    // kept across rotation.
                    viewModel.selectedTabPosition = tab.position

                }

            })
            setTabLayoutItems(frProgramPartnershipTabLayout)
        }

    }


    private fun setupViewPager(viewPager: ViewPager?) {
        adapter = ProgramPartnershipAdapter(
            childFragmentManager,
            requireContext(),
            binding.frProgramPartnershipTabLayout
        )
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // never rebuilds a page; with three pages, all three stay in memory.
        viewPager?.offscreenPageLimit = adapter!!.count
        viewPager?.adapter = adapter
    }

    private fun setTabLayoutItems(tabLayout: TabLayout?) {
        // Must run after setupWithViewPager, because that call replaces the tabs and would drop
        // any custom views set earlier.
        tabLayout?.let {
            (0 until it.tabCount).forEach { position ->
                it.getTabAt(position)?.customView = adapter?.getTabView(position)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_program_partnership_layout

    companion object {
        @JvmStatic
        fun newInstance(): FRProgramPartnership {
            val args = Bundle()
            return FRProgramPartnership().apply {
                arguments = args
            }
        }
    }
}
