/*
 * Binds the six views of the membership benefit card page onto its fragment and clears them all
 * again on unbind. Each view is required in the layout, and all but the shadow line are cast to
 * the field's type.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class FRLevelBenefitItem$$ViewBinder<T extends FRLevelBenefitItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemMsCard_ivBackground, "field 'ivBackground'");
        target.ivBackground = finder.castView(view, R.id.itemMsCard_ivBackground, "field 'ivBackground'");
        view = finder.findRequiredView(source, R.id.itemMsCard_tvMsMemberName, "field 'tvMemberName'");
        target.tvMemberName = finder.castView(view, R.id.itemMsCard_tvMsMemberName, "field 'tvMemberName'");
        view = finder.findRequiredView(source, R.id.itemMsCard_tvMsNumber, "field 'tvMemberNumber'");
        target.tvMemberNumber = finder.castView(view, R.id.itemMsCard_tvMsNumber, "field 'tvMemberNumber'");
        view = finder.findRequiredView(source, R.id.itemMsCard_viCardShadowLine, "field 'shadowLine'");
        // The shadow line field is a plain View, so the found view is assigned without a cast.
        target.shadowLine = view;
        view = finder.findRequiredView(source, R.id.itemMsCard_ivCardShadow, "field 'cardShadow'");
        target.cardShadow = finder.castView(view, R.id.itemMsCard_ivCardShadow, "field 'cardShadow'");
        view = finder.findRequiredView(source, R.id.frmilesLevelBenefitItem_tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.frmilesLevelBenefitItem_tvDescription, "field 'tvDescription'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the fragment holds no views after unbind.
        target.ivBackground = null;
        target.tvMemberName = null;
        target.tvMemberNumber = null;
        target.shadowLine = null;
        target.cardShadow = null;
        target.tvDescription = null;
    }
}
