/*
 * Bottom-sheet base dialog that shows a layout chosen by the subclass, optionally binds its views
 * with ButterKnife, and styles its window as a full-width panel at the bottom of the screen.
 * onCreate sets this up in a fixed order: content view, binding, window setup, then cancel-on-back
 * and outside-touch.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weltatix.mobile.R;

public abstract class BSBase extends BottomSheetDialog {

    /**
     * When false, onCreate skips ButterKnife binding. Only the Boolean constructor can set it to
     * false.
     */
    public boolean useButterKnife = true;

    public BSBase(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BSBase(@NonNull Context context) {
        // Falls back to the dim-enabled dialog theme.
        this(context, R.style.Dialog_Fragment_EnableDim);
    }

    /**
     * hasButterKnife must not be null, because assigning it to the boolean field unboxes it.
     */
    public BSBase(Context context, Boolean hasButterKnife) {
        this(context, R.style.Dialog_Fragment_EnableDim);
        useButterKnife = hasButterKnife;
    }

    @LayoutRes
    public abstract int getLayoutId();


    /**
     * Returns without changes when there is no window. Otherwise it makes the window full width
     * and as tall as its content, pins it to the bottom centre, dims what is behind it to 40%, and
     * clears the window background.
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
        // Must run before ButterKnife.bind, because binding looks up views in the layout inflated
        // here.
        setContentView(getLayoutId());
        if (useButterKnife) {
            ButterKnife.bind(this);
        }
        setBottomDialogConfig();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setDialogExpanded(DialogInterface dialogInterface) {
        // Finds the Material bottom-sheet container and forces it open to full height. The
        // argument must be a BottomSheetDialog or the cast throws ClassCastException, and nothing
        // happens when the container is not found.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null)
            return;
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
