/*
 * Binds one image view to the image URI of a WhatsAppStickerViewModel. mDirtyFlags records what
 * changed: bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll. executeBindings copies and
 * clears the flags under a lock, then pushes the URI to BindingViewsAdapter.setImageUri if either
 * bit was set. setVariable sends variable id 40 to setViewModel.
 */
package com.weltatix.mobile.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWhatsappStickerBindingImpl extends ItemWhatsappStickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so a pending bind is reported even before the constructor's
     * invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemWhatsappStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested because the layout's root is the sticker image view itself, which
        // lands at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWhatsappStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view, so the view no longer carries
        // the layout tag.
        this.itemWhatsAppStickerIvSticker.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the image is set once the view model is known or the next
        // frame runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which may drop a pending 0x1, but executeBindings tests
                // both bits together, so the outcome is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken; a value of
        // the wrong type fails at the cast.
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 40 before scheduling the rebind that will read the new model.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setViewModel that arrives during this pass sets the
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        Uri viewModelImageUri = null;
        com.weltatix.mobile.whatsappsticker.WhatsAppStickerViewModel viewModel = mViewModel;

        // 0x3 masks both bits; after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the URI
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the URI null, and that null is still handed to the
                // adapter below.
                if (viewModel != null) {
                    // read viewModel.imageUri
                    viewModelImageUri = viewModel.getImageUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setImageUri(this.itemWhatsAppStickerIvSticker, viewModelImageUri);
        }
    }
}
