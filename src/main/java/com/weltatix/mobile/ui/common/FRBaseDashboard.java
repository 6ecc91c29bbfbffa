/*
 * Hosts two child screens under a two-tab strip and shows one of them in the container below it.
 * It tints the chosen tab's label blue and the others gray. The start tab comes from saved state,
 * then from the arguments, and defaults to 0. onViewCreated builds both tabs, attaches this
 * fragment as their listener, creates the two fragment factories once, then selects and shows the
 * start tab. Tab 0 shows getFragmentYourFlight and any other index shows getFragmentPnr; login
 * events and the sign-in dialog switch tabs through selectTab, which returns through
 * onTabSelected.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.util.busevent.LoginEvent;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TTextView;

/**
 * Common layout for dashboard fragments (TabLayout + FrameLayout)
 */
public abstract class FRBaseDashboard extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Key under which the selected tab index is read from the arguments or saved state, and
     * written when state is saved.
     */
    public static final String BUNDLE_TAB_SELECTED_TAB = "bundleTagSelectedTab";

    public abstract BaseFragment getFragmentPnr();

    public abstract BaseFragment getFragmentYourFlight();

    /**
     * Built in onViewCreated only while still null, so a recreated view of the same fragment
     * instance reuses the existing factories.
     */
    public FragmentFactory factoryPnr, factoryYourFlight;
    /**
     * Position of the currently selected tab
     */
    public Integer selectedTabIndex;

    @BindView(R.id.frDashboard_tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.frDashboard_flContainer)
    public FrameLayout flContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fr_base_dashboard;
    }


    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties prop = super.getToolbarProperties();
        prop.setIconType(ToolbarProperties.IconType.MENU);
        return prop;
    }

    /**
     * Gives the child fragment manager the first chance to handle back. It returns true only when
     * an entry was popped, and any exception during the pop is caught and reported as false. The
     * factories add with addToBackStack(false), so their own transactions leave nothing here to
     * pop.
     */
    @Override
    public boolean isBackEnable() {
        boolean result = false;
        try {
            result = getChildFragmentManager().popBackStackImmediate();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * The index is stored before showSelectedFragment runs, so saved state and later calls see the
     * new tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setTabSelected(tab);
        selectedTabIndex = tab.getPosition();
        showSelectedFragment(selectedTabIndex);
    }

    /**
     * Puts back the gray label color that every tab gets when it is created.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TTextView) tab.getCustomView().findViewById(R.id.tablayout_tv)).setTextColor(getActivity().getResources().getColor(R.color.gray_dark));
    }

    /**
     * Reselecting only re-tints the label; the fragment being shown is left as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        setTabSelected(tab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readBundleData(savedInstanceState, getArguments());
        // Tab order fixes the index mapping used by showSelectedFragment: MyFlights is 0 and
        // CheckInWithPnr is 1. The tabs are added before the listener is attached, so the
        // automatic selection of the first added tab triggers no callback.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createCustomTabView(R.string.MyFlights)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createCustomTabView(R.string.CheckInWithPnr)));
        tabLayout.addOnTabSelectedListener(this);

        if (factoryPnr == null) {
            factoryPnr = getFactoryForFragment(getFragmentPnr());
        }
        if (factoryYourFlight == null) {
            factoryYourFlight = getFactoryForFragment(getFragmentYourFlight());
        }

        // When the start tab is the already selected tab 0, select() only reports a reselection,
        // which shows no fragment, so the explicit show call below fills the container. For tab 1,
        // onTabSelected has already shown it.
        selectTab(selectedTabIndex);
        showSelectedFragment(selectedTabIndex);
    }


    /**
     * Writes the index only when one is known; readBundleData falls back to 0 when the key is
     * absent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (selectedTabIndex != null)
            outState.putInt(BUNDLE_TAB_SELECTED_TAB, selectedTabIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates one tab label with no parent and starts it gray; setTabSelected later turns it
     * blue.
     */
    private View createCustomTabView(@StringRes int resId) {
        View topLevelView = LayoutInflater.from(getActivity()).inflate(R.layout.fr_checkin_tablayout_item, null);

        TextView textView = (TTextView) topLevelView.findViewById(R.id.tablayout_tv);
        textView.setText(getStrings(resId));
        textView.setTextColor(getContext().getResources().getColor(R.color.gray_dark));
        return topLevelView;
    }

    /**
     * Each factory targets the container through the child fragment manager, fades in, and does
     * not add to the back stack.
     */
    private FragmentFactory getFactoryForFragment(BaseFragment mFragment) {
        return new FragmentFactory.Builder(mFragment)
                .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                .setViewId(flContainer.getId())
                .setManager(getChildFragmentManager())
                .addToBackStack(false)
                .build();
    }

    /**
     * A non-null index already set on this instance wins over both bundles. Otherwise saved state
     * is preferred over the arguments, and each gives 0 when the key is missing. This leaves
     * selectedTabIndex non-null, which the unboxing in selectTab relies on.
     */
    private void readBundleData(Bundle savedInstanceState, Bundle argumentBundle) {
        if (selectedTabIndex != null)
            return;

        if (savedInstanceState != null)
            selectedTabIndex = savedInstanceState.getInt(BUNDLE_TAB_SELECTED_TAB, 0);
        else
            selectedTabIndex = argumentBundle.getInt(BUNDLE_TAB_SELECTED_TAB, 0);
    }

    /**
     * Stores the index, then selects the tab. A change of tab runs onTabSelected, which stores the
     * same index again and shows that tab's fragment.
     */
    public void selectTab(int index) {
        selectedTabIndex = index;
        tabLayout.getTabAt(index).select();
    }

    public void setTabSelected(TabLayout.Tab tab) {
        ((TTextView) tab.getCustomView().findViewById(R.id.tablayout_tv)).setTextColor(getActivity().getResources().getColor(R.color.blue));
    }

    /**
     * Any index other than 0, such as 1, shows the PNR fragment.
     */
    public void showSelectedFragment(int selectedTabIndex) {
        if (selectedTabIndex == 0) {
            showFragment(factoryYourFlight);
        } else {
            showFragment(factoryPnr);
        }
    }

    /**
     * Every outcome of the dialog (cancel, sign in or close) moves to tab 1. Signing in also opens
     * the login screen with the from_checkin flag set to true.
     */
    private void showLoginWarning() {
        DGWarning warning = new DGWarning(getContext());
        warning.setTitle(getStrings(R.string.SignIn));
        warning.setNegativeButtonText(getStrings(R.string.Cancel));
        warning.setPositiveButtonText(getStrings(R.string.SignIn));
        warning.setContentText(getStrings(R.string.SigninMessage));
        warning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onNegativeClicked() {
                selectTab(1);
            }

            @Override
            public void onPositiveClicked() {
                selectTab(1);
                Bundle bnd = new Bundle();
                bnd.putBoolean("from_checkin", true);
                startActivity(ACLogin.class, bnd);
            }

            @Override
            public void onClosedDialog() {
                selectTab(1);
            }
        });

        warning.show();
    }

    /**
     * Logged-in users go to tab 0 and everyone else to tab 1, judged by the login state when the
     * event arrives.
     */
    public void onLoginEvent(LoginEvent event) {
        if (isMsUserLoggedIn()) {
            selectTab(0);
        } else {
            selectTab(1);
        }
    }
}
