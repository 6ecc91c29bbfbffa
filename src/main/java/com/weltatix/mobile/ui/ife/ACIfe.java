/*
 * Shows a two-tab screen that pages between fragments in a ViewPager2, with tabs kept in step by a
 * TabLayoutMediator. onCreate finds both views, gives the pager its adapter and then attaches the
 * mediator, which asks onConfigureTab for each tab's text. The toolbar is set up by adjusting the
 * base class's properties rather than building new ones.
 */
package com.weltatix.mobile.ui.ife;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.IFEPagerAdapter;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class ACIfe extends BaseActivity
{

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);

        // The adapter and the mediator below are set on every create, including recreation, as the
        // views are new each time.
        IFEPagerAdapter cardAdapter = createCardAdapter();
        // The adapter must be in place before attach() runs, since TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager.setAdapter(cardAdapter);


        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy()
        {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position)
            {
                // Position 0 gets the install-app header and every other position gets the
                // connect-Wi-Fi header, so a third page would also be titled as Wi-Fi.
                if (position == 0) {
                    tab.setText(getStrings(R.string.IFEInstallAppPageHeader));

                } else {
                    tab.setText(getStrings(R.string.IFEConnectWifiPageHeader));
                }
            }
        }).attach();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.ac_ife;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base class's properties and overrides four of them: white colour, no
        // action, the screen title and a menu icon.
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setActionType(ToolbarProperties.ActionType.NONE);
        properties.setTitle(getStrings(R.string.IFEMenuTitle));
        properties.setIconType(ToolbarProperties.IconType.MENU);
        return properties;
    }

    private IFEPagerAdapter createCardAdapter() {
        return new IFEPagerAdapter(this);
    }
}
