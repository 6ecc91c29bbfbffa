/*
 * Shows one package offer as a card with its description, a selection checkbox, and current money
 * and miles fares. Earlier fares that differ from the current ones appear struck through beside
 * them. bind restores the checkbox from the model's state before it reattaches the listener. After
 * that, each toggle recolours the card and reports the position and new state to the
 * PackageOfferSelectListener. The view fields are injected through @BindView annotations on the
 * RecyclerViewBaseViewHolder subclass.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferSelectListener;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class PackageOfferBaseVH extends RecyclerViewBaseViewHolder<PackageOfferViewModel> {
    @BindView(R.id.tv_descriptionBaseVH)
    public TTextView tvDescription;
    @BindView(R.id.cb_selectBaseVH)
    public TCheckBox cbSelect;
    @BindView(R.id.cl_packageOfferParent)
    public ConstraintLayout clPackageOfferParent;
    @BindView(R.id.cv_packageOffers_container)
    public CardView cvPackageOffersContainer;
    @BindView(R.id.tv_baseFare)
    public TTextView tvBaseFare;
    @BindView(R.id.tv_baseFareMile)
    public TTextView tvBaseFareMile;
    @BindView(R.id.tv_initialBaseFare)
    public TTextView tvInitialBaseFare;
    @BindView(R.id.tv_initialBaseFareMile)
    public TTextView tvInitialBaseFareMile;
    @BindView(R.id.tv_priceSeparator)
    public TTextView tvPriceSeparator;
    private PackageOfferSelectListener selectListener;

    public PackageOfferBaseVH(View view, PackageOfferSelectListener itemSelectListener) {
        super(view);
        this.selectListener = itemSelectListener;
    }

    @Override
    public void bind(PackageOfferViewModel packageOfferViewModel, int position) {
        String descriptionText = packageOfferViewModel.getOfferItem().getOfferItemDescription();
        // The adapter position is stored as a tag on the parent layout.
        clPackageOfferParent.setTag(position);
        // An empty or null description hides the text view, so no blank line remains.
        tvDescription.setVisibility(TextUtils.isEmpty(descriptionText) ? View.GONE : View.VISIBLE);
        tvDescription.setText(descriptionText);
        // The listener is removed before setChecked so that restoring a recycled holder's state
        // does not call onPackageOfferSelected with the new position.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(packageOfferViewModel.getCbState());
        setCardBackground(packageOfferViewModel.getCbState());
        // The lambda captures this bind's position. The card colour changes right away, before the
        // listener hears of the change.
        cbSelect.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setCardBackground(isChecked);
            selectListener.onPackageOfferSelected(position, isChecked);
        });

        setFareInfo(packageOfferViewModel);
    }

    private void setCardBackground(boolean isChecked) {
        if (isChecked) {
            cvPackageOffersContainer.setCardBackgroundColor(cvPackageOffersContainer.getContext().getResources().getColor(R.color.custom_selected));
        } else {
            cvPackageOffersContainer.setCardBackgroundColor(cvPackageOffersContainer.getContext().getResources().getColor(R.color.design_default_color_background));
        }
    }

    /**
     * Reads all four fares from the offer's TotalFare, which has to be non-null here. Each fare
     * text is set first, and visibility is decided afterwards from null checks and amount
     * comparisons.
     */
    private void setFareInfo(PackageOfferViewModel packageOfferViewModel) {
        TotalFare totalFare = packageOfferViewModel.getOfferItem().getTotalFare();
        THYFare initialBaseFare = totalFare.getInitialBaseFare();
        THYFare baseFare = totalFare.getBaseFare();

        THYFare initialBaseFareMile = totalFare.getInitialBaseFareMile();
        THYFare baseFareMile = totalFare.getBaseFareMile();

        tvInitialBaseFare.setText(PriceUtil.getSpannableAmount(initialBaseFare));
        // The strike-through flag is ORed into the existing paint flags so other flags are kept.
        // Setting it again on a recycled view has no further effect.
        tvInitialBaseFare.setPaintFlags(tvInitialBaseFare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvBaseFare.setText(PriceUtil.getSpannableAmount(baseFare));

        tvInitialBaseFareMile.setText(PriceUtil.getSpannableAmount(initialBaseFareMile));
        tvInitialBaseFareMile.setPaintFlags(tvInitialBaseFareMile.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvBaseFareMile.setText(PriceUtil.getSpannableAmount(baseFareMile));

        // An earlier fare shows only when both fares exist and the amounts differ. For example, an
        // initial 120 with a base of 100 shows a struck-through 120 before the 100, while equal
        // amounts hide it.
        Utils.setViewVisibility(tvInitialBaseFare, initialBaseFare != null && baseFare != null && initialBaseFare.getAmount() != baseFare.getAmount());
        Utils.setViewVisibility(tvInitialBaseFareMile, initialBaseFareMile != null && baseFareMile != null && initialBaseFareMile.getAmount() != baseFareMile.getAmount());
        // The miles fare and the separator before it are shown together only when a miles base
        // fare exists.
        Utils.setViewVisibility(tvBaseFareMile, baseFareMile != null);
        Utils.setViewVisibility(tvPriceSeparator, baseFareMile != null);
    }
}
