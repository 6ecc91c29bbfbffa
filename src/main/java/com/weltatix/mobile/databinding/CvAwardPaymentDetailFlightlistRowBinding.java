/*
 * Gives typed access to the views of the cv_award_payment_detail_flightlist_row layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through inflate, which always hands the
 * new root to bind, or pass an already inflated row straight to bind. bind looks up each of the 25
 * child views by id in a fixed order and builds the binding only when every one is found. The
 * first absent id ends the search and raises a NullPointerException naming that resource. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RotateLayout;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TAwardFlightDateView;

/**
 * Each inflated row gets one instance, and each public field is set once by the private
 * constructor, so holders can keep the binding instead of repeating view lookups.
 */
public final class CvAwardPaymentDetailFlightlistRowBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout there; a root of any other type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout brandItem;

  @NonNull
  public final ConstraintLayout cvAwardFlightListClBrandInfo;

  @NonNull
  public final View cvAwardFlightListDivider;

  @NonNull
  public final View cvAwardFlightListDivider2;

  @NonNull
  public final TAwardFlightDateView cvAwardFlightListFdvFlightListView;

  @NonNull
  public final AppCompatImageView cvAwardFlightListIvInfo;

  @NonNull
  public final ImageView cvAwardFlightListIvStop;

  @NonNull
  public final LinearLayout cvAwardFlightListLlDivider;

  @NonNull
  public final RelativeLayout cvAwardFlightListRlDateRoot;

  @NonNull
  public final LinearLayout cvAwardFlightListRlFlightDate;

  @NonNull
  public final RelativeLayout cvAwardFlightListRlOriginDest;

  /**
   * Looked up by id under the root in bind; getRoot returns rootView, not this field.
   */
  @NonNull
  public final RelativeLayout cvAwardFlightListRlRoot;

  @NonNull
  public final RotateLayout cvAwardFlightListRotateCabinType;

  @NonNull
  public final TTextView cvAwardFlightListTvArrivalAirPortCode;

  @NonNull
  public final TTextView cvAwardFlightListTvArrivalAirPortTime;

  @NonNull
  public final TTextView cvAwardFlightListTvBrandClass;

  @NonNull
  public final TTextView cvAwardFlightListTvBrandName;

  @NonNull
  public final AutofitTextView cvAwardFlightListTvCabinType;

  @NonNull
  public final TTextView cvAwardFlightListTvDepAirPortCode;

  @NonNull
  public final TTextView cvAwardFlightListTvDepAirPortTime;

  @NonNull
  public final TTextView cvAwardFlightListTvDirect;

  @NonNull
  public final TTextView cvAwardFlightListTvNumberOfStop;

  @NonNull
  public final View cvAwardFlightListViLine;

  @NonNull
  public final ImageView ivARR;

  @NonNull
  public final ImageView ivDEP;

  private CvAwardPaymentDetailFlightlistRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout brandItem, @NonNull ConstraintLayout cvAwardFlightListClBrandInfo,
      @NonNull View cvAwardFlightListDivider, @NonNull View cvAwardFlightListDivider2,
      @NonNull TAwardFlightDateView cvAwardFlightListFdvFlightListView,
      @NonNull AppCompatImageView cvAwardFlightListIvInfo, @NonNull ImageView cvAwardFlightListIvStop,
      @NonNull LinearLayout cvAwardFlightListLlDivider, @NonNull RelativeLayout cvAwardFlightListRlDateRoot,
      @NonNull LinearLayout cvAwardFlightListRlFlightDate,
      @NonNull RelativeLayout cvAwardFlightListRlOriginDest, @NonNull RelativeLayout cvAwardFlightListRlRoot,
      @NonNull RotateLayout cvAwardFlightListRotateCabinType,
      @NonNull TTextView cvAwardFlightListTvArrivalAirPortCode,
      @NonNull TTextView cvAwardFlightListTvArrivalAirPortTime,
      @NonNull TTextView cvAwardFlightListTvBrandClass, @NonNull TTextView cvAwardFlightListTvBrandName,
      @NonNull AutofitTextView cvAwardFlightListTvCabinType,
      @NonNull TTextView cvAwardFlightListTvDepAirPortCode,
      @NonNull TTextView cvAwardFlightListTvDepAirPortTime, @NonNull TTextView cvAwardFlightListTvDirect,
      @NonNull TTextView cvAwardFlightListTvNumberOfStop, @NonNull View cvAwardFlightListViLine,
      @NonNull ImageView ivARR, @NonNull ImageView ivDEP) {
    this.rootView = rootView;
    this.brandItem = brandItem;
    this.cvAwardFlightListClBrandInfo = cvAwardFlightListClBrandInfo;
    this.cvAwardFlightListDivider = cvAwardFlightListDivider;
    this.cvAwardFlightListDivider2 = cvAwardFlightListDivider2;
    this.cvAwardFlightListFdvFlightListView = cvAwardFlightListFdvFlightListView;
    this.cvAwardFlightListIvInfo = cvAwardFlightListIvInfo;
    this.cvAwardFlightListIvStop = cvAwardFlightListIvStop;
    this.cvAwardFlightListLlDivider = cvAwardFlightListLlDivider;
    this.cvAwardFlightListRlDateRoot = cvAwardFlightListRlDateRoot;
    this.cvAwardFlightListRlFlightDate = cvAwardFlightListRlFlightDate;
    this.cvAwardFlightListRlOriginDest = cvAwardFlightListRlOriginDest;
    this.cvAwardFlightListRlRoot = cvAwardFlightListRlRoot;
    this.cvAwardFlightListRotateCabinType = cvAwardFlightListRotateCabinType;
    this.cvAwardFlightListTvArrivalAirPortCode = cvAwardFlightListTvArrivalAirPortCode;
    this.cvAwardFlightListTvArrivalAirPortTime = cvAwardFlightListTvArrivalAirPortTime;
    this.cvAwardFlightListTvBrandClass = cvAwardFlightListTvBrandClass;
    this.cvAwardFlightListTvBrandName = cvAwardFlightListTvBrandName;
    this.cvAwardFlightListTvCabinType = cvAwardFlightListTvCabinType;
    this.cvAwardFlightListTvDepAirPortCode = cvAwardFlightListTvDepAirPortCode;
    this.cvAwardFlightListTvDepAirPortTime = cvAwardFlightListTvDepAirPortTime;
    this.cvAwardFlightListTvDirect = cvAwardFlightListTvDirect;
    this.cvAwardFlightListTvNumberOfStop = cvAwardFlightListTvNumberOfStop;
    this.cvAwardFlightListViLine = cvAwardFlightListViLine;
    this.ivARR = ivARR;
    this.ivDEP = ivDEP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, so adding it to a container is the caller's job when
    // inflate was called without attachment.
    return rootView;
  }

  @NonNull
  public static CvAwardPaymentDetailFlightlistRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the row's root have no parent to be
    // resolved against; use the three-argument form when the row will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvAwardPaymentDetailFlightlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row itself rather than the
    // parent, and bind works on the row's root in both cases. Passing parent still lets its layout
    // params be generated for the root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.cv_award_payment_detail_flightlist_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so callers must then supply a non-null parent or
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvAwardPaymentDetailFlightlistRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the
    // error path after the block can still name the view that was not found.
    int id;
    // Each break leaves this block and skips the constructor call, falling through to the
    // exception below; reaching the return means all 25 lookups succeeded.
    missingId: {
      id = R.id.brandItem;
      // Lookups run in declaration order, and the first null stops the rest. Example: if brandItem
      // and cvAwardFlightList_clBrandInfo are found but cvAwardFlightList_divider is not, id is
      // left at R.id.cvAwardFlightList_divider and the error names that resource, even if later
      // views are also absent.
      ConstraintLayout brandItem = ViewBindings.findChildViewById(rootView, id);
      if (brandItem == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_clBrandInfo;
      ConstraintLayout cvAwardFlightListClBrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListClBrandInfo == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_divider;
      View cvAwardFlightListDivider = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListDivider == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_divider2;
      View cvAwardFlightListDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListDivider2 == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_fdvFlightListView;
      // The generic lookup result is cast to the variable's type, so a view with this id but an
      // unrelated class fails with ClassCastException rather than taking the missing-view path.
      TAwardFlightDateView cvAwardFlightListFdvFlightListView = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListFdvFlightListView == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_ivInfo;
      AppCompatImageView cvAwardFlightListIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListIvInfo == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_ivStop;
      ImageView cvAwardFlightListIvStop = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListIvStop == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_llDivider;
      LinearLayout cvAwardFlightListLlDivider = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListLlDivider == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_rlDateRoot;
      RelativeLayout cvAwardFlightListRlDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListRlDateRoot == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_rlFlightDate;
      LinearLayout cvAwardFlightListRlFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListRlFlightDate == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_rlOriginDest;
      RelativeLayout cvAwardFlightListRlOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListRlOriginDest == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_rlRoot;
      RelativeLayout cvAwardFlightListRlRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListRlRoot == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_rotateCabinType;
      RotateLayout cvAwardFlightListRotateCabinType = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListRotateCabinType == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvArrivalAirPortCode;
      TTextView cvAwardFlightListTvArrivalAirPortCode = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvArrivalAirPortCode == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvArrivalAirPortTime;
      TTextView cvAwardFlightListTvArrivalAirPortTime = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvArrivalAirPortTime == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvBrandClass;
      TTextView cvAwardFlightListTvBrandClass = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvBrandClass == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvBrandName;
      TTextView cvAwardFlightListTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvBrandName == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvCabinType;
      AutofitTextView cvAwardFlightListTvCabinType = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvCabinType == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvDepAirPortCode;
      TTextView cvAwardFlightListTvDepAirPortCode = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvDepAirPortCode == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvDepAirPortTime;
      TTextView cvAwardFlightListTvDepAirPortTime = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvDepAirPortTime == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvDirect;
      TTextView cvAwardFlightListTvDirect = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvDirect == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_tvNumberOfStop;
      TTextView cvAwardFlightListTvNumberOfStop = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListTvNumberOfStop == null) {
        break missingId;
      }

      id = R.id.cvAwardFlightList_viLine;
      View cvAwardFlightListViLine = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardFlightListViLine == null) {
        break missingId;
      }

      id = R.id.ivARR;
      ImageView ivARR = ViewBindings.findChildViewById(rootView, id);
      if (ivARR == null) {
        break missingId;
      }

      id = R.id.ivDEP;
      ImageView ivDEP = ViewBindings.findChildViewById(rootView, id);
      if (ivDEP == null) {
        break missingId;
      }

      // The raw rootView is cast only here, after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new CvAwardPaymentDetailFlightlistRowBinding((RelativeLayout) rootView, brandItem,
          cvAwardFlightListClBrandInfo, cvAwardFlightListDivider, cvAwardFlightListDivider2,
          cvAwardFlightListFdvFlightListView, cvAwardFlightListIvInfo, cvAwardFlightListIvStop,
          cvAwardFlightListLlDivider, cvAwardFlightListRlDateRoot, cvAwardFlightListRlFlightDate,
          cvAwardFlightListRlOriginDest, cvAwardFlightListRlRoot, cvAwardFlightListRotateCabinType,
          cvAwardFlightListTvArrivalAirPortCode, cvAwardFlightListTvArrivalAirPortTime,
          cvAwardFlightListTvBrandClass, cvAwardFlightListTvBrandName, cvAwardFlightListTvCabinType,
          cvAwardFlightListTvDepAirPortCode, cvAwardFlightListTvDepAirPortTime,
          cvAwardFlightListTvDirect, cvAwardFlightListTvNumberOfStop, cvAwardFlightListViLine,
          ivARR, ivDEP);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // identifies the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
