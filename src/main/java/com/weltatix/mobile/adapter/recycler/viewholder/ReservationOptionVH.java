/*
 * Displays a selectable reservation option with a price or free label, a checkbox and an
 * expandable detail list. A full bind sets every view and a fresh details adapter, while a payload
 * bind only flips the checkbox. Every checkbox change, from the user, a row tap or binding,
 * reaches onOptionCheckChanged, which posts a bus event only when the new state differs from the
 * model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.ReservationOptionDetailAdapter;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.common.util.model.ReservationOptionSelectionEvent;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReservationOptionVH extends BaseReservationOptionVH {

    @BindView(R.id.itemReservationOption_clPrice)
    public ConstraintLayout clPrice;

    @BindView(R.id.itemReservationOption_tvPrice)
    public TTextView tvPrice;

    @BindView(R.id.itemReservationOption_ivPerson)
    public AppCompatImageView ivPerson;

    @BindView(R.id.itemReservationOption_tvPerson)
    public TTextView tvPricePerPerson;

    @BindView(R.id.itemReservationOption_ivExpand)
    public AppCompatImageView ivExpand;

    @BindView(R.id.itemReservationOption_elDetails)
    public ExpandableLayout elOptionDetails;

    @BindView(R.id.itemReservationOption_rvDetails)
    public RecyclerView rvDetails;

    @BindInt(R.integer.bup_view_expand_duration)
    public int animationDuration;

    public ReservationOptionVH(View view) {
        super(view);
    }

    @Override
    public void bind(ReservationOptionViewModel model, int position) {
        super.bind(model, position);

        // A null price means the option is free: the price block is hidden and the inherited free
        // label shown, and the reverse when a price exists.
        boolean hasPrice = model.getPrice() != null;

        Utils.setViewVisibility(clPrice, hasPrice);
        Utils.setViewVisibility(tvFree, !hasPrice);

        if (hasPrice) {
            tvPrice.setText(model.getPrice());
        }

        Utils.setViewVisibility(tvPricePerPerson, model.isPriceForPerson());

        cbSelect.setChecked(model.isSelected());

        // A new detail adapter is built on each full bind, so the nested list always matches this
        // model's detail view models.
        RecyclerAdapterUtil.setAdapter(rvDetails, new ReservationOptionDetailAdapter(model.getDetailViewModels()), null, null, false, false);
    }

    @Override
    public void bind(ReservationOptionViewModel model, int position, List<Object> payloads) {

        // Null or empty payloads fall back to the full bind.
        if(CollectionUtil.isNullOrEmpty(payloads)){
            bind(model, position);
            return;
        }

        // Only the first payload is read, and only a ReservationOptionSelection changes anything:
        // the checkbox alone is updated, leaving price and details as they are.
        if (payloads.get(0) instanceof ReservationOptionSelection) {
            ReservationOptionSelection optionSelection = (ReservationOptionSelection) payloads.get(0);

            switch (optionSelection){
                case SELECTED:
                    cbSelect.setChecked(true);
                    break;
                case UNSELECTED:
                    cbSelect.setChecked(false);
                    break;
            }
        }
    }

    @OnClick(R.id.itemReservationOption_ivExpand)
    public void onClickInfo() {
        // The expanded state is read before toggle flips it, so the arrow rotates to match the
        // state being entered.
        toggleArrow(ivExpand, elOptionDetails.isExpanded());
        elOptionDetails.toggle(true);
    }

    @OnClick(R.id.itemReservationOption_clRoot)
    public void onClick() {
        cbSelect.toggle();
    }

    /**
     * Rotates the arrow from 180 to 0 degrees when an expanded layout collapses and from 0 to 180
     * when it expands, over the duration read from resources.
     */
    private void toggleArrow(AppCompatImageView ivArrow, boolean isExpanded) {
        if (isExpanded) {
            Utils.rotateView(ivArrow, 180, 0, animationDuration);
        } else {
            Utils.rotateView(ivArrow, 0, 180, animationDuration);
        }
    }

    @OnCheckedChanged(R.id.itemReservationOption_cbCheck)
    public void onOptionCheckChanged(boolean isChecked) {
        // Skipping equal states stops setChecked calls in bind from posting an event for a choice
        // the model already holds.
        if (model.isSelected() == isChecked){
            return;
        }

        BusProvider.post(new ReservationOptionSelectionEvent(model, isChecked));
    }


    public enum ReservationOptionSelection {

        SELECTED,
        UNSELECTED,
    }
}
