/*
 * Supplies the concrete views for the filter-and-sort binding. A static table ties each layout id
 * to a slot in an array, mapBindings in the base walks the inflated tree and fills that array, and
 * the private constructor casts each slot into the matching parent field. The layout has no
 * binding variables or observed fields, so the rebind cycle only moves mDirtyFlags between set and
 * cleared. Construction ends by tagging the root and scheduling one rebind.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingFilterAndSortBindingImpl extends FrBookingFilterAndSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so mapBindings has nothing nested to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // mapBindings finds by its layout tag rather than by id, and ids fill slots 1 through 28
        // once each.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frFilterAndSort_ivClose, 2);
        sViewsWithIds.put(R.id.frFilterAndSort_btnApply, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.fr_booking_llRecommended, 5);
        sViewsWithIds.put(R.id.fr_booking_cbRecommended, 6);
        sViewsWithIds.put(R.id.fr_booking_cbDepart, 7);
        sViewsWithIds.put(R.id.fr_booking_cbArrive, 8);
        sViewsWithIds.put(R.id.fr_booking_cbPrice, 9);
        sViewsWithIds.put(R.id.fr_booking_cbDuration, 10);
        sViewsWithIds.put(R.id.fr_booking_llStops, 11);
        sViewsWithIds.put(R.id.fr_booking_cbStops, 12);
        sViewsWithIds.put(R.id.fr_booking_llStopsDirect, 13);
        sViewsWithIds.put(R.id.frFilterAndSort_cbDirect, 14);
        sViewsWithIds.put(R.id.fr_booking_llStopsDetail, 15);
        sViewsWithIds.put(R.id.frFilterAndSort_cbStopOne, 16);
        sViewsWithIds.put(R.id.frFilterAndSort_cbStopTwo, 17);
        sViewsWithIds.put(R.id.fr_booking_llFlexibleBrands, 18);
        sViewsWithIds.put(R.id.frFilterAndSort_cbFlexibleBrands, 19);
        sViewsWithIds.put(R.id.frBookingFilterAndSort_tvDeparture, 20);
        sViewsWithIds.put(R.id.frFilterAndSort_seekBarDepart, 21);
        sViewsWithIds.put(R.id.frFilterAndSort_tvSeekDepart, 22);
        sViewsWithIds.put(R.id.frBookingFilterAndSort_tvArrive, 23);
        sViewsWithIds.put(R.id.frFilterAndSort_seekBarArrive, 24);
        sViewsWithIds.put(R.id.frFilterAndSort_tvSeekArrive, 25);
        sViewsWithIds.put(R.id.frFilterAndSort_cbThy, 26);
        sViewsWithIds.put(R.id.frFilterAndSort_cbAnadolu, 27);
        sViewsWithIds.put(R.id.frFilterAndSort_cbOther, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingFilterAndSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 29: the root in slot 0 plus the 28 ids in the table; a view added to
        // the table needs this count raised with it, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot to the type the parent expects, in the parent's parameter
     * order; for example R.id.fr_booking_cbArrive maps to 8, so bindings[8] is passed first and
     * becomes frBookingCbArrive. The 0 as local field count means no observable fields are
     * tracked.
     */
    private FrBookingFilterAndSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[8]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[10]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[9]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[6]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[27]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[14]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[19]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[28]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[16]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[17]
            , (com.weltatix.mobile.widget.TCheckBoxWithAutoFitText) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.TSeekBar) bindings[24]
            , (com.weltatix.mobile.widget.TSeekBar) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            );
        // The root is held privately and its tag cleared, since mapBindings used that tag to find
        // it and it is not needed once the view is stored.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags in this class.
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1; any
                // nonzero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Lets the base schedule executeBindings for a later frame instead of binding at once.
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

    /**
     * No variables are declared for this layout, so the value is stored nowhere; true is still
     * returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * With no observed fields there is nothing to react to, so this always reports that no rebind
     * is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing in the layout is bound to data, so running the bindings only clears the flags, after
     * which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
