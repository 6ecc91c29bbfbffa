/*
 * Fills a package-offer detail card from a PassengerPackageOfferViewModel. The passenger's full
 * and short names go into the two text views, and the model's inner adapter is handed to the
 * recycler list through BindingViewsAdapter.setAdapterWithoutDecoration. setViewModel and
 * invalidateAll record work in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those flags under the object lock, reads the model's three getters once and applies all three
 * values together. The card is itself the layout root, so it is both bindings[0] and the root
 * view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel;

public class ItemAncillaryDetailPackageOfferBindingImpl extends ItemAncillaryDetailPackageOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAncillaryDetailPackageOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, and the casts below must match their binding indices: 0 is the
        // card, 1 the short name, 2 the full name and 3 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryDetailPackageOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        this.itemAncillaryDetailPackageOfferCv.setTag(null);
        this.itemAncillaryDetailPackageOfferRvPackageItems.setTag(null);
        this.itemAncillaryDetailPackageOfferTvFullName.setTag(null);
        this.itemAncillaryDetailPackageOfferTvShortName.setTag(null);
        setRootTag(root);
        // Queues the first bind with the 0x2 flag so the views are populated even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 40 is recognised; any other id returns false and changes nothing.
        if (40 == variableId) {
            setViewModel((PassengerPackageOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassengerPackageOfferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the same model again still ORs the bit and schedules a full rebind, because
            // there is no equality check.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot then clear, so a model set while binding runs leaves its own bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassengerFullName = null;
        com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel viewModel = mViewModel;
        com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailInnerAdapter viewModelPacketViewAdapter = null;
        java.lang.String viewModelPassengerShortName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model all three locals stay null, so both texts are cleared and a
                // null adapter is passed on.
                if (viewModel != null) {
                    // read viewModel.passengerFullName
                    viewModelPassengerFullName = viewModel.getPassengerFullName();
                    // read viewModel.packetViewAdapter
                    viewModelPacketViewAdapter = viewModel.getPacketViewAdapter();
                    // read viewModel.passengerShortName
                    viewModelPassengerShortName = viewModel.getPassengerShortName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setAdapterWithoutDecoration(this.itemAncillaryDetailPackageOfferRvPackageItems, viewModelPacketViewAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryDetailPackageOfferTvFullName, viewModelPassengerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryDetailPackageOfferTvShortName, viewModelPassengerShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
