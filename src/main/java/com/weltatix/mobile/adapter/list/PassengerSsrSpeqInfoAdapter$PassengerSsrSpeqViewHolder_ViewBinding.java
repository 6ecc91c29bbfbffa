/*
 * Puts the views of one sport-equipment passenger row into the holder's fields by resource id, and
 * sends taps on the six tappable views to the holder's handlers. unbind undoes both. The
 * constructor looks up each view in the inflated source and casts it to the field's type. For
 * tappable views it also keeps the view in a private field, so unbind can later remove its
 * listener. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class PassengerSsrSpeqInfoAdapter$PassengerSsrSpeqViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PassengerSsrSpeqInfoAdapter.PassengerSsrSpeqViewHolder target;

  /**
   * Kept only so unbind can remove the tap listener; unbind nulls the holder's own ivPlus field
   * before it gets to this one.
   */
  private View ivPlusView;

  private View ivPlus2View;

  private View ivMinusView;

  private View ivMinus2View;

  private View btnAddAnotherEquipmentView;

  private View btnSelectSportEquipmentView;

  /**
   * Every required lookup below fails if the id is missing from source. The quoted description
   * then appears in the error, and for tappable views it names both the field and the handler
   * method.
   */
  public PassengerSsrSpeqInfoAdapter$PassengerSsrSpeqViewHolder_ViewBinding(final PassengerSsrSpeqInfoAdapter.PassengerSsrSpeqViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvNameInitials = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_tvNameInitials, "field 'tvNameInitials'", TTextView.class);
    // A tappable view is fetched once as a plain View, cast for the field, then stored in
    // ivPlusView, so the same instance gets the listener now and loses it in unbind.
    view = Utils.findRequiredView(source, R.id.itemSportEquipmentSelection_ivPlus, "field 'ivPlus' and method 'onPlusClickAddButton'");
    target.ivPlus = Utils.castView(view, R.id.itemSportEquipmentSelection_ivPlus, "field 'ivPlus'", AppCompatImageView.class);
    ivPlusView = view;
    // DebouncingOnClickListener drops a tap that comes right after another one, so a quick double
    // tap reaches onPlusClickAddButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClickAddButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemSportEquipmentSelection_ivPlus2, "field 'ivPlus2' and method 'onPlusClickAnotherButton'");
    target.ivPlus2 = Utils.castView(view, R.id.itemSportEquipmentSelection_ivPlus2, "field 'ivPlus2'", AppCompatImageView.class);
    ivPlus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClickAnotherButton();
      }
    });
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvQuantity, "field 'tvQuantity'", TTextView.class);
    target.tvQuantity2 = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvQuantity2, "field 'tvQuantity2'", TTextView.class);
    view = Utils.findRequiredView(source, R.id.itemSportEquipmentSelection_ivMinus, "field 'ivMinus' and method 'onMinusClickAddButton'");
    target.ivMinus = Utils.castView(view, R.id.itemSportEquipmentSelection_ivMinus, "field 'ivMinus'", AppCompatImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusClickAddButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemSportEquipmentSelection_ivMinus2, "field 'ivMinus2' and method 'onMinusClickAnotherButton'");
    target.ivMinus2 = Utils.castView(view, R.id.itemSportEquipmentSelection_ivMinus2, "field 'ivMinus2'", AppCompatImageView.class);
    ivMinus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusClickAnotherButton();
      }
    });
    target.llMinusPlus = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_llMinusPlus, "field 'llMinusPlus'", LinearLayout.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_tvPassengerName, "field 'tvPassengerName'", TTextView.class);
    target.tvEquipmentPrice = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentPrice, "field 'tvEquipmentPrice'", TTextView.class);
    target.tvEquipmentPrice2 = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentPrice2, "field 'tvEquipmentPrice2'", TTextView.class);
    view = Utils.findRequiredView(source, R.id.itemSportEquipment_btnAddAnotherEquipment, "field 'btnAddAnotherEquipment' and method 'onAddAnotherEquipmentClick'");
    target.btnAddAnotherEquipment = Utils.castView(view, R.id.itemSportEquipment_btnAddAnotherEquipment, "field 'btnAddAnotherEquipment'", TButton.class);
    btnAddAnotherEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAnotherEquipmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemSportEquipment_btnSelectSportEquipment, "field 'btnSelectSportEquipment' and method 'onSelectSportEquipmentClick'");
    target.btnSelectSportEquipment = Utils.castView(view, R.id.itemSportEquipment_btnSelectSportEquipment, "field 'btnSelectSportEquipment'", TButton.class);
    btnSelectSportEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSportEquipmentClick();
      }
    });
    target.clAddAnotherEquipment = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_clAddAnotherEquipment, "field 'clAddAnotherEquipment'", ConstraintLayout.class);
    target.clAddEquipment = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_clAddEquipment, "field 'clAddEquipment'", ConstraintLayout.class);
    // viewAddEquipment is declared as a plain View, so no cast step is needed here.
    target.viewAddEquipment = Utils.findRequiredView(source, R.id.itemSportEquipment_llAddEquipment2, "field 'viewAddEquipment'");
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentName, "field 'tvEquipmentName'", TTextView.class);
    target.tvEquipmentName2 = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentName2, "field 'tvEquipmentName2'", TTextView.class);
    target.tvEquipmentPriceStrike = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentPriceStrike, "field 'tvEquipmentPriceStrike'", TTextView.class);
    target.tvEquipmentPriceStrike2 = Utils.findRequiredViewAsType(source, R.id.itemSportEquipmentSelection_tvEquipmentPriceStrike2, "field 'tvEquipmentPriceStrike2'", TTextView.class);
    target.tvPackageOfferSelection = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_tvPackageOfferSelection, "field 'tvPackageOfferSelection'", TTextView.class);
    target.tvMixPackageOfferSelection = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_tvMixPackageOfferSelection, "field 'tvMixPackageOfferSelection'", TTextView.class);
    target.tvSeatPackageOfferSelection = Utils.findRequiredViewAsType(source, R.id.itemSportEquipment_tvSeatPackageOfferSelection, "field 'tvSeatPackageOfferSelection'", TTextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the lines below can still reach
    // the holder.
    PassengerSsrSpeqInfoAdapter.PassengerSsrSpeqViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameInitials = null;
    target.ivPlus = null;
    target.ivPlus2 = null;
    target.tvQuantity = null;
    target.tvQuantity2 = null;
    target.ivMinus = null;
    target.ivMinus2 = null;
    target.llMinusPlus = null;
    target.tvPassengerName = null;
    target.tvEquipmentPrice = null;
    target.tvEquipmentPrice2 = null;
    target.btnAddAnotherEquipment = null;
    target.btnSelectSportEquipment = null;
    target.clAddAnotherEquipment = null;
    target.clAddEquipment = null;
    target.viewAddEquipment = null;
    target.tvEquipmentName = null;
    target.tvEquipmentName2 = null;
    target.tvEquipmentPriceStrike = null;
    target.tvEquipmentPriceStrike2 = null;
    target.tvPackageOfferSelection = null;
    target.tvMixPackageOfferSelection = null;
    target.tvSeatPackageOfferSelection = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // holder reachable.
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivPlus2View.setOnClickListener(null);
    ivPlus2View = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivMinus2View.setOnClickListener(null);
    ivMinus2View = null;
    btnAddAnotherEquipmentView.setOnClickListener(null);
    btnAddAnotherEquipmentView = null;
    btnSelectSportEquipmentView.setOnClickListener(null);
    btnSelectSportEquipmentView = null;
  }
}
