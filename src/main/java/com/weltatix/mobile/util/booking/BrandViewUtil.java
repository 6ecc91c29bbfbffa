/*
 * Builds brand-coloured backgrounds and title text for fare brand cards and applies them to a
 * card's container and text views. The three public set…Attribute methods are the entry points.
 * Each parses the brand colour once and installs a background built by the inset-drawable helpers.
 * Each then tints the name, price and class texts with that colour and fills the title from one of
 * the private span builders. Selectable cards get a StateListDrawable with separate selected and
 * default looks, while the award summary card gets only the default look. Every colour string goes
 * through Color.parseColor, which throws IllegalArgumentException for a value it cannot parse.
 */
package com.weltatix.mobile.util.booking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.widget.TTextView;

public class BrandViewUtil {

    /**
     * Default card background with a caller-chosen fill, a rectangle stroked in the brand colour
     * at unit8 width. The negative top, right and bottom insets, one stroke width each, enlarge
     * the shape past the view on those sides, so only the left edge of the border shows inside the
     * view as a coloured bar.
     */
    public static InsetDrawable getBackgroundInsetDrawable(Context context, String brandColor, String backgroundColor) {
        int brandBorderWidth = context.getResources().getDimensionPixelSize(R.dimen.unit8);
        GradientDrawable backgroundUnselectedDrawable = new GradientDrawable();
        backgroundUnselectedDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundUnselectedDrawable.setStroke(brandBorderWidth, Color.parseColor(brandColor));
        backgroundUnselectedDrawable.setColor(Color.parseColor(backgroundColor));
        int inset = -brandBorderWidth;
        return new InsetDrawable(backgroundUnselectedDrawable, 0, inset, inset, inset);
    }

    /**
     * Same as the three-argument overload but with a fixed white fill. Every public method here
     * uses this one for the default state.
     */
    public static InsetDrawable getBackgroundInsetDrawable(Context context, String brandColor) {
        int brandBorderWidth = context.getResources().getDimensionPixelSize(R.dimen.unit8);
        GradientDrawable backgroundUnselectedDrawable = new GradientDrawable();
        backgroundUnselectedDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundUnselectedDrawable.setStroke(brandBorderWidth, Color.parseColor(brandColor));
        backgroundUnselectedDrawable.setColor(Color.WHITE);
        int inset = -brandBorderWidth;
        return new InsetDrawable(backgroundUnselectedDrawable, 0, inset, inset, inset);
    }

    /**
     * Selected-state background with the same stroke, filled with the brand colour at alpha 70 of
     * 255 (about 27% opacity). The inset is unit6 rather than unit8, so less of the stroke is
     * pushed out. For example, with an 8 px stroke and a 6 px inset, a 2 px border would stay
     * visible on the top, right and bottom as well as the left.
     */
    public static InsetDrawable getForegroundInsetDrawable(Context context, String brandColor) {
        int brandBorderWidth = context.getResources().getDimensionPixelSize(R.dimen.unit8);
        GradientDrawable backgroundSelectedHighlightDrawable = new GradientDrawable();
        backgroundSelectedHighlightDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundSelectedHighlightDrawable.setStroke(brandBorderWidth, Color.parseColor(brandColor));
        backgroundSelectedHighlightDrawable.setColor(ColorUtils.setAlphaComponent(Color.parseColor(brandColor), 70));
        int inset = context.getResources().getDimensionPixelSize(R.dimen.unit6) * -1;
        return new InsetDrawable(backgroundSelectedHighlightDrawable, 0, inset, inset, inset);
    }

    /**
     * Rounded tag background of radius unit14 with no border. The zero insets wrap the shape
     * without changing its bounds.
     */
    private static InsetDrawable getAdviceTagBackgroundDrawable(Context context, String backgroundColor) {
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.unit14);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(Color.parseColor(backgroundColor));
        backgroundDrawable.setCornerRadius(cornerRadius);

