/*
 * Binds FRInterest.rvCategories to the RecyclerView with id frInterest_rvCategories on bind, and
 * sets the field back to null on unbind.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

/**
 * findRequiredView turns a missing RecyclerView into a bind-time error instead of a null field.
 */
public class FRInterest$$ViewBinder<T extends FRInterest> implements ButterKnife.ViewBinder<T> { @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { target.rvCategories = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.frInterest_rvCategories, "field 'rvCategories'"), R.id.frInterest_rvCategories, "field 'rvCategories'"); } @Override public void unbind(T target) { target.rvCategories = null; } }
