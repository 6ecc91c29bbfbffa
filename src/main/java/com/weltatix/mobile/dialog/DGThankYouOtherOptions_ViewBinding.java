/*
 * Connects the five option views of DGThankYouOtherOptions to its click methods, and can
 * disconnect them again. The constructor finds each required view in the source view, keeps it in
 * a field, and attaches a DebouncingOnClickListener that calls the matching handler on the dialog.
 * unbind removes those listeners and drops every reference. Binding has to come first, and unbind
 * can succeed only once.
 */
package com.weltatix.mobile.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class DGThankYouOtherOptions_ViewBinding implements Unbinder {
    private DGThankYouOtherOptions target;

    private View view2130970611;
    private View view2130970612;
    private View view2130970613;
    private View view2130970614;
    private View view2130970615;

    /**
     * Uses the dialog window's decor view as the source, so the dialog's content must already be
     * inflated when this runs.
     */
    public DGThankYouOtherOptions_ViewBinding(DGThankYouOtherOptions target) {
        this(target, target.getWindow().getDecorView());
    }

    public DGThankYouOtherOptions_ViewBinding(final DGThankYouOtherOptions target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source, and its message names the
        // handler method. Every listener attached here is debouncing, so rapid repeat taps do not
        // fire a handler several times over.
        view = Utils.findRequiredView(source, R.id.dgThankYouOtherOptions_flExportToCalendar, "method 'onClickExportToCalendar'");
        view2130970611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickExportToCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.dgThankYouOtherOptions_flSaveAsImage, "method 'onClickSaveAsImage'");
        view2130970612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSaveAsImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.dgThankYouOtherOptions_imShare, "method 'onClickShareButton'");
        view2130970613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.dgThankYouOtherOptions_imMail, "method 'onClickMailButton'");
        view2130970614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMailButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.dgThankYouOtherOptions_imSms, "method 'onClickSmsButton'");
        view2130970615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSmsButton();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call sets target to null.
     * After this runs, none of the five views holds a listener that refers to the dialog.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        view2130970611.setOnClickListener(null);
        view2130970611 = null;
        view2130970612.setOnClickListener(null);
        view2130970612 = null;
        view2130970613.setOnClickListener(null);
        view2130970613 = null;
        view2130970614.setOnClickListener(null);
        view2130970614 = null;
        view2130970615.setOnClickListener(null);
        view2130970615 = null;
    }
}
