/*
 * Displays one saved credit card read from the fragment arguments and lets the user make it the
 * default or delete it. onViewCreated loads the card, its logo and masked fields, and sets up the
 * default checkbox; the bound delete button calls onClickedDelete. Update and remove requests both
 * identify the card by its number. onResponse, subscribed through Otto, stores the returned list
 * and the list-full flag in the profile page data before leaving.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;

public class FRCardDetail extends BaseFragment {


    @BindView(R.id.frCardDetail_imDefaultPayment)
    public ImageView imDefaultPayment;
    @BindView(R.id.frCardDetail_cbDefault)
    public TCheckBox cbDefault;
    @BindView(R.id.frCardDetail_etAddName)
    public TEdittext etAddName;
    @BindView(R.id.frCardDetail_etCardType)
    public TEdittext etCardType;
    @BindView(R.id.frCardDetail_etAddCardNumber)
    public TEdittext etAddCardNumber;
    @BindView(R.id.frCardDetail_etExpiryDate)
    public TEdittext etExpiryDate;

    /**
     * The card travels as a Serializable argument, so after recreation it is restored from the
     * arguments rather than from a field.
     */
    private static final String BUNDLE_TAG_CARD_INFO = "bundleTagCardInfo";

    /**
     * Filled by readBundleData at the start of onViewCreated and read by every later method, so
     * the fragment has to be built through newInstance.
     */
    private THYCreditCardInfo cardInfo;

    public static FRCardDetail newInstance(THYCreditCardInfo cardInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_CARD_INFO, cardInfo);

        FRCardDetail fragment = new FRCardDetail();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(getStrings(R.string.CardDetail));

        return properties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_card_detail;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readBundleData();

        // The logo value is a key into the app's web-info table. The image loads only when that
        // key resolves to an entry with a non-empty URL; otherwise the view keeps its layout
        // content.
        if (!TextUtils.isEmpty(cardInfo.getLogo())) {
            THYWebInfo item = THYAppData.getInstance().getWebUrl(cardInfo.getLogo());
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                Glide.with(getContext())
                        .load(item.getUrl())
                        .into(imDefaultPayment);
            }
        }

        etAddName.setText(cardInfo.getMaskedFullName());
        etCardType.setText(cardInfo.getCardType());
        etAddCardNumber.setText(cardInfo.getMaskedCardNo());
        etExpiryDate.setText(cardInfo.getExpireDate());

        // A default card is shown ticked and locked. For any other card, the first tick detaches
        // the listener and locks the box, so exactly one update request is sent and the box cannot
        // be unticked afterwards.
        if (cardInfo.isDefault()) {
            cbDefault.setChecked(true);
            cbDefault.setClickable(false);
        } else {
            cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        cbDefault.setOnCheckedChangeListener(null);
                        cbDefault.setClickable(false);
                        UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                        request.setPaymentType("" + PaymentType.CREDIT_CARD.getType());
                        // The card number tells the request which saved card becomes the default;
                        // the payment type alone does not single one out.
                        request.setCreditCardNo(cardInfo.getCardNo());
                        enqueue(request);
                    }
                }
            });
        }
    }

    private void readBundleData() {
        // Without arguments cardInfo keeps its current value, which is null on a new instance.
        if (getArguments() == null) {
            return;
        }

        cardInfo = (THYCreditCardInfo) getArguments().getSerializable(BUNDLE_TAG_CARD_INFO);
    }

    @OnClick(R.id.frCardDetail_btnDelete)
    public void onClickedDelete() {
        RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
        request.setPaymentType("" + PaymentType.CREDIT_CARD.getType());
        request.setCreditCardNo(cardInfo.getCardNo());
        enqueue(request);
    }


    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {

        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {

            // Page data is written only when it is present, but the screen goes back either way
            // once a list has arrived. A response with no result info or list leaves the screen
            // open.
            if (getPageData() != null) {
                ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                ((PageDataProfile) getPageData()).setCardListFull(response.getResultInfo().isFullSaved());
            }
            getBaseActivity().onBackPressed();
        }

    }

}
