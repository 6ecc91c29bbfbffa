/*
 * Shows level benefits as four tabbed pages, one per card type, and opens on a chosen tab.
 * newInstance stores the starting tab index both in a field and in the arguments bundle.
 * onViewCreated builds the pager with setupPager, links the tab strip to it, replaces each tab's
 * view with one from the adapter through setupTabs, and then selects the starting tab. The order
 * matters: the tabs exist only after the adapter is set and linked, and setupTabs reads the
 * pagerAdapter that setupPager creates. When the fragment is recreated without newInstance the
 * field is null, so the index is read back from the arguments.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

import core.client.app.adapter.pager.TabPagerAdapter;
import core.client.app.base.BaseFragment;
import core.client.app.util.StringResolver;
import core.client.app.util.enums.CardType;
import core.client.app.util.navigation.ToolbarProperties;

public class FRLevelBenefits extends BaseFragment
{
    @Bind(R.id.frLevelBenefits_tlLevelBenefits)
    public TabLayout tlMyInfos;
    @Bind(R.id.frLevelBenefits_vpTabContent)
    public ViewPager vpTabContent;

    /**
     * Starting tab index; null until newInstance sets it or onViewCreated reads it back from the
     * arguments.
     */
    public Integer tabIndex;
    /**
     * Created in setupPager and read by setupTabs to get each tab's custom view.
     */
    public TabPagerAdapter pagerAdapter;

    public static FRLevelBenefits newInstance(Integer tabIndex)
    {
        Bundle bundle = new Bundle();
        FRLevelBenefits fr = new FRLevelBenefits();

        // Stored as a Serializable, so the boxed Integer goes into the bundle as it is, including
        // null.
        bundle.putSerializable("tabIndex", tabIndex);
        fr.setArguments(bundle);
        // The starting tab is kept in a field and in the bundle. It must be 0 to 3 to match the
        // four tabs built in setupPager.
        fr.tabIndex = tabIndex;
        return fr;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_miles_level_benefits;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(resolveString(R.string.LevelBenefits));
        properties.setShowCloseButton(false);
        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to be on the pager before setupWithViewPager, because the tab strip
        // builds its tabs from the adapter's pages.
        setupPager(vpTabContent);
        tlMyInfos.setupWithViewPager(vpTabContent);

        // All three callbacks are empty, so tab changes have no effect here beyond the link to the
        // pager.
        tlMyInfos.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });

        // Runs after setupWithViewPager; before that the tab count would not yet reflect the four
        // pages.
        setupTabs(tlMyInfos);

        if (tabIndex == null && getArguments() != null)
            tabIndex = (Integer) getArguments().getSerializable("tabIndex");
        // Example: tabIndex 2 selects the third tab, which holds the page built for CardType.EC.
        tlMyInfos.getTabAt(tabIndex).select();
    }

    public final void setupPager(ViewPager pager)
    {
        // A new adapter is made on each call, and pages are added in tab order: 0 is CC, 1 CP, 2
        // EC, 3 EP.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), tlMyInfos);

        // Each page gets the card type's code and a resolved heading, and its tab title is the
        // string resource looked up by the card type's name.
        pagerAdapter.addFragment(FRLevelBenefitItem.newInstance(CardType.CC.getCode(), resolveString(R.string.LevelBenefitsClassic)), StringResolver.getStringByName(CardType.CC.getName()).toString());
        pagerAdapter.addFragment(FRLevelBenefitItem.newInstance(CardType.CP.getCode(), resolveString(R.string.LevelBenefitsClassicPlus)), StringResolver.getStringByName(CardType.CP.getName()).toString());
        pagerAdapter.addFragment(FRLevelBenefitItem.newInstance(CardType.EC.getCode(), resolveString(R.string.LevelBenefitsElit)), StringResolver.getStringByName(CardType.EC.getName()).toString());
        pagerAdapter.addFragment(FRLevelBenefitItem.newInstance(CardType.EP.getCode(), resolveString(R.string.LevelBenefitsElitPlus)), StringResolver.getStringByName(CardType.EP.getName()).toString());

        pager.setAdapter(pagerAdapter);
    }

    public void setupTabs(TabLayout tabLayout)
    {
        // Position i of the tab strip gets the adapter's view for position i, so tabs and pages
        // stay aligned.
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
    }
}
