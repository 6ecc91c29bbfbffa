/*
 * Binds and releases the fragment's categories list. bind finds the RecyclerView under the
 * frMilesPreference_rvCategories id in the given source and casts it into the fragment's field.
 * unbind sets that field back to null.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

public class FRPreferences$$ViewBinder<T extends FRPreferences> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.rvCategories = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.frMilesPreference_rvCategories, "field 'rvCategories'"), R.id.frMilesPreference_rvCategories, "field 'rvCategories'");
  }

  @Override
  public void unbind(T target) {
    target.rvCategories = null;
  }
}
