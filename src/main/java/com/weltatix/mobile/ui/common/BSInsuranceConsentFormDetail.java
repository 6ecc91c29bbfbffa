/*
 * Shows a bottom sheet with the insurance consent text and an agree button. onCreate sets the root
 * height, fills the text from a string resource and lets it scroll. Agreeing posts an
 * InsuranceFormAccepted event on the bus and then dismisses, so a subscriber learns of the
 * consent. Closing dismisses without posting anything.
 */
package com.weltatix.mobile.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.InsuranceFormAccepted;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import lib.mobile.core.bus.BusProvider;
import lib.mobile.core.dialog.BaseBottomSheet;
import lib.mobile.core.util.ResourceUtils;
import lib.mobile.core.util.ScreenUtils;

public class BSInsuranceConsentFormDetail extends BaseBottomSheet {

    @Bind(R.id.bsInsuranceDetail_btnAgree)                  public TButton btnAgree;
    @Bind(R.id.bsInsuranceDetail_tvInsuranceConsentDetail)  public TTextView tvConsentDetail;
    @Bind(R.id.bsInsuranceDetail_clTitle)                   public ConstraintLayout clTitle;
    @Bind(R.id.bsInsuranceDetail_clRoot)                    public ConstraintLayout clRoot;

    public BSInsuranceConsentFormDetail(Context context) {
        super(context);
    }

    /**
     * Sets the root height to the value ScreenUtils gives for ratio 0.9 by writing into the
     * existing layout params object; unlike the ancillary sheet, nothing is subtracted for the
     * title.
     */
    public final void updateSheetHeight() {
        ViewGroup.LayoutParams lpRoot = clRoot.getLayoutParams();
        lpRoot.height = ScreenUtils.getHeightByRatio(getContext(), 0.9F);
    }

    @OnClick(R.id.bsInsuranceDetail_btnAgree)
    public void onClickAgree() {
        // The post comes before dismiss, so subscribers hear of the consent every time the sheet
        // closes through this button.
        BusProvider.post(new InsuranceFormAccepted());
        dismiss();
    }

    @OnClick(R.id.bsInsuranceDetail_ivClose)
    public void onClickClose() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_insurance_consent_form_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnShowListener(this::onDialogShown);

        updateSheetHeight();

        tvConsentDetail.setText(ResourceUtils.getString(R.string.InsurancePermissionFormMessage));
        // Lets the text view scroll its own content when the text is longer than the view.
        tvConsentDetail.setMovementMethod(new ScrollingMovementMethod());
    }

}
