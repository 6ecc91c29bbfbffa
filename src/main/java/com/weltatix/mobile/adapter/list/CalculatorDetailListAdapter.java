/*
 * Builds the rows of a miles calculator breakdown. Header rows show a cabin title and an optional
 * unit. Detail rows show a mile title, a mile count and an optional tax. The constructor flag
 * chooses between two forms of detail row: the award form packs miles and tax into one styled
 * text, while the standard form spreads them over separate views and formats the tax through
 * PriceUtil. Detail rows alternate white and light gray backgrounds by position.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.miles.model.CalculatorItem;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TopAlignSuperscriptSpan;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;
import java.util.Locale;

public class CalculatorDetailListAdapter extends BaseAdapter {
    private List<CalculatorItem> list;

    private LayoutInflater inflater;
    /**
     * Fixed at construction; selects the award or the standard layout for every non-header row.
     */
    private boolean isAwardTicketCalculator;

    public CalculatorDetailListAdapter(Context context, List<CalculatorItem> list, boolean isAwardTicketCalculator) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isAwardTicketCalculator = isAwardTicketCalculator;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CalculatorItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is always replaced by a fresh inflation. Header and detail rows use
        // different layouts, and the adapter declares no view types that would keep a recycled
        // view matched to its row kind.
        CalculatorItem calculatorItem = getItem(position);
        if (calculatorItem.isHeader()) {
            convertView = inflater.inflate(R.layout.calculator_header, null);
            TTextView cabinTypeTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tvCabinType);
            TTextView cabinUnitTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tvCabinUnit);
            cabinTypeTV.setText(calculatorItem.getTitle());
            if (!TextUtils.isEmpty(calculatorItem.getHeaderCabinUnit())) {
                cabinUnitTV.setText(calculatorItem.getHeaderCabinUnit());
                cabinUnitTV.setVisibility(View.VISIBLE);
            } else {
                // The unit is cleared and set to GONE so it takes no space when empty.
                cabinUnitTV.setText("");
                cabinUnitTV.setVisibility(View.GONE);
            }
        } else if (isAwardTicketCalculator) {
            convertView = inflater.inflate(R.layout.list_adapter_calculator_award_details, null);
            LinearLayout rootLL = (LinearLayout) convertView.findViewById(R.id.listCalculatorAwardDetails_root);
            TextView nameTV = (TextView) convertView.findViewById(R.id.listCalculatorAwardDetails_tvName);
            TextView priceTV = (TextView) convertView.findViewById(R.id.listCalculatorAwardDetails_tvPrice);
            // Parity uses the absolute position, so header rows count too. Example: a header at 0
            // with details at 1 and 2 gives gray, then white.
            if (position % 2 == 0) {
                rootLL.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            } else {
                rootLL.setBackgroundColor(convertView.getResources().getColor(R.color.white_gray));
            }

            nameTV.setText(calculatorItem.getMileTitle());
            // Example: mile count "1000" and a tax of 12.5 USD give "1000 Miles + 12.50USD"; with
            // no tax or a zero amount, the text ends after the unit.
            String text = calculatorItem.getNumberOfMile() + " " + Strings.getString(R.string.Miles);
            if (calculatorItem.getTax() != null && calculatorItem.getTax().getAmount() != 0) {
                // Locale.ENGLISH fixes '.' as the decimal separator, which the superscript step
                // below searches for.
                text = text + " + " + String.format(Locale.ENGLISH, "%.2f", calculatorItem.getTax().getAmount()) + calculatorItem.getTax().getCurrencyCode();
            }

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The whole string first gets the small gray style, and the spans added after it
            // restyle parts inside it. Each part is found with indexOf, so only the first
            // occurrence of that substring is styled.
            SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextSmall_Bold_Gray), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextNormal_Bold_Blue), text.indexOf(calculatorItem.getNumberOfMile()), text.indexOf(calculatorItem.getNumberOfMile()) + calculatorItem.getNumberOfMile().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextNormal_Blue), text.indexOf(Strings.getString(R.string.Miles)), text.indexOf(Strings.getString(R.string.Miles)) + Strings.getString(R.string.Miles).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (calculatorItem.getTax() != null && calculatorItem.getTax().getAmount() != 0) {
                SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextNormal_Blue), text.indexOf(calculatorItem.getTax().getCurrencyCode()), text.indexOf(calculatorItem.getTax().getCurrencyCode()) + calculatorItem.getTax().getCurrencyCode().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only the plus sign is restyled, not the spaces around it.
                SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextNormal_Blue), text.indexOf('+'), text.indexOf('+') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringExtKt.setSpanSafely(style, new TextAppearanceSpan(convertView.getContext(), R.style.TextNormal_Bold_Blue), text.indexOf(String.format(Locale.ENGLISH, "%.2f", calculatorItem.getTax().getAmount())), text.indexOf(String.format(Locale.ENGLISH, "%.2f", calculatorItem.getTax().getAmount())) + String.format(Locale.ENGLISH, "%.2f", calculatorItem.getTax().getAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (String.valueOf(calculatorItem.getTax().getAmount()).contains(".")) {
                    // Raises the decimals of the amount. The start is just past the first '.' in
                    // the text. The end is that '.' index plus the formatted length, minus the
                    // index of '.' in String.valueOf(amount). For 12.5, "12.50" has length 5 and
                    // "12.5" has '.' at 2, so the span covers the two characters "50".
                    SpannableStringExtKt.setSpanSafely(style, new TopAlignSuperscriptSpan((float) 0.45), text.indexOf('.') + 1, text.indexOf('.') + String.format(Locale.ENGLISH, "%.2f", calculatorItem.getTax().getAmount()).length()  - String.valueOf(calculatorItem.getTax().getAmount()).indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            priceTV.setText(style);
        } else {
            convertView = inflater.inflate(R.layout.list_adapter_calculator_details, null);

            TTextView nameTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tvName);
            TTextView numberMileTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tvNumberMile);
            TTextView mileTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tvMile);
            RelativeLayout rootRL = (RelativeLayout) convertView.findViewById(R.id.listCalculatorDetails_root);
            TTextView priceTV = (TTextView) convertView.findViewById(R.id.listCalculatorDetails_tPrice);

            if (position % 2 == 0) {
                rootRL.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            } else {
                rootRL.setBackgroundColor(convertView.getResources().getColor(R.color.white_gray));
            }
            nameTV.setText(calculatorItem.getMileTitle());
            numberMileTV.setText(calculatorItem.getNumberOfMile());

            if (calculatorItem.getTax() != null && calculatorItem.getTax().getAmount() != 0) {
                // Standard rows put the mile count and the unit in separate views. The trailing "
                // + " joins the unit to the tax shown in priceTV.
                mileTV.setText(Strings.getString(R.string.Miles) + " + ");
                priceTV.setText(PriceUtil.getSpannableAmount(calculatorItem.getTax()));
            } else {
                mileTV.setText(Strings.getString(R.string.Miles));
                // Cleared so the price view shows nothing when there is no tax.
                priceTV.setText("");
            }
        }
        return convertView;
    }
}
