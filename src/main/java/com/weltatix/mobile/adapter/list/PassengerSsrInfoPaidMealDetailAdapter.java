/*
 * Lists passengers with their chosen paid meal in read-only form: the adapter takes no listener
 * and sets no click handlers. onBindViewHolder passes each item to bindHolder, which writes the
 * name and initials, then the meal texts, and then sets the price visibility.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PassengerPaidMealVM;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class PassengerSsrInfoPaidMealDetailAdapter extends RecyclerView.Adapter<PassengerSsrInfoPaidMealDetailAdapter.PassengerSsrViewHolder> {

    /**
     * Kept by reference and never copied or changed by this adapter; a null list yields zero rows.
     */
    private List<PassengerPaidMealVM> viewModels;

    public PassengerSsrInfoPaidMealDetailAdapter(List<PassengerPaidMealVM> viewModels) {
        this.viewModels = viewModels;
    }


    @Override
    public PassengerSsrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_paid_meal_detail_passenger, parent, false);

        return new PassengerSsrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerSsrViewHolder holder, int position) {
        holder.bindHolder(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return viewModels == null ? 0 : viewModels.size();
    }

    public class PassengerSsrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPaidMealDetailPassenger_tvPassengerName)
        public TTextView tvPassengerName;
        @BindView(R.id.itemPaidMealDetailPassenger_tvNameInitials)
        public TTextView tvNameInitials;
        @BindView(R.id.itemPaidMealDetailPassenger_clSelectedPaidMeal)
        public ConstraintLayout clSelectedPaidMeal;
        @BindView(R.id.itemPaidMealDetailPassenger_tvPaidMealTitle)
        public TTextView tvPaidMealTitle;
        @BindView(R.id.itemPaidMealDetailPassenger_tvPaidMealPrice)
        public TTextView tvPaidMealPrice;
        @BindView(R.id.itemPaidMealDetailPassenger_tvPaidMealDescription)
        public TTextView tvPaidMealDescription;

        public PassengerSsrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Unlike the summary adapter, this one binds clSelectedPaidMeal but never changes its
         * visibility, so that view keeps whatever the layout gives it.
         */
        public void bindHolder(PassengerPaidMealVM vm) {
            tvNameInitials.setText(vm.getPassengerNameInitials());
            tvPassengerName.setText(vm.getPassengerName());

            // Meal texts are written for a non-null, non-empty code and cleared otherwise.
            if (vm.getSsrCode() != null && !vm.getSsrCode().isEmpty()) {
                tvPaidMealTitle.setText(vm.getMealTitle());
                tvPaidMealDescription.setText(vm.getMealDescription());
                tvPaidMealPrice.setText(PriceUtil.getSpannableAmount(vm.getMealFare()));
            } else {
                // The views are set to empty strings rather than left alone, because a recycled
                // holder would otherwise still show the meal of the passenger it displayed last.
                tvPaidMealTitle.setText("");
                tvPaidMealDescription.setText("");
                tvPaidMealPrice.setText("");
            }

            // This test checks only for null, unlike the one above. A null code keeps the price
            // visible, though its text is empty. An empty code with a null fare hides the price,
            // and a non-empty code with a fare shows it.
            if (vm.getSsrCode() != null && vm.getMealFare() == null) {
                tvPaidMealPrice.setVisibility(View.GONE);
            } else {
                tvPaidMealPrice.setVisibility(View.VISIBLE);
            }
        }
    }
}
