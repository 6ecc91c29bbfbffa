/*
 * Bottom-sheet base for subclasses that set their own content, typically through view binding. It
 * applies the same bottom-anchored, 40%-dim window styling as BSBase but never calls
 * setContentView. It also ties the dialog to the BusProvider event bus: it registers on every
 * start and unregisters in dismiss, so subclasses receive bus events while the dialog is shown.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;

public abstract class BSBaseForVB extends BottomSheetDialog {

    public BSBaseForVB(@NonNull Context context) {
        this(context, R.style.Dialog_Fragment_EnableDim);
    }

    public BSBaseForVB(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * Skipped when there is no window. Otherwise the window becomes full width and as tall as its
     * content, pinned to the bottom, with 40% dim behind it and no window background.
     */
    private void setBottomDialogConfig() {
        if (getWindow() == null) return;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.dimAmount = 0.4f;
        getWindow().setAttributes(windowParams);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window exists by the time it is styled.
        setBottomDialogConfig();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on each start. Its only counterpart in this class is dismiss.
        BusProvider.register(this);
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing does nothing at all, so unregistration happens
        // only when a visible dialog closes.
        if (isShowing()) {
            super.dismiss();
            BusProvider.unregister(this);
        }
    }

    public void setDialogExpanded(DialogInterface dialogInterface) {
        // Opens the sheet to full height. The argument must be a BottomSheetDialog, or the cast
        // throws ClassCastException. Nothing happens if the design_bottom_sheet container is not
        // found.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null)
            return;
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
