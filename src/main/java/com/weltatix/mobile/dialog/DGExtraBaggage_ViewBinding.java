/*
 * ButterKnife binding for DGExtraBaggage. It finds the terms view, assigns it to tvTerms and
 * routes its clicks to onTermsClicked through a debouncing listener. Unbind clears the field and
 * the listener so the dialog no longer holds the view.
 */
package com.weltatix.mobile.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class DGExtraBaggage_ViewBinding implements Unbinder {
  private DGExtraBaggage target;

  private View viewTerms;

  public DGExtraBaggage_ViewBinding(DGExtraBaggage target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DGExtraBaggage_ViewBinding(final DGExtraBaggage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dgExtraBaggage_tvTerms, "field 'tvTerms' and method 'onTermsClicked'");
    target.tvTerms = Utils.castView(view, R.id.dgExtraBaggage_tvTerms, "field 'tvTerms'", TTextView.class);
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DGExtraBaggage target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTerms = null;

    viewTerms.setOnClickListener(null);
    viewTerms = null;
  }
}
