/*
 * Shows a baggage tracking result as three tabbed pages. The response arrives serialized in the
 * arguments and feeds a BaggageTrackingPagerAdapter on the view pager. The TabLayout and the pager
 * are kept in step in both directions. Tab position i selects pager page i, so each tab label
 * matches its page only if the adapter orders its pages the same way the tabs are added.
 */
package com.weltatix.mobile.ui.help;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.BaggageTrackingPagerAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingInfoBinding;
import com.weltatix.mobile.network.responses.GetBaggageTrackingResponse;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRBaggageTrackingInfo extends BindableBaseFragment<FrHelpBaggageTrackingInfoBinding>
{
    public static FRBaggageTrackingInfo newInstance(GetBaggageTrackingResponse response)
    {

        Bundle args = new Bundle();
        // onViewCreated reads the response back under this key, and the response must be
        // Serializable to be stored here.
        args.putSerializable("bundleTagTrackingResponse", response);
        FRBaggageTrackingInfo fragment = new FRBaggageTrackingInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_help_baggage_tracking_info;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.BaggageStatus));
        toolbarProperties.setUseToolbarElevation(false);
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only if the fragment was created through newInstance, which
        // always sets the arguments.
        GetBaggageTrackingResponse response = (GetBaggageTrackingResponse) getArguments().getSerializable("bundleTagTrackingResponse");
        BaggageTrackingPagerAdapter adapter = new BaggageTrackingPagerAdapter(getChildFragmentManager(), response);
        getBinding().frBaggageTrackingInfoVpPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive instead of being
        // rebuilt when it is swiped out of view.
        getBinding().frBaggageTrackingInfoVpPager.setOffscreenPageLimit(adapter.getCount());
        // Links the pager to the tabs: swiping to a page selects the matching tab.
        getBinding().frBaggageTrackingInfoVpPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().frBaggageTrackingInfoTabLayout));
        // Links the tabs to the pager, the other direction of the pair above.
        getBinding().frBaggageTrackingInfoTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                getBinding().frBaggageTrackingInfoVpPager.setCurrentItem(tab.getPosition());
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
        // The tabs are added after the listener is set. Adding the first tab selects it, which
        // moves the pager to page 0, the page it already shows.
        getBinding().frBaggageTrackingInfoTabLayout.addTab(getBinding().frBaggageTrackingInfoTabLayout.newTab().setText(getStrings(R.string.PassengerDetails)));
        getBinding().frBaggageTrackingInfoTabLayout.addTab(getBinding().frBaggageTrackingInfoTabLayout.newTab().setText(getStrings(R.string.BagStatus)));
        getBinding().frBaggageTrackingInfoTabLayout.addTab(getBinding().frBaggageTrackingInfoTabLayout.newTab().setText(getStrings(R.string.FlightDetails)));
    }
}