        return new InsetDrawable(backgroundDrawable, 0, 0, 0, 0);
    }

    /**
     * Builds "name, key". The name is first passed through Strings.getString, and only the key
     * gets a 14 dip AbsoluteSizeSpan, so a key "Y" yields the looked-up name, ", " and then "Y" at
     * 14 dip. brandKey must be non-null because its length is read.
     */
    private static SpannableStringBuilder getBrandText(String brandName, String brandKey) {
        SpannableString fareClassSpan = new SpannableString(brandKey);
        SpannableStringExtKt.setSpanSafely(fareClassSpan, new AbsoluteSizeSpan(14, true), 0, brandKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder()
                .append(Strings.getString(brandName))
                .append(", ")
                .append(fareClassSpan);
    }

    /**
     * Same layout and key styling as getBrandText, but brandName is appended as given, with no
     * Strings.getString lookup.
     */
    private static SpannableStringBuilder getBrandTextWithoutKey(String brandName, String brandKey) {
        SpannableString fareClassSpan = new SpannableString(brandKey);
        SpannableStringExtKt.setSpanSafely(fareClassSpan, new AbsoluteSizeSpan(14, true), 0, brandKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder()
                .append(brandName)
                .append(", ")
                .append(fareClassSpan);
    }

    /**
     * Plain "cabin, fareClass" text with no spans.
     */
    private static SpannableStringBuilder getAwardBrandClassText(String awardFlightCabin, String fareClass) {
        return new SpannableStringBuilder()
                .append(awardFlightCabin)
                .append(", ")
                .append(fareClass);
    }

    /**
     * Styles a selectable card for a MiniRulesInfo brand. isBusiness chooses between left-aligning
     * the rights text and tinting it. isAwardFlight chooses between a "family, key" title and the
     * award type text, with the price-type and fare line going to tvBrandClass.
     */
    public static void setBrandAttribute(ConstraintLayout clBrandContainer, TTextView tvBrandName, TTextView tvBrandPrice,
                                         TTextView tvBrandRights, TTextView tvBrandAdvice, MiniRulesInfo brandInfo,
                                         String fareKey, boolean isBusiness, THYBookingPriceInfo priceInfo,
                                         TTextView tvBrandClass, boolean isAwardFlight, String awardTypeText) {
        Context context = clBrandContainer.getContext();
        StateListDrawable background = new StateListDrawable();
        int selectedColor = Color.parseColor(brandInfo.getBrandColor());
        // StateListDrawable uses the first entry whose state set matches, and the empty set
        // matches every state, so the selected entry must be added before it.
        background.addState(new int[]{android.R.attr.state_selected}, getForegroundInsetDrawable(context, brandInfo.getBrandColor()));
        background.addState(new int[]{}, getBackgroundInsetDrawable(context, brandInfo.getBrandColor()));
        clBrandContainer.setBackground(background);

        if (!isBusiness)
            tvBrandRights.setGravity(Gravity.START);
        else
            tvBrandRights.setTextColor(selectedColor);

        // The tag is only ever made visible here; without a recommendation its visibility is left
        // as it was.
        if (priceInfo != null && priceInfo.isRecommended()) {
            tvBrandAdvice.setBackground(getAdviceTagBackgroundDrawable(context, brandInfo.getBrandColor()));
            tvBrandAdvice.setVisibility(View.VISIBLE);
        }

        tvBrandPrice.setTextColor(selectedColor);
        tvBrandName.setTextColor(selectedColor);

        if (!isAwardFlight) {
            tvBrandName.setText(getBrandText(brandInfo.getBrandFamily(), fareKey));
        } else {
            tvBrandName.setText(awardTypeText);
            // Without price info the class text keeps its previous content but is still tinted
            // below.
            if (priceInfo != null) {
                tvBrandClass.setText(getAwardBrandClassText(priceInfo.getBookingPriceTypeAsString(), fareKey));
            }
            tvBrandClass.setTextColor(selectedColor);
        }
    }

    /**
     * Styles the award summary card. Only the white default background is set, so selection
     * changes nothing visually, and the rights, name and class texts all take the brand colour.
     */
    public static void setAwardSummaryBrandAttribute(ConstraintLayout clBrandContainer, TTextView tvBrandName,
                                                    TTextView tvBrandRights, MiniRulesInfo brandInfo, String fareKey,
                                                    THYBookingPriceInfo priceInfo, TTextView tvBrandClass, String awardTypeText) {
        Context context = clBrandContainer.getContext();
        int selectedColor = Color.parseColor(brandInfo.getBrandColor());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{}, getBackgroundInsetDrawable(context, brandInfo.getBrandColor()));
        clBrandContainer.setBackground(background);
        tvBrandRights.setTextColor(selectedColor);
        tvBrandName.setTextColor(selectedColor);
        tvBrandName.setText(awardTypeText);
        if (priceInfo != null) {
            // The fare key is formatted into the AvailabilityFareClassAnd string resource before
            // being joined after the price type.
            tvBrandClass.setText(getAwardBrandClassText(priceInfo.getBookingPriceTypeAsString(), Strings.getString(R.string.AvailabilityFareClassAnd, fareKey)));
        }
        tvBrandClass.setTextColor(selectedColor);
    }

    /**
     * THYBrandInfo variant with the same selectable background and tinting as setBrandAttribute.
     * The advice tag uses a fixed colour literal instead of the brand colour, and the title comes
     * from getName() without the Strings lookup.
     */
    public static void setInternationalBrandAttribute(ConstraintLayout clBrandContainer, TTextView tvBrandName, TTextView tvBrandPrice,
                                                      TTextView tvBrandAdvice, THYBrandInfo brandInfo, String fareKey,
                                                      THYBookingPriceInfo priceInfo) {
        Context context = clBrandContainer.getContext();
        StateListDrawable background = new StateListDrawable();
        int selectedColor = Color.parseColor(brandInfo.getBrandColor());
        background.addState(new int[]{android.R.attr.state_selected}, getForegroundInsetDrawable(context, brandInfo.getBrandColor()));
        background.addState(new int[]{}, getBackgroundInsetDrawable(context, brandInfo.getBrandColor()));
        clBrandContainer.setBackground(background);

        if (priceInfo != null && priceInfo.isRecommended()) {
            tvBrandAdvice.setBackground(getAdviceTagBackgroundDrawable(context, "#d6a42d"));
            tvBrandAdvice.setVisibility(View.VISIBLE);
        }

        tvBrandPrice.setTextColor(selectedColor);
        tvBrandName.setTextColor(selectedColor);
        tvBrandName.setText(getBrandTextWithoutKey(brandInfo.getName(), fareKey));
    }
}
