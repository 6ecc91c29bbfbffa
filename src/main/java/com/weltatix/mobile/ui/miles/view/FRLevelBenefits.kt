/*
 * Hosts a TabLayout linked to a ViewPager of four FRLevelBenefitItem pages and keeps the selected
 * tab across recreation. onViewCreated works in order. It gets the view model and reads activeTab
 * from saved state or arguments. It builds the pager adapter and links the tabs to the pager, then
 * adds a listener that recolours tab text and records the position. Finally it swaps in the
 * adapter's custom tab views and selects the stored tab. The view model's activeTab is the shared
 * state: the listener writes it, and onSaveInstanceState and the final selection read it.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.MyInfoPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesLevelBenefitsBinding
import com.weltatix.mobile.ui.miles.model.FRLevelBenefitsViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

open class FRLevelBenefits : BindableBaseFragment<FrMilesLevelBenefitsBinding>() {

    private lateinit var viewModel: FRLevelBenefitsViewModel
    /**
     * Null until setupViewPager runs; setTabLayoutItems dereferences it with !!, so it must be
     * called after that.
     */
    var adapter: MyInfoPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_level_benefits
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val tp = super.getToolbarProperties()
        tp.setTitle(getStrings(R.string.LevelBenefits))
        tp.setUseToolbarElevation(false)
        return tp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keyed on this fragment returns the same instance on each view
        // creation, so activeTab survives view recreation within the fragment's life.
        viewModel = ViewModelProvider(
            this,
            FRLevelBenefitsViewModel.FRLevelBenefitsViewModelFactory()
        )[FRLevelBenefitsViewModel::class.java]

        // This must run before the selection at the end of this method, which reads activeTab.
        readBundleData(savedInstanceState)
        setupViewPager(binding.frLevelBenefitsVpTabContent)
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom tab views
        // can only be attached afterwards, as setTabLayoutItems does below.
        binding.frLevelBenefitsTlLevelBenefits.setupWithViewPager(binding.frLevelBenefitsVpTabContent)
        binding.frLevelBenefitsTlLevelBenefits.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // customView!! relies on setTabLayoutItems having given every tab a view containing
            // R.id.tablayout_tv; without one this throws NullPointerException.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView!!.findViewById<View>(R.id.tablayout_tv) as TTextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.blue)
                )
                binding.frLevelBenefitsVpTabContent.setCurrentItem(tab.position)
                // Storing the position lets onSaveInstanceState persist it and a recreated view
                // restore it.
                viewModel.activeTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView!!.findViewById<View>(R.id.tablayout_tv) as TTextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.gray_dark)
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        setTabLayoutItems(binding.frLevelBenefitsTlLevelBenefits)
        // A null activeTab falls back to tab 0. An index outside 0..3 makes getTabAt return null,
        // and then nothing is selected.
        binding.frLevelBenefitsTlLevelBenefits.getTabAt(viewModel.activeTab ?: 0)?.select()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null activeTab is saved as 0.
        outState.putInt(TAG_ACTIVE_TAB, viewModel.activeTab ?: 0)
        super.onSaveInstanceState(outState)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        adapter = MyInfoPagerAdapter(
            childFragmentManager,
            activity,
            binding.frLevelBenefitsTlLevelBenefits
        )

        // The pages are added in a fixed order, so tab index 0..3 maps to CC, CP, EC and EP. Each
        // page gets the colour's code as its card resource and its own benefits string resource.
        // Each tab title is the string looked up by color.getName().
        var color = MembershipTypeColor.CC
        adapter!!.addFrag(
            FRLevelBenefitItem.newInstance(
                color.code,
                Strings.getStringHtmlPure(R.string.MemberLevelBenefitsClassic, true).toString()
            ),
            Strings.getString(color.getName()).toString()
        )

        color = MembershipTypeColor.CP
        adapter!!.addFrag(
            FRLevelBenefitItem.newInstance(
                color.code,
                Strings.getStringHtmlPure(R.string.MemberLevelBenefitsClassicPlus, true).toString()
            ),
            Strings.getString(color.getName()).toString()
        )

        color = MembershipTypeColor.EC
        adapter!!.addFrag(
            FRLevelBenefitItem.newInstance(
                color.code,
                Strings.getStringHtmlPure(R.string.MemberLevelBenefitsElite, true).toString()
            ),
            Strings.getString(color.getName()).toString()
        )

        color = MembershipTypeColor.EP
        adapter!!.addFrag(
            FRLevelBenefitItem.newInstance(
                color.code,
                Strings.getStringHtmlPure(R.string.MemberLevelBenefitsElitePlus, true).toString()
            ),
            Strings.getString(color.getName()).toString()
        )

        viewPager.adapter = adapter
    }

    private fun setTabLayoutItems(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tabItem = tabLayout.getTabAt(i)
            // The adapter-built view replaces the default tab view; the selection listener looks
            // up its text view by ID.
            tabItem!!.customView = adapter!!.getTabView(i)
        }
    }

    private fun readBundleData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Saved state takes priority over arguments. Bundle.getInt returns 0 when the key is
            // absent, and if there are no arguments either, activeTab stays unchanged.
            viewModel.activeTab = savedInstanceState.getInt(TAG_ACTIVE_TAB)
        } else if (arguments != null) {
            viewModel.activeTab = requireArguments().getInt(TAG_ACTIVE_TAB)
        }
    }

    companion object {
        private const val TAG_ACTIVE_TAB = "activeTab"
        fun newInstance(activeTab: Int?): FRLevelBenefits {
            val bundle = Bundle()
            // Passing a null activeTab throws NullPointerException here.
            bundle.putInt(TAG_ACTIVE_TAB, activeTab!!)
            val frag = FRLevelBenefits()
            frag.arguments = bundle
            return frag
        }
    }
}
