/*
 * Shows one card per passenger with either a prompt to choose food and drink or that passenger's
 * chosen paid meal with title, description, price and picture. The adapter keeps the list and
 * listener it was given, and onBindViewHolder hands each item to the inner holder's bindHolder.
 * Because the holder is a non-static inner class, bindHolder can read the adapter's context and
 * listener. Tapping a card or its cancel icon reports the passenger id to the listener, except on
 * rows whose meal has a code but no fare.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PassengerPaidMealVM;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class PassengerSsrInfoPaidMealAdapter extends RecyclerView.Adapter<PassengerSsrInfoPaidMealAdapter.PassengerSsrViewHolder> {

    private List<PassengerPaidMealVM> viewModels;
    /**
     * Set in onCreateViewHolder from the parent and used by bindHolder for image loading.
     * RecyclerView creates a holder before binding it, so the value is in place by the time
     * bindHolder needs it.
     */
    private Context context;

    private PassengerSsrInfoPaidMealAdapterListener listener;

    public PassengerSsrInfoPaidMealAdapter(List<PassengerPaidMealVM> viewModels, PassengerSsrInfoPaidMealAdapterListener listener) {
        this.viewModels = viewModels;
        this.listener = listener;
    }

    /**
     * Both callbacks receive the passenger id from the bound item rather than a list position.
     */
    public interface PassengerSsrInfoPaidMealAdapterListener {
        void onPassengerSelected(String id);

        void onClearSelectedPaidMeal(String id);
    }

    @Override
    public PassengerSsrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_paid_meal_summary_info, parent, false);

        return new PassengerSsrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerSsrViewHolder holder, int position) {
        holder.bindHolder(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return viewModels == null ? 0 : viewModels.size();
    }

    public class PassengerSsrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPaidMealSummary_mainLayout)
        public CardView mainLayout;
        @BindView(R.id.itemPaidMealSummary_rlSelection)
        public RelativeLayout rlSelection;
        @BindView(R.id.itemPaidMealSummary_tvPassengerName)
        public TTextView tvPassengerName;
        @BindView(R.id.itemPaidMealSummary_tvNameInitials)
        public TTextView tvNameInitials;
        @BindView(R.id.itemPaidMealSummarySelection_tvGotoPaidMealSelection)
        public TTextView tvGotoPaidMealSelection;
        @BindView(R.id.itemPaidMealSummarySelection_clSelectedPaidMeal)
        public ConstraintLayout clSelectedPaidMeal;
        @BindView(R.id.itemPaidMealSummarySelection_ivPaidMeal)
        public ImageView ivPaidMeal;
        @BindView(R.id.itemPaidMealSummarySelection_tvPaidMealTitle)
        public TTextView tvPaidMealTitle;
        @BindView(R.id.itemPaidMealSummarySelection_tvPaidMealPrice)
        public TTextView tvPaidMealPrice;
        @BindView(R.id.itemPaidMealSummarySelection_tvPaidMealDescription)
        public TTextView tvPaidMealDescription;
        @BindView(R.id.itemPaidMealSummarySelection_ivCancel)
        public ImageView ivCancel;

        public PassengerSsrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * In both if statements each branch sets the visibility of every view it toggles, because
         * a recycled holder otherwise keeps whatever the previous passenger showed.
         */
        public void bindHolder(PassengerPaidMealVM vm) {
            tvNameInitials.setText(vm.getPassengerNameInitials());
            tvPassengerName.setText(vm.getPassengerName());

            if (vm.getSsrCode() == null || vm.getSsrCode().isEmpty()) {
                clSelectedPaidMeal.setVisibility(View.GONE);
                tvGotoPaidMealSelection.setVisibility(View.VISIBLE);

                tvGotoPaidMealSelection.setText(Strings.getString(R.string.SelectFoodAndDrink));
            } else {
                tvGotoPaidMealSelection.setVisibility(View.GONE);
                clSelectedPaidMeal.setVisibility(View.VISIBLE);
                tvPaidMealTitle.setText(vm.getMealTitle());
                tvPaidMealDescription.setText(vm.getMealDescription());
                tvPaidMealPrice.setText(PriceUtil.getSpannableAmount(vm.getMealFare()));

                Glide.with(context)
                        .load(vm.getMealImageUrl())
                        .into(ivPaidMeal);
            }

            // Trace: a code set with a null fare gives a read-only row with no price, no cancel
            // icon and no click handling. A code set with a fare, or no code at all, gives a row
            // whose card reports a selection and whose cancel icon reports a clear. Handlers are
            // set to null in the first case so that a recycled holder drops the ones from an
            // earlier row.
            if (vm.getSsrCode() != null && !vm.getSsrCode().isEmpty() && vm.getMealFare() == null) {
                ivCancel.setVisibility(View.GONE);
                tvPaidMealPrice.setVisibility(View.GONE);
                rlSelection.setOnClickListener(null);
                ivCancel.setOnClickListener(null);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
                tvPaidMealPrice.setVisibility(View.VISIBLE);

                // The lambda captures this vm, so a click reports the passenger bound at that
                // moment, and rebinding replaces the handler.
                rlSelection.setOnClickListener(view -> {
                    listener.onPassengerSelected(vm.getPassengerId());
                });
                ivCancel.setOnClickListener(view -> {
                    listener.onClearSelectedPaidMeal(vm.getPassengerId());
                });
            }
        }
    }
}
