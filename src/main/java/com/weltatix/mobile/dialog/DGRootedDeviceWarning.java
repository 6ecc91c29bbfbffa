/*
 * Shows a warning dialog and records in UserPrivacySettings that it was accepted. The do-not-show
 * checkbox is visible only if acceptance was already recorded, and ticking it records the
 * permanent opt-out. ButterKnife.bind must run before setUi, since cbDoNotShow is null until then.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.UserPrivacySettings;

public class DGRootedDeviceWarning extends DGBase {
    @BindView(R.id.dgRootedDeviceWarning_cbDoNotShowWarning)
    public CheckBox cbDoNotShow;

    public DGRootedDeviceWarning(Context context) {
        super(context);

        ButterKnife.bind(this, this);

        setUi();
    }

    private void setUi() {
        setTitle(Strings.getString(R.string.Warning));
        setPositiveButtonText(Strings.getString(R.string.Ok));
        // On first display acceptance is not yet stored, so the checkbox stays as the layout sets
        // it.
        if (UserPrivacySettings.hasAcceptedRootedDeviceWarning()) {
            cbDoNotShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Acceptance is stored on every click, and the permanent flag only when the checkbox is
        // ticked.
        UserPrivacySettings.setAcceptedRootedDeviceWarning();
        if (cbDoNotShow.isChecked()) {
            UserPrivacySettings.setDontShowRootedDeviceWarningPermanently();
        }
        dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_rooted_device_warning;
    }
}
