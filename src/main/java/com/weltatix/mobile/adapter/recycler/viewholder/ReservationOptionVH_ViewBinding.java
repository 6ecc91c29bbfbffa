/*
 * Wires ReservationOptionVH to its layout in the ButterKnife style: the constructor lets the base
 * binding attach inherited views, then looks up each required view into the holder's fields and
 * hooks the expand and root clicks and the checkbox change to the holder's methods. unbind clears
 * those fields and listeners, then the base ones, and may run once per binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReservationOptionVH_ViewBinding extends BaseReservationOptionVH_ViewBinding {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private ReservationOptionVH target;

  /**
   * The expand arrow, checkbox and root views are kept so unbind can detach their listeners.
   */
  private View expandView;

  private View checkView;

  private View rootView;

  public ReservationOptionVH_ViewBinding(final ReservationOptionVH target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_clPrice, "field 'clPrice'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_tvPrice, "field 'tvPrice'", TTextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_ivPerson, "field 'ivPerson'", AppCompatImageView.class);
    target.tvPricePerPerson = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_tvPerson, "field 'tvPricePerPerson'", TTextView.class);
    // The lookup fails with the given description if the id is not in the layout; the expand arrow
    // is both a field and a click source, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.itemReservationOption_ivExpand, "field 'ivExpand' and method 'onClickInfo'");
    target.ivExpand = Utils.castView(view, R.id.itemReservationOption_ivExpand, "field 'ivExpand'", AppCompatImageView.class);
    expandView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores clicks that follow too
    // closely after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickInfo();
      }
    });
    target.elOptionDetails = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_elDetails, "field 'elOptionDetails'", ExpandableLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.itemReservationOption_rvDetails, "field 'rvDetails'", RecyclerView.class);
    // The checkbox gets no field, only a plain checked-change listener with no debouncing, so
    // every state change, including those from setChecked in bind, reaches onOptionCheckChanged.
    view = Utils.findRequiredView(source, R.id.itemReservationOption_cbCheck, "method 'onOptionCheckChanged'");
    checkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onOptionCheckChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemReservationOption_clRoot, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    // Filled from the integer resource here, matching the BindInt annotation on the holder's
    // field.
    target.animationDuration = context.getResources().getInteger(R.integer.bup_view_expand_duration);
  }

  @Override
  public void unbind() {
    ReservationOptionVH target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clPrice = null;
    target.tvPrice = null;
    target.ivPerson = null;
    target.tvPricePerPerson = null;
    target.ivExpand = null;
    target.elOptionDetails = null;
    target.rvDetails = null;

    expandView.setOnClickListener(null);
    expandView = null;
    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    checkView = null;
    rootView.setOnClickListener(null);
    rootView = null;

    super.unbind();
  }
}
