/*
 * Declares the typed view fields of the youth_club_promotion_code_item layout and the static ways
 * to obtain a binding for it. The inflate overloads without a component call the ones that take
 * one, passing DataBindingUtil's default component. Those overloads reach inflateInternal with the
 * layout id, and bind wraps an already inflated view the same way. Subclasses supply the concrete
 * views through the protected constructor, which stores each in a final field so callers can reach
 * the twelve views directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class YouthClubPromotionCodeItemBinding extends ViewDataBinding {
  /**
   * Each NonNull field is set once in the constructor. The Impl subclass fills them from slots 1
   * to 12 of its bindings array, in this declaration order.
   */
  @NonNull
  public final CardView youthClubPromotionCvMainCard;

  @NonNull
  public final CardView youthClubPromotionExpiredCvMainCard;

  @NonNull
  public final TTextView youthClubPromotionExpiredTvBrandName;

  @NonNull
  public final TTextView youthClubPromotionExpiredTvCouponCode;

  @NonNull
  public final TTextView youthClubPromotionExpiredTvDate;

  @NonNull
  public final TTextView youthClubPromotionExpiredTvSubBrandDesc;

  @NonNull
  public final AppCompatImageView youthClubPromotionIvCopy;

  @NonNull
  public final TTextView youthClubPromotionTvBrandName;

  @NonNull
  public final TTextView youthClubPromotionTvCouponCode;

  @NonNull
  public final TTextView youthClubPromotionTvDate;

  @NonNull
  public final TTextView youthClubPromotionTvDetail;

  @NonNull
  public final TTextView youthClubPromotionTvSubBrandDesc;

  protected YouthClubPromotionCodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView youthClubPromotionCvMainCard,
      CardView youthClubPromotionExpiredCvMainCard, TTextView youthClubPromotionExpiredTvBrandName,
      TTextView youthClubPromotionExpiredTvCouponCode, TTextView youthClubPromotionExpiredTvDate,
      TTextView youthClubPromotionExpiredTvSubBrandDesc, AppCompatImageView youthClubPromotionIvCopy,
      TTextView youthClubPromotionTvBrandName, TTextView youthClubPromotionTvCouponCode,
      TTextView youthClubPromotionTvDate, TTextView youthClubPromotionTvDetail,
      TTextView youthClubPromotionTvSubBrandDesc) {
    // The Impl subclass passes 0 as the local field count, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.youthClubPromotionCvMainCard = youthClubPromotionCvMainCard;
    this.youthClubPromotionExpiredCvMainCard = youthClubPromotionExpiredCvMainCard;
    this.youthClubPromotionExpiredTvBrandName = youthClubPromotionExpiredTvBrandName;
    this.youthClubPromotionExpiredTvCouponCode = youthClubPromotionExpiredTvCouponCode;
    this.youthClubPromotionExpiredTvDate = youthClubPromotionExpiredTvDate;
    this.youthClubPromotionExpiredTvSubBrandDesc = youthClubPromotionExpiredTvSubBrandDesc;
    this.youthClubPromotionIvCopy = youthClubPromotionIvCopy;
    this.youthClubPromotionTvBrandName = youthClubPromotionTvBrandName;
    this.youthClubPromotionTvCouponCode = youthClubPromotionTvCouponCode;
    this.youthClubPromotionTvDate = youthClubPromotionTvDate;
    this.youthClubPromotionTvDetail = youthClubPromotionTvDetail;
    this.youthClubPromotionTvSubBrandDesc = youthClubPromotionTvSubBrandDesc;
  }

  @NonNull
  public static YouthClubPromotionCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouthClubPromotionCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The type
    // argument casts that binding to this class.
    return ViewDataBinding.<YouthClubPromotionCodeItemBinding>inflateInternal(inflater, R.layout.youth_club_promotion_code_item, root, attachToRoot, component);
  }

  @NonNull
  public static YouthClubPromotionCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouthClubPromotionCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<YouthClubPromotionCodeItemBinding>inflateInternal(inflater, R.layout.youth_club_promotion_code_item, null, false, component);
  }

  /**
   * For a view inflated elsewhere. The view is expected to come from
   * youth_club_promotion_code_item, since the layout id below tells the library which binding to
   * build.
   */
  public static YouthClubPromotionCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouthClubPromotionCodeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (YouthClubPromotionCodeItemBinding)bind(component, view, R.layout.youth_club_promotion_code_item);
  }
}
