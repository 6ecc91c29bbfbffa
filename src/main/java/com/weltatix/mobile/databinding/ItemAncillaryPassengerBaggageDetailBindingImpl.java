/*
 * Concrete binding for the passenger baggage row: it locates the row's views, keeps a bit set of
 * pending work, and copies the view model's texts and visibility values into those views on each
 * rebind. Setting the view model or calling invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later snapshots the bits under the object lock, calls each getter of the
 * view model once, derives three visibilities and writes every text and visibility in one pass.
 * Nothing here observes the view model's own properties, so changes inside it appear only after
 * the setter or invalidateAll runs again.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemAncillaryPassengerBaggageDetailBindingImpl extends ItemAncillaryPassengerBaggageDetailBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through sIncludes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by resource id and given slots 12 to 14. Slots 0 to 11 hold the
        // tagged views, with slot 0 being the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemAncillaryPassengerBaggage_clMain, 12);
        sViewsWithIds.put(R.id.itemAncillaryPassengerBaggage_clLeft, 13);
        sViewsWithIds.put(R.id.itemAncillaryPassengerBaggage_ivOverWeight, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * 15 is the length of the array mapBindings fills: one slot for each view indexed above.
     */
    public ItemAncillaryPassengerBaggageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order. For example, the left container comes from slot 13 and
     * the main one from slot 12, matching sViewsWithIds. A wrong index here would put the wrong
     * view in a field or throw ClassCastException at the cast.
     */
    private ItemAncillaryPassengerBaggageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clearing the tags drops the markers the inflated layout used to locate these views.
        // setRootTag then tags the root so the binding can be found from that view.
        this.itemAncillaryPassengerBaggageClOverWeight.setTag(null);
        this.itemAncillaryPassengerBaggageClRight.setTag(null);
        this.itemAncillaryPassengerBaggageIvBaggage.setTag(null);
        this.itemAncillaryPassengerBaggageTvBaggagePrice.setTag(null);
        this.itemAncillaryPassengerBaggageTvBundleBaggageQuantity.setTag(null);
        this.itemAncillaryPassengerBaggageTvExtraBaggageQuantity.setTag(null);
        this.itemAncillaryPassengerBaggageTvInitials.setTag(null);
        this.itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity.setTag(null);
        this.itemAncillaryPassengerBaggageTvPassengerFullName.setTag(null);
        this.itemAncillaryPassengerBaggageTvRequestBaggageAmount.setTag(null);
        this.itemAncillaryPassengerBaggageTvStandardBaggageQuantity.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind here, so the views are filled once even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. Bit 0x2 then passes
                // the 0x3 mask in executeBindings just like a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value seen
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id this layout answers to. Any other id returns false so the caller
        // knows the variable isn't used here, and a value of the wrong type fails at the cast.
        if (20 == variableId) {
            setPassengerBaggageViewModel((com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassengerBaggageViewModel(@Nullable com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel PassengerBaggageViewModel) {
        // Stores the value first, then sets bit 0x1 under the lock. A rebind already running
        // either sees the new value or leaves the bit for the next pass.
        this.mPassengerBaggageViewModel = PassengerBaggageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's bindable property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable is registered, so no change notification
        // can arrive to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so bits a setter adds during this
        // pass survive for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null. Strings stay null, visibility ints
        // stay 0 (View.VISIBLE) and booleans stay false, so the standard-quantity and overweight
        // views are hidden while the rest show.
        int bundleBaggageVisibility = 0;
        boolean standardBaggage = false;
        java.lang.String bundleBaggageViewModelBundleBaggage = null;
        int rightLayoutVisibility = 0;
        boolean rightLayoutVisible = false;
        int baggageIconVisibility = 0;
        boolean baggageIconVisible = false;
        boolean isCheckedBaggageViewModelIsOverWeightVisible = false;
        java.lang.String mPassengerBaggageViewModelStandardBaggage = null;
        com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel mPassengerBaggageViewModel = this.mPassengerBaggageViewModel;
        java.lang.String extraBaggageViewModelExtraBaggage = null;
        android.text.SpannableString requestedBaggageFarePrice = null;
        java.lang.String overWeightBaggageViewModelOverWeightBaggage = null;
        java.lang.String formattedBaggage = null;
        int isCheckedBaggageViewModelIsOverWeightVisibleViewVISIBLEViewGONE = 0;
        int extraBaggageOfferVisibility = 0;
        java.lang.String passengerNameInitial = null;
        int bundleBaggageViewModelBundleBaggageOfferVisibility = 0;
        java.lang.String passengerFullName = null;
        int requestedBaggageFareVisibility = 0;

        // Bit 0x1 (new view model) or 0x2 (invalidate) triggers a full re-read. With neither bit
        // set, the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and only on a non-null view model.
                if (mPassengerBaggageViewModel != null) {
                    // read mPassengerBaggageViewModel.bundleBaggage
                    bundleBaggageViewModelBundleBaggage = mPassengerBaggageViewModel.getBundleBaggage();
                    // read mPassengerBaggageViewModel.standardBaggage
                    mPassengerBaggageViewModelStandardBaggage = mPassengerBaggageViewModel.getStandardBaggage();
                    // read mPassengerBaggageViewModel.passengerFullName
                    passengerFullName = mPassengerBaggageViewModel.getPassengerFullName();
                    // read mPassengerBaggageViewModel.standardVisibility
                    standardBaggage = mPassengerBaggageViewModel.isStandardVisibility();
                    // read mPassengerBaggageViewModel.bundleBaggageOfferVisibility
                    bundleBaggageViewModelBundleBaggageOfferVisibility = mPassengerBaggageViewModel.getBundleBaggageOfferVisibility();
                    // read mPassengerBaggageViewModel.extraBaggage
                    extraBaggageViewModelExtraBaggage = mPassengerBaggageViewModel.getExtraBaggage();
                    // read mPassengerBaggageViewModel.extraBaggageOfferVisibility
                    extraBaggageOfferVisibility = mPassengerBaggageViewModel.getExtraBaggageOfferVisibility();
                    // read mPassengerBaggageViewModel.baggageIconVisibility
                    baggageIconVisibility = mPassengerBaggageViewModel.getBaggageIconVisibility();
                    // read mPassengerBaggageViewModel.isOverWeightVisible()
                    isCheckedBaggageViewModelIsOverWeightVisible = mPassengerBaggageViewModel.isOverWeightVisible();
                    // read mPassengerBaggageViewModel.overWeightBaggage
                    overWeightBaggageViewModelOverWeightBaggage = mPassengerBaggageViewModel.getOverWeightBaggage();
                    // read mPassengerBaggageViewModel.requestedBaggageFare
                    requestedBaggageFarePrice = mPassengerBaggageViewModel.getRequestedBaggageFare();
                    // read mPassengerBaggageViewModel.requestedBaggageFareVisibility
                    requestedBaggageFareVisibility = mPassengerBaggageViewModel.getRequestedBaggageFareVisibility();
                    // read mPassengerBaggageViewModel.formattedBaggage
                    formattedBaggage = mPassengerBaggageViewModel.getFormattedBaggage();
                    // read mPassengerBaggageViewModel.passengerInitials
                    passengerNameInitial = mPassengerBaggageViewModel.getPassengerInitials();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(standardBaggage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isCheckedBaggageViewModelIsOverWeightVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read standardBaggage ? View.VISIBLE : View.GONE
                    bundleBaggageVisibility = ((standardBaggage) ? (View.VISIBLE) : (View.GONE));
                    // read baggageIconVisibility == 0
                    baggageIconVisible = ((baggageIconVisibility) == (0));
                    // read isCheckedBaggageViewModelIsOverWeightVisible ? View.VISIBLE : View.GONE
                    isCheckedBaggageViewModelIsOverWeightVisibleViewVISIBLEViewGONE = ((isCheckedBaggageViewModelIsOverWeightVisible) ? (View.VISIBLE) : (View.GONE));
                // Bit 0x4 records that the baggage icon is not VISIBLE, the only case in which the
                // fare visibility decides the right-hand layout.
                if((dirtyFlags & 0x3L) != 0) {
                    if(baggageIconVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // The fare visibility is compared only under bit 0x4. Otherwise rightLayoutVisible stays
        // false until the next block overwrites it.
        if ((dirtyFlags & 0x4L) != 0) {
                // read requestedBaggageFareVisibility == 0
                rightLayoutVisible = ((requestedBaggageFareVisibility) == (0));
        }

        // The right layout shows if the baggage icon is VISIBLE, or else if the fare is VISIBLE.
        // Example: icon GONE and fare VISIBLE sets 0x4, gives true and so View.VISIBLE; icon GONE
        // and fare GONE gives false and so View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read baggageIconVisibility == 0 ? true : requestedBaggageFareVisibility == 0
                rightLayoutVisible = ((baggageIconVisible) ? (true) : (rightLayoutVisible));
                if((dirtyFlags & 0x3L) != 0) {
                    if(rightLayoutVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read rightLayoutVisible ? View.VISIBLE : View.GONE
                rightLayoutVisibility = ((rightLayoutVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // All views are written in one block under the same mask, so a pass always leaves the row
        // consistent with a single snapshot of the view model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemAncillaryPassengerBaggageClOverWeight.setVisibility(isCheckedBaggageViewModelIsOverWeightVisibleViewVISIBLEViewGONE);
            // Uses the visibility derived above rather than a view model getter.
            this.itemAncillaryPassengerBaggageClRight.setVisibility(rightLayoutVisibility);
            this.itemAncillaryPassengerBaggageIvBaggage.setVisibility(baggageIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvBaggagePrice, requestedBaggageFarePrice);
            this.itemAncillaryPassengerBaggageTvBaggagePrice.setVisibility(requestedBaggageFareVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvBundleBaggageQuantity, bundleBaggageViewModelBundleBaggage);
            this.itemAncillaryPassengerBaggageTvBundleBaggageQuantity.setVisibility(bundleBaggageViewModelBundleBaggageOfferVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvExtraBaggageQuantity, extraBaggageViewModelExtraBaggage);
            this.itemAncillaryPassengerBaggageTvExtraBaggageQuantity.setVisibility(extraBaggageOfferVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvInitials, passengerNameInitial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity, overWeightBaggageViewModelOverWeightBaggage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvPassengerFullName, passengerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvRequestBaggageAmount, formattedBaggage);
            // The requested amount shares the icon's visibility value, so the two always show or
            // hide together.
            this.itemAncillaryPassengerBaggageTvRequestBaggageAmount.setVisibility(baggageIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvStandardBaggageQuantity, mPassengerBaggageViewModelStandardBaggage);
            // Uses the value derived from the standard-visibility boolean: true gives View.VISIBLE
            // and false gives View.GONE.
            this.itemAncillaryPassengerBaggageTvStandardBaggageQuantity.setVisibility(bundleBaggageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
