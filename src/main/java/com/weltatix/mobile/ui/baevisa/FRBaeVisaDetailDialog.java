/*
 * Dialog fragment that shows a visa detail layout with a close icon and a confirm button. After
 * the dialog view is created, one click listener, the fragment itself, is attached to both views.
 * The handler tells them apart by reference and dismisses the dialog in either case.
 */
package com.weltatix.mobile.ui.baevisa;

import android.os.Bundle;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.databinding.FrBaeVisaDetailDialogBinding;

public class FRBaeVisaDetailDialog extends BindableBaseDialogFragment<FrBaeVisaDetailDialogBinding> implements View.OnClickListener {
    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_bae_visa_detail_dialog;
    }

    /**
     * The argument bundle is empty; it is attached so the fragment can be recreated through its
     * no-argument constructor.
     */
    public static FRBaeVisaDetailDialog newInstance() {
        Bundle args = new Bundle();
        FRBaeVisaDetailDialog fragment = new FRBaeVisaDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDialogViewCreated() {
        // Listeners are attached only here, once the binding's views exist. Attaching them earlier
        // would reach an unbuilt binding.
        setListeners();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields; a click from any other view
        // does nothing.
        if (v == getBinding().frBaeVisaDetailDialogIvClose) {
            onCloseClick();
        } else if (v == getBinding().frBaeVisaDetailDialogBtnConfirm) {
            onClickContinue();
        }
    }

    private void setListeners() {
        getBinding().frBaeVisaDetailDialogBtnConfirm.setOnClickListener(this);
        getBinding().frBaeVisaDetailDialogIvClose.setOnClickListener(this);
    }

    public void onCloseClick() {
        dismiss();
    }

    /**
     * Continue currently does the same as close: it only dismisses.
     */
    public void onClickContinue() {
        dismiss();
    }
}
