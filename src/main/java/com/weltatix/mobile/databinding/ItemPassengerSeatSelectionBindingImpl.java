/*
 * Copies a passenger seat view model's texts, flags and click handler into the seat selection
 * item's views. Setting the model or calling invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads every
 * value from the model once, and then writes all views in one pass. A single reused
 * OnClickListenerImpl forwards clicks on the seat number row to the model's
 * onClickPassengerSeatEdit, bracketed by the imported Callback enter and exit calls.
 */
package com.weltatix.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel;

public class ItemPassengerSeatSelectionBindingImpl extends ItemPassengerSeatSelectionBinding  {

    /**
     * Both stay null because this layout has no included layouts and no views reached only by id,
     * so mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mPassengerSeatSelectionModelOnClickPassengerSeatEditAndroidViewViewOnClickListener;

    public ItemPassengerSeatSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 7 slots, the root plus six
        // children, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPassengerSeatSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: for example, slot 5 goes to
        // itemPassengerSelectionTvBup and slot 1 to seatOptionItemLlSeatNumber, so the indexes
        // must stay in step with the layout.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Tags are cleared because mapBindings found these views by their layout tags, which are
        // no longer needed.
        this.itemPassengerSelectionTvBup.setTag(null);
        this.itemPassengerSelectionTvEdit.setTag(null);
        this.itemPassengerSelectionTvFullName.setTag(null);
        this.itemPassengerSelectionTvShortName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seatOptionItemLlSeatNumber.setTag(null);
        this.seatOptionItemTvSeatNumber.setTag(null);
        // setRootTag links the root view to this binding so a later bind on the same view can find
        // it, and invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; executeBindings treats
                // both bits alike through its 0x3 mask, so the next bind still re-reads
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new model or from invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is handled, the same id passed to notifyPropertyChanged below; any other id
        // leaves state untouched and returns false.
        if (24 == variableId) {
            setPassengerSeatSelectionModel((PassengerSeatSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerSeatSelectionModel(@Nullable PassengerSeatSelectionViewModel PassengerSeatSelectionModel) {
        // Each call sets bit 0x1 and requests a rebind, so several calls before the next
        // executeBindings collapse into one bind that uses the last model.
        this.mPassengerSeatSelectionModel = PassengerSeatSelectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so changes inside the model
        // never rebind by themselves; only a new setPassengerSeatSelectionModel call or
        // invalidateAll does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while this bind runs stay
            // set and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned PassengerSeatSelectionModelEditTitle = null;
        boolean PassengerSeatSelectionModelBusinessUpgraded = false;
        java.lang.String PassengerSeatSelectionModelFullName = null;
        java.lang.String PassengerSeatSelectionModelSeatNumber = null;
        boolean PassengerSeatSelectionModelCanBuySeat = false;
        java.lang.CharSequence PassengerSeatSelectionModelInitials = null;
        boolean PassengerSeatSelectionModelSeatSelectionEnabled = false;
        com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel PassengerSeatSelectionModel = mPassengerSeatSelectionModel;
        OnClickListenerImpl PassengerSeatSelectionModelOnClickPassengerSeatEditListener = null;
        int PassengerSeatSelectionModelBusinessUpgradedViewVISIBLEViewGONE = 0;
        int PassengerSeatSelectionModelCanBuySeatViewVISIBLEViewGONE = 0;

        // Either bit (0x1 model, 0x2 invalidateAll) re-reads all values. With a null model every
        // local keeps its default, so the texts become null, both labels become GONE, and the row
        // is disabled with no click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (PassengerSeatSelectionModel != null) {
                    // read passengerSeatSelectionModel.editTitle
                    PassengerSeatSelectionModelEditTitle = PassengerSeatSelectionModel.getEditTitle();
                    // read passengerSeatSelectionModel.businessUpgraded
                    PassengerSeatSelectionModelBusinessUpgraded = PassengerSeatSelectionModel.isBusinessUpgraded();
                    // read passengerSeatSelectionModel.fullName
                    PassengerSeatSelectionModelFullName = PassengerSeatSelectionModel.getFullName();
                    // read passengerSeatSelectionModel.seatNumber
                    PassengerSeatSelectionModelSeatNumber = PassengerSeatSelectionModel.getSeatNumber();
                    // read passengerSeatSelectionModel.canBuySeat
                    PassengerSeatSelectionModelCanBuySeat = PassengerSeatSelectionModel.isCanBuySeat();
                    // read passengerSeatSelectionModel.initials
                    PassengerSeatSelectionModelInitials = PassengerSeatSelectionModel.getInitials();
                    // read passengerSeatSelectionModel.seatSelectionEnabled
                    PassengerSeatSelectionModelSeatSelectionEnabled = PassengerSeatSelectionModel.isSeatSelectionEnabled();
            }


            if (PassengerSeatSelectionModel != null) {
                // The listener is created once and then reused; setValue only points it at the
                // current model.
                if (mPassengerSeatSelectionModelOnClickPassengerSeatEditAndroidViewViewOnClickListener == null) {
                    mPassengerSeatSelectionModelOnClickPassengerSeatEditAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                PassengerSeatSelectionModelOnClickPassengerSeatEditListener = mPassengerSeatSelectionModelOnClickPassengerSeatEditAndroidViewViewOnClickListener.setValue(PassengerSeatSelectionModel);
            }
                // read passengerSeatSelectionModel.businessUpgraded ? View.VISIBLE : View.GONE
                PassengerSeatSelectionModelBusinessUpgradedViewVISIBLEViewGONE = ((PassengerSeatSelectionModelBusinessUpgraded) ? (View.VISIBLE) : (View.GONE));
                // read passengerSeatSelectionModel.canBuySeat ? View.VISIBLE : View.GONE
                PassengerSeatSelectionModelCanBuySeatViewVISIBLEViewGONE = ((PassengerSeatSelectionModelCanBuySeat) ? (View.VISIBLE) : (View.GONE));
        }
        // Writes happen only after all reads are done, using the values gathered above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemPassengerSelectionTvBup.setVisibility(PassengerSeatSelectionModelBusinessUpgradedViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, which avoids needless relayouts on repeated binds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerSelectionTvEdit, PassengerSeatSelectionModelEditTitle);
            this.itemPassengerSelectionTvEdit.setVisibility(PassengerSeatSelectionModelCanBuySeatViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerSelectionTvFullName, PassengerSeatSelectionModelFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerSelectionTvShortName, PassengerSeatSelectionModelInitials);
            // A disabled row keeps its listener, but a disabled Android view does not deliver
            // clicks, so seatSelectionEnabled false blocks the edit action.
            this.seatOptionItemLlSeatNumber.setEnabled(PassengerSeatSelectionModelSeatSelectionEnabled);
            this.seatOptionItemLlSeatNumber.setOnClickListener(PassengerSeatSelectionModelOnClickPassengerSeatEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatOptionItemTvSeatNumber, PassengerSeatSelectionModelSeatNumber);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the row without a listener, so onClick never
            // runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block makes sure the exit call runs even when onClickPassengerSeatEdit
            // throws.
            Callback.onClick_enter(arg0);
            try { 
        this.value.onClickPassengerSeatEdit(arg0); 
        } finally {
            Callback.onClick_exit();
        }
}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerSeatSelectionModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
