/*
 * Builds the binding for the check-in summary screen's view tree. A static table gives each
 * id-bearing view a slot from 2 to 57, the root takes slot 0 and the included next-flight layout's
 * binding takes slot 1. The constructor casts those slots into the inherited fields. No binding
 * expressions run here, so the dirty flags only record invalidation and changes in the included
 * binding, and executeBindings just clears them and forwards to that child. Invalidation, pending
 * checks and the lifecycle owner each reach both this binding and the included one.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;

public class FrCheckInSummaryBindingImpl extends FrCheckInSummaryBinding {

    /**
     * Describes the one include: the view at slot 0 contains layout_next_flight_check_in, and that
     * layout's binding object is stored at slot 1. The 58 is the total slot count and has to equal
     * the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings can place the views it
     * finds. Every index here must stay below the 58 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_flight_check_in"},
            new int[] {1},
            new int[] {R.layout.layout_next_flight_check_in});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, frCheckInSummary_llPnr lands in slot 2, so the constructor reads it as
        // bindings[2] and casts it to LinearLayout.
        sViewsWithIds.put(R.id.frCheckInSummary_llPnr, 2);
        sViewsWithIds.put(R.id.frCheckInSummary_tvPnr, 3);
        sViewsWithIds.put(R.id.frCheckInSummary_clFlight, 4);
        sViewsWithIds.put(R.id.frCheckInSummary_tfdvFlightDate, 5);
        sViewsWithIds.put(R.id.frCheckInSummary_viLine, 6);
        sViewsWithIds.put(R.id.frCheckInSummary_tfdRoute, 7);
        sViewsWithIds.put(R.id.frCheckInSummary_llCheckInCompleted, 8);
        sViewsWithIds.put(R.id.frCheckInSummary_ivCheckInCompleted, 9);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCheckInCompleted, 10);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCheckInCompletedDesc, 11);
        sViewsWithIds.put(R.id.frCheckInSummary_llCheckInFailed, 12);
        sViewsWithIds.put(R.id.frCheckInSummary_ivCheckInFailed, 13);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCheckInFailed, 14);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCheckInFailedDesc, 15);
        sViewsWithIds.put(R.id.frCheckInSummary_clHeader, 16);
        sViewsWithIds.put(R.id.frCheckInSummary_ivImageHeader, 17);
        sViewsWithIds.put(R.id.frCheckInSummary_ivStatusHeader, 18);
        sViewsWithIds.put(R.id.frCheckInSummary_tvTitleHeader, 19);
        sViewsWithIds.put(R.id.frCheckInSummary_ivArrowHeader, 20);
        sViewsWithIds.put(R.id.frCheckInSummary_elAdditionalServices, 21);
        sViewsWithIds.put(R.id.frCheckInSummary_rvAdditionalServices, 22);
        sViewsWithIds.put(R.id.frCheckInSummary_llBaggage, 23);
        sViewsWithIds.put(R.id.frCheckInSummary_ivBaggage, 24);
        sViewsWithIds.put(R.id.frCheckInSummary_rvPassengers, 25);
        sViewsWithIds.put(R.id.frCheckInSummary_cvContact, 26);
        sViewsWithIds.put(R.id.frCheckInSummary_tvContactTitle, 27);
        sViewsWithIds.put(R.id.frCheckInSummary_tvContactEdit, 28);
        sViewsWithIds.put(R.id.frCheckInSummary_viAttentionLine, 29);
        sViewsWithIds.put(R.id.frCheckInSummary_ivMail, 30);
        sViewsWithIds.put(R.id.frCheckInSummary_tvMail, 31);
        sViewsWithIds.put(R.id.frCheckInSummary_ivContact, 32);
        sViewsWithIds.put(R.id.frCheckInSummary_tvPhone, 33);
        sViewsWithIds.put(R.id.frCheckInSummary_clContactInfo, 34);
        sViewsWithIds.put(R.id.frCheckInSummary_ivInfo, 35);
        sViewsWithIds.put(R.id.frCheckInSummary_tvInfo, 36);
        sViewsWithIds.put(R.id.frCheckInSummary_cvBagDrop, 37);
        sViewsWithIds.put(R.id.frCheckInSummary_clBagDrop, 38);
        sViewsWithIds.put(R.id.frCheckInSummary_ivBagDrop, 39);
        sViewsWithIds.put(R.id.frCheckInSummary_tvBagDropHeader, 40);
        sViewsWithIds.put(R.id.frCheckInSummary_tvBagDropInfo, 41);
        sViewsWithIds.put(R.id.frCheckInSummary_ivBagDropArrow, 42);
        sViewsWithIds.put(R.id.frCheckInSummary_llAdditionalServicesBanner, 43);
        sViewsWithIds.put(R.id.frCheckInSummary_ivAdditionalServicesBanner, 44);
        sViewsWithIds.put(R.id.frCheckInSummary_tvAdditionalServicesBanner, 45);
        sViewsWithIds.put(R.id.frCheckInSummary_llHotelBanner, 46);
        sViewsWithIds.put(R.id.frCheckInSummary_ivHotelBanner, 47);
        sViewsWithIds.put(R.id.frCheckInSummary_tvHotelBanner, 48);
        sViewsWithIds.put(R.id.frCheckInSummary_llInsuranceBanner, 49);
        sViewsWithIds.put(R.id.frCheckInSummary_ivInsuranceBanner, 50);
        sViewsWithIds.put(R.id.frCheckInSummary_tvInsuranceBanner, 51);
        sViewsWithIds.put(R.id.frCheckInSummary_llCarBanner, 52);
        sViewsWithIds.put(R.id.frCheckInSummary_ivCarBanner, 53);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCarBanner, 54);
        sViewsWithIds.put(R.id.frCheckInSummary_llCarbonOffsetBanner, 55);
        sViewsWithIds.put(R.id.frCheckInSummary_ivCarbonOffsetBanner, 56);
        sViewsWithIds.put(R.id.frCheckInSummary_tvCarbonOffsetBanner, 57);
    }

    /**
     * mapBindings walks the view tree under root once and fills a 58-slot array using the view
     * tags and the two static tables, then hands that array to the private constructor.
     */
    public FrCheckInSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of local observed fields, which is the included binding at local id 0.
     * Each bindings[n] cast must match the view placed at that slot, or construction throws
     * ClassCastException. For example, bindings[38] is the view with id
     * frCheckInSummary_clBagDrop, cast to ConstraintLayout.
     */
    private FrCheckInSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.weltatix.mobile.databinding.LayoutNextFlightCheckInBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.weltatix.mobile.widget.TFlightRouteView) bindings[7]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[40]
            , (com.weltatix.mobile.widget.TTextView) bindings[41]
            , (com.weltatix.mobile.widget.TTextView) bindings[54]
            , (com.weltatix.mobile.widget.TTextView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[6]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.frCheckInSummaryClNextCheckIn);
        // Clears the tag that marked the root view for mapBindings, now that the view is held in a
        // field.
        this.frCheckInSummaryClRoot.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Comes last so the child is wired and the tags are settled before the first rebind is
        // requested. The flags drop from their all-ones start to 0x2.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), the full-refresh bit. It replaces any pending bits rather than adding to
     * them, then invalidates the included binding too and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        frCheckInSummaryClNextCheckIn.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own flag is set or the included binding still has pending
     * bindings. The flag is read inside the lock so the check sees values written by other
     * threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frCheckInSummaryClNextCheckIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner to the included binding, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frCheckInSummaryClNextCheckIn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts any variable id and reports true without storing anything. No code in this binding
     * reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes change notifications by local field id. Only id 0, the included next-flight binding,
     * is handled; any other id returns false, so no rebind is requested for it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrCheckInSummaryClNextCheckIn((com.weltatix.mobile.databinding.LayoutNextFlightCheckInBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0 (0x1) and returns true; a change to a
     * single property id is ignored. For example, flags at 0x2 after invalidateAll become 0x3
     * after such a change.
     */
    private boolean onChangeFrCheckInSummaryClNextCheckIn(com.weltatix.mobile.databinding.LayoutNextFlightCheckInBinding FrCheckInSummaryClNextCheckIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags under the lock before doing any work, so a change that arrives during the
     * pass sets fresh bits and causes another pass. It then has the included binding execute its
     * own pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(frCheckInSummaryClNextCheckIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frCheckInSummaryClNextCheckIn
        flag 1 (0x2L): null
    flag mapping end*/
}
