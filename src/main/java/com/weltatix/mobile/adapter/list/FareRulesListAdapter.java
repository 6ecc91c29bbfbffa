/*
 * Adapts fare rule view models into ListView rows, taking each row's data from the model's
 * THYRebook. A rebook with a base fare gets a price layout showing penalty text and a formatted
 * amount; any other rebook gets an icon layout showing penalty text and an optional label.
 * getItemViewType and createConvertView both use the same non-null base fare test, so a recycled
 * view handed back by the ListView always has the layout that its row needs. Both layouts share a
 * question-mark view, which posts a FareRulesInfoClick for the no-show explanation.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYRebook;
import com.weltatix.mobile.ui.booking.util.enums.FareRulesType;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class FareRulesListAdapter extends BaseAdapter {

    private List<FareRulesViewModel> fareRulesModels;

    public FareRulesListAdapter(List<FareRulesViewModel> fareRulesViewArrayModels) {
        this.fareRulesModels = fareRulesViewArrayModels;
    }


    @Override
    public int getCount() {
        // Null and empty lists both give zero rows.
        if (fareRulesModels == null || fareRulesModels.isEmpty()) return 0;
        return fareRulesModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the rebook and not the view model, so callers of getItem receive THYRebook
        // objects.
        return fareRulesModels.get(position).getRebook();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, 0 for price and 1 for icon, matching getItemViewType; the ListView recycles
        // views only within a type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return fareRulesModels.get(position).getRebook().getBaseFare() != null ? 0 : 1;
    }


    @Override
    public View getView(int position, View convetView, ViewGroup viewGroup) {

        FareRulesViewModel fareRulesModel = fareRulesModels.get(position);
        THYRebook item = fareRulesModels.get(position).getRebook();

        // Views are created when needed and set up for every row, including recycled views
        if (convetView == null) {
            convetView = createConvertView(item, viewGroup);
        }
        // Same base fare test as getItemViewType, so the setup chosen here always matches the
        // layout of the view.
        if (item.getBaseFare() != null) {//Price item
            setupPriceView(convetView, item);
        } else {//Icon item
            setupIconView(convetView, item, fareRulesModel);
        }
        return convetView;

    }


    private View createConvertView(THYRebook item, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return item.getBaseFare() != null ?
                inflater.inflate(R.layout.list_adapter_fare_rules_price, viewGroup, false) :
                inflater.inflate(R.layout.list_adapter_fare_rules_icon, viewGroup, false);
    }

    private void setupIconView(View convertView, THYRebook item, FareRulesViewModel fareRulesModel) {
        TTextView tvFare = convertView.findViewById(R.id.itemFareRulesIcon_tvFare);
        TTextView tvImFare = convertView.findViewById(R.id.itemFareRulesIcon_imFare);
        AppCompatImageView ivQuestion = convertView.findViewById(R.id.itemFareRules_ivQuestion);
        tvFare.setText(item.getPenaltyInfo());

        setupQuestionMark(ivQuestion, item);

        // -1 means there is no fare image, and the label is hidden. A FREE fee eligibility shows
        // the free reservation text; otherwise a CROSS image shows the non-rebook or
        // non-refundable text, chosen by the model's isRebook.
        if (item.getFareImageResource() != -1) {
            tvImFare.setVisibility(View.VISIBLE);
            if (item.getFeeEligible() == FareRulesType.FREE.getType()) {
                tvImFare.setText(Strings.getString(R.string.FreeReservation));
            } else if (item.getFareImageResource() == FareRulesType.CROSS.getImageResource()) {
                tvImFare.setText(
                        fareRulesModel.isRebook() ?
                                Strings.getString(R.string.NonRebookFareRules) :
                                Strings.getString(R.string.NonRefundableFareRules)
                );
            }
        } else {
            tvImFare.setVisibility(View.GONE);
        }
    }

    private void setupPriceView(View convertView, THYRebook item) {
        TTextView tvFare = convertView.findViewById(R.id.itemFareRulesPrice_tvFare);
        TTextView tvTotal = convertView.findViewById(R.id.itemFareRulesPrice_tvTotal);
        AppCompatImageView ivQuestion = convertView.findViewById(R.id.itemFareRules_ivQuestion);
        tvFare.setText(item.getPenaltyInfo());
        // The base fare is formatted as a spannable amount by PriceUtil.
        tvTotal.setText(PriceUtil.getSpannableAmount(item.getBaseFare()));

        setupQuestionMark(ivQuestion, item);
    }


    private void setupQuestionMark(AppCompatImageView questionMark, THYRebook item) {
        // The icon is shown only if the penalty text contains "No-show", which is case-sensitive,
        // and the NoShowInfoFareRules string as looked up is not the literal text
        // "NoShowInfoFareRules". getPenaltyInfo must be non-null here.
        if (item.getPenaltyInfo().contains("No-show") &&
                !Strings.getString(R.string.NoShowInfoFareRules).equals("NoShowInfoFareRules")) {
            questionMark.setVisibility(View.VISIBLE);
        } else {
            questionMark.setVisibility(View.GONE);
        }

        // The listener is set even when the icon is hidden, and it always posts the same key and
        // string id whatever row it belongs to.
        questionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.post(new FareRulesInfoClick("No-show", R.string.NoShowInfoFareRules));
            }
        });

    }

}
