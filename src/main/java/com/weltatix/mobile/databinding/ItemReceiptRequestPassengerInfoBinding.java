/*
 * Holds typed references to the views of the item_receipt_request_passenger_info layout, so a
 * passenger row's selection checkbox, name and ticket-number texts, ticket icon, separators and
 * additional-service list can be used without looking up ids. The static inflate and bind methods
 * give the layout resource id to ViewDataBinding, which returns the concrete subclass. That
 * subclass resolves the views and passes them to the constructor, which stores each one in a final
 * field. Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the overload that takes one, so every inflate ends in inflateInternal and every bind
 * in bind(component, view, layoutId), all with the same layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers only ever hold a subclass instance, such as
 * ItemReceiptRequestPassengerInfoBindingImpl, through this type.
 */
public abstract class ItemReceiptRequestPassengerInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor, so a binding always
   * points at the views of the row it was built for.
   */
  @NonNull
  public final TCheckBox itemPassengerInfoCbPassengerSelection;

  @NonNull
  public final ConstraintLayout itemPassengerInfoClName;

  @NonNull
  public final ConstraintLayout itemPassengerInfoClPassenger;

  @NonNull
  public final ConstraintLayout itemPassengerInfoClTicketNumber;

  @NonNull
  public final AppCompatImageView itemPassengerInfoIvTicketNumber;

  @NonNull
  public final RecyclerView itemPassengerInfoRvAdditionalServiceDetail;

  @NonNull
  public final View itemPassengerInfoSeparator;

  /**
   * The field names follow the layout ids as spelled there, so renaming a field means renaming its
   * id in the layout as well.
   */
  @NonNull
  public final View itemPassengerInfoSeperator2;

  @NonNull
  public final View itemPassengerInfoSeperator3;

  @NonNull
  public final TTextView itemPassengerInfoTvAdditionalServiceHeader;

  @NonNull
  public final TTextView itemPassengerInfoTvName;

  @NonNull
  public final TTextView itemPassengerInfoTvNameHeader;

  @NonNull
  public final TTextView itemPassengerInfoTvTicketNumber;

  @NonNull
  public final TTextView itemPassengerInfoTvTicketNumberHeader;

  /**
   * The views arrive in this parameter order, not in the order of the layout ids, so a subclass
   * must pass them position by position. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemReceiptRequestPassengerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox itemPassengerInfoCbPassengerSelection,
      ConstraintLayout itemPassengerInfoClName, ConstraintLayout itemPassengerInfoClPassenger,
      ConstraintLayout itemPassengerInfoClTicketNumber,
      AppCompatImageView itemPassengerInfoIvTicketNumber,
      RecyclerView itemPassengerInfoRvAdditionalServiceDetail, View itemPassengerInfoSeparator,
      View itemPassengerInfoSeperator2, View itemPassengerInfoSeperator3,
      TTextView itemPassengerInfoTvAdditionalServiceHeader, TTextView itemPassengerInfoTvName,
      TTextView itemPassengerInfoTvNameHeader, TTextView itemPassengerInfoTvTicketNumber,
      TTextView itemPassengerInfoTvTicketNumberHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerInfoCbPassengerSelection = itemPassengerInfoCbPassengerSelection;
    this.itemPassengerInfoClName = itemPassengerInfoClName;
    this.itemPassengerInfoClPassenger = itemPassengerInfoClPassenger;
    this.itemPassengerInfoClTicketNumber = itemPassengerInfoClTicketNumber;
    this.itemPassengerInfoIvTicketNumber = itemPassengerInfoIvTicketNumber;
    this.itemPassengerInfoRvAdditionalServiceDetail = itemPassengerInfoRvAdditionalServiceDetail;
    this.itemPassengerInfoSeparator = itemPassengerInfoSeparator;
    this.itemPassengerInfoSeperator2 = itemPassengerInfoSeperator2;
    this.itemPassengerInfoSeperator3 = itemPassengerInfoSeperator3;
    this.itemPassengerInfoTvAdditionalServiceHeader = itemPassengerInfoTvAdditionalServiceHeader;
    this.itemPassengerInfoTvName = itemPassengerInfoTvName;
    this.itemPassengerInfoTvNameHeader = itemPassengerInfoTvNameHeader;
    this.itemPassengerInfoTvTicketNumber = itemPassengerInfoTvTicketNumber;
    this.itemPassengerInfoTvTicketNumberHeader = itemPassengerInfoTvTicketNumberHeader;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; either way root may supply the
   * layout parameters.
   */
  @NonNull
  public static ItemReceiptRequestPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReceiptRequestPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id decides which binding class
    // inflateInternal builds.
    return ViewDataBinding.<ItemReceiptRequestPassengerInfoBinding>inflateInternal(inflater, R.layout.item_receipt_request_passenger_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a container itself.
   */
  @NonNull
  public static ItemReceiptRequestPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReceiptRequestPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemReceiptRequestPassengerInfoBinding>inflateInternal(inflater, R.layout.item_receipt_request_passenger_info, null, false, component);
  }

  /**
   * Only for a view that was inflated from item_receipt_request_passenger_info, because the layout
   * id passed on decides the binding that comes back.
   */
  public static ItemReceiptRequestPassengerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptRequestPassengerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when bind finds a binding of this layout for the view.
    return (ItemReceiptRequestPassengerInfoBinding)bind(component, view, R.layout.item_receipt_request_passenger_info);
  }
}
