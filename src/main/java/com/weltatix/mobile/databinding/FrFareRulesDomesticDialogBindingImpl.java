/*
 * Concrete binding for the domestic fare-rules dialog layout. It locates the layout's views, hands
 * them to the abstract parent, and runs a dirty-flag cycle that has no expressions to evaluate.
 * The constructor fills an array of views through mapBindings, casts each slot to its field type,
 * tags the root, then calls invalidateAll, which requests a rebind. executeBindings then only
 * clears mDirtyFlags. hasPendingBindings reads the same flag word, so it reports true from
 * construction until the first executeBindings.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrFareRulesDomesticDialogBindingImpl extends FrFareRulesDomesticDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 16, and
        // slot 0 is left for the root, which has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dgRules_viBackground, 1);
        sViewsWithIds.put(R.id.dgRules_rlTitle, 2);
        sViewsWithIds.put(R.id.dgRules_tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.dgRules_ivClose, 4);
        sViewsWithIds.put(R.id.dgRules_clFlights, 5);
        sViewsWithIds.put(R.id.dgRules_vpFlights, 6);
        sViewsWithIds.put(R.id.dgRules_cpiFlights, 7);
        sViewsWithIds.put(R.id.dgRules_vpFareRules, 8);
        sViewsWithIds.put(R.id.dgRules_tvFareRulesError, 9);
        sViewsWithIds.put(R.id.dgRules_llTerms, 10);
        sViewsWithIds.put(R.id.agree_cbRule, 11);
        sViewsWithIds.put(R.id.dgRules_tvTerms1, 12);
        sViewsWithIds.put(R.id.dgRules_tvTerms2, 13);
        sViewsWithIds.put(R.id.dgRules_llButtons, 14);
        sViewsWithIds.put(R.id.dgRules_btnCancel, 15);
        sViewsWithIds.put(R.id.dgRules_btnAgree, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrFareRulesDomesticDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at slot 0 plus the 16 mapped ids. A new id entry needs
        // a slot below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrFareRulesDomesticDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 fits onFieldChange below, which watches nothing. Each index must match the
        // sViewsWithIds slot of the view the parent expects at that position; for example,
        // bindings[11] is agree_cbRule and becomes the parent's first view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it. setRootTag then tags
        // root with this binding, so a later bind() on the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. requestRebind schedules executeBindings instead of
                // running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the all-ones starting value and 0x1 both report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only resets the flags. For example,
            // 0x1 after invalidateAll becomes 0, and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
