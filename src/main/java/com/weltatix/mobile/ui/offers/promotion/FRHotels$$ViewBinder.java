/*
 * Binds FRHotels.wvHotelsPage to the WebView with id fr_offers_hotels_web on bind, and sets the
 * field back to null on unbind.
 */
package com.weltatix.mobile.ui.offers.promotion;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

/**
 * findRequiredView makes a missing WebView an error at bind time rather than leaving a null field.
 */
public class FRHotels$$ViewBinder<T extends FRHotels> implements ButterKnife.ViewBinder<T> { @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { target.wvHotelsPage = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.fr_offers_hotels_web, "field 'wvHotelsPage'"), R.id.fr_offers_hotels_web, "field 'wvHotelsPage'"); } @Override public void unbind(T target) { target.wvHotelsPage = null; } }
