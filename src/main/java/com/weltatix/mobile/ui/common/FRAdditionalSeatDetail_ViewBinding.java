/*
 * Binds FRAdditionalSeatDetail's RecyclerView field and its close-icon click on top of the base
 * dialog binding. unbind releases them in reverse and then calls the base unbind. Calling unbind
 * twice throws.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment_ViewBinding;

public class FRAdditionalSeatDetail_ViewBinding extends BaseDialogFragment_ViewBinding {

    private FRAdditionalSeatDetail target;
    private View ivCloseView;


    public FRAdditionalSeatDetail_ViewBinding(
        final FRAdditionalSeatDetail target,
        View source
    ) {
        // Runs first so the base class binds its views before this class does.
        super(target, source);
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView.
        target.rvFlights = Utils.findRequiredViewAsType(source, R.id.frAdditional_rvFlights, "field 'rvFlights'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.frAdditionalExitSeatDetail_ivClose, "method 'onClickedClose'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedClose();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally because this.target is nulled before the fragment's field is cleared.
        FRAdditionalSeatDetail target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFlights = null;

        // Dropping the listener releases the anonymous class's hold on the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        super.unbind();
    }


}
