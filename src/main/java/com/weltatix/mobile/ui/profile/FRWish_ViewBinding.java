/*
 * Binds an FRWish fragment's views and click handlers from an inflated layout, and later undoes
 * that binding. The constructor looks up each required view by ID, stores the list, edit button,
 * placeholder and divider on the target, and attaches click listeners that call back into the
 * target. The two clickable views are kept here so unbind can detach their listeners. unbind works
 * once and throws if it is called again.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRWish_ViewBinding implements Unbinder {
  private FRWish target;

  private View btnEditView;

  private View btnSeeAllDestinationsView;

  public FRWish_ViewBinding(final FRWish target, View source) {
    this.target = target;

    View view;
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.frWish_lvCity, "field 'lvCity'", ListView.class);
    view = Utils.findRequiredView(source, R.id.frWish_btnEdit, "field 'btnEdit' and method 'onClickedButton'");
    target.btnEdit = Utils.castView(view, R.id.frWish_btnEdit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedButton();
      }
    });
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.frWish_llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    target.viDivider = Utils.findRequiredView(source, R.id.frWish_vDivider, "field 'viDivider'");
    // The see-all button has no field on the target, so this reference is the only handle for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.frWish_btnSeeAllDestinations, "method 'onClickedSeeAllDestinations'");
    btnSeeAllDestinationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSeeAllDestinations();
      }
    });
  }

  @Override
  public void unbind() {
    FRWish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are released is what makes a second unbind call throw.
    this.target = null;

    target.lvCity = null;
    target.btnEdit = null;
    target.llPlaceHolder = null;
    target.viDivider = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnSeeAllDestinationsView.setOnClickListener(null);
    btnSeeAllDestinationsView = null;
  }
}
