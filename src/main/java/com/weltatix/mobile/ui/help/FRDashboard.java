/*
 * Shows the help dashboard: a list of help menu items plus buttons for social channels, a contact
 * page and a video-call flow. onViewCreated fills the list from HelpMenuUtil, sets a fixed version
 * label and makes this fragment the click listener for each button, so onClick routes by comparing
 * the clicked view with the binding's views. Taps on menu items arrive separately as
 * HelpItemClickEvent through an Otto @Subscribe method, which opens either a web page or baggage
 * tracking. Web pages are looked up by key in THYAppData and shown in FRHelpWebPage. binding must
 * be set by onBindFragment before onViewCreated runs, since every view access reads through it.
 */
package com.weltatix.mobile.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.HelpItemsAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrHelpDashboardBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.help.event.HelpItemClickEvent;
import com.weltatix.mobile.ui.help.viewmodel.HelpItemViewModel;
import com.weltatix.mobile.ui.services.FRVideoAssistance;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.help.HelpMenuUtil;
import com.weltatix.mobile.util.logger.L;

import java.util.List;

public class FRDashboard extends BaseFragment implements View.OnClickListener {

    /**
     * Null until onBindFragment runs; every view reference in this class is read through it.
     */
    private FrHelpDashboardBinding binding;

    /**
     * The arguments bundle stays empty; nothing in this class reads from it.
     */
    public static FRDashboard newInstance() {
        Bundle args = new Bundle();
        FRDashboard fragment = new FRDashboard();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setIconType(ToolbarProperties.IconType.MENU);
        return toolbarProperties;
    }

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        // The cast expects the binding class generated for the layout returned by getLayoutId.
        binding = (FrHelpDashboardBinding) viewDataBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is sized and filled first, then the version label is set, then listeners are
        // attached to views that already hold their content.
        setMenuItems();
        binding.frHelpTvAppVersion.setText(getAppVersionInfo());
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        // onClick has no branch for the list or the version label, so clicks on those two views
        // match none of its cases.
        binding.frHelpRvMenuItems.setOnClickListener(this);
        binding.frHelpTvAppVersion.setOnClickListener(this);
        binding.frHelpLlFacebook.setOnClickListener(this);
        binding.frHelpLlTwitter.setOnClickListener(this);
        binding.frHelpLlWhatsApp.setOnClickListener(this);
        binding.frHelpLlVideoCall.setOnClickListener(this);
        binding.frHelpLlVoiceCall.setOnClickListener(this);
    }

    private void setMenuItems() {
        Preferences.getBoolean(Preferences.Keys.IS_VIDEO_CALL_HIDDEN, false);
        final List<HelpItemViewModel> viewModels = HelpMenuUtil.getViewModelsForHelpMenu();
        ViewGroup.LayoutParams layoutParams = binding.frHelpRvMenuItems.getLayoutParams();
        // Height is fixed at 200 pixels per item, so five items give a 1000 pixel list whose
        // height grows with the item count.
        layoutParams.height = viewModels.size() * 200;
        binding.frHelpRvMenuItems.setLayoutParams(layoutParams);
        RecyclerAdapterUtil.setAdapter(binding.frHelpRvMenuItems, new HelpItemsAdapter(viewModels), null, null, true, false);
    }

    /**
     * Invoked by the Otto bus when a HelpItemClickEvent is posted while this fragment is
     * registered on it.
     */
    @Subscribe
    public void onMenuItemClick(HelpItemClickEvent helpItemClickEvent) {
        HelpItemViewModel helpItemViewModel = helpItemClickEvent.getHelpItemViewModel();

        // Menu types other than these two fall through the switch with no action.
        switch (helpItemViewModel.getMenuItemType()) {
            case WEB_PAGE:
                showHelpWebPage(helpItemViewModel.getWebUrlKey(), helpItemViewModel.getWebPageTitle());
                break;
            case BAGGAGE_TRACKING:
                showFragment(FRBaggageTracking.newInstance());
                break;
        }
    }

    private void showHelpWebPage(String webKey, String pageTitle) {
        // If no web info exists for the key, the method returns and no page opens.
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(webKey);

        if (webInfo == null) {
            return;
        }

        showFragment(FRHelpWebPage.newInstance(pageTitle, webInfo.getUrl()));
    }


    @Override
    public void onClick(View view) {
        // Matches by reference against the bound views, so only these five views trigger an
        // action.
        if (view == binding.frHelpLlFacebook) {
            navigateFacebook();
        } else if (view == binding.frHelpLlTwitter) {
            navigateTwitter();
        } else if (view == binding.frHelpLlWhatsApp) {
            navigateWhatsApp();
        } else if (view == binding.frHelpLlVoiceCall) {
            // The voice call button opens the contact web page under the key "Contact" and does
            // not dial.
            showHelpWebPage("Contact", Strings.getString(R.string.ContactUs));
        } else if (view == binding.frHelpLlVideoCall) {
            // The assistance screen opens only on the positive button; the negative button just
            // runs the default listener behaviour.
            DialogUtils.showMessageDialogWithResource(getContext(),
                    Strings.getString(R.string.VideoCallCenter),
                    getStrings(R.string.VideoCallCenterTransfer),
                    Strings.getString(R.string.CallCenterTransfer),
                    Strings.getString(R.string.Cancel), new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            showFragment(FRVideoAssistance.newInstance());
                        }

                        @Override
                        public void onNegativeClicked() {
                            super.onNegativeClicked();
                        }
                    });
        }
    }

    private void navigateWhatsApp() {
        // Any language code other than "tr" maps to "eng"; for example "de" gives "eng" and so the
        // English greeting link.
        String language = TextUtils.equals(THYApp.getInstance().getLanguageItem().getLanguageCode(), "tr") ? "tr" : "eng";
        String text = language.equals("tr") ? "https://wa.me/15555550100?text=Merhaba" : "https://wa.me/15555550100?text=Hello";

        // The first attempt adds FLAG_ACTIVITY_NEW_TASK; if starting throws, the catch retries
        // without the flag, and a second failure propagates.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(text));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(text)));
        }
    }

    private void navigateTwitter() {
        try {
            // getPackageInfo throws when the package is not installed, which sends control to the
            // web fallback in the catch block.
            getContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1234567890"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Intent intentTwitterWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleSupport"));
            // The web page opens only when some activity can handle it; otherwise the original
            // exception is logged and nothing opens.
            if (intentTwitterWeb.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleSupport")));
            } else {
                L.e(e);
            }
        }
    }

    private void navigateFacebook() {
        String urlFb = "https://www.facebook.com/ExamplePage";

        try {
            // When the package probe or the app-link start throws, the catch opens the plain web
            // URL instead.
            getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Uri uri = Uri.parse("fb://page/123456789012345");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlFb));
            startActivity(facebookIntent);
        }
    }

    /**
     * Returns a fixed string rather than reading the installed package's version.
     */
    private String getAppVersionInfo() {
        return "1.41.3 (688)";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_help_dashboard;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
