/*
 * Renders one feature row inside a brand package as a state icon plus text, or as a loader in
 * place of the text. bind works out the text and icon in a fixed order. It starts from the row's
 * own values, then swaps in the baggage, refund or reissue override passed to the constructor for
 * the matching type, then applies the miles-percentage rules for international lists. It then
 * writes the chosen icon back into the model and styles the row through setBrandIconTextAndColor.
 * Because bind changes the icon of the content object it receives, later binds of the same object
 * see the stored icon.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ItemInternationalBrandpackageinfoBinding;
import com.weltatix.mobile.network.responses.model.THYBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYRefundBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYReissueBrandPackageContent;
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon;
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.extensions.ViewExtensionsKt;

public class InternationalBrandPackageItemVH extends BindableViewHolder<ItemInternationalBrandpackageinfoBinding, THYBrandPackageContent> {
    private THYBrandPackageContent baggageBrandPackageContent;
    private THYReissueBrandPackageContent reissueBrandPackageContent;
    private THYRefundBrandPackageContent refundBrandPackageContent;

    private boolean isInternational;
    /**
     * Captured once from the layout so that setBrandIconTextAndColor can restore the colour after
     * a CROSS row painted the text secondary.
     */
    private final ColorStateList defaultTextColors;

    public InternationalBrandPackageItemVH(ItemInternationalBrandpackageinfoBinding binding, THYBrandPackageContent baggageBrandPackageContent, THYRefundBrandPackageContent refundBrandPackageContent, THYReissueBrandPackageContent reissueBrandPackageContent, boolean isInternational) {
        super(binding);
        this.baggageBrandPackageContent = baggageBrandPackageContent;
        this.reissueBrandPackageContent = reissueBrandPackageContent;
        this.refundBrandPackageContent = refundBrandPackageContent;
        this.isInternational = isInternational;
        this.defaultTextColors = binding.itemBrandListTvBrandPackageInfoText.getTextColors();
    }

    @Override
    public void bind(final THYBrandPackageContent packageContent, int position) {
        super.bind(model, position);
        InternationalPackageContentType contentType = packageContent.getType();
        String packageContentText = packageContent.getText();
        InternationalPackageContentIcon packageContentIcon = packageContent.getIcon();

        // An override replaces the text and icon only when the row itself has text and a type. The
        // override's own text or icon may still be null.
        if (packageContentText != null && contentType != null) {
            Pair<String, InternationalPackageContentIcon> contents = getContent(contentType);
            if (contents != null) {
                packageContentText = contents.first;
                packageContentIcon = contents.second;
            }
        }


        // Miles-percentage rows in international lists are handled in four cases, checked in this
        // order: updated text, missing icon, filled text, and blank text.
        if(isInternational && contentType == InternationalPackageContentType.MILES_PERCENTAGE){
            // A non-blank updated text always wins. The row is forced to CHECKED, and the icon is
            // also written into the model.
            if(StringExtKt.isNotNullAndBlank(packageContent.getUpdatedText())){
                packageContent.setIcon(InternationalPackageContentIcon.CHECKED);
                packageContentIcon = InternationalPackageContentIcon.CHECKED;
                handleExtraMilesText(false, packageContent.getUpdatedText());
            } else if(packageContent.getIcon() == null){
                getBinding().itemBrandListIvBrandPackageInfoState.setVisibility(View.GONE);
                return;
            } else if(StringExtKt.isNotNullAndBlank(packageContentText)){
                // Text containing "%0" switches the row to the loader and clears the icon, both
                // locally and in the model, so no image is styled for it.
                if(packageContentText.contains("%0")){
                    packageContent.setIcon(null);
                    handleExtraMilesText(true, "");
                    packageContentIcon = null;
                } else {
                    handleExtraMilesText(false, packageContentText);
                }
            } else {
                // Blank or null text also shows the loader.
                handleExtraMilesText(true, null);
            }
        } else {
            // Every other row shows its text, with null shown as an empty string.
            handleExtraMilesText(false,packageContentText == null ? "" : packageContentText);
        }



        // For example, a BAGGAGE row with an override stores the override's icon in the model
        // here, but only when both the icon and the text are non-null.
        if (packageContentIcon != null && packageContentText != null) {
            packageContent.setIcon(packageContentIcon);
        }

        setBrandIconTextAndColor(packageContent);
    }

    /**
     * Loading hides the info row and shows the loader without touching the text. Otherwise the
     * loader is hidden and the given text is set.
     */
    private void handleExtraMilesText(boolean isLoading, String text){
        if(isLoading){
            ViewExtensionsKt.visible(getBinding().itemBrandListLlBrandPackageLoader);
            ViewExtensionsKt.gone(getBinding().itemBrandListLlBrandPackageInfo);
        } else {
            ViewExtensionsKt.gone(getBinding().itemBrandListLlBrandPackageLoader);
            ViewExtensionsKt.visible(getBinding().itemBrandListLlBrandPackageInfo);
            getBinding().itemBrandListTvBrandPackageInfoText.setText(text);
        }
    }

    /**
     * Returns null when the type has no override or its override is null, which leaves the row's
     * own text and icon in place.
     */
    private Pair<String, InternationalPackageContentIcon> getContent(InternationalPackageContentType contentType) {
        switch (contentType) {
            case BAGGAGE:
                if (baggageBrandPackageContent != null) {
                    return new Pair<>(baggageBrandPackageContent.getText(), baggageBrandPackageContent.getIcon());
                }
                break;
            case REFUND_RULE:
                if (refundBrandPackageContent != null) {
                    return new Pair<>(refundBrandPackageContent.getText(), refundBrandPackageContent.getIcon());
                }
                break;
            case REISSUE_RULE:
                if (reissueBrandPackageContent != null) {
                    return new Pair<>(reissueBrandPackageContent.getText(), reissueBrandPackageContent.getIcon());
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * A null icon leaves the image untouched. CROSS uses the secondary text color; the other icons
     * use the layout's default text color.
     */
    private void setBrandIconTextAndColor(THYBrandPackageContent packageContent) {
        if (packageContent.getIcon() != null) {
            getBinding().itemBrandListIvBrandPackageInfoState.setVisibility(View.VISIBLE);
            // Reset before the switch so a recycled holder that last showed CROSS does not keep
            // the secondary text colour.
            getBinding().itemBrandListTvBrandPackageInfoText.setTextColor(defaultTextColors);
            switch (packageContent.getIcon() ) {
                case CHECKED:
                    getBinding().itemBrandListIvBrandPackageInfoState.setImageResource(R.drawable.ic_tick_green_fare);
                    getBinding().itemBrandListIvBrandPackageInfoState.setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case CROSS:
                    getBinding().itemBrandListIvBrandPackageInfoState.setImageResource(R.drawable.ic_close);
                    getBinding().itemBrandListIvBrandPackageInfoState.setColorFilter(context.getResources().getColor(R.color.secondary));
                    getBinding().itemBrandListTvBrandPackageInfoText.setTextColor(context.getResources().getColor(R.color.secondary));
                    break;
                case PLUS:
                    getBinding().itemBrandListIvBrandPackageInfoState.setImageResource(R.drawable.ic_passenger_item_plus);
                    getBinding().itemBrandListIvBrandPackageInfoState.setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case EXCLAMATION:
                    getBinding().itemBrandListIvBrandPackageInfoState.setImageResource(R.drawable.ic_exclamation_sign);
                    getBinding().itemBrandListIvBrandPackageInfoState.setColorFilter(context.getResources().getColor(R.color.black));
                    break;
            }
        }
    }
}
