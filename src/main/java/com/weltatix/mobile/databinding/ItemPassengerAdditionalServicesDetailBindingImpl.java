/*
 * Copies the title, number and detail strings of a PassengerEmdListDetailInfo into three text
 * views. setPassengerEmdListModel stores the model, sets dirty bit 0, notifies property 23 and
 * requests a rebind, while invalidateAll sets bit 1 instead. executeBindings snapshots and clears
 * the flags under the lock. When either bit was set, it reads the three getters, keeping nulls for
 * a null model, and writes them through TextViewBindingAdapter.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemPassengerAdditionalServicesDetailBindingImpl extends ItemPassengerAdditionalServicesDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator and icon need id entries, in slots 4 and 5; the three text views fill
        // slots 1 to 3 without an id entry here, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPassengerAdditionalDetail_separator, 4);
        sViewsWithIds.put(R.id.itemPassengerAdditionalDetail_ivService, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPassengerAdditionalServicesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPassengerAdditionalServicesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: the icon comes from slot 5 and the
        // service number text from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        this.itemPassengerAdditionalDetailTvServiceDetail.setTag(null);
        this.itemPassengerAdditionalDetailTvServiceName.setTag(null);
        this.itemPassengerAdditionalDetailTvServiceNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag and bit 0 is reserved for model changes, so a
                // fresh binding goes from the all-ones initial value to 0x2.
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
        // 23 is the only variable id this binding accepts; any other id leaves the model untouched
        // and returns false.
        if (23 == variableId) {
            setPassengerEmdListModel((com.weltatix.mobile.network.responses.model.PassengerEmdListDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerEmdListModel(@Nullable com.weltatix.mobile.network.responses.model.PassengerEmdListDetailInfo PassengerEmdListModel) {
        // The field is written before the lock, and bit 0 is ORed in so a pending invalidate is
        // kept: 0x2 becomes 0x3.
        this.mPassengerEmdListModel = PassengerEmdListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter call during this pass
        // marks the binding dirty again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerEmdListModelEmdTitle = null;
        java.lang.String passengerEmdListModelEmdDetail = null;
        com.weltatix.mobile.network.responses.model.PassengerEmdListDetailInfo passengerEmdListModel = mPassengerEmdListModel;
        java.lang.String passengerEmdListModelEmdNumber = null;

        // Mask 0x3 covers both bits, so a model change (0x1), an invalidate (0x2) or both cause
        // all three getters to be read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (passengerEmdListModel != null) {
                    // read passengerEmdListModel.emdTitle
                    passengerEmdListModelEmdTitle = passengerEmdListModel.getEmdTitle();
                    // read passengerEmdListModel.emdNumber
                    passengerEmdListModelEmdNumber = passengerEmdListModel.getEmdNumber();
                    // read passengerEmdListModel.emdDetail
                    passengerEmdListModelEmdDetail = passengerEmdListModel.getEmdDetail();
                }
        }
        // With a null model the three strings stay null and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerAdditionalDetailTvServiceDetail, passengerEmdListModelEmdDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerAdditionalDetailTvServiceName, passengerEmdListModelEmdTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerAdditionalDetailTvServiceNumber, passengerEmdListModelEmdNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerEmdListModel
        flag 1 (0x2L): null
    flag mapping end*/
}
