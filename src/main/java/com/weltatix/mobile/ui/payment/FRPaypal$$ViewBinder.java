/*
 * Extends the FRPaymentBase binder: it binds the base fields first, then wires the continue and
 * free-promo buttons to onClickedContinue and onClickedFreePromo on the target.
 */
package com.weltatix.mobile.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

/**
 * DebouncingOnClickListener drops a click that comes too soon after another, so a double tap runs
 * the handler once. unbind only defers to the base because these bindings set no fields.
 */
public class FRPaypal$$ViewBinder<T extends FRPaypal> extends FRPaymentBase$$ViewBinder<T> { @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { super.bind(finder, target, source); View view; view = (View) finder.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(android.view.View view) { target.onClickedContinue(); } }); view = (View) finder.findRequiredView(source, R.id.frPayment_btnFreePromo, "method 'onClickedFreePromo'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(android.view.View view) { target.onClickedFreePromo(); } }); } @Override public void unbind(T target) { super.unbind(target); } }
