/*
 * Lets the user pick a currency from a list passed in the arguments and, after confirming in a
 * warning dialog, stores it app-wide and goes back. newInstance puts the list in the bundle as a
 * Serializable, and onViewCreated reads it back and fills the spinner. The save button opens a
 * DGWarning whose positive button writes the selected code and name as a THYKeyValue.
 */
package com.weltatix.mobile.ui.settings;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.responses.model.THYCurrency;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

public class FRCurrency extends BaseFragment {
    private static final String BUNDLE_TAG_CURRENCY_LIST = "bundleTagCurrencyList";

    @BindView(R.id.frCurrency_cvsCurrency)
    public CVSpinner cvsCurrency;

    /**
     * Stays null when the fragment has no arguments, and the spinner is then given null.
     */
    private ArrayList<THYCurrency> currencyList;

    public static FRCurrency newInstance(ArrayList<THYCurrency> currencyList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_CURRENCY_LIST, currencyList);
        FRCurrency fragment = new FRCurrency();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Currency));
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE);
        return toolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_currency;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            currencyList = (ArrayList<THYCurrency>) getArguments().getSerializable(BUNDLE_TAG_CURRENCY_LIST);
        }
        cvsCurrency
                .disableEmptyItem()
                .refreshViewContent(currencyList);
    }

    @OnClick(R.id.frCurrency_btnSave)
    public void onClickedSave() {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.CurrencySelection));
        dgWarning.setNegativeButtonText(getStrings(R.string.Cancel));
        dgWarning.setPositiveButtonText(getStrings(R.string.Ok));
        // Reads the spinner's selection when the button is clicked, so an item must already be
        // selected.
        dgWarning.setContentText(getStrings(R.string.CurrencySelectionAlertAnd, cvsCurrency.getSelectedItem().getName()));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // Only the positive button stores the currency, taking code and name from the
                // selection at the moment OK is tapped.
                THYApp.getInstance().setCurrencyItem(
                        new THYKeyValue(cvsCurrency.getSelectedItem().getCode(),
                                cvsCurrency.getSelectedItem().getName()));
                getBaseActivity().onBackPressed();
            }
        });
        dgWarning.show();
    }
}
