/*
 * Concrete binding for fr_price_bar_chart that resolves the layout's views into a 36-slot array
 * and passes 35 of them to the parent constructor. The static table fixes each id's slot, and slot
 * 0 is the NestedScrollView root. The parent's parameter order differs from slot order, so the
 * constructor picks slots by position, one cast per view. Afterward, only a dirty flag is tracked:
 * construction sets it and executeBindings clears it, and no view values are assigned.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPriceBarChartBindingImpl extends FrPriceBarChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes the array slot mapBindings uses for that id; for example, R.id.top_guide
        // lands in slot 15, which later becomes the topGuide field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPriceBarChart_cardViewDayInfo, 1);
        sViewsWithIds.put(R.id.llStayDurationCardInfo, 2);
        sViewsWithIds.put(R.id.rlDayRange, 3);
        sViewsWithIds.put(R.id.tvDayRange, 4);
        sViewsWithIds.put(R.id.llStayDuration, 5);
        sViewsWithIds.put(R.id.tvDaySelection, 6);
        sViewsWithIds.put(R.id.llDates, 7);
        sViewsWithIds.put(R.id.tvStartDate, 8);
        sViewsWithIds.put(R.id.llReturnFlight, 9);
        sViewsWithIds.put(R.id.tvEndDate, 10);
        sViewsWithIds.put(R.id.tvLowestPriceText, 11);
        sViewsWithIds.put(R.id.tvHistogramCardInfo, 12);
        sViewsWithIds.put(R.id.tvLowestPrice, 13);
        sViewsWithIds.put(R.id.clPriceBarChart, 14);
        sViewsWithIds.put(R.id.top_guide, 15);
        sViewsWithIds.put(R.id.mid_guide, 16);
        sViewsWithIds.put(R.id.low_guide, 17);
        sViewsWithIds.put(R.id.ivHighRef, 18);
        sViewsWithIds.put(R.id.ivMedRef, 19);
        sViewsWithIds.put(R.id.ivLowRef, 20);
        sViewsWithIds.put(R.id.tvRefHigh, 21);
        sViewsWithIds.put(R.id.tvRefMid, 22);
        sViewsWithIds.put(R.id.tvRefLow, 23);
        sViewsWithIds.put(R.id.rvBarChart, 24);
        sViewsWithIds.put(R.id.clMonth, 25);
        sViewsWithIds.put(R.id.tvPreviousMonth, 26);
        sViewsWithIds.put(R.id.tvNextMonth, 27);
        sViewsWithIds.put(R.id.clControls, 28);
        sViewsWithIds.put(R.id.ivPrev, 29);
        sViewsWithIds.put(R.id.btnPrevious, 30);
        sViewsWithIds.put(R.id.btnNext, 31);
        sViewsWithIds.put(R.id.ivNext, 32);
        sViewsWithIds.put(R.id.clHistogramInfo, 33);
        sViewsWithIds.put(R.id.ivHistogramInfo, 34);
        // Slot 35 is the highest, so the count passed to mapBindings below is 36 (slots 0 to 35).
        sViewsWithIds.put(R.id.tvHistogramInfo, 35);
    }
    /**
     * The root is a NestedScrollView held only here, since the parent declares no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FrPriceBarChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 36-entry array from root, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FrPriceBarChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so indices jump: btnNext takes
        // bindings[31] and btnPrevious takes bindings[30], matching R.id.btnNext to 31 and
        // R.id.btnPrevious to 30 in the table above.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[31]
            , (com.weltatix.mobile.widget.TButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[35]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            );
        // Slot 0 is always the root that mapBindings started from.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag on the root after its views have been resolved.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a repeat bind on it returns the same object.
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag this layout uses replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, yet every variable id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is zero, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the dirty flag without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
