/*
 * A dialog that shows a description string as HTML with clickable links, plus a close icon. The
 * string arrives through newInstance arguments and is rendered in onDialogViewCreated. The
 * analytics screen name is overridden only in one module, and only when login info exists.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrAttentionsBinding;

public class FRAttentions extends BindableBaseDialogFragment<FrAttentionsBinding> {
    private static final String BUNDLE_DESC_TAG = "bundleDescTag";

    public static FRAttentions newInstance(String desc) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_DESC_TAG, desc);

        FRAttentions fragment = new FRAttentions();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getGAScreenName() {
        // Both conditions must hold: the REISSUE module and non-null login info. Otherwise the
        // base name is used.
        if (getModuleType() == ModuleType.REISSUE && THYApp.getInstance().getLoginInfo() != null) {
            return "Miles_Smiles_My_Reservation_Selected_Flight_Important_Information";
        }

        return super.getGAScreenName();
    }

    @Override
    public void onDialogViewCreated() {
        if (getArguments() != null) {
            // Falls back to an empty string when the key is missing.
            String description = getArguments().getString(BUNDLE_DESC_TAG, "");
            getBinding().frAttentionsTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // HTML collapses plain newlines, so each is turned into a line break. For example,
            // "a\nb" becomes "a<br>b" and shows on two lines.
            getBinding().frAttentionsTvDescription.setText(Html.fromHtml(description.replace("\n", "<br>")));
        }

        // Runs even when arguments are null, so the close icon always works.
        handleClickListeners();
    }

    private void handleClickListeners() {
        getBinding().frAttentionsIvClose.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_attentions;
    }
}
