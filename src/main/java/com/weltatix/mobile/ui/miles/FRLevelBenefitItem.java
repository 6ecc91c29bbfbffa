/*
 * Shows one membership card with a description text under it. newInstance puts the card resource
 * key and the description into the arguments, and onViewCreated reads them back before
 * populateCard fills the views. The member's name and number come from the app's member QR code
 * data. Colors and images come from ContactInfoMapper, keyed by the card resource key.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYQrCodeData;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import app.core.common.base.BaseFragment;
import app.core.common.util.MilesFormatter;
import app.core.common.util.card.ContactInfoMapper;

import java.util.Locale;

public class FRLevelBenefitItem extends BaseFragment {

    @Bind(R.id.itemMsCard_ivBackground)
    public AppCompatImageView ivBackground;

    @Bind(R.id.itemMsCard_tvMsMemberName)
    public AutofitTextView tvMemberName;

    @Bind(R.id.itemMsCard_tvMsNumber)
    public AutofitTextView tvMemberNumber;

    @Bind(R.id.itemMsCard_viCardShadowLine)
    public View shadowLine;

    @Bind(R.id.itemMsCard_ivCardShadow)
    public AppCompatImageView cardShadow;

    @Bind(R.id.frmilesLevelBenefitItem_tvDescription)
    public TTextView tvDescription;

    /**
     * Both tags are copied from the arguments in onViewCreated, so they are set only after the
     * view exists.
     */
    public String cardResourceTag;
    public String descriptionTag;

    /**
     * The bundle keys here must match the ones read in onViewCreated, or the fields read as null.
     */
    public static FRLevelBenefitItem newInstance(String cardResource, String description) {
        final Bundle bundle = new Bundle();
        bundle.putString("cardResourceBundleTag", cardResource);
        bundle.putString("descriptionBundleTag", description);
        FRLevelBenefitItem frLevelBenefitItem = new FRLevelBenefitItem();
        frLevelBenefitItem.setArguments(bundle);
        return frLevelBenefitItem;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardResourceTag = getArguments().getString("cardResourceBundleTag");
        descriptionTag = getArguments().getString("descriptionBundleTag");

        populateCard();
    }

    /**
     * Requires member info with QR code data on the app instance, since both are dereferenced
     * without checks.
     */
    public final void populateCard() {
        tvDescription.setText(descriptionTag);


        THYQrCodeData qrCodeData = THYApp.getInstance().getMemberInfo().getQrCodeData();
        // Only the name line is formatted with Locale.ENGLISH; the number line uses the default
        // locale and joins the airline designator and ffid with a space.
        tvMemberName.setText(String.format(Locale.ENGLISH, "%s %s", qrCodeData.getName(), qrCodeData.getSurname()));
        tvMemberNumber.setText(String.format("%s %s", qrCodeData.getAirlineDesignator(), qrCodeData.getFfid()));

        // The same card resource key picks the text color for both lines and the background and
        // shadow drawables, and both shadow views are then made visible.
        tvMemberName.setTextColor(ContactInfoMapper.getTextColor(getContext(),
                cardResourceTag));
        tvMemberNumber.setTextColor(ContactInfoMapper.getTextColor(getContext(),
                cardResourceTag));
        ivBackground.setImageDrawable(ContactInfoMapper.getBackgroundDrawable(getContext(),
                cardResourceTag));
        cardShadow.setImageDrawable(ContactInfoMapper.getShadowDrawable(getContext(),
                cardResourceTag));
        MilesFormatter.setVisible(cardShadow, true);
        MilesFormatter.setVisible(shadowLine, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fr_miles_level_benefit_item;
    }

}
