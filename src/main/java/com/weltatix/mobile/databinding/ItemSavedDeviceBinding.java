/*
 * Wraps one saved-device row: inflating or binding a root view looks up its five child views by id
 * once and keeps them in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. That call either returns an instance with every view found or
 * throws, so no instance holds a missing view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemSavedDeviceBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSavedDevicesClItem;

  @NonNull
  public final View itemSavedDevicesDivider;

  @NonNull
  public final RadioButton itemSavedDevicesRbItem;

  @NonNull
  public final TTextView itemSavedDevicesTvDeviceName;

  @NonNull
  public final TTextView itemSavedDevicesTvRemove;

  private ItemSavedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSavedDevicesClItem, @NonNull View itemSavedDevicesDivider,
      @NonNull RadioButton itemSavedDevicesRbItem,
      @NonNull TTextView itemSavedDevicesTvDeviceName, @NonNull TTextView itemSavedDevicesTvRemove) {
    this.rootView = rootView;
    this.itemSavedDevicesClItem = itemSavedDevicesClItem;
    this.itemSavedDevicesDivider = itemSavedDevicesDivider;
    this.itemSavedDevicesRbItem = itemSavedDevicesRbItem;
    this.itemSavedDevicesTvDeviceName = itemSavedDevicesTvDeviceName;
    this.itemSavedDevicesTvRemove = itemSavedDevicesTvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent and without attaching it to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is the
    // inflated row and not the parent. When attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_saved_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedDeviceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message below.
    int id;
    // Each lookup assigns id before searching, and any miss breaks out of this block to the throw
    // below. Reaching the return means all five views were found.
    missingId: {
      id = R.id.itemSavedDevicesClItem;
      ConstraintLayout itemSavedDevicesClItem = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedDevicesClItem == null) {
        break missingId;
      }

      id = R.id.itemSavedDevicesDivider;
      View itemSavedDevicesDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedDevicesDivider == null) {
        break missingId;
      }

      id = R.id.itemSavedDevicesRbItem;
      RadioButton itemSavedDevicesRbItem = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedDevicesRbItem == null) {
        break missingId;
      }

      id = R.id.itemSavedDevicesTvDeviceName;
      TTextView itemSavedDevicesTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedDevicesTvDeviceName == null) {
        break missingId;
      }

      id = R.id.itemSavedDevicesTvRemove;
      TTextView itemSavedDevicesTvRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedDevicesTvRemove == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout root is a ConstraintLayout; a root of another type
      // fails here with ClassCastException.
      return new ItemSavedDeviceBinding((ConstraintLayout) rootView, itemSavedDevicesClItem,
          itemSavedDevicesDivider, itemSavedDevicesRbItem, itemSavedDevicesTvDeviceName,
          itemSavedDevicesTvRemove);
    }
    // Turns the numeric id into its resource name. For example, a missing divider yields a message
    // ending in the divider's full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
