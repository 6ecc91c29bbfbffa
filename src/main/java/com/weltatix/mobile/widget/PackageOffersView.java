/*
 * A compound view that inflates ClPackageOffersBinding into itself and exposes setters and data
 * binding adapters that write straight to the binding's child views. The static adapters reach the
 * binding through the view passed to them, so they rely on the constructor having inflated it.
 * setOfferTypeVisibility shows exactly one of the change-offer and see-offer layouts.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.weltatix.mobile.databinding.ClPackageOffersBinding;
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer;

public class PackageOffersView extends ConstraintLayout {
    private ClPackageOffersBinding binding;

    /**
     * Both constructors inflate the layout, since the setters and adapters below need the binding.
     */
    public PackageOffersView(Context context) {
        super(context);
        init();
    }

    public PackageOffersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // attachToParent is true, so the inflated views become children of this ConstraintLayout.
        binding = ClPackageOffersBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setTvPackageOffersMessageVisibility(int visibility) {
        binding.clPackageOffersTvPackageOffersMessage.setVisibility(visibility);
    }

    public void setTvPackageOffersMessageText(String text) {
        binding.clPackageOffersTvPackageOffersMessage.setText(text);
    }

    public void setButtonSeePackagesText(String text) {
        binding.clPackageOffersBtnSeePackages.setText(text);
    }

    public void setPackageOfferViewVisibility(SeatMerchPackagesOffer item) {
        setVisibility(View.GONE);
    }

    /**
     * Data binding calls this for the packageOfferTypeButtonText attribute in layouts. It writes
     * the same button as setButtonSeePackagesText.
     */
    @BindingAdapter("packageOfferTypeButtonText")
    public static void setPackageOfferTypeButtonText(PackageOffersView view, String packageOfferTypeButtonText) {
        view.binding.clPackageOffersBtnSeePackages.setText(packageOfferTypeButtonText);
    }

    @BindingAdapter("packageOfferTypeImageView")
    public static void setPackageOfferTypeImageView(PackageOffersView view, Drawable packageOfferTypeImageView) {
        view.binding.clPackageOffersImPackageOffers.setImageDrawable(packageOfferTypeImageView);


    }


    /**
     * True shows the change-offer layout and hides the see-offer layout, and false does the
     * reverse, so exactly one is visible.
     */
    @BindingAdapter("isSeatSelectedVisible")
    public static void setOfferTypeVisibility(PackageOffersView view, boolean showSelectedOffer) {
        if (showSelectedOffer) {
            view.binding.clChangeOfferLayout.setVisibility(VISIBLE);
            view.binding.clSeeOfferLayout.setVisibility(GONE);
        } else {
            view.binding.clChangeOfferLayout.setVisibility(GONE);
            view.binding.clSeeOfferLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Data binding calls this for the changeSelectedOfferIv attribute. It sets the drawable on the
     * change-offer image.
     */
    @BindingAdapter("changeSelectedOfferIv")
    public static void setChangeSelectedOfferIv(PackageOffersView view, Drawable changeSelectedOfferIv) {
        view.binding.changeSelectedOfferIv.setImageDrawable(changeSelectedOfferIv);
    }


    /**
     * The binding inflated when the view was constructed.
     */
    public ClPackageOffersBinding getBinding() {
        return binding;
    }
}
