/*
 * Binds FRPickPaymentMethod.rvMethod to the RecyclerView with id frPickPaymentMethod_rvMethod on
 * bind, and sets the field back to null on unbind.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

/**
 * findRequiredView turns a missing RecyclerView into a bind-time error instead of a null field.
 */
public class FRPickPaymentMethod$$ViewBinder<T extends FRPickPaymentMethod> implements ButterKnife.ViewBinder<T> { @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { target.rvMethod = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.frPickPaymentMethod_rvMethod, "field 'rvMethod'"), R.id.frPickPaymentMethod_rvMethod, "field 'rvMethod'"); } @Override public void unbind(T target) { target.rvMethod = null; } }
