/*
 * Lets the user add a PayPal payment preference, or manage one that already exists. newInstance
 * puts an optional existing item into the arguments, and onViewCreated reads it back to pick a
 * mode. With an item, the save button hides, the second button becomes Delete and a
 * default-payment checkbox appears; without one, save shows and the second button becomes Cancel.
 * Save, update and remove are sent with enqueue, and the screen closes once a
 * GetPaymentPreferencesResponse carrying a payment info list arrives over the event bus, after
 * that list is copied into the profile page data.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;

public class FRPaypal extends BaseFragment {
    @BindView(R.id.frMilesPaypal_btnContinue)
    public TButton btnSave;

    @BindView(R.id.frMilesPaypal_btnDelete)
    public TButton btnDelete;

    @BindView(R.id.frMilesPaypal_cbSelection)
    public TCheckBox cbDefault;

    @BindView(R.id.frMilesPaypal_llDefaultPayment)
    public LinearLayout llDefaultPayment;

    /**
     * Key under which newInstance stores the item and onViewCreated reads it back; both sides must
     * use the same key.
     */
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    /**
     * Null means add mode; the field is only assigned from the arguments in onViewCreated.
     */
    private THYPreferencesPaymentInfoItem infoItem;

    public static FRPaypal newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRPaypal instance = new FRPaypal();
        Bundle bundle = new Bundle();
        // Passing null stores null, which onViewCreated then reads back as add mode.
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Paypal));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        if (infoItem != null) {
            btnSave.setVisibility(View.GONE);
            btnDelete.setText(getStrings(R.string.Delete));
            llDefaultPayment.setVisibility(View.VISIBLE);

            // A default item shows as checked and locked, so the default cannot be switched off
            // from this screen.
            if (infoItem.isDefault()) {
                cbDefault.setChecked(true);
                cbDefault.setClickable(false);
            } else {
                // For a non-default item, checking the box sends one update request. The listener
                // removes itself and locks the box first, so later state changes cannot enqueue
                // another request; unchecking sends nothing.
                cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            cbDefault.setOnCheckedChangeListener(null);
                            cbDefault.setClickable(false);
                            UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                            // Concatenating with an empty string turns the type value into a
                            // string, the same form that the save and remove requests use.
                            request.setPaymentType("" + PaymentType.PAYPAL.getType());
                            enqueue(request);
                        }
                    }
                });
            }

        } else {
            btnSave.setVisibility(View.VISIBLE);
            btnDelete.setText(getStrings(R.string.Cancel));
            llDefaultPayment.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.frMilesPaypal_btnContinue)
    public void onClickedContinue() {
       SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
        // infoItem is left as it is, so until the save succeeds the delete button still just goes
        // back.
        THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
        item.setCode("" + PaymentType.PAYPAL.getType());
        request.setPaymentInfo(item);
        enqueue(request);
    }

    @OnClick(R.id.frMilesPaypal_btnDelete)
    public void onClickedDelete() {
        // In manage mode the button removes the PayPal preference; in add mode it is labelled
        // Cancel and only goes back.
        if (infoItem != null) {
            RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
            request.setPaymentType("" + PaymentType.PAYPAL.getType());
            enqueue(request);
        } else {
            getBaseActivity().onBackPressed();
        }

    }

    /**
     * Called through the event bus. A response without a result or a payment list is ignored, and
     * the screen stays open.
     */
    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        if(response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            // The page data is cast to PageDataProfile, so this fragment expects either that type
            // of page data or none.
            if(getPageData() != null) {
                ((PageDataProfile)getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            }
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_paypal;
    }
}
