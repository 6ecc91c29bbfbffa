/*
 * Declares the binding type for the sticker item layout item_whatsapp_sticker, which exposes one
 * image view and one WhatsAppStickerViewModel variable. Inflation and binding go through the
 * data-binding runtime with that layout id. The runtime supplies the concrete subclass that
 * implements setViewModel.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel;

public abstract class ItemWhatsappStickerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView itemWhatsAppStickerIvSticker;

  /**
   * Backing field returned by getViewModel; it holds null until something assigns it.
   */
  public WhatsAppStickerViewModel mViewModel;

  public ItemWhatsappStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemWhatsAppStickerIvSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWhatsAppStickerIvSticker = itemWhatsAppStickerIvSticker;
  }

  /**
   * Implemented by the concrete subclass; this class only declares the setter, and getViewModel
   * returns whatever mViewModel holds.
   */
  public abstract void setViewModel(@Nullable WhatsAppStickerViewModel viewModel);

  @Nullable
  public WhatsAppStickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWhatsappStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root, when given, supplies layout params, and
    // attachToRoot decides whether the item view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsappStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWhatsappStickerBinding>inflateInternal(inflater, R.layout.item_whatsapp_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsappStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsappStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhatsappStickerBinding>inflateInternal(inflater, R.layout.item_whatsapp_sticker, null, false, component);
  }

  public static ItemWhatsappStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatsappStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding class from item_whatsapp_sticker, and its result is cast to
    // this type.
    return (ItemWhatsappStickerBinding)bind(component, view, R.layout.item_whatsapp_sticker);
  }
}
