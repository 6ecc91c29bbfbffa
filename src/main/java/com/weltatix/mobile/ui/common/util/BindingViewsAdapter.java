/*
 * Static helpers that each take one view and one value and apply it to that view: visibility,
 * arrow icons and expand state driven by RecyclerItemState, RecyclerView adapters, color and
 * drawable resources, Glide images, bold spans, rows of generated text views and button states.
 * The methods share no state and need no call order between them. The color and radio-button
 * drawable setters catch Resources.NotFoundException and log it through L instead of throwing. The
 * three row builders clear the target layout before adding children.
 */
package com.weltatix.mobile.ui.common.util;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.TypefaceSpan;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TFlightRouteViewModel;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BindingViewsAdapter {

    public static void setVisibility(View view, boolean visibility) {
        Utils.setViewVisibility(view, visibility);
    }

    /**
     * The state is compared with ==, so a null state falls through to the else branch. There the
     * gray down arrow is set directly, without the rotate call used for SELECT and COLLAPSE.
     */
    public static void rotateView(ImageView imageView, RecyclerItemState recyclerItemState) {
        if (recyclerItemState == RecyclerItemState.SELECT) {
            Utils.rotateAndChangeDrawable(imageView, 180, 0, R.drawable.ic_arrow_up_white);
        } else if (recyclerItemState == RecyclerItemState.COLLAPSE) {
            Utils.rotateAndChangeDrawable(imageView, 180, 0, R.drawable.ic_arrow_down_white);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_arrow_down_gray_booking));
        }
    }

    /**
     * A new SimpleDividerItemDecoration is built on every call and added next to any decorations
     * the RecyclerView already holds, and then the adapter is attached.
     */
    public static void setAdapter(RecyclerView recyclerView, RecyclerViewBaseAdapter adapter) {
        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(recyclerView.getContext());
        ((SimpleDividerItemDecoration) itemDecoration).setDividerDrawable(ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.line_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    public static void setAdapterWithoutDecoration(RecyclerView recyclerView, RecyclerViewBaseAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public static void setBackgroundByColorId(View view, int colorId) {

        // A null view, or a view without a context, leaves the background unchanged. An unknown
        // color id is caught below and only logged, so binding carries on.
        if (view != null && view.getContext() != null) {
            try {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorId));
            } catch (Resources.NotFoundException e) {
                L.e("Resources.NotFoundException : ( " + colorId
                        + " ) " + e.getMessage());
            }
        }
    }

    /**
     * Follows the setBackgroundByColorId pattern: a null view or context does nothing, and a
     * missing drawable id is logged instead of thrown.
     */
    public static void setButton(RadioButton radioButton, int drawable) {
        if (radioButton != null && radioButton.getContext() != null) {
            try {
                radioButton.setButtonDrawable(ContextCompat.getDrawable(radioButton.getContext(), drawable));
            } catch (Resources.NotFoundException e) {
                L.e("Resources.NotFoundException : ( " + drawable
                        + " ) " + e.getMessage());
            }
        }
    }

    public static void setCalendar(TFlightDateView tFlightDateView, Calendar calendar) {
        tFlightDateView.setCalendar(calendar);
    }

    /**
     * Uses the same states as rotateView, but a switch on a null enum throws NullPointerException,
     * so this method needs a non-null state. States other than SELECT and COLLAPSE reach the
     * default branch and collapse with false.
     */
    public static void setRecyclerItemState(ExpandableNonHeightLayout expandableNonHeightLayout, RecyclerItemState recyclerItemState) {
        switch (recyclerItemState) {
            case SELECT:
                expandableNonHeightLayout.expand(true);
                break;
            case COLLAPSE:
                expandableNonHeightLayout.collapse(true);
                break;
            default:
                expandableNonHeightLayout.collapse(false);
                break;
        }
    }

    public static void setFlightRoute(TFlightRouteView view, TFlightRouteViewModel tFlightRouteViewModel) {
        // All fonts, colors, sizes and the TOP route type are set first, and reDrawView comes last
        // in the chain, so the route is drawn with these settings.
        view.setTimeTypeFace(TypeFaces.getFont(view.getContext(), FontType.EXTRA_BOLD))
                .setPortTypeFace(TypeFaces.getFont(view.getContext(), FontType.NORMAL))
                .setViewModel(tFlightRouteViewModel)
                .setCircleColor(Utils.getColor(view.getContext(), R.color.black_dark))
                .setTextColor(Utils.getColor(view.getContext(), R.color.black_dark))
                .setInnerTextSize(view.getContext().getResources().getDimension(R.dimen.text_x_small_size))
                .setMainTextSize(view.getContext().getResources().getDimension(R.dimen.text_small_size))
                .setFlightRouteType(TFlightRouteView.FlightRouteType.TOP)
                .reDrawView();
    }

    public static void setImage(ImageView imageView, String imageDrawable) {
        // Visibility follows StringsUtil.isEmpty, but the Glide load below runs in both branches.
        if (StringsUtil.isEmpty(imageDrawable)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        Glide.with(imageView.getContext()).load(imageDrawable).into(imageView);
    }

    public static void setImageUri(ImageView imageView, Uri imageDrawable) {
        // Unlike setImage, this leaves visibility as it is for any Uri.
        Glide.with(imageView.getContext()).load(imageDrawable).into(imageView);
    }

    public static void setSpannableText(TTextView tTextView, String text) {
        // The lazy pattern matches each brace-delimited segment on its own. For "Pay {10 USD} by
        // {Friday}" it finds {10 USD} and {Friday}, where a greedy .* would give one match from
        // the first { to the last }. Each match gets the extra-bold typeface span.
        tTextView.setText(Utils.setColoredPartRegex(text, null,
                new TypefaceSpan(TypeFaces.getFont(tTextView.getContext(), FontType.EXTRA_BOLD)), "\\{.*?\\}"));
    }

    public static void setTextStyle(TTextView tTextView, int style) {
        tTextView.setTextAppearance(tTextView.getContext(), style);
    }

    public static void setSrcVector(AppCompatImageView appCompatImageView, int src) {
        appCompatImageView.setImageResource(src);
    }

    public static void setTextByColorId(TextView textView, int colorId) {
        if (textView != null && textView.getContext() != null) {
            try {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
            } catch (Resources.NotFoundException e) {
                L.e("Resources.NotFoundException : ( " + colorId
                        + " ) " + e.getMessage());
            }
        }
    }

    public static void setSeatProperties(LinearLayout linearLayout, List<String> seatProperties) {
        // Children are removed before the list is checked, so a null or empty list leaves the
        // layout with no rows. In that case visibility is not touched; it is set to VISIBLE only
        // when rows are added.
        linearLayout.removeAllViews();
        if (!CollectionUtil.isNullOrEmpty(seatProperties)) {
            linearLayout.setVisibility(View.VISIBLE);
            // One LayoutParams instance is shared by every row created in this call.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            for (int i = 0, size = seatProperties.size(); i < size; i++) {
                TTextView tv = new TTextView(linearLayout.getContext());
                tv.setTextAppearance(R.style.TextXSmall_Gray, FontType.BOLD);
                tv.setText(seatProperties.get(i));
                tv.setLayoutParams(layoutParams);

                linearLayout.addView(tv);
            }
        }
    }

    public static void setSeatAllProperties(LinearLayout linearLayout, List<String> seatProperties) {
        linearLayout.removeAllViews();
        if (!CollectionUtil.isNullOrEmpty(seatProperties)) {
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so this 14 px top gap is not scaled by screen density,
            // unlike the dimension-based margin in setOfferPacketView.
            layoutParams.setMargins(0, 14, 0, 0);

            for (int i = 0, size = seatProperties.size(); i < size; i++) {
                TTextView tv = new TTextView(linearLayout.getContext());
                tv.setTextAppearance(R.style.NewTextXXSmall_Bold_White, FontType.BOLD);
                tv.setText(seatProperties.get(i));
                tv.setLayoutParams(layoutParams);

                linearLayout.addView(tv);
            }
        }
    }

    /**
     * Old children are removed first, so rebinding does not duplicate rows. Each row reads
     * "category (suffix)", and the suffix depends on whether the code is SPEQ.
     */
    public static void setOfferPacketView(LinearLayout linearLayout, List<THYPacketViewService> packetViewServices) {
        linearLayout.removeAllViews();
        if (!CollectionUtil.isNullOrEmpty(packetViewServices)) {
            linearLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // getDimension returns pixels for the current density as a float, and the cast drops
            // the fraction, e.g. 16.5 becomes 16.
            layoutParams.setMargins(0, (int) linearLayout.getContext().getResources().getDimension(R.dimen.unit2), 0, 0);

            for (int i = 0, size = packetViewServices.size(); i < size; i++) {
                TTextView tv = new TTextView(linearLayout.getContext());
                // A category code that is missing or matches no CatalogType constant gets the
                // non-SPEQ suffix.
                String packetText = packetViewServices.get(i).getCategoryName() + " (" +
                        (CatalogType.SPEQ.name().equals(packetViewServices.get(i).getCategoryCode()) ?
                                Strings.getString(R.string.SpeqPackage) :
                                Strings.getString(R.string.ExtraBaggagePackageOfferTitle)) + ")";
                if (!TextUtils.isEmpty(packetText)) {
                    tv.setText(packetText);
                    tv.setTextAppearance(R.style.TextXXSmall_Gray, FontType.BOLD);
                    tv.setMaxLines(2);
                    // This runs after setTextAppearance, so this pixel size replaces any text size
                    // the style applied.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, linearLayout.getContext().getResources().getDimension(R.dimen.text_x_small_size));
                    tv.setLayoutParams(layoutParams);
                    linearLayout.addView(tv);
                }
            }
        }
    }

    /**
     * A null or empty list skips addContents, which leaves the spinner's current contents in place
     * and ignores the hint.
     */
    public static void setAdapterItems(TSpinner tSpinner, ArrayList<THYKeyValue> thyKeyValues, String hintMessage) {
        if (!CollectionUtil.isNullOrEmpty(thyKeyValues)) {
            tSpinner.addContents(thyKeyValues, hintMessage);
        }
    }

    public static void setStateBackground(TButton button, boolean isButtonEnabled, int buttonDrawable) {
        // When disabled, the gray drawable is shown and clicks stop through setClickable. The
        // caller's buttonDrawable is used only when the button is enabled.
        if (!isButtonEnabled) {
            button.setBackgroundResource(R.drawable.button_gray_ancillary);
            button.setClickable(false);
        } else {
            button.setBackgroundResource(buttonDrawable);
            button.setClickable(true);
        }
    }
}
