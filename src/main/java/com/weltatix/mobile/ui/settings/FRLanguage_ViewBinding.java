/*
 * Binds the language screen's views into an FRLanguage instance and routes save-button clicks to
 * its onClickedSave method. The constructor fills the target's fields from the inflated source
 * view. unbind reverses this by nulling those fields and detaching the listener, and it may run
 * only once per binding.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;

public class FRLanguage_ViewBinding implements Unbinder {
    private FRLanguage target;

    private View viewBtnSave;

    public FRLanguage_ViewBinding(final FRLanguage target, View source) {
        this.target = target;

        View view;
        target.cvsLanguage = Utils.findRequiredViewAsType(source, R.id.frLanguage_cvsLanguage, "field 'cvsLanguage'", CVSpinner.class);
        // The button is looked up once as a plain View so the same reference can be cast into the
        // field and also kept in viewBtnSave. That stored reference is what unbind uses to detach
        // the click listener later.
        view = Utils.findRequiredView(source, R.id.frLanguage_btnSave, "field 'btnSave' and method 'onClickedSave'");
        target.btnSave = Utils.castView(view, R.id.frLanguage_btnSave, "field 'btnSave'", TButton.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedSave();
            }
        });
    }

    @Override
    public void unbind() {
        FRLanguage target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvsLanguage = null;
        target.btnSave = null;

        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
