/*
 * A dialog fragment where the user picks campaign and functionality privacy options. The switches
 * start from PrivacyPreferences. Accept writes them back, saves them, enqueues an
 * UpdatePrivacyOptionsRequest and dismisses. A popup flag in the arguments decides the dialog's
 * window size and whether the toolbar shows a back button. The description text carries a link,
 * and a tap on it reaches showWebPage, which opens the URL in FRWebPage.
 */
package com.weltatix.mobile.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import b.l.a.d_2;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.UpdatePrivacyOptionsRequest;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.widget.TTextView;

import common.mobile.core.util.MilesFormatter;
import common.mobile.core.util.PrivacyPreferences;
import common.mobile.core.util.ScreenUtils;
import common.mobile.core.util.StringResolver;
import common.mobile.core.util.TextLinkHelper;
import common.mobile.core.util.toolbar.ToolbarProperties;
import common.mobile.core.base.WebInfoManager;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FRPrivacy extends BaseDialogFragment implements TextLinkHelper.OnLinkClickListener {
    @Bind(R.id.frPrivacy_elSettings)
    public ExpandableLayout elSettings;
    @Bind(R.id.frPrivacy_ivSettingsArrow)
    public AppCompatImageView ivArrow;
    @Bind(R.id.frPrivacy_swCampaign)
    public Switch swCampaign;
    @Bind(R.id.frPrivacy_swFunctionality)
    public Switch swFunctionality;
    @Bind(R.id.frPrivacy_ttPrivacySettings)
    public TTextView ttPrivacySettings;

    /**
     * Argument key that newInstance writes and isPopup reads.
     */
    private static final String bundleTagIsPopup = "bundleTagIsPopup";

    /**
     * Keeping the flag in the arguments bundle lets it survive when the fragment is re-created.
     */
    public static FRPrivacy newInstance(boolean isPopup) {
        Bundle args = new Bundle();
        args.putBoolean(bundleTagIsPopup, isPopup);

        FRPrivacy fragment = new FRPrivacy();
        fragment.setArguments(args);
        return fragment;
    }

    public static FRPrivacy newDefaultInstance() {
        return newInstance(false);
    }

    /**
     * Sizes the popup window to 90% of the screen width and 75% of its height, centred with a 0.4
     * dim. A 1080x1920 screen gives a 972x1440 window. Nothing changes when there is no window or
     * context.
     */
    public final void setDialogLayout(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null && getContext() != null) {
            int[] screenSize = ScreenUtils.getScreenSize(getContext());
            int width = (int) (screenSize[0] * 0.9f);
            int height = (int) (screenSize[1] * 0.75f);
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.4f;
            window.setAttributes(windowParams);
            window.setBackgroundDrawableResource(R.color.black_soft_transparent);
        }
    }

    /**
     * When isExpand is true the arrow turns from 180 to 0 degrees, and otherwise from 0 to 180.
     */
    public final void animateArrow(boolean isExpand) {
        if (isExpand) {
            MilesFormatter.rotateView(ivArrow, 180, 0);
        } else {
            MilesFormatter.rotateView(ivArrow, 0, 180);
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(StringResolver.getString(R.string.PrivacySettings));
        toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.NONE);
        // A popup shows no toolbar button; the full-screen form shows a back button.
        if (isPopup()) {
            toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.NONE);
        } else {
            toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.BACK);
        }
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY);

        return toolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_privacy_settings;
    }

    @OnClick(R.id.frPrivacy_btnAccept)
    public void onClickAccept() {
        // Each switch is read once, so the stored preferences and the request carry the same
        // values.
        boolean isCampaignChecked = swCampaign.isChecked();
        boolean isFunctionalityChecked = swFunctionality.isChecked();
        // Kullanıcının tercihleri kaydediliyor
        PrivacyPreferences.setCampaignEnabled(isCampaignChecked);
        PrivacyPreferences.setFunctionalityEnabled(isFunctionalityChecked);
        PrivacyPreferences.save();
        // İstek dispatch ediliyor
        BaseRequest request = new UpdatePrivacyOptionsRequest(isCampaignChecked, isFunctionalityChecked);
        // The request is enqueued and the dialog is dismissed straight away, without waiting for a
        // response.
        request.setAsync(true);
        enqueue(request);
        // Kapatılıyor
        dismiss();
    }

    @OnClick(R.id.frPrivacy_llChangeSettings)
    public void onClickChangeSettings() {
        // The expanded state is read before elSettings.d() runs, so the arrow is animated from the
        // state the section had at the tap.
        animateArrow(elSettings.isExpanded());
        elSettings.d();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only popups get the custom window size. Both modes are made non-cancelable, so the user
        // cannot dismiss the dialog by cancelling it.
        if (isPopup()) {
            setDialogLayout(dialog);
        }
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Switches start from the stored choices, so reopening shows what was last accepted.
        swCampaign.setChecked(PrivacyPreferences.isCampaignEnabled());
        swFunctionality.setChecked(PrivacyPreferences.isFunctionalityEnabled());
        setupPrivacyText();
    }

    public final void setupPrivacyText() {
        CharSequence desc = TextLinkHelper.createLinkText(this, R.string.PrivacySettingsCookieDesc, R.string.PrivacySettingsDescUrlText,
                "PrivacySettingsDescUrl", R.string.PrivacySettingsDescUrlText);

        ttPrivacySettings.setText(desc);
        ttPrivacySettings.setClickable(true);
        // LinkMovementMethod lets the link spans inside the text respond to taps.
        ttPrivacySettings.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final boolean isPopup() {
        // This returns false when the fragment has no arguments, which is the case when it is
        // built without newInstance.
        return getArguments() != null
                && getArguments().getBoolean(bundleTagIsPopup);
    }

    @Override
    public void onDialogShown() {
        // Empty body
    }

    @Override
    public void showWebPage(String webKey, int toolbarTitleResId) {
        THYWebInfo info = WebInfoManager.getInstance().getWebInfo(webKey);
        String toolbarTitle = null;
        String url = null;
        if (info == null) {
            if (TextUtils.isEmpty(webKey)) return;
            toolbarTitle = getLocalizedString(toolbarTitleResId);
            url = String.valueOf(StringResolver.getByKey(webKey));
        } else {
            toolbarTitle = getLocalizedString(toolbarTitleResId);
            url = info.getUrl();
        }
        d_2 frWebPage = (d_2) FRWebPage.newInstance(toolbarTitle, url, true);
        getPageHost().showFragment(frWebPage);
    }
}
